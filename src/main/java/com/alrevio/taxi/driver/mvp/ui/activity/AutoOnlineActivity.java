/*
 * Runs the driver's in-car session screen. On start it records an online state in the "auto"
 * key-value store and asks the presenter for a version check, whose answer comes back through
 * checkVersion as an update popup. Tiles open the profile, web classroom, recommend-code and
 * route-planning screens, while exit and contact are handed to the presenter. The back key is
 * swallowed, and onMqttPushOfflineMessage writes the offline state, brings MainActivity forward
 * and closes this screen through killMyself.
 */
package com.alrevio.taxi.driver.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.navi.AmapNaviPage;
import com.amap.api.navi.AmapNaviParams;
import com.amap.api.navi.AmapNaviType;
import com.amap.api.navi.AmapPageType;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.glide.GlideArms;
import com.jess.arms.integration.AppManager;
import com.jess.arms.widget.CustomPopupWindow;
import com.alrevio.taxi.driver.R;
import com.alrevio.taxi.driver.app.utils.LocalUtil;
import com.alrevio.taxi.driver.app.utils.MMKVUtil;
import com.alrevio.taxi.driver.base.BaseActivity;
import com.alrevio.taxi.driver.di.component.DaggerAutoOnlineComponent;
import com.alrevio.taxi.driver.mvp.contract.AutoOnlineContract;
import com.alrevio.taxi.driver.mvp.model.entity.ResponseEntity;
import com.alrevio.taxi.driver.mvp.presenter.AutoOnlinePresenter;
import com.ruffian.library.widget.RRelativeLayout;

import timber.log.Timber;

public class AutoOnlineActivity extends BaseActivity<AutoOnlinePresenter> implements AutoOnlineContract.View {
    @BindView(R.id.rrl_appointment_start_pop)
    RRelativeLayout rrlAppointmentStartPop;
    @BindView(R.id.tv_title_tip)
    TextView tvTitleTip;
    /**
     * Guards onMqttPushOfflineMessage so that repeated offline pushes write state, launch
     * MainActivity and finish at most once; it is never reset.
     */
    private boolean isFinishing = false;

    /**
     * Builds the Dagger component from the app-wide component and this view, then injects
     * mPresenter, which the other methods rely on.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerAutoOnlineComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_auto_online;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        ImmersionBar.with(this).init();
        // Builds a two-line title with a 24dp bold first line and a 14dp second line; the sizes
        // are passed as pixels (false flag), hence dp2px.
        SpanUtils.with(tvTitleTip).append("车机登录中\n").setFontSize(SizeUtils.dp2px(24), false).setBold()
                .append("如需使用手机端功能可退出车机").setFontSize(SizeUtils.dp2px(14), false)
                .create();
        // Marks the in-car state as online; onMqttPushOfflineMessage overwrites the same key with
        // device_offline.
        MMKVUtil.getInstance("auto").put("auto_state", "device_online");
        // The result arrives in checkVersion(Version).
        mPresenter.checkVersion();
    }

    @OnClick({R.id.cv_auto_profile, R.id.cv_auto_study, R.id.cv_auto_recommend, R.id.cv_auto_search, R.id.cv_auto_exit, R.id.rtv_contact, R.id.rrl_appointment_start_pop})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rrl_appointment_start_pop:
                break;
            case R.id.cv_auto_profile:
                launchActivity(new Intent(this, ProfileActivity.class));
                break;
            case R.id.cv_auto_study:
                launchActivity(
                        new Intent(this, InAppWebActivity.class)
                                .putExtra("url", "https://driver-portal.example/driver_h5/classroom")
                );
                break;
            case R.id.cv_auto_recommend:
                launchActivity(new Intent(this, ShowRecommendCodeActivity.class));
                break;
            case R.id.cv_auto_search: {
                // 打开高德导航的路线规划页
                AmapNaviParams params = new AmapNaviParams(null, null, null, AmapNaviType.DRIVER, AmapPageType.ROUTE);
                AmapNaviPage.getInstance().showRouteActivity(getApplicationContext(), params, null);
                break;
            }
            case R.id.cv_auto_exit:
                // Exit is left to the presenter; this method does not finish the screen itself.
                mPresenter.autoLogout();
                break;
            case R.id.rtv_contact:
                contactCurrentPassenger();
                break;
            default:
                break;
        }
    }

    /**
     * Returning true marks the back key as consumed, so super never sees it and back cannot close
     * this screen; other keys get the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 车机模式下屏蔽返回键
        if (keyCode == KeyEvent.KEYCODE_BACK)
            return true;
        return super.onKeyDown(keyCode, event);
    }

    /**
     * The flag makes repeated calls no-ops. MainActivity is launched only when it isn't already on
     * top, and CLEAR_TOP with SINGLE_TOP reuses an existing instance and removes the activities
     * above it instead of stacking a new one.
     */
    @Override
    public void onMqttPushOfflineMessage() {
        if (!isFinishing) {
            isFinishing = true;
            MMKVUtil.getInstance("auto").put("auto_state", "device_offline");
            if (!(AppManager.getAppManager().getTopActivity() instanceof MainActivity))
                launchActivity(new Intent(this, MainActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
            killMyself();
        }
    }

    /**
     * A null version means no update, and an update without a download URL is only logged.
     * Otherwise the popup is built from the title, the joined content and an optional image, and
     * label picks the behaviour: 1 has no close button, 2 can be closed, 3 can be closed but shows
     * only when remindInterval has passed since the last dismissal, and any other label shows
     * nothing.
     */
    @Override
    public void checkVersion(ResponseEntity.Version version) {
        if (version != null) {
            if (TextUtils.isEmpty(version.downloadUrl)) {
                Timber.e("new version no download url");
                return;
            }

            final String newVersion = version.newVersion;
            // Puts a blank line between items, e.g. ["A","B"] becomes "A\n\nB".
            final String content = TextUtils.join("\n\n", version.contentList);
            CustomPopupWindow customPopupWindow;
            final View contentView = CustomPopupWindow.inflateView(this, R.layout.pop_version_tips);
            TextView title = contentView.findViewById(R.id.tv_version_tip_title);
            title.setText(version.title);
            TextView versionTipContent = contentView.findViewById(R.id.tv_version_tip_content);
            versionTipContent.setText(content);
            // Loads the image only for http or https strings; otherwise the layout's own top image
            // stays.
            if (version.image != null && (version.image.startsWith("http://") || version.image.startsWith("https://")))
                GlideArms.with(this).load(version.image).into((ImageView) contentView.findViewById(R.id.iv_version_tip_top));
            // Not focusable and not closable by outside touches, so in this class the popup is
            // dismissed only through its close button where one is wired.
            customPopupWindow = CustomPopupWindow.builder()
                    .contentView(contentView).customListener(contentView1 -> {
                    }).isWrap(false).isFocus(false).isOutsideTouch(false)
                    .parentView(rrlAppointmentStartPop.getRootView().getRootView())
                    .build();
            // Pressing update swaps the button for the download area and starts the download into
            // its info text and progress bar. Tapping the tips text afterwards runs the same
            // download again.
            View.OnClickListener onClickListener = v -> {
                contentView.findViewById(R.id.btn_update_version).setVisibility(View.GONE);
                contentView.findViewById(R.id.ll_download).setVisibility(View.VISIBLE);
                contentView.findViewById(R.id.tv_download_tips).setOnClickListener(v2 -> {
                    LocalUtil.updateApk(AutoOnlineActivity.this,
                            newVersion,
                            version.downloadUrl,
                            (TextView) contentView.findViewById(R.id.tv_download_info),
                            (ProgressBar) contentView.findViewById(R.id.pb_download),
                            (TextView) contentView.findViewById(R.id.tv_download_tips));
                });
                LocalUtil.updateApk(AutoOnlineActivity.this,
                        newVersion,
                        version.downloadUrl,
                        (TextView) contentView.findViewById(R.id.tv_download_info),
                        (ProgressBar) contentView.findViewById(R.id.pb_download),
                        (TextView) contentView.findViewById(R.id.tv_download_tips));
            };
            switch (version.label) {
                case 1:
                    // With the close button hidden, the popup cannot be dismissed from its own UI,
                    // leaving update as the only action.
                    contentView.findViewById(R.id.iv_version_tip_close).setVisibility(View.GONE);
                    contentView.findViewById(R.id.btn_update_version).setOnClickListener(onClickListener);
                    customPopupWindow.show();
                    break;
                case 2:
                    contentView.findViewById(R.id.iv_version_tip_close).setOnClickListener(v -> customPopupWindow.dismiss());
                    contentView.findViewById(R.id.btn_update_version).setOnClickListener(onClickListener);
                    customPopupWindow.show();
                    break;
                case 3:
                    long now = System.currentTimeMillis();
                    // Holds the last dismissal time for this version in milliseconds, or 0 when
                    // none is stored; then now - 0 exceeds remindInterval and the popup shows.
                    long lastShow = MMKVUtil.getInstance("version").getLong(newVersion, 0);
                    long remindInterval = 60480000L;
                    // 距上次提示超过间隔才再次提示
                    if ((now - lastShow) > remindInterval) {
                        contentView.findViewById(R.id.iv_version_tip_close).setOnClickListener(v -> customPopupWindow.dismiss());
                        contentView.findViewById(R.id.btn_update_version).setOnClickListener(onClickListener);
                        // The timestamp is written only on dismissal, and clear() first drops
                        // entries for other versions so the store keeps just this one. The stored
                        // value is the time of the check, not of the dismissal.
                        customPopupWindow.setOnDismissListener(() -> {
                            MMKVUtil.getInstance("version").clear();
                            MMKVUtil.getInstance("version").put(newVersion, now);
                        });
                        customPopupWindow.show();
                    }
                    break;

            }
        }
    }

    private void contactCurrentPassenger() {
        // Delegates to the presenter; this class itself performs no contact action.
        mPresenter.getCurrentRides();
    }
}
