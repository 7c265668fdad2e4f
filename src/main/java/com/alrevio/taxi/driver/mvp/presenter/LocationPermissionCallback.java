/*
 * Carries on startGetRide after the system location-permission prompt. On grant, it sends the same
 * start request that IndexPresenter uses, through the presenter's model, view and error handler:
 * the sub endpoint with SubStartSubscriber when isSub() is true, or otherwise the regular endpoint
 * with StartRideSubscriber. On denial, it shows a dialog whose positive button opens the app's
 * details settings page so the permission can be granted there. The presenter it holds supplies
 * every call, so it has to be the live presenter that made the request.
 */
package com.alrevio.taxi.driver.mvp.presenter;

import android.app.AlertDialog;
import android.app.Dialog;

import com.blankj.utilcode.util.PermissionUtils;
import com.alrevio.taxi.driver.R;
import com.alrevio.taxi.driver.app.utils.MMKVUtil;

import java.util.List;

class LocationPermissionCallback implements PermissionUtils.FullCallback {

    final IndexPresenter presenter;

    LocationPermissionCallback(IndexPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onGranted(List<String> permissionsGranted) {
        String t = MMKVUtil.getInstance("account").getString("token");
        String token = "Bearer " + t;
        // Shows loading on subscribe and hides it in doFinally, so loading is cleared after both
        // success and error.
        if (presenter.isSub()) {
            presenter.handleWithObservable(presenter.mModel.startGetSub(token))
                    .doOnSubscribe(disposable -> {
                        presenter.mRootView.showLoading(R.string.start_wait_call);
                    })
                    .doFinally(() -> {
                        presenter.mRootView.hideLoading();
                    })
                    .subscribe(new SubStartSubscriber(this, presenter.mErrorHandler));
        } else {
            presenter.handleWithObservable(presenter.mModel.startGetRide(token))
                    .doOnSubscribe(disposable -> {
                        presenter.mRootView.showLoading(R.string.start_wait_call);
                    })
                    .doFinally(() -> {
                        presenter.mRootView.hideLoading();
                    })
                    .subscribe(new StartRideSubscriber(this, presenter.mErrorHandler));
        }
    }

    @Override
    public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {
        // Both lists of denied permissions are handled the same way; this dialog does not request
        // the permission again.
        Dialog dialog = new AlertDialog.Builder(presenter.mRootView.getActivity())
                .setTitle("定位权限")
                .setMessage("必须的定位权限已被拒绝,请前往设置页授权")
                .setPositiveButton("现在前往", (dialog12, which) -> {
                    PermissionUtils.launchAppDetailsSettings();
                })
                .setNegativeButton("稍后再说", (dialog1, which) -> {
                    dialog1.dismiss();
                }).create();
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }
}
