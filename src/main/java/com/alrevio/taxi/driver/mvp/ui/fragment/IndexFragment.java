/*
 * Drives the driver home screen: it shows today's figures, the news list, menus, ad banners and
 * reward animations, and switches the driver between listening for rides and stopped. The injected
 * presenter fetches data and calls back into the view methods here, such as setViewData,
 * setTaxiAvailable, setMenus and setTopMessage, while button taps and a floating overlay window
 * call back into the presenter. Going on duty needs the overlay permission: isFloatWindow gates
 * the start path. startGetRide and stopGetRide keep isAvailable, the persisted work status, the
 * location service flag, the MQTT subscriptions and the overlay background in step. Screens opened
 * from here set isNeedRefresh, so the next onResume reloads ride, shortcut, driver and message
 * data once.
 */
package com.alrevio.taxi.driver.mvp.ui.fragment;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.transition.Fade;
import androidx.transition.TransitionManager;
import androidx.transition.TransitionSet;

import butterknife.BindView;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.app.hubert.guide.NewbieGuide;
import com.app.hubert.guide.core.Controller;
import com.app.hubert.guide.model.GuidePage;
import com.app.hubert.guide.model.HighlightOptions;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.Utils;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.jess.arms.widget.CustomPopupWindow;
import com.lzf.easyfloat.EasyFloat;
import com.lzf.easyfloat.enums.ShowPattern;
import com.lzf.easyfloat.enums.SidePattern;
import com.lzf.easyfloat.interfaces.OnFloatCallbacks;
import com.lzf.easyfloat.permission.PermissionUtils;
import com.alrevio.taxi.driver.R;
import com.alrevio.taxi.driver.app.service.NetDriverLocationService;
import com.alrevio.taxi.driver.app.utils.LocalUtil;
import com.alrevio.taxi.driver.app.utils.MMKVUtil;
import com.alrevio.taxi.driver.app.utils.MediaPlayerUtil;
import com.alrevio.taxi.driver.app.utils.MqttClientUtil;
import com.alrevio.taxi.driver.app.utils.PopRideHelper;
import com.alrevio.taxi.driver.app.utils.SensorEventHelper;
import com.alrevio.taxi.driver.app.utils.tts.TTSUtil;
import com.alrevio.taxi.driver.base.BaseFragment;
import com.alrevio.taxi.driver.di.component.DaggerIndexComponent;
import com.alrevio.taxi.driver.mvp.contract.IndexContract;
import com.alrevio.taxi.driver.mvp.model.entity.Call;
import com.alrevio.taxi.driver.mvp.model.entity.EnumEntity;
import com.alrevio.taxi.driver.mvp.model.entity.MainMenu;
import com.alrevio.taxi.driver.mvp.model.entity.ResponseEntity;
import com.alrevio.taxi.driver.mvp.model.entity.TopMessage;
import com.alrevio.taxi.driver.mvp.model.entity.TopMessagePop;
import com.alrevio.taxi.driver.mvp.presenter.IndexPresenter;
import com.alrevio.taxi.driver.mvp.ui.activity.InAppWebActivity;
import com.alrevio.taxi.driver.mvp.ui.activity.MainActivity;
import com.alrevio.taxi.driver.mvp.ui.activity.ModeSettingActivity;
import com.alrevio.taxi.driver.mvp.ui.activity.PayActivity;
import com.alrevio.taxi.driver.mvp.ui.activity.ProfileActivity;
import com.alrevio.taxi.driver.mvp.ui.activity.RewardActivity;
import com.alrevio.taxi.driver.mvp.ui.activity.RideListActivity;
import com.alrevio.taxi.driver.mvp.ui.activity.ShowRecommendCodeActivity;
import com.alrevio.taxi.driver.mvp.ui.activity.ShowRideActivity;
import com.alrevio.taxi.driver.mvp.ui.activity.WalletActivity;
import com.alrevio.taxi.driver.mvp.ui.widget.MainMenuItem;
import com.alrevio.taxi.driver.mvp.ui.widget.WaveView;
import com.paginate.Paginate;
import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RRelativeLayout;
import com.ruffian.library.widget.RTextView;
import com.transitionseverywhere.extra.Scale;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * Serves as the view side of IndexContract and as the pull-to-refresh listener of the news list;
 * the presenter reaches the screen only through the overridden view methods below.
 */
public class IndexFragment extends BaseFragment<IndexPresenter> implements IndexContract.View, SwipeRefreshLayout.OnRefreshListener {

    /**
     * The layout manager and adapter come from the Dagger component built in
     * setupFragmentComponent, so they stay null until that injection has run.
     */
    @Inject
    RecyclerView.LayoutManager mLayoutManager;
    @Inject
    RecyclerView.Adapter mAdapter;
    /**
     * Views from here down are bound to fragment_index and can only be used once that layout has
     * been inflated and bound.
     */
    @BindView(R.id.tv_mark)
    TextView tvMark;
    @BindView(R.id.tv_ride_count)
    TextView tvRideCount;
    @BindView(R.id.tv_during)
    TextView tvDuring;
    @BindView(R.id.tv_cash_earning)
    TextView tvCashEarning;
    @BindView(R.id.tv_reward_earning)
    TextView tvRewardEarning;
    @BindView(R.id.rtv_btn_stop)
    RTextView rtvBtnStop;
    @BindView(R.id.srl_news)
    SwipeRefreshLayout srlNews;
    @BindView(R.id.rl_news)
    RecyclerView rlNews;
    @BindView(R.id.rtv_btn_start)
    RTextView rtvBtnStart;
    @BindView(R.id.wv_waving)
    WaveView wvWaving;
    @BindView(R.id.cv_start_get_ride)
    CardView cvStartGetRide;
    @BindView(R.id.rrl_top_message)
    RRelativeLayout rrlTopMessage;
    @BindView(R.id.tv_top_message_content)
    TextView tvTopMessageContent;
    @BindView(R.id.tv_top_message_type)
    TextView tvTopMessageType;
    @BindView(R.id.cv_stop)
    CardView cvStop;
    @BindView(R.id.tv_get_ride_status)
    TextView tvGetRideStatus;
    @BindView(R.id.rll_menus)
    RLinearLayout rllMenus;
    @BindView(R.id.tv_order_rebate_amount)
    TextView tvOrderRebateAmount;
    @BindView(R.id.lav_rebate)
    LottieAnimationView lavRebate;
    @BindView(R.id.rl_rebate_animation_group)
    RelativeLayout rlRebateAnimationGroup;
    @BindView(R.id.tv_order_reward_amount)
    TextView tvOrderRewardAmount;
    @BindView(R.id.lav_reward)
    LottieAnimationView lavReward;
    @BindView(R.id.ll_reward_animation_group)
    LinearLayout llRewardAnimationGroup;
    @BindView(R.id.rl_reward_animation_group)
    RelativeLayout rlRewardAnimationGroup;
    @BindView(R.id.tv_redpacket_amount)
    TextView tvRedPacketAmount;
    @BindView(R.id.lav_redpacket)
    LottieAnimationView lavRedPacket;
    @BindView(R.id.rl_redpacket_animation_group)
    RelativeLayout rlRedPacketAnimationGroup;
    @BindView(R.id.banner_ad)
    Banner bannerAd;

    /**
     * Built once by initPaginate; setIsLoadingAll later tells it whether more pages exist.
     */
    private Paginate mPaginate;
    /**
     * Reported to Paginate as isLoading, so no second page request starts while startLoadMore and
     * endLoadMore bracket one in progress.
     */
    private boolean isLoadingMore;
    /**
     * Once true, Paginate stops calling onLoadMore; onRefresh clears it again before reloading the
     * first page.
     */
    private boolean isLoadingAll = false;
    /**
     * Last entity passed to setViewData; click handlers, launches and setScore read its fields, so
     * it must have arrived before they run.
     */
    private ResponseEntity.DriverResponseEntity driver;
    public boolean isCheckPermission;//APP是否申请了浮窗权限
    private double withdrawableAmount;
    private boolean isAvailable;//出车状态
    /**
     * Set to true when the permission is found granted, when a permission request succeeds, or by
     * a PERMISSION_FLOAT_WINDOW message; nothing in this class sets it back to false.
     */
    private boolean isFloatWindow = false;//是否已获得浮窗权限
    /**
     * Set by the launch methods before leaving the screen and cleared by onResume after its one
     * reload.
     */
    private boolean isNeedRefresh = false;//是否从其他页面返回未刷新
    /**
     * The first message 12 passes false to the ride and shortcut refreshes; every later one passes
     * true.
     */
    boolean isFirstResume = true;
    /**
     * Cached by setViewData so launchIntentToMe can fill the profile screen's extras and check
     * that account data has loaded.
     */
    private String driverName;
    private String driverMobile;
    private String taxiPlateNumber;
    private float driverMark;

    /**
     * Takes no arguments, so all state comes from injection and presenter callbacks.
     */
    public static IndexFragment newInstance() {
        IndexFragment fragment = new IndexFragment();
        return fragment;
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerIndexComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_index, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The refresh listener and layout manager are set first, then the adapter, and then
        // Paginate is built on the already configured list.
        initRecyclerView();
        rlNews.setAdapter(mAdapter);
        initPaginate();
        // Runs after Paginate exists, so presenter callbacks such as setIsLoadingAll, which
        // dereference mPaginate, find it built.
        mPresenter.init();
        // The sensor listener registered here is unregistered in onDestroy, which therefore relies
        // on initData having run.
        sensorEventHelper = new SensorEventHelper(getContext());
        sensorEventHelper.registerSensorListener();
    }

    /**
     * Routes every bound tap; an id missing from the cases reaches the default branch and throws
     * IllegalStateException.
     */
    @OnClick({R.id.rl_reward_animation_group, R.id.rl_today_ride, R.id.rl_today_reward, R.id.rl_today_earning, R.id.rtv_btn_set_mode, R.id.rtv_btn_start, R.id.rtv_btn_stop, R.id.rl_mark, R.id.rrl_top_message})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_reward_animation_group:
                // A tap on the reward overlay closes it early with the same fade-and-scale exit
                // that onAnimationEnd uses, after its 1500 ms delay. Hiding the group here makes
                // that later visibility check fail, so the exit does not run twice.
                TransitionManager.beginDelayedTransition(rlRewardAnimationGroup,
                        new TransitionSet()
                                .addTransition(new Fade().setDuration(500L)
                                        .addTarget(rlRewardAnimationGroup))
                                .addTransition(new Scale().setDuration(300L)
                                        .addTarget(lavReward)
                                        .addTarget(llRewardAnimationGroup)
                                        .addTarget(tvOrderRewardAmount))
                                .setDuration(500L)
                                .setStartDelay(1500L));
                rlRewardAnimationGroup.setVisibility(View.GONE);
                lavReward.setVisibility(View.GONE);
                llRewardAnimationGroup.setVisibility(View.GONE);
                break;
            case R.id.rl_today_ride:
                // Opens the ride list with an unpaid count of 0.
                launchActivity(new Intent(getActivity(), RideListActivity.class)
                        .putExtra("rideUnpaidCount", 0)
                );
                break;
            case R.id.rl_today_reward:
                // Reads reward figures from driver, so setViewData must already have run.
                launchActivity(new Intent(getActivity(), RewardActivity.class)
                        .putExtra("rewardSum", driver.rewardEarning)
                        .putExtra("rewardNotOpenCount", 0)
                        .putExtra("rewardRecommendSum", driver.recommendCount)
                );
                break;
            case R.id.rl_today_earning:
                // Passes today's amount from driver to the wallet screen.
                launchActivity(new Intent(getActivity(), WalletActivity.class)
                        .putExtra("driverFlowToday", driver.todayAmount)
                );
                break;
            case R.id.rtv_btn_set_mode:
                launchActivity(new Intent(getContext(), ModeSettingActivity.class));
                break;
            case R.id.rtv_btn_start:
                // Without the float permission the start button asks for it and does not tell the
                // presenter to start. With it (checked on the first tap), the tap starts listening.
                if (!isFloatWindow) {
                    permissionForFloatWindow();
                }
                if (isFloatWindow) {
                    tvGetRideStatus.setText(R.string.start_wait_call);
                    mPresenter.startGetRide();
                }
                break;
            // The stop button stops directly; unlike the overlay tap, it does not check whether a
            // grab is in progress.
            case R.id.rtv_btn_stop:
                tvGetRideStatus.setText(R.string.end_wait_call);
                mPresenter.stopGetRide();
                break;
            case R.id.rl_mark:
                // Opens a fixed service page in the in-app web view.
                launchActivity(new Intent(getActivity(), InAppWebActivity.class)
                        .putExtra("url", "https://taxi-online.example/driver_h5/service"));
                break;
            case R.id.rrl_top_message:
                // Asks the presenter for the top message pop-up, passing true.
                mPresenter.getTopMessagePop(true);
                break;
            default:
                throw new IllegalStateException("Unexpected value: " + view.getId());
        }
    }

    @Override
    public void setData(@Nullable Object data) {
        if (data instanceof Message) {
            switch (((Message) data).what) {
                // Message 12 reloads driver info, the current ride and the current shortcut, then
                // clears isFirstResume.
                case 12:
                    LogUtils.e("isCheckPermission:" + isCheckPermission);
                    if ("device_online".equals(MMKVUtil.getInstance("auto").getString("auto_state", "device_offline"))) {

                    }
                    mPresenter.getDriverInfo();
                    mPresenter.getCurrentRide(!isFirstResume);
                    mPresenter.getCurrentShortcut(!isFirstResume);
                    isFirstResume = false;
                    break;
                case PERMISSION_FLOAT_WINDOW:
                    // Only records that the permission is held; it does not start listening.
                    isFloatWindow = true;
                    break;
                case REFRESH_CURRENT_RIDE:
                    // obj is cast and unboxed to boolean, so it must be a non-null Boolean or the
                    // cast throws.
                    mPresenter.getCurrentRide((boolean) ((Message) data).obj);
                    mPresenter.getCurrentShortcut((boolean) ((Message) data).obj);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Values of Message.what handled by setData.
     */
    public static final int PERMISSION_FLOAT_WINDOW = 1000;
    public static final int REFRESH_CURRENT_RIDE = 1001;
    /**
     * Kept so that a request made while the prompt is already on screen does not open a second
     * one.
     */
    private CustomPopupWindow floatWindowPermissionPopupWindow;

    /**
     * Checks the overlay permission. If it is granted, it creates the overlay, sets isFloatWindow
     * and, when isAvailable is already true, starts listening. Otherwise it shows a prompt whose
     * button starts the system permission request.
     */
    public void permissionForFloatWindow() {
        isCheckPermission = true;
        Context context = getActivity();
        // initFloatWindow runs before the flag is set, and startGetRide only runs when isAvailable
        // was set beforehand, as setTaxiAvailable does.
        if (PermissionUtils.checkPermission(context)) {
            initFloatWindow();
            isFloatWindow = true;
            if (isAvailable) startGetRide();
        } else {
            Timber.e("onRequestPermissionFailure");
            // A new prompt is built only when none exists or the last one is closed.
            if (floatWindowPermissionPopupWindow == null || !floatWindowPermissionPopupWindow.isShowing()) {
                floatWindowPermissionPopupWindow = LocalUtil.showMessagePop(getActivity(), getView(), "权限提醒", "需要设置悬浮窗权限,或允许显示在其他应用的上层！请前往设置。", 1, "立即前往", "", false,
                        view1 ->
                                PermissionUtils.requestPermission(getActivity(), isSuccess -> {
                                    // On success the overlay is created and the flag is set, but
                                    // listening is not started; a later start tap or availability
                                    // update does that.
                                    if (isSuccess) {
                                        initFloatWindow();
                                        isFloatWindow = true;
                                    }
                                }));
            }
        }
    }

    /**
     * Creates the overlay tagged "taxi" with the library's BACKGROUND show pattern, edge snapping
     * and vertical centering. The same tag is used by appFloatIsShow, getAppFloatView and
     * dismissAppFloat elsewhere in this class.
     */
    private void initFloatWindow() {
        EasyFloat.with(Utils.getApp()).setLayout(R.layout.item_float_window, view -> {
            TextView tvFloatWindow = ((TextView) view.findViewById(R.id.tv_float_window));
            // Sets the initial background from isAvailable as soon as the layout is inflated.
            doWithClickFloatWindow(tvFloatWindow);
            tvFloatWindow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Shrinks to 90% around a pivot at the horizontal center and 10% down from the
                    // top, over 500 ms. One reversed repeat brings it back, so the press effect
                    // lasts 1000 ms in total.
                    Animation sca = new ScaleAnimation(1.0f, 0.9f, 1.0f, 0.9f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.1f);
                    sca.setDuration(500);
                    sca.setRepeatCount(1);
                    sca.setRepeatMode(Animation.REVERSE);
                    sca.setInterpolator(new LinearInterpolator());
                    tvFloatWindow.startAnimation(sca);

                    // While a ride or payment screen is on top, a tap never toggles duty; it only
                    // brings the app forward when the app is not in the foreground.
                    if (AppManager.getAppManager().getTopActivity() instanceof ShowRideActivity || AppManager.getAppManager().getTopActivity() instanceof PayActivity) {
                        Timber.e("floatWindow: 行程中");
                        if (!AppUtils.isAppForeground()) {
                            Timber.e("floatWindow: 不在前台");
                            ActivityManager activityManager = (ActivityManager) AppManager.getAppManager().getTopActivity().getSystemService(Context.ACTIVITY_SERVICE);
                            // Looks through up to 100 running tasks and moves the first one whose
                            // top activity belongs to this package to the front, then returns. If
                            // none match, the loop only logs and the tap does nothing.
                            List<ActivityManager.RunningTaskInfo> appTask = activityManager.getRunningTasks(100);
                            for (ActivityManager.RunningTaskInfo task : appTask) {
                                if (task.topActivity.getPackageName().equals(AppUtils.getAppPackageName())) {
                                    activityManager.moveTaskToFront(task.id, 0);
                                    Timber.e("floatWindow: 切换");
                                    return;
                                }
                                Timber.e("floatWindow: AppUtils.getAppPackageName(): " + AppUtils.getAppPackageName());
                                Timber.e("floatWindow: getPackageName: " + task.topActivity.getPackageName());
                            }
                        }
                    } else {
                        // Otherwise the tap toggles duty. An on-duty driver is stopped unless a
                        // grab is in progress, in which case a message is shown instead. An
                        // off-duty driver is started. If the presenter is null, the tap does
                        // nothing.
                        if (isAvailable) {
                            if (mPresenter != null)
                                if (PopRideHelper.isIsGrabbing()) {
                                    showMessage("抢单中，暂时无法收车");
                                } else {
                                    mPresenter.stopGetRide();
                                }
                        } else {
                            if (mPresenter != null)
                                mPresenter.startGetRide();
                        }
                    }
                }
            });
        }).setShowPattern(ShowPattern.BACKGROUND).setSidePattern(SidePattern.RESULT_HORIZONTAL).setGravity(Gravity.CENTER_VERTICAL).setTag("taxi").registerCallbacks(new OnFloatCallbacks() {
            @Override
            public void createdResult(boolean b, @Nullable String s, @Nullable View view) {

            }

            @Override
            public void show(@NonNull View view) {
                // Each time the overlay appears, its background is reapplied, because isAvailable
                // may have changed while it was hidden.
                TextView tvFloatWindow = ((TextView) view.findViewById(R.id.tv_float_window));
                doWithClickFloatWindow(tvFloatWindow);
            }

            @Override
            public void hide(@NonNull View view) {

            }

            @Override
            public void dismiss() {

            }

            @Override
            public void touchEvent(@NonNull View view, @NonNull MotionEvent motionEvent) {

            }

            @Override
            public void drag(@NonNull View view, @NonNull MotionEvent motionEvent) {

            }

            @Override
            public void dragEnd(@NonNull View view) {

            }
        }).show();
    }

    /**
     * Colors the overlay by duty state: one drawable when available, the other when not. The
     * background is left as it is while ShowRideActivity is on top, and a null view is only
     * logged.
     */
    private void doWithClickFloatWindow(TextView tv) {
        if (tv == null) {
            Timber.e("EasyFloat.tv == null");
            return;
        }
        Timber.e("EasyFloat.tv != null");
        if (AppManager.getAppManager().getTopActivity() instanceof ShowRideActivity) {
            // 如果是行程中，不发生变化
        } else {
            if (isAvailable) {
                tv.setBackground(ContextCompat.getDrawable(Utils.getApp(), R.drawable.float_bg_start));
            } else {
                tv.setBackground(ContextCompat.getDrawable(Utils.getApp(), R.drawable.float_bg_stop));
            }
        }
    }

    /**
     * Countdown that auto-closes the peak reward pop-up; the pop-up's dismiss listener cancels it
     * and sets it back to null, so the next pop-up can create a fresh one.
     */
    CountDownTimer cdt;
    /**
     * The peak reward pop-up now on screen; showPeakRideRewardPop closes any open one before
     * building another.
     */
    CustomPopupWindow peakRewardDetail;
    /**
     * Menu items created by setMenus are appended here, so onResume and taskGuide can reach them
     * after layout.
     */
    private List<MainMenuItem> menuList;

    @Override
    public void onResume() {
        super.onResume();
        hideLoading();

        // All four reloads run only after a launch method set isNeedRefresh, and the flag is then
        // cleared so later resumes skip them.
        if (isNeedRefresh) {
            mPresenter.getCurrentRide(true);
            mPresenter.getCurrentShortcut(true);
            mPresenter.getDriverInfo();
            mPresenter.getMessages(true);
            isNeedRefresh = false;
        }

        // Asks the presenter for the menus again when LocalUtil.refreshWhenResume, given the
        // stored resume time and 12, returns true.
        if (LocalUtil.refreshWhenResume(MMKVUtil.getInstance("account").getLong("appResumeTime"),
                12)) {
            mPresenter.driverMenu();
        }
        // Once taskFinished is stored as true, it removes the red dot from every built item whose
        // title matches the task label; items not built yet are unaffected.
        if (menuList != null && menuList.size() > 0 && MMKVUtil.getInstance("account").getBoolean("taskFinished")) {//任务完成后去除“任务”菜单的红点
            for (MainMenuItem item : menuList) {
                if (TextUtils.equals(item.getContentTitle(), "任务")) {
                    item.setShowTipRedPoint(false);
                }
            }
        }
    }

    @Override
    public void showMessage(@NonNull String message) {
        // A null message fails here with an exception before any toast is made.
        Preconditions.checkNotNull(message);
        ArmsUtils.makeText(getContext(), message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        // setFlags replaces rather than adds, so any flags a caller set on the intent are
        // discarded and only SINGLE_TOP remains.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void onDestroy() {
        // Removes the overlay by its tag before the fragment goes, then stops the sensor listener
        // registered in initData.
        EasyFloat.dismissAppFloat("taxi");
        sensorEventHelper.unRegisterSensorListener();
        super.onDestroy();
    }

    private void initRecyclerView() {
        // This fragment receives the swipe-refresh callback, and the injected layout manager is
        // applied to the list.
        srlNews.setOnRefreshListener(this);
        ArmsUtils.configRecyclerView(rlNews, mLayoutManager);
    }

    private void initPaginate() {
        // The guard keeps Paginate from being attached to the list more than once.
        if (mPaginate == null) {
            Paginate.Callbacks callbacks = new Paginate.Callbacks() {
                @Override
                public void onLoadMore() {
                    mPresenter.getMessages(false);
                }

                @Override
                public boolean isLoading() {
                    return isLoadingMore;
                }

                @Override
                public boolean hasLoadedAllItems() {
                    return isLoadingAll;
                }
            };
            // A trigger threshold of 0 asks for the next page only when the list reaches its last
            // item; the callbacks read isLoadingMore and isLoadingAll live.
            mPaginate = Paginate.with(rlNews, callbacks)
                    .setLoadingTriggerThreshold(0)
                    .build();
            // isLoadingAll starts false, so the list at first reports that more data can load.
            mPaginate.setHasMoreDataToLoad(!isLoadingAll);
        }
    }

    /**
     * Handle of the task guide shown by taskGuide; the highlight's click listener uses it to
     * remove the guide.
     */
    private Controller controller;

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void startLoadMore() {
        // Set while a page request runs, so Paginate's isLoading returns true and it holds off
        // further onLoadMore calls.
        isLoadingMore = true;
    }


    @Override
    public void endLoadMore() {
        isLoadingMore = false;
    }

    @Override
    public void setRefreshing(boolean refreshing) {
        // Refresh state is changed only when the swipe layout is bound.
        if (srlNews != null)
            srlNews.setRefreshing(refreshing);
    }

    @Override
    public void addCall(Call call) {

    }

    @Override
    public void lostCall(String callId) {

    }

    @Override
    public void cancelCall(String callId) {

    }

    @Override
    public void grabCall(String callId) {

    }

    @Override
    public void startGetRide() {
        // The stored status and the isAvailable field are both set before the overlay check below,
        // so the overlay background shows the on-duty state.
        MMKVUtil.getInstance("account").put("driverWorkStatus", true);
        isAvailable = true;
        NetDriverLocationService.getInstance().setIsAvailable(isAvailable);
        rtvBtnStart.setVisibility(View.GONE);
        cvStartGetRide.setVisibility(View.GONE);
        rtvBtnStop.setVisibility(View.VISIBLE);
        wvWaving.setVisibility(View.VISIBLE);
        // Configures the wave's duration, speed, fill style, color, alpha and interpolator before
        // start().
        wvWaving.setDuration(5000);
        wvWaving.setSpeed(1000);
        wvWaving.setStyle(Paint.Style.FILL);
        wvWaving.setColor(0xbb5844);
        wvWaving.setAlpha(0x100);
        wvWaving.setInterpolator(new LinearOutSlowInInterpolator());
        wvWaving.start();
        ((MainActivity) getActivity()).setIsWaitingCall(true);
        // An automatic driver gets a two-line styled status, 24 dp over 16 dp in two colors;
        // everyone else gets the plain listening string.
        if (driver != null && driver.automatic) {
            SpanUtils.with(tvGetRideStatus)
                    .append("听单中")
                    .setForegroundColor(ContextCompat.getColor(getContext(), R.color.main_top_text))
                    .setFontSize(SizeUtils.dp2px(24), false)
                    .append("\n自动接单")
                    .setForegroundColor(ContextCompat.getColor(getContext(), R.color.main_bottom_btn_automatic_tip))
                    .setFontSize(SizeUtils.dp2px(16), false)
                    .create();
        } else {
            tvGetRideStatus.setText(R.string.getting_ride);
        }
        cvStop.setVisibility(View.VISIBLE);
        long driverId = MMKVUtil.getInstance("account").getLong("driverId");
        // Topics are keyed by the stored driverId. Accept role 0 subscribes to three topics:
        // monitor, shortcut call and auto device state. Any other role subscribes only to SUB.
        if (MMKVUtil.getInstance("acceptOption").getInt("acceptOptionRole") == 0) {
            MqttClientUtil.subscribeTopic(MqttClientUtil.MONITOR(driverId));
            MqttClientUtil.subscribeTopic(MqttClientUtil.SHORTCUT_CALL(driverId));
            MqttClientUtil.subscribeTopic(MqttClientUtil.AUTO_DEVICE_STATE(driverId));
        } else {
            MqttClientUtil.subscribeTopic(MqttClientUtil.SUB(driverId));
        }
        // If the overlay is already showing, only its background is updated; otherwise it is
        // created, so going on duty always leaves an overlay in place.
        if (EasyFloat.appFloatIsShow("taxi") && EasyFloat.getAppFloatView("taxi") != null) {
            Timber.e("EasyFloat.getAppFloatView() != null");
            doWithClickFloatWindow(((TextView) EasyFloat.getAppFloatView("taxi").findViewById(R.id.tv_float_window)));
        } else {
            Timber.e("EasyFloat.getAppFloatView() == null");
            initFloatWindow();
        }
    }

    @Override
    public void stopGetRide() {
        MMKVUtil.getInstance("account").put("driverWorkStatus", false);
        isAvailable = false;
        NetDriverLocationService.getInstance().setIsAvailable(isAvailable);
        wvWaving.stopImmediately();
        wvWaving.setVisibility(View.GONE);
        rtvBtnStop.setVisibility(View.GONE);
        rtvBtnStart.setVisibility(View.VISIBLE);
        cvStartGetRide.setVisibility(View.VISIBLE);
        ((MainActivity) getActivity()).setIsWaitingCall(false);
        tvGetRideStatus.setText(R.string.start_get_ride);
        long driverId = MMKVUtil.getInstance("account").getLong("driverId");
        // Role 0 unsubscribes the monitor and shortcut call topics; the auto device state topic
        // subscribed in startGetRide stays subscribed. Other roles drop SUB.
        if (MMKVUtil.getInstance("acceptOption").getInt("acceptOptionRole") == 0) {
            MqttClientUtil.unSubscribeTopic(MqttClientUtil.MONITOR(driverId));
            MqttClientUtil.unSubscribeTopic(MqttClientUtil.SHORTCUT_CALL(driverId));
        } else {
            MqttClientUtil.unSubscribeTopic(MqttClientUtil.SUB(driverId));
        }
        // As in startGetRide, a missing overlay is created here too, now with the off-duty
        // background.
        if (EasyFloat.appFloatIsShow("taxi") && EasyFloat.getAppFloatView("taxi") != null) {
            Timber.e("EasyFloat.getAppFloatView() != null");
            doWithClickFloatWindow(((TextView) EasyFloat.getAppFloatView("taxi").findViewById(R.id.tv_float_window)));
        } else {
            Timber.e("EasyFloat.getAppFloatView() == null");
            initFloatWindow();
        }
        cvStop.setVisibility(View.GONE);
    }

    @Override
    public void setViewData(ResponseEntity.DriverResponseEntity driver) {
        this.driver = driver;
        driverName = driver.name;
        driverMobile = driver.mobileNumber;
        taxiPlateNumber = driver.taxi.plateNumber;
        driverMark = driver.getMark();
        withdrawableAmount = driver.accountAmount;
        // The mark is rounded to a whole number: 4.6 shows as 5 and 4.4 as 4. setScore formats it
        // with a different helper.
        tvMark.setText(String.valueOf(Math.round(driver.getMark())));
        tvRideCount.setText(LocalUtil.formatNumber(driver.todayOrderCount));
        tvDuring.setText(LocalUtil.formatHour(driver.todayServiceTime));
        tvCashEarning.setText(LocalUtil.formatNumberForIndex(driver.todayAmount));
        tvRewardEarning.setText(LocalUtil.formatNumberForIndex(driver.todayRewardAmount));
        // A driver the server reports as in service is not started here. Without the permission it
        // asks for it, which starts listening only if isAvailable is already true; with the
        // permission it only updates the status text.
        if (driver.inService) {
            if (!isFloatWindow) {
                permissionForFloatWindow();
            } else {
                if (driver.automatic) {
                    SpanUtils.with(tvGetRideStatus)
                            .append("听单中")
                            .setForegroundColor(ContextCompat.getColor(getContext(), R.color.main_top_text))
                            .setFontSize(SizeUtils.dp2px(24), false)
                            .append("\n自动接单")
                            .setForegroundColor(ContextCompat.getColor(getContext(), R.color.main_bottom_btn_automatic_tip))
                            .setFontSize(SizeUtils.dp2px(16), false)
                            .create();
                } else {
                    tvGetRideStatus.setText(R.string.getting_ride);
                }
            }
        }
    }

    @Override
    public void setTaxiAvailable(boolean isAvailable) {
        this.isAvailable = isAvailable;
        // Asks for the permission before the check below, so an already granted permission turns
        // isFloatWindow true first. On that path permissionForFloatWindow already calls
        // startGetRide, and the branch below then calls it a second time.
        if (!isFloatWindow && this.isAvailable) permissionForFloatWindow();
        NetDriverLocationService.getInstance().setIsAvailable(this.isAvailable);
        // An available driver without the permission goes down the stop path, so the screen stays
        // off duty until the permission arrives.
        if (this.isAvailable && isFloatWindow) {
            startGetRide();
        } else {
            stopGetRide();
        }
    }

    @Override
    public void showLoading(int connectType) {
        endLoadMore();
    }

    @Override
    public void showSomeoneInService() {
        WindowManager.LayoutParams lp = Objects.requireNonNull(getActivity()).getWindow().getAttributes();
        View mView = CustomPopupWindow.inflateView(getActivity(), R.layout.pop_someone_in_service);
        CustomPopupWindow popupWindow = CustomPopupWindow.builder().contentView(mView)
                .customListener(view -> {
                    //在show的时候调用该处的代码
                    lp.alpha = 0.7f;
                    Objects.requireNonNull(getActivity()).getWindow().setAttributes(lp);
                })
                .isWrap(true).isOutsideTouch(true)
                .parentView(rtvBtnStart.getRootView().getRootView())
                .build();

        popupWindow.setOnDismissListener(() -> {
            //dismiss的时候，自动添加透明度变化
            lp.alpha = 1f;
            Objects.requireNonNull(getActivity()).getWindow().setAttributes(lp);
        });

        // The confirm button only dismisses; the dismiss listener restores the window opacity.
        mView.findViewById(R.id.tv_btn_sure).setOnClickListener(view -> {
            popupWindow.dismiss();
        });

        popupWindow.show();
    }

    @Override
    public void setIsLoadingAll(boolean isLoadingAll) {
        this.isLoadingAll = isLoadingAll;
        mPaginate.setHasMoreDataToLoad(!isLoadingAll);
    }

    @Override
    public void launchIntentToReward() {
        if (!(AppManager.getAppManager().getTopActivity() instanceof RewardActivity)) {
            isNeedRefresh = true;
            Intent intent = new Intent(getContext(), RewardActivity.class).setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            intent.putExtra("rewardSum", driver.rewardEarning);
            intent.putExtra("rewardRecommendSum", driver.recommendCount);
            launchActivity(intent);
        }
    }

    @Override
    public void launchIntentToAppoint() {
        // The return reload is requested before the ride list opens in appointment search mode.
        isNeedRefresh = true;
        launchActivity(new Intent(getContext(), RideListActivity.class)
                .putExtra("appointSearch", true)
        );
    }

    @Override
    public void launchIntentToOtherAppoint() {
        // Same as launchIntentToAppoint, but it opens the other-appointment search.
        isNeedRefresh = true;
        launchActivity(new Intent(getContext(), RideListActivity.class)
                .putExtra("otherAppointSearch", true)
        );
    }

    @Override
    public void launchIntentToRebate(String url) {
        launchActivity(new Intent(getContext(), InAppWebActivity.class)
                .putExtra("url", url)
        );
    }

    @Override
    public void launchIntentToH5(String url) {
        launchActivity(new Intent(getContext(), InAppWebActivity.class)
                .putExtra("url", url)
        );
    }

    /**
     * The profile screen opens only after setViewData has filled the mobile number and plate;
     * until then a waiting message is shown. Reward figures are read from driver as well.
     */
    public void launchIntentToMe() {
        if (!TextUtils.isEmpty(driverMobile) && (!TextUtils.isEmpty(taxiPlateNumber))) {
            launchActivity(new Intent(getContext(), ProfileActivity.class)
                    .putExtra("driverName", driverName)
                    .putExtra("driverMobile", driverMobile)
                    .putExtra("taxiPlateNumber", taxiPlateNumber)
                    .putExtra("rewardSum", driver.rewardEarning)
                    .putExtra("rewardRecommendSum", driver.recommendCount)
                    .putExtra("driverMark", driverMark)
                    .putExtra("driverWithdrawable", withdrawableAmount)
            );
            isNeedRefresh = true;
        } else {
            showMessage("正在加载账号信息，请稍后");
            return;
        }
    }

    private SensorEventHelper sensorEventHelper;

    @Override
    public void setAdBanner(List<ResponseEntity.AdResponseEntity> list) {
        List<String> urls = new ArrayList<>();
        for (ResponseEntity.AdResponseEntity ad : list
        ) {
            urls.add(ad.mediaUrl);
        }
        bannerAd.setAdapter(new BannerImageAdapter<String>(urls) {
            @Override
            public void onBindView(BannerImageHolder holder, String data, int position, int size) {
                //图片加载自己实现
                holder.imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                // FIT_XY stretches each image to the banner, and the presenter does the actual
                // loading.
                mPresenter.setAdBannerImage(data, holder.imageView);
            }
        });
        // Auto-looping moves to the next slide every 5000 ms.
        bannerAd.isAutoLoop(true);
        bannerAd.setLoopTime(5000);
        bannerAd.start();
        bannerAd.setOnBannerListener((data, position) -> {
            // Only webredirect ads whose pointTo starts with "http" (https also matches) open the
            // web view; other taps are ignored.
            if (list.get(position).category == EnumEntity.ADCategory.webredirect) {
                if (!TextUtils.isEmpty(list.get(position).pointTo) && list.get(position).pointTo.startsWith("http")) {
                    launchActivity(new Intent(getContext(), InAppWebActivity.class)
                            .putExtra("url", list.get(position).pointTo));
                }
            }
        });
    }

    @Override
    public void showMessageGroup(boolean show) {
        if (show) srlNews.setVisibility(View.VISIBLE);
        else srlNews.setVisibility(View.INVISIBLE);
    }

    @Override
    public void showRewardAnimation(String amount) {
        tvOrderRewardAmount.setText(amount);
        rlRewardAnimationGroup.setVisibility(View.VISIBLE);
        lavReward.setVisibility(View.VISIBLE);
        lavReward.addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                TransitionManager.beginDelayedTransition(rlRewardAnimationGroup, new Fade().setDuration(300L));
                tvOrderRewardAmount.setVisibility(View.VISIBLE);
                llRewardAnimationGroup.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // The visibility check skips the exit when a tap on the group has already closed
                // it.
                if (rlRewardAnimationGroup.getVisibility() == View.VISIBLE) {
                    TransitionManager.beginDelayedTransition(rlRewardAnimationGroup,
                            new TransitionSet()
                                    .addTransition(new Fade().setDuration(500L)
                                            .addTarget(rlRewardAnimationGroup))
                                    .addTransition(new Scale().setDuration(300L)
                                            .addTarget(lavReward)
                                            .addTarget(llRewardAnimationGroup)
                                            .addTarget(tvOrderRewardAmount))
                                    .setDuration(500L)
                                    .setStartDelay(1500L));
                    rlRewardAnimationGroup.setVisibility(View.GONE);
                    lavReward.setVisibility(View.GONE);
                    llRewardAnimationGroup.setVisibility(View.GONE);
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        lavReward.playAnimation();
    }

    @Override
    public void showRebateAnimation(String amount) {
        tvOrderRebateAmount.setText(amount);
        rlRebateAnimationGroup.setVisibility(View.VISIBLE);
        lavRebate.setVisibility(View.VISIBLE);
        lavRebate.addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                TransitionManager.beginDelayedTransition(rlRebateAnimationGroup, new Fade().setDuration(300L));
                tvOrderRebateAmount.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Exits only if still visible: a 500 ms fade of the group and a 300 ms scale of
                // the animation and amount, delayed 1500 ms.
                if (rlRebateAnimationGroup.getVisibility() == View.VISIBLE) {
                    TransitionManager.beginDelayedTransition(rlRebateAnimationGroup,
                            new TransitionSet()
                                    .addTransition(new Fade().setDuration(500L)
                                            .addTarget(rlRebateAnimationGroup))
                                    .addTransition(new Scale().setDuration(300L)
                                            .addTarget(lavRebate)
                                            .addTarget(tvOrderRebateAmount))
                                    .setDuration(500L)
                                    .setStartDelay(1500L));
                    rlRebateAnimationGroup.setVisibility(View.GONE);
                    lavRebate.setVisibility(View.GONE);
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        lavRebate.playAnimation();
    }

    @Override
    public void showRedPacketAnimation(String amount) {
        tvRedPacketAmount.setText(amount);
        rlRedPacketAnimationGroup.setVisibility(View.VISIBLE);
        lavRedPacket.setVisibility(View.VISIBLE);
        lavRedPacket.addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                TransitionManager.beginDelayedTransition(rlRedPacketAnimationGroup, new Fade().setDuration(300L));
                tvRedPacketAmount.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (rlRedPacketAnimationGroup.getVisibility() == View.VISIBLE) {
                    TransitionManager.beginDelayedTransition(rlRedPacketAnimationGroup,
                            new TransitionSet()
                                    .addTransition(new Fade().setDuration(500L)
                                            .addTarget(rlRedPacketAnimationGroup))
                                    .addTransition(new Scale().setDuration(300L)
                                            .addTarget(lavRedPacket)
                                            .addTarget(tvRedPacketAmount))
                                    .setDuration(500L)
                                    .setStartDelay(1500L));
                    rlRedPacketAnimationGroup.setVisibility(View.GONE);
                    lavRedPacket.setVisibility(View.GONE);
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        lavRedPacket.playAnimation();
        MediaPlayerUtil.playLocaleSound(getContext(), R.raw.coins, null);
    }

    @Override
    public void setTopMessage(List<TopMessage> list) {
        if (list != null && list.size() > 0) {
            rrlTopMessage.setVisibility(View.VISIBLE);
            tvTopMessageContent.setText(list.get(0).content);
            switch (list.get(0).category) {
                case ride_order:
                case simple_call_ride_order:
                case designated_call_ride_order:
                case designated_call_ride_cancellation:
                case cancel_order:
                    tvTopMessageType.setText("支付");
                    break;
                case peak_order_reward:
                    tvTopMessageType.setText("高峰奖励");
                    break;
                case online_red_packet:
                    tvTopMessageType.setText("红包奖励");
                    break;
                case recommend_general_activation:
                case recommend_combine_activation:
                case recommend_combine_first_order:
                    tvTopMessageType.setText("推广奖励");
                    break;
                case marketing_rebate:
                    tvTopMessageType.setText("会员奖励");
                    break;
                case appointment:
                case appoint_phone:
                    tvTopMessageType.setText("预约单");
                    break;
                case withdraw:
                    tvTopMessageType.setText("提现");
                    break;
                case deduct:
                    tvTopMessageType.setText("扣款");
                    break;
                default:
                    break;
            }
        } else {
            rrlTopMessage.setVisibility(View.GONE);
        }
    }

    @Override
    public void showPeakRideRewardPop(TopMessagePop m, boolean isShortcutCall) {
        if (m == null || TextUtils.isEmpty(m.startTime)) return;
        // Time of the last reminder, stored under the start time string itself; 0 if this start
        // time has never been shown.
        long todayLong = MMKVUtil.getInstance("account").getLong(m.startTime);
        long now = System.currentTimeMillis();

        // 首次提醒、手动查看，或今天尚未提醒且仍在提醒天数内
        if (todayLong <= 0 || isShortcutCall || todayLong < (now - (28800000L + now) % 86400000L) && now < m.startTimestamp * 1000L + (m.remindDay + 1) * 24 * 60 * 60 * 1000L) {
            // Only automatic reminders speak. One of two phrases is chosen by comparing the
            // milliseconds past the last whole 86400000 boundary with startTime parsed as HH:mm.
            if (!isShortcutCall) {
                if (now % 86400000L < TimeUtils.string2Millis(m.startTime, new SimpleDateFormat("HH:mm"))) {
                    TTSUtil.speak("高峰奖励即将开始");
                } else {
                    TTSUtil.speak("高峰奖励已开始");
                }
            }
            // Any pop-up still open is closed first, which also cancels its countdown through the
            // dismiss listener.
            if (peakRewardDetail != null && peakRewardDetail.isShowing())
                peakRewardDetail.dismiss();
            WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
            View mView = CustomPopupWindow.inflateView(getActivity(), R.layout.pop_get_ride_reward_tip);
            peakRewardDetail = CustomPopupWindow.builder().customListener(view -> {
                        //在show的时候调用该处的代码
                        lp.alpha = 0.7f;
                        getActivity().getWindow().setAttributes(lp);
                    })
                    .isWrap(false).isFocus(true).isOutsideTouch(true)
                    .contentView(mView)
                    .parentView(getView())
                    .animationStyle(R.style.Animation_Pop)
                    .build();

            ((TextView) mView.findViewById(R.id.tv_start_time)).setText(m.startTime.substring(0, 5));
            ((TextView) mView.findViewById(R.id.tv_end_time)).setText(m.endTime.substring(0, 5));
            // Each location name is followed by a separator and appended to the location view's
            // existing text.
            for (String name : m.pointName) {
                ((TextView) mView.findViewById(R.id.tv_reward_location)).append(name);
                ((TextView) mView.findViewById(R.id.tv_reward_location)).append("；");
            }
            ((RTextView) mView.findViewById(R.id.rtv_reward_amount)).setText("接单奖励  " + m.amount + "元");
            ((TextView) mView.findViewById(R.id.tv_reward_rules)).setText("高峰奖励需满足的条件：\n" + m.ruleInfo);
            mPresenter.setRewardPopLocationImage(m.imgUrl, ((ImageView) mView.findViewById(R.id.riv_reward_location)));
            mView.findViewById(R.id.rtv_btn_ok).setOnClickListener(view -> {
                peakRewardDetail.dismiss();
            });
            mView.findViewById(R.id.tv_close).setOnClickListener(view -> {
                peakRewardDetail.dismiss();
            });
            // Cancels and clears the countdown so the next pop-up can start its own, then restores
            // full window opacity.
            peakRewardDetail.setOnDismissListener(() -> {
                if (cdt != null) {
                    cdt.cancel();
                    cdt = null;
                }
                //dismiss的时候，自动添加透明度变化
                lp.alpha = 1f;
                getActivity().getWindow().setAttributes(lp);
            });
            // The pop-up is anchored at the bottom center of the fragment's view.
            peakRewardDetail.showAtLocation(getView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

            // Only automatic reminders get the countdown. It ticks once a second and shows whole
            // seconds left, so 3200 ms left reads 3. At the end it dismisses the pop-up.
            if(cdt == null && !isShortcutCall){
                cdt = new CountDownTimer(5000,1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        ((RTextView) mView.findViewById(R.id.rtv_btn_ok)).setText("我知道了(" + millisUntilFinished / 1000 + "s)");

                    }

                    @Override
                    public void onFinish() {
                        peakRewardDetail.dismiss();
                    }
                };
                cdt.start();
            }

            // The current time is stored after every display, including requested ones, which
            // pushes this start time's next automatic reminder to the next day boundary.
            MMKVUtil.getInstance("account").put(m.startTime, now);
        }
    }

    @Override
    public void openRedPacket(String amount) {
        showRedPacketAnimation(amount);
    }

    @Override
    public void setMenus(List<MainMenu> list) {
        rllMenus.removeAllViews();
        if (list == null || list.size() <= 0) {
            list = new ArrayList<>();
            list.add(new MainMenu("ride", "订单"));
            list.add(new MainMenu("study", "课堂"));
            list.add(new MainMenu("reward", "奖励"));
            list.add(new MainMenu("recommend", "推荐"));
        }
        for (MainMenu menu : list
        ) {
            MainMenuItem menuItem = new MainMenuItem(getContext());
            // Width 0 with weight 1 makes every item an equal share of the row, for example a
            // quarter each with four menus.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f);
            menuItem.setLayoutParams(layoutParams);
            // Known keys get an icon and a click action; an unknown key still adds an item, with
            // no icon and no listener.
            if (TextUtils.equals(menu.key, "recommend")) {
                menuItem.setContent(R.drawable.svg_recommend_icon, menu.title);
                menuItem.setOnClickListener(v -> recommendClick());
            } else if (TextUtils.equals(menu.key, "reward")) {
                menuItem.setContent(R.drawable.svg_reward_icon, menu.title);
                menuItem.setOnClickListener(v -> rewardClick());
            } else if (TextUtils.equals(menu.key, "study")) {
                menuItem.setContent(R.drawable.svg_study_icon, menu.title);
                menuItem.setOnClickListener(v -> studyClick());
            } else if (TextUtils.equals(menu.key, "ride")) {
                menuItem.setContent(R.drawable.svg_ride_icon, menu.title);
                menuItem.setOnClickListener(v -> rideClick());
            } else if (TextUtils.equals(menu.key, "more")) {
                menuItem.setContent(R.drawable.svg_more_icon, menu.title);
                menuItem.setOnClickListener(v -> moreClick());
            }
            menuItem.setShowTipRedPoint(menu.redDot);
            // menuList is created on first use and gets each new item appended.
            if (menuList == null) menuList = new ArrayList<>();
            menuList.add(menuItem);
            rllMenus.addView(menuItem);
        }
    }

    @Override
    public void setScore(String score) {
        driver.setMark(Float.parseFloat(score));
        driverMark = driver.getMark();
        tvMark.setText(LocalUtil.formatNumberForIndexScore(driver.getMark()));
    }

    @Override
    public void onRefresh() {
        setIsLoadingAll(false);
        mPresenter.getMessages(true);
    }

    private void recommendClick() {
        launchActivity(new Intent(getContext(), ShowRecommendCodeActivity.class));
    }

    private void rewardClick() {
        launchIntentToReward();
    }

    /**
     * Opens a fixed classroom page in the in-app web view.
     */
    private void studyClick() {
        launchActivity(new Intent(getContext(), InAppWebActivity.class)
                .putExtra("url", "https://taxi-online.example/driver_h5/classroom")
        );
    }

    /**
     * Opens a fixed task center page; it is reached from the guide highlight in taskGuide.
     */
    private void taskClick() {
        launchActivity(new Intent(getContext(), InAppWebActivity.class)
                .putExtra("url", "https://taxi-online.example/driver_h5/taskCenter")
        );
    }

    private void moreClick() {
        // Placeholder action for the "more" menu, showing only a short toast.
        Toast.makeText(getContext(), "敬请期待", Toast.LENGTH_SHORT).show();
    }

    private void rideClick() {
        launchActivity(new Intent(getActivity(), RideListActivity.class)
                .putExtra("rideUnpaidCount", 0));
    }

    /**
     * Shows the task guide over menuList.get(index) the first time only, so index must address a
     * built menu item.
     */
    private void taskGuide(int index) {
        // The guideTask flag is written right after show(), so the guide appears once per stored
        // flag.
        if (!MMKVUtil.getInstance("guide").getBoolean("guideTask")) {
            controller = NewbieGuide.with(getActivity())
                    .setLabel("task")
                    .alwaysShow(true)
                    .addGuidePage(GuidePage.newInstance()
                            .setBackgroundColor(0x99000000)
                            .addHighLightWithOptions(
                                    menuList.get(index),
                                    new HighlightOptions.Builder()
                                            .setOnClickListener(v -> {
                                                if (controller != null) controller.remove();
                                                taskClick();
                                            })
                                            .build()
                            )
                            .setLayoutRes(R.layout.guide_task)
                            .setOnLayoutInflatedListener((view, controller) -> {
                                ImageView ivHand = view.findViewById(R.id.iv_finger);
                                WaveView wvGuide = view.findViewById(R.id.wv_in_guide);
                                // Moves the finger 8 dp to the left of its current x over 500 ms.
                                ObjectAnimator animator = ObjectAnimator.ofFloat(ivHand, "translationX", ivHand.getX(), ivHand.getX() - SizeUtils.dp2px(8));
                                animator.setDuration(500);
                                animator.addListener(new Animator.AnimatorListener() {
                                    @Override
                                    public void onAnimationStart(Animator animation) {
                                        wvGuide.stopImmediately();
                                    }

                                    @Override
                                    public void onAnimationEnd(Animator animation) {
                                        // Each pass restarts after 1100 ms and the wave restarts
                                        // with it; onAnimationStart stops the wave again, so wave
                                        // and finger alternate in a loop.
                                        new Handler().postDelayed(() -> {
                                            if (animator != null)
                                                animator.start();
                                        }, 1100);
                                        wvGuide.start();
                                    }

                                    @Override
                                    public void onAnimationCancel(Animator animation) {
                                        wvGuide.stopImmediately();
                                    }

                                    @Override
                                    public void onAnimationRepeat(Animator animation) {
                                        wvGuide.stopImmediately();
                                    }
                                });

                                // The guide wave is shown and configured (duration, speed, style,
                                // color, alpha, interpolator) before the finger animation first
                                // starts.
                                wvGuide.setVisibility(View.VISIBLE);
                                wvGuide.setDuration(1000);
                                wvGuide.setSpeed(200);
                                wvGuide.setStyle(Paint.Style.FILL);
                                wvGuide.setColor(0x2eadff);
                                wvGuide.setAlpha(0xff);
                                wvGuide.setInterpolator(new LinearOutSlowInInterpolator());
                                animator.start();
                            }))
                    .show();
            MMKVUtil.getInstance("guide").put("guideTask", true);
        }
    }
}
