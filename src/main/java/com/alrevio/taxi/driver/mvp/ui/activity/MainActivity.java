/*
 * Runs the driver's main screen. It hosts the index fragment in the content frame, passes
 * presenter results to the views and fragments, and handles the title menu, notification banner,
 * QR auto sign-in and back key. On first setup it adds the fragments and asks the presenter for
 * driver state and a version check. On each resume it subscribes to MQTT topics by accept-option
 * role and refreshes state, thresholds, unread count and rules. Scanned codes come back through
 * onActivityResult. They are base64 and AES decoded with a key built from the stored plate, then
 * parsed for the presenter's sign-in call.
 */
package com.alrevio.taxi.driver.mvp.ui.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.transition.Fade;
import androidx.transition.Slide;
import androidx.transition.TransitionManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.constant.PermissionConstants;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.EncodeUtils;
import com.blankj.utilcode.util.EncryptUtils;
import com.blankj.utilcode.util.FragmentUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.glide.GlideArms;
import com.jess.arms.widget.CustomPopupWindow;
import com.alrevio.taxi.driver.R;
import com.alrevio.taxi.driver.app.EventBusTags;
import com.alrevio.taxi.driver.app.service.NetDriverLocationService;
import com.alrevio.taxi.driver.app.utils.LocalUtil;
import com.alrevio.taxi.driver.app.utils.LocationUtil;
import com.alrevio.taxi.driver.app.utils.MMKVUtil;
import com.alrevio.taxi.driver.app.utils.MqttClientUtil;
import com.alrevio.taxi.driver.app.utils.PopRideHelper;
import com.alrevio.taxi.driver.app.utils.tts.TTSUtil;
import com.alrevio.taxi.driver.base.BaseActivity;
import com.alrevio.taxi.driver.di.component.DaggerMainComponent;
import com.alrevio.taxi.driver.di.module.MainModule;
import com.alrevio.taxi.driver.mvp.contract.MainContract;
import com.alrevio.taxi.driver.mvp.model.entity.AutoScanner;
import com.alrevio.taxi.driver.mvp.model.entity.MqttEntity;
import com.alrevio.taxi.driver.mvp.model.entity.ResponseEntity;
import com.alrevio.taxi.driver.mvp.presenter.MainPresenter;
import com.alrevio.taxi.driver.mvp.ui.fragment.HomeFragment;
import com.alrevio.taxi.driver.mvp.ui.fragment.IndexFragment;
import com.alrevio.taxi.driver.mvp.ui.widget.TTSProgressBar;
import com.ruffian.library.widget.RRelativeLayout;
import com.ruffian.library.widget.RTextView;
import com.uuzuche.lib_zxing.activity.CaptureActivity;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class MainActivity extends BaseActivity<MainPresenter> implements MainContract.View {

    /**
     * Page positions in mFragments, as used by FragmentUtils.showHide; INDEX is position 0, where
     * initData places indexFragment.
     */
    private static final int INDEX = 0;
    private static final int HOME = 1;

    @BindView(R.id.fl_more_menu_group_bg)
    FrameLayout flMoreMenuGroupBg;
    @BindView(R.id.tv_page_index)
    TextView tvPageIndex;
    @BindView(R.id.rtv_page_index)
    RTextView ivPageIndex;
    @BindView(R.id.tv_page_home)
    TextView tvPageHome;
    @BindView(R.id.rtv_page_home)
    RTextView ivPageHome;
    @BindView(R.id.ll_notify_icon)
    LinearLayout llNotifyIcon;
    @BindView(R.id.ll_home_me_icon)
    LinearLayout llHomeMeIcon;
    @BindView(R.id.iv_notify_type)
    ImageView ivNotifyType;
    @BindView(R.id.tv_notify_title)
    TextView tvNotifyTitle;
    @BindView(R.id.pb_tts)
    TTSProgressBar pbTTS;
    @BindView(R.id.tv_click_tip)
    RTextView tvClickTip;
    @BindView(R.id.iv_notify_close)
    ImageView ivNotifyClose;
    @BindView(R.id.rl_notify_progress)
    RelativeLayout rlNotifyProgress;
    @BindView(R.id.rrl_notify)
    RRelativeLayout rrlNotify;
    @BindView(R.id.iv_notify_unread)
    ImageView ivNotifyUnreadRedDot;

    /**
     * Tab currently shown; starts at INDEX and changes only through the index tab click or
     * setCurrentPage.
     */
    private int currentPage = INDEX;

    /**
     * Set from outside through setIsWaitingCall. While true, the back key sends the app to the
     * home screen instead of using the double-press exit.
     */
    private boolean isWaitingCall = false;

    /**
     * Created in initData and holding only indexFragment, so its position 0 matches INDEX.
     */
    private List<Fragment> mFragments;

    /**
     * Time of the last back press that showed the exit toast. Starting at 0 means the first press
     * never exits, because the difference is far above 2000.
     */
    private long mExitTime = 0;
    /**
     * Both initializers are replaced by new instances in initData, and onDestroy sets them to
     * null.
     */
    private IndexFragment indexFragment = new IndexFragment();
    private HomeFragment homeFragment = new HomeFragment();

    /**
     * Message currently in the banner; null until the first message passes the filters. Its
     * isReporting flag stays true while its speech plays and is used to drop common-priority
     * messages in that time.
     */
    MqttEntity.NotifyMessage currentNotifyMessage;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger component with a MainModule wrapping this view and injects the fields,
        // including the mPresenter used throughout.
        DaggerMainComponent
                .builder()
                .appComponent(appComponent)
                .mainModule(new MainModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // Layout id handed back to the base activity, which inflates it.
        return R.layout.activity_main;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Lets ImmersionBar treat ll_title as the title bar so it sits below the status bar.
        ImmersionBar.with(this).titleBar(R.id.ll_title).init();

        indexFragment = new IndexFragment();
        homeFragment = new HomeFragment();
        // The list is built only when absent; position 0 holds indexFragment to match INDEX.
        if (mFragments == null) {
            mFragments = new ArrayList<>();
            mFragments.add(indexFragment);
        }
        // Adds every fragment in the list to fl_content and shows the one at INDEX.
        FragmentUtils.add(getSupportFragmentManager(), mFragments, R.id.fl_content, INDEX);

        // Both results come back through view callbacks; the version answer arrives in
        // checkVersion.
        mPresenter.getDriverState();
        mPresenter.checkVersion();
    }

    @Override
    public boolean useFragment() {
        return true;
    }

    @Override
    public void showLoading(int message) {
        // mDialog comes from the base activity; the argument is a string resource id.
        mDialog.setContent(message);
        mDialog.show();
    }

    @Override
    public void checkVersion(ResponseEntity.Version version) {
        // A null version shows nothing, and currentRide is not called on this path.
        if (version != null) {
            // Without a download URL the popup is skipped entirely, so currentRide is not
            // triggered either.
            if (TextUtils.isEmpty(version.downloadUrl)) {
                Timber.e("new version no download url");
                return;
            }
            String newVersion = version.newVersion;
            // Content lines are separated by a blank line, e.g. ["A","B"] becomes "A\n\nB".
            String tips = TextUtils.join("\n\n", version.contentList);
            final View popupView = CustomPopupWindow.inflateView(this, R.layout.pop_version_tips);
            ((TextView)popupView.findViewById(R.id.tv_version_tip_title)).setText(version.title);
            ((TextView)popupView.findViewById(R.id.tv_version_tip_content)).setText(tips);
            // The top image is loaded only from an absolute http or https URL; otherwise the
            // layout's own image stays.
            if (version.image != null && (version.image.startsWith("http://")||version.image.startsWith("https://"))) {
                GlideArms.with(this).load(version.image).into((ImageView) popupView.findViewById(R.id.iv_version_tip_top));
            }
            // The popup does not take focus and ignores outside touches, so only the close icon or
            // code can dismiss it.
            final CustomPopupWindow window = CustomPopupWindow.builder()
                    .contentView(popupView)
                    .customListener(contentView -> {
                    })
                    .isWrap(false)
                    .isFocus(false)
                    .isOutsideTouch(false)
                    .parentView(llHomeMeIcon.getRootView().getRootView())
                    .build();

            // Keeps a reference to the activity for use inside the lambdas below.
            MainActivity that = this;
            // The update tap swaps the button for the download area and starts LocalUtil.updateApk
            // with the info text and progress bar. The tips text is wired to start the same
            // download again when tapped.
            View.OnClickListener listener = v -> {
                popupView.findViewById(R.id.btn_update_version).setVisibility(View.GONE);
                popupView.findViewById(R.id.ll_download).setVisibility(View.VISIBLE);
                popupView.findViewById(R.id.tv_download_tips)
                        .setOnClickListener(v2 -> LocalUtil.updateApk(that, newVersion, version.downloadUrl,
                                (TextView) popupView.findViewById(R.id.tv_download_info),
                                (ProgressBar) popupView.findViewById(R.id.pb_download),
                                (TextView) popupView.findViewById(R.id.tv_download_tips)
                        ));
                LocalUtil.updateApk(that, newVersion, version.downloadUrl,
                        (TextView) popupView.findViewById(R.id.tv_download_info),
                        (ProgressBar) popupView.findViewById(R.id.pb_download),
                        (TextView) popupView.findViewById(R.id.tv_download_tips)
                );
            };

            // label 1 hides the close icon and sets no dismiss listener, so currentRide is not
            // called. Label 2 can be closed. Label 3 is shown only once per interval. Any other
            // label does nothing.
            switch (version.label) {
                case 1: //1-强制更新
                    popupView.findViewById(R.id.iv_version_tip_close).setVisibility(View.GONE);
                    popupView.findViewById(R.id.btn_update_version)
                            .setOnClickListener(listener);
                    window.show();
                    break;
                case 2: //2-普通更新
                    popupView.findViewById(R.id.iv_version_tip_close).setOnClickListener(v -> {
                        window.dismiss();
                    });
                    popupView.findViewById(R.id.btn_update_version)
                            .setOnClickListener(listener);
                    // Closing the popup then asks the index fragment for the current ride with
                    // showIfNull true.
                    window.setOnDismissListener(() -> that.currentRide(true));
                    window.show();
                    break;
                case 3: //3-间隔一段时间提示一次
                    // The last shown time is stored per version name in the "version" store. A
                    // missing entry reads 0, so the popup appears the first time.
                    long now = System.currentTimeMillis();
                    long openedTime = MMKVUtil.getInstance("version").getLong(newVersion, 0);
                    // The threshold is 3600 * 24 * 700 = 60,480,000 ms, about 16.8 hours, compared
                    // against the millisecond difference.
                    if (now - openedTime > 3600 * 24 * 700L) {
                        popupView.findViewById(R.id.iv_version_tip_close).setOnClickListener(v -> {
                            window.dismiss();
                        });
                        popupView.findViewById(R.id.btn_update_version)
                                .setOnClickListener(listener);
                        // On dismiss, the whole "version" store is cleared before this version's
                        // time is saved, so only the latest version's time is kept.
                        window.setOnDismissListener(() -> {
                            that.currentRide(true);
                            MMKVUtil.getInstance("version").clear();
                            MMKVUtil.getInstance("version").put(newVersion, now);
                        });
                        window.show();
                    } else {
                        // Inside the interval no popup is shown, and the ride check runs with
                        // showIfNull false.
                        currentRide(false);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void getCurrentRide() {
        // The same message, with what set to 12, is handed to both fragments.
        Message msg = new Message();
        msg.what = 12;
        indexFragment.setData(msg);
        homeFragment.setData(msg);
    }

    @Override
    protected void onResume() {
        super.onResume();

        long id = MMKVUtil.getInstance("account").getLong("driverId");
        // Role 0 subscribes the three per-driver topics; any other role subscribes only the SUB
        // topic. This repeats on every resume.
        if (MMKVUtil.getInstance("acceptOption").getInt("acceptOptionRole") == 0) {
            MqttClientUtil.subscribeTopic(MqttClientUtil.MONITOR(id));
            MqttClientUtil.subscribeTopic(MqttClientUtil.SHORTCUT_CALL(id));
            MqttClientUtil.subscribeTopic(MqttClientUtil.AUTO_DEVICE_STATE(id));
        } else {
            MqttClientUtil.subscribeTopic(MqttClientUtil.SUB(id));
        }

        long lastTimeResume = MMKVUtil.getInstance("account").getLong("appResumeTime");
        // LocalUtil.refreshWhenResume decides from the stored appResumeTime and the value 12
        // whether to reload full driver state or only report the device online.
        boolean isForceRefresh = LocalUtil.refreshWhenResume(lastTimeResume, 12);
        if (isForceRefresh) {
            mPresenter.getDriverState();
        } else {
            mPresenter.autoDeviceOnline();
        }

        long lastTimeResume2 = MMKVUtil.getInstance("account").getLong("appThresholdTime");
        // The same helper, with appThresholdTime and 24, decides whether feature thresholds are
        // fetched again.
        boolean isForceRefresh2 = LocalUtil.refreshWhenResume(lastTimeResume2, 24);
        if (isForceRefresh2) {
            mPresenter.driverFeatureThreshold();
        }

        // These run on every resume; the unread result comes back through
        // refreshNotifyUnreadState.
        mPresenter.driverNotifyUnread();
        mPresenter.getDriverRule();
    }

    @Override
    protected void onDestroy() {
        // Fragments are removed from the manager before the base teardown; the references are
        // dropped afterwards.
        FragmentUtils.removeAll(getSupportFragmentManager());
        super.onDestroy();
        indexFragment = null;
        homeFragment = null;
    }

    @OnClick({R.id.fl_more_menu_group_bg, R.id.ll_title_menu, R.id.ll_page_index, R.id.ll_page_home,
            R.id.ll_home_me_icon, R.id.ll_auto_code, R.id.ll_wallet, R.id.ll_auto_scanner, R.id.ll_notify_icon,
            R.id.iv_notify_close, R.id.ll_notify_info})
    public void onViewClicked(View view) {
        // One handler serves all bound views. The menu background and the title menu button both
        // toggle the menu.
        switch (view.getId()) {
            case R.id.fl_more_menu_group_bg:
            case R.id.ll_title_menu:
                moreMenuPop();
                break;
            case R.id.ll_page_index:
                currentPage = INDEX;
                showCurrentPage(currentPage);
                break;
            case R.id.ll_page_home:
                // The home tab only shows a "coming soon" toast and does not change currentPage.
                Toast.makeText(this, "敬请期待", Toast.LENGTH_SHORT).show();
                break;
            case R.id.ll_home_me_icon:
                // The profile icon hands navigation to the index fragment.
                indexFragment.launchIntentToMe();
                break;
            case R.id.ll_notify_icon:
                launchActivity(new Intent(this, InAppWebActivity.class)
                        .putExtra("url", "https://driver-app.example/driver_h5/messageCenter")
                );
                break;
            case R.id.iv_notify_close:
                // Stops speech, hides the banner and progress area, and brings back the notify
                // icon.
                TTSUtil.stop();
                rrlNotify.setVisibility(View.GONE);
                rlNotifyProgress.setVisibility(View.GONE);
                llNotifyIcon.setVisibility(View.VISIBLE);
                break;
            case R.id.ll_auto_code:
                // Opens the QR sign-in page, then toggles the menu, which closes it since the menu
                // was open to reach this item.
                toAutoCode();
                moreMenuPop();
                break;
            case R.id.ll_wallet:
                toWallet();
                break;
            case R.id.ll_auto_scanner:
                // With location services off, the user is only offered the system location
                // settings; the scanner does not open.
                if (!LocationUtil.isLocationEnabled()) {
                    MainActivity that = this;
                    Dialog locationTipDialog = new AlertDialog.Builder(this)
                            .setTitle("定位功能未开启")
                            .setMessage("请打开定位功能，否则无法正常使用本app")
                            .setPositiveButton("现在前往",
                                    (dialog, which) -> that.launchActivity(new Intent().setAction(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS)))
                            .setNegativeButton("稍后再说",
                                    (dialog, which) -> dialog.dismiss())
                            .create();
                    locationTipDialog.setCanceledOnTouchOutside(true);
                    locationTipDialog.show();
                } else {
                    // When location permission is granted, toAutoScanner still asks for the camera
                    // separately. Otherwise an explanation dialog comes first, and a refused
                    // request leads to a dialog for the app settings page.
                    if (PermissionUtils.isGranted(PermissionConstants.getPermissions("LOCATION"))) {
                        toAutoScanner();
                        moreMenuPop();
                    } else {
                        MainActivity that = this;
                        Dialog dialog = new AlertDialog.Builder(this)
                                .setTitle("定位、相机权限使用说明")
                                .setMessage("位置授权将帮助您获取当前所在位置信息，关联所在的运营区域，匹配对应的扫码运营政策。\n\n照相机用于拍照上传证件信息、扫二维码、银行卡号识别、人脸识别摄像功能、拍照上传评价图片及反馈。")
                                .setPositiveButton("现在授权",
                                        (dialog1, which) -> that.mPresenter.requestPermission(new PermissionUtils.FullCallback() {
                                            @Override
                                            public void onGranted(@NonNull List<String> permissionsGranted) {
                                                that.toAutoScanner();
                                                that.moreMenuPop();
                                            }

                                            @Override
                                            public void onDenied(@NonNull List<String> permissionsDeniedForever, @NonNull List<String> permissionsDenied) {
                                                Dialog dialog = new AlertDialog.Builder(that)
                                                        .setTitle("定位权限")
                                                        .setMessage("必须的定位权限已被拒绝,请前往设置页授权")
                                                        .setPositiveButton("现在前往",
                                                                (dialog1, which) -> PermissionUtils.launchAppDetailsSettings()
                                                        )
                                                        .setNegativeButton("稍后再说",
                                                                (dialog1, which) -> dialog1.dismiss()
                                                        )
                                                        .create();
                                                dialog.setCanceledOnTouchOutside(true);
                                                dialog.show();
                                            }
                                        }, PermissionConstants.getPermissions("LOCATION")))
                                .setNegativeButton("拒绝授权",
                                        (dialog1, which) -> dialog1.dismiss())
                                .create();
                        dialog.setCanceledOnTouchOutside(true);
                        dialog.show();
                    }
                }
                break;
            case R.id.ll_notify_info:
                // title_text messages have no detail page, so tapping them does nothing. Other
                // types open the detail page by messageId and close the banner the same way the
                // close icon does.
                if (!"title_text".equals(currentNotifyMessage.mediaCategory)) {
                    launchActivity(new Intent(this, InAppWebActivity.class)
                            .putExtra("url", "https://driver-app.example/driver_h5/messageDetail/" + currentNotifyMessage.messageId)
                    );
                    TTSUtil.stop();
                    rrlNotify.setVisibility(View.GONE);
                    rlNotifyProgress.setVisibility(View.GONE);
                    llNotifyIcon.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    /**
     * Toggles the menu background. Actions that call this after the menu was opened therefore
     * close it.
     */
    final void moreMenuPop() {
        if (flMoreMenuGroupBg.getVisibility() == View.VISIBLE) {
            flMoreMenuGroupBg.setVisibility(View.GONE);
        } else {
            flMoreMenuGroupBg.setVisibility(View.VISIBLE);
        }
    }

    final void toAutoScanner() {
        // Request code 1 must equal the value checked in onActivityResult.
        int REQ_QR_CODE = 1;
        // Once camera permission is granted the scanner opens for a result; a denial only shows a
        // toast.
        mPresenter.requestPermission(new PermissionUtils.FullCallback() {
            @Override
            public void onGranted(@NonNull List<String> permissionsGranted) {
                Intent intent1 = new Intent(MainActivity.this, CaptureActivity.class);
                startActivityForResult(intent1, REQ_QR_CODE);
            }

            @Override
            public void onDenied(@NonNull List<String> permissionsDeniedForever, @NonNull List<String> permissionsDenied) {
                Toast.makeText(MainActivity.this, "无法获取相机权限，请手动开启", Toast.LENGTH_LONG).show();
            }
        }, PermissionConstants.getPermissions("CAMERA"));
    }

    private void toAutoCode() {
        launchActivity(new Intent(this, AutoQRCodeSignInActivity.class));
    }

    private void toWallet() {
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is always consumed. While waiting for a call it goes home unless a ride
        // popup is showing, in which case nothing happens. Otherwise a second press within 2000 ms
        // exits: a press at t+1500 exits, while one at t+2500 just restarts the timer and shows
        // the toast again.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (isWaitingCall) {
                if (!PopRideHelper.isShowingPop()) {
                    ActivityUtils.startHomeActivity();
                }
            } else if ((System.currentTimeMillis() - mExitTime) < 2000) {
                LocalUtil.exitApp();
            } else {
                mExitTime = System.currentTimeMillis();
                ToastUtils.showShort(R.string.key_back_to_close);
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void showCurrentPage(int page) {
        // Shows the fragment at the given list position and hides the others, sets the matching
        // user-visible hints, and moves the active tab colour and indicator.
        switch (page) {
            case INDEX:
                FragmentUtils.showHide(INDEX, mFragments);
                indexFragment.setUserVisibleHint(true);
                homeFragment.setUserVisibleHint(false);
                tvPageIndex.setTextColor(ContextCompat.getColor(this, R.color.main_title_text_on));
                tvPageHome.setTextColor(ContextCompat.getColor(this, R.color.main_title_text_off));
                ivPageIndex.setVisibility(View.VISIBLE);
                ivPageHome.setVisibility(View.INVISIBLE);
                break;
            case HOME:
                FragmentUtils.showHide(HOME, mFragments);
                homeFragment.setUserVisibleHint(true);
                indexFragment.setUserVisibleHint(false);
                tvPageHome.setTextColor(ContextCompat.getColor(this, R.color.main_title_text_on));
                tvPageIndex.setTextColor(ContextCompat.getColor(this, R.color.main_title_text_off));
                ivPageHome.setVisibility(View.VISIBLE);
                ivPageIndex.setVisibility(View.INVISIBLE);
                break;
        }
    }

    /**
     * Lets other components switch tabs; it records the page before showing it.
     */
    public void setCurrentPage(int page) {
        this.currentPage = page;
        showCurrentPage(currentPage);
    }

    public void setIsWaitingCall(boolean isWaitingCall) {
        this.isWaitingCall = isWaitingCall;
    }

    @Override
    public void currentRide(boolean showIfNull) {
        Message msg = new Message();
        msg.what = EventBusTags.MQTT_NEW_CALL;
        msg.obj = showIfNull;
        indexFragment.setData(msg);
    }

    @Override
    public void onNewNotifyMessageReceived(MqttEntity.NotifyMessage msg) {
        // Filters run in order. If the app is in the background, only the unread dot is refreshed.
        // If a ride popup is showing, the message is ignored. A common message is dropped while
        // another is being spoken. A system_automatic message is dropped when the location service
        // reports not available. These early returns skip the final unread refresh.
        if (msg != null) {
            //未在前台，刷新小红点
            if (!AppUtils.isAppForeground()) {
                mPresenter.driverNotifyUnread();
                return;
            }

            // 正在显示弹窗，不处理
            if (PopRideHelper.isShowingPop()) {
                return;
            }
            if (this.currentNotifyMessage != null && this.currentNotifyMessage.isReporting) {
                if ("common".equals(msg.priorityCategory)) {
                    return;
                }
            }
            // 系统自动消息，设备在线时不播报
            if ("system_automatic".equals(msg.triggerMessageType)) {
                if (!NetDriverLocationService.getInstance().getIsAvailable()) {
                    return;
                }
            }
            // A banner already on screen slides out before new content is filled in.
            if (rrlNotify.getVisibility() == View.VISIBLE) {
                TransitionManager.beginDelayedTransition((ViewGroup)rrlNotify.getRootView(),
                        new Slide(Gravity.TOP).addTarget(rrlNotify));
                rrlNotify.setVisibility(View.GONE);
            }
            // The new message becomes current and stays marked as reporting until its speech ends
            // or is skipped.
            this.currentNotifyMessage = msg;
            this.currentNotifyMessage.isReporting = true;
            // text, image and video messages show the tap hint with a matching icon. title_text,
            // empty and any other category hide the hint and use the text icon.
            switch (msg.mediaCategory) {
                case "text":
                    tvClickTip.setVisibility(View.VISIBLE);
                    ivNotifyType.setImageResource(R.drawable.svg_notify_text_icon);
                    break;
                case "image":
                    tvClickTip.setVisibility(View.VISIBLE);
                    ivNotifyType.setImageResource(R.drawable.svg_notify_image_icon);
                    break;
                case "video":
                    tvClickTip.setVisibility(View.VISIBLE);
                    ivNotifyType.setImageResource(R.drawable.svg_notify_video_icon);
                    break;
                case "title_text":
                case "":
                default:
                    tvClickTip.setVisibility(View.GONE);
                    ivNotifyType.setImageResource(R.drawable.svg_notify_text_icon);
                    break;
            }
            tvNotifyTitle.setText(msg.title);
            // common leaves the banner as it is and only swaps the icon for progress. major hides
            // the close icon completely. important makes it invisible while keeping its space.
            // Both major and important slide the banner in.
            switch (msg.priorityCategory) {
                case "common":
                    break;
                case "major":
                    ivNotifyClose.setVisibility(View.GONE);
                    runOnUiThread(() -> {
                        TransitionManager.beginDelayedTransition((ViewGroup)rrlNotify.getRootView(),
                                new Slide(Gravity.TOP).addTarget(rrlNotify));
                        rrlNotify.setVisibility(View.VISIBLE);
                    });
                    break;
                case "important":
                    ivNotifyClose.setVisibility(View.INVISIBLE);
                    runOnUiThread(() -> {
                        TransitionManager.beginDelayedTransition((ViewGroup)rrlNotify.getRootView(),
                                new Slide(Gravity.TOP).addTarget(rrlNotify));
                        rrlNotify.setVisibility(View.VISIBLE);
                    });
                    break;
            }
            // Fades the notify icon out and the speech progress area in together.
            TransitionManager.beginDelayedTransition((ViewGroup)rrlNotify.getRootView(),
                    new Fade().addTarget(llNotifyIcon).addTarget(rlNotifyProgress));
            llNotifyIcon.setVisibility(View.GONE);
            rlNotifyProgress.setVisibility(View.VISIBLE);
            // Progress maximum equals the speech text length, e.g. 40 characters gives 40, and 0
            // when there is no speech text.
            pbTTS.setMax(TextUtils.isEmpty(msg.voiceContent) ? 0 : msg.voiceContent.length());
            if (!TextUtils.isEmpty(msg.voiceContent)) {
                MainActivity that = this;
                // The completion callback is posted to the UI thread. After speech a major banner
                // hides, while an important banner stays and regains its close icon. The icon
                // returns and the reporting flag clears.
                TTSUtil.speak(msg.voiceContent, () -> {
                    that.runOnUiThread(() -> {
                        if (that.rrlNotify.getVisibility() == View.VISIBLE) {
                            if ("major".equals(msg.priorityCategory)) {
                                that.rrlNotify.setVisibility(View.GONE);
                            }
                        }
                        that.currentNotifyMessage.isReporting = false;
                        that.llNotifyIcon.setVisibility(View.VISIBLE);
                        that.rlNotifyProgress.setVisibility(View.GONE);
                        // 重要通知
                        if ("important".equals(msg.priorityCategory)) {
                            that.ivNotifyClose.setVisibility(View.VISIBLE);
                        }
                    });
                });
            } else {
                this.currentNotifyMessage.isReporting = false;
                llNotifyIcon.setVisibility(View.VISIBLE);
                rlNotifyProgress.setVisibility(View.GONE);
                if ("important".equals(msg.priorityCategory)) {
                    ivNotifyClose.setVisibility(View.VISIBLE);
                }
            }
        }
        // Reached for a null message too, and after every message that passed the filters.
        mPresenter.driverNotifyUnread();
    }

    @Override
    public void refreshNotifyUnreadState(boolean isHaUnread) {
        // Shows the red dot only when the presenter reports unread messages.
        ivNotifyUnreadRedDot.setVisibility(isHaUnread ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Local copy of the request code used in toAutoScanner; both must stay 1.
        int REQ_QR_CODE = 1;
        if (requestCode == REQ_QR_CODE && data != null) {
            Bundle bundle = data.getExtras();
            if (bundle == null) {
                return;
            }
            // result_type 1 carries the scanned text in result_string, and 2 means decoding
            // failed. Any other value is ignored.
            if (bundle.getInt("result_type") == 1) {
                String codeStr = bundle.getString("result_string");
                parseAutoCode(codeStr);
            } else if (bundle.getInt("result_type") == 2) {
                Toast.makeText(MainActivity.this, "解析二维码失败", Toast.LENGTH_LONG).show();
            }
        }
    }

    private void parseAutoCode(String codeStr) {
        Timber.d("codeStr: " + codeStr);

        // The AES key comes from the plate number saved in the account store. With no plate, the
        // user is asked to complete their profile and nothing is decoded.
        StringBuilder plate = new StringBuilder(MMKVUtil.getInstance("account").getString("taxiPlateNumber"));
        if ( TextUtils.isEmpty(plate.toString()) ) {
            ToastUtils.showLong("解析失败，缺少车牌信息");
            Timber.d("解析失败，缺少车牌信息");
            dialogTip("提示", "请先完善个人信息");
            return;
        }
        // The plate is padded with spaces to 17 characters and its first character dropped, giving
        // 16 characters. For example, "X1234" becomes "1234" plus 12 spaces. Plates longer than 17
        // are not cut, so the key length then follows the plate.
        while(plate.length() < 17) {
            plate.append(" ");
        }
        String plateStr = plate.toString();
        plateStr = plateStr.substring(1); //永远舍弃第一位
        // base64解码
        byte[] rawData = EncodeUtils.base64Decode(codeStr);
        // AES解码
        final String KEY = plateStr;
        final String IV = "DYgjCEIMVrj2W9xN";
        // The key and IV bytes come from getBytes() with the platform default charset. A null
        // result means decryption failed and the user sees a tip dialog.
        byte[] parsed = EncryptUtils.decryptAES(rawData, KEY.getBytes(), "AES/CFB/PKCS5Padding", IV.getBytes());
        if (parsed == null) {
            Timber.d("parsed: null");
            dialogTip("提示", "扫码解析失败");
            return;
        } else {
            Timber.d("parsed: " + new String(parsed));
        }
        // 去掉前6位，转为对象
        AutoScanner autoScanner;
        try {
            // The first 6 characters of the decrypted text are skipped and the rest is parsed as
            // JSON. A runtime error here, such as text shorter than 6 characters or bad JSON,
            // leads to the failure dialog.
            autoScanner = GsonUtils.fromJson(new String(parsed).substring(6), AutoScanner.class);
        } catch (RuntimeException e) {
            Timber.d(e);
            autoScanner = null;
        }
        if (autoScanner != null) {
            Timber.d(GsonUtils.toJson(autoScanner));
            // A parsed code goes to the presenter's sign-in request.
            mPresenter.itm21Signin(autoScanner);
        } else {
            dialogTip("提示", "数据解析失败");
        }
    }

    /**
     * Plain information dialog; its single button only closes it.
     */
    private void dialogTip(String title, String msg) {
        new AlertDialog.Builder(this)
                .setTitle(title)
                .setMessage(msg)
                .setPositiveButton("确定", null)
                .create()
                .show();
    }
}
