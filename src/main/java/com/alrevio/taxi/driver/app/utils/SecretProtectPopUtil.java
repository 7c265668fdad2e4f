package com.alrevio.taxi.driver.app.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.Window;

import com.alrevio.taxi.driver.R;
import com.alrevio.taxi.driver.mvp.model.api.Api;
import com.alrevio.taxi.driver.mvp.ui.activity.SimpleWebActivity;

/**
 * The privacy consent shown at launch until the user agrees. Agreeing stores MMKV "app"
 * "agreementPass" = true and calls the listener; disagreeing closes the activity. The dialog
 * cannot be dismissed any other way.
 */
public class SecretProtectPopUtil {

    public interface OnAgreeListener {
        void onAgree();
    }

    private static Dialog showingDialog;

    public static void showSecretProtectPop(Activity activity, OnAgreeListener listener) {
        // The caller asks on every focus gain; one dialog at a time for an activity.
        if (showingDialog != null && showingDialog.isShowing() && showingDialog.getOwnerActivity() == activity) {
            return;
        }
        Dialog dialog = new Dialog(activity);
        dialog.setOwnerActivity(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.pop_secret_protect);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnDismissListener(d -> showingDialog = null);

        dialog.findViewById(R.id.tv_user_agreement).setOnClickListener(v ->
                openDoc(activity, "用户协议", Api.APP_LAW_H5));
        dialog.findViewById(R.id.tv_privacy_policy).setOnClickListener(v ->
                openDoc(activity, "隐私政策", Api.APP_PRIVACY_H5));
        dialog.findViewById(R.id.tv_pop_btn_ok).setOnClickListener(v -> {
            MMKVUtil.getInstance("app").put("agreementPass", true);
            dialog.dismiss();
            if (listener != null) {
                listener.onAgree();
            }
        });
        dialog.findViewById(R.id.tv_pop_btn_cancel).setOnClickListener(v -> {
            dialog.dismiss();
            activity.finish();
        });
        showingDialog = dialog;
        dialog.show();
    }

    private static void openDoc(Activity activity, String title, String url) {
        activity.startActivity(new Intent(activity, SimpleWebActivity.class)
                .putExtra(SimpleWebActivity.TITLE, title)
                .putExtra(SimpleWebActivity.URL, url));
    }
}
