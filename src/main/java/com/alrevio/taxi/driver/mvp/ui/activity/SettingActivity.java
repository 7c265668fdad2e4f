/*
 * Settings screen that routes five clickable views through one click handler: back, change
 * password, version check, customer service and logout. The last three only ask the presenter. Two
 * of them answer through checkVersion or callForCustomerService, and what follows logout is up to
 * the presenter. checkVersion chooses between a "latest version" message and an update dialog.
 * Accepting the dialog reveals the download panel and starts the download through LocalUtil, and
 * it wires the tips text to start that download again.
 */
package com.alrevio.taxi.driver.mvp.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.AppUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.jess.arms.di.component.AppComponent;
import com.alrevio.taxi.driver.R;
import com.alrevio.taxi.driver.app.utils.LocalUtil;
import com.alrevio.taxi.driver.base.BaseActivity;
import com.alrevio.taxi.driver.di.component.DaggerSettingComponent;
import com.alrevio.taxi.driver.di.module.SettingModule;
import com.alrevio.taxi.driver.mvp.contract.SettingContract;
import com.alrevio.taxi.driver.mvp.model.entity.ResponseEntity;
import com.alrevio.taxi.driver.mvp.presenter.SettingPresenter;

/**
 * @Desc：设置
 * Change password, version check, customer service and logout.
 */
public class SettingActivity extends BaseActivity<SettingPresenter> implements SettingContract.View {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_current_version)
    TextView tvCurrentVersion;
    /**
     * This panel is made visible only after an update is accepted. Its progress bar and both text
     * views are handed to LocalUtil.updateApk.
     */
    @BindView(R.id.ll_setting_download)
    LinearLayout llSettingDownload;
    @BindView(R.id.pb_setting_download)
    ProgressBar pbSettingDownload;
    @BindView(R.id.tv_setting_download_info)
    TextView tvSettingDownloadInfo;
    @BindView(R.id.tv_setting_download_tips)
    TextView tvSettingDownloadTips;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerSettingComponent
                .builder()
                .appComponent(appComponent)
                .settingModule(new SettingModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_setting;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        tvTitle.setText("设置");
        ImmersionBar.with(this).titleBar(R.id.rtl_title).statusBarDarkFont(true).init();
        // Shows "当前版本 " (current version) followed by the installed version name.
        tvCurrentVersion.setText("当前版本 " + AppUtils.getAppVersionName());
    }

    @OnClick({R.id.btn_back, R.id.ll_change_password, R.id.ll_check_version, R.id.ll_customer_service, R.id.rtv_btn_logout})
    public void onViewClicked(View view) {
        // Dispatches on the view id; every id in the annotation is routed to this one method.
        switch (view.getId()) {
            case R.id.btn_back:
                killMyself();
                break;
            case R.id.ll_change_password:
                // Without resetPasswordForgot the mobile must be the account's own.
                launchActivity(new Intent(this, ResetPasswordActivity.class));
                break;
            // Version check, contact lookup and logout are left to the presenter, whose results
            // come back through the View callbacks.
            case R.id.ll_check_version:
                mPresenter.checkVersion();
                break;
            case R.id.ll_customer_service:
                mPresenter.getDriverContact();
                break;
            case R.id.rtv_btn_logout:
                mPresenter.logout();
                break;
            default:
                break;
        }
    }

    @Override
    public void callForCustomerService(String number) {
        // ACTION_DIAL only opens the dialer with the number filled in, so no call permission is
        // needed; a number "12345" becomes the URI "tel:12345".
        launchActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + number)));
    }

    /**
     * No version, or one without a download address, means this one is the latest. Label 1 is a
     * forced update: the dialog cannot be dismissed.
     */
    @Override
    public void checkVersion(ResponseEntity.Version version) {
        if (version == null || TextUtils.isEmpty(version.downloadUrl)) {
            showMessage("已经是最新版本");
            return;
        }
        // The message is the content lines joined by newlines, so items A and B show as A and B on
        // two lines. When there is no list, it falls back to the version string.
        AlertDialog.Builder builder = new AlertDialog.Builder(this)
                .setTitle(version.title)
                .setMessage(version.contentList == null ? version.newVersion : TextUtils.join("\n", version.contentList))
                .setPositiveButton(R.string.app_update_ok, (dialog, which) -> {
                    llSettingDownload.setVisibility(View.VISIBLE);
                    // Set before the first download starts, so that tapping the tips text runs the
                    // same download again.
                    tvSettingDownloadTips.setOnClickListener(v -> download(version));
                    download(version);
                });
        // Any other label gets a cancel button whose listener is null, so it simply closes the
        // dialog. With label 1 the positive button is the only way out.
        if (version.label == 1) {
            builder.setCancelable(false);
        } else {
            builder.setNegativeButton(R.string.app_update_cancel, null);
        }
        builder.show();
    }

    /**
     * Shared by the dialog's accept button and the tips text. It passes the version name, the
     * download address and the panel's three views.
     */
    private void download(ResponseEntity.Version version) {
        LocalUtil.updateApk(this, version.newVersion, version.downloadUrl, tvSettingDownloadInfo, pbSettingDownload, tvSettingDownloadTips);
    }

    @Override
    public void killMyself() {
        finish();
    }
}
