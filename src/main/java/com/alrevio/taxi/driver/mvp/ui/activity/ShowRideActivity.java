/*
 * Runs the driver's screen for one accepted ride, from driving to the pickup point until the ride
 * ends or is cancelled. initData sets up the map and navigation engine first, then loads the Ride
 * from the intent, subscribes to its MQTT topic and draws the screen for the ride's state. State
 * changes come back through setRideStatus and redraw through setViewWithRideStatus, while locate
 * measures the distance to the pickup point and can mark arrival by itself. The slide-to-unlock
 * control asks the presenter for the next state. The "ride" key-value store holds the arrived
 * flag, the arrival time and the last location across re-creation, and onDestroy clears it unless
 * the activity is only being recreated.
 */
package com.alrevio.taxi.driver.mvp.ui.activity;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.maps.AMapException;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Poi;
import com.amap.api.navi.AMapNavi;
import com.amap.api.navi.AMapNaviListener;
import com.amap.api.navi.AMapNaviView;
import com.amap.api.navi.AMapNaviViewListener;
import com.amap.api.navi.AMapNaviViewOptions;
import com.amap.api.navi.AmapNaviPage;
import com.amap.api.navi.AmapNaviParams;
import com.amap.api.navi.AmapNaviType;
import com.amap.api.navi.AmapPageType;
import com.amap.api.navi.INaviInfoCallback;
import com.amap.api.navi.enums.NaviType;
import com.amap.api.navi.model.AMapCalcRouteResult;
import com.amap.api.navi.model.AMapLaneInfo;
import com.amap.api.navi.model.AMapModelCross;
import com.amap.api.navi.model.AMapNaviCameraInfo;
import com.amap.api.navi.model.AMapNaviCross;
import com.amap.api.navi.model.AMapNaviLocation;
import com.amap.api.navi.model.AMapNaviRouteNotifyData;
import com.amap.api.navi.model.AMapNaviTrafficFacilityInfo;
import com.amap.api.navi.model.AMapServiceAreaInfo;
import com.amap.api.navi.model.AimLessModeCongestionInfo;
import com.amap.api.navi.model.AimLessModeStat;
import com.amap.api.navi.model.NaviInfo;
import com.amap.api.navi.model.NaviLatLng;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.widget.CustomPopupWindow;
import com.alrevio.taxi.driver.R;
import com.alrevio.taxi.driver.app.service.NetDriverLocationService;
import com.alrevio.taxi.driver.app.utils.LocalUtil;
import com.alrevio.taxi.driver.app.utils.MMKVUtil;
import com.alrevio.taxi.driver.app.utils.MqttClientUtil;
import com.alrevio.taxi.driver.app.utils.tts.TTSUtil;
import com.alrevio.taxi.driver.base.BaseActivity;
import com.alrevio.taxi.driver.di.component.DaggerShowRideComponent;
import com.alrevio.taxi.driver.di.module.ShowRideModule;
import com.alrevio.taxi.driver.mvp.contract.ShowRideContract;
import com.alrevio.taxi.driver.mvp.model.entity.Cancel;
import com.alrevio.taxi.driver.mvp.model.entity.EnumEntity;
import com.alrevio.taxi.driver.mvp.model.entity.RequestEntity;
import com.alrevio.taxi.driver.mvp.model.entity.Ride;
import com.alrevio.taxi.driver.mvp.model.entity.RideCancel;
import com.alrevio.taxi.driver.mvp.presenter.ShowRidePresenter;
import com.alrevio.taxi.driver.mvp.ui.widget.SlideLockView;
import com.ruffian.library.widget.RTextView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * The activity is its own AMapNaviListener and AMapNaviViewListener, so many callbacks below are
 * empty. Only the engine-init, route, location, guidance-info and guidance-text callbacks change
 * state or the screen.
 */
public class ShowRideActivity extends BaseActivity<ShowRidePresenter> implements ShowRideContract.View, AMapNaviViewListener, AMapNaviListener {

    /**
     * Injected through the Dagger component built in setupActivityComponent. It is used only in
     * onLocationChange, to turn the location request into JSON.
     */
    @Inject
    Gson mGson;
    @BindView(R.id.rtv_btn_cancel)
    RTextView rtvBtnCancel;
    @BindView(R.id.rtl_address_start_end_group)
    RelativeLayout rtlAddressStartEndGroup;
    @BindView(R.id.map)
    AMapNaviView mAMapNaviView;
    @BindView(R.id.iv_navi_voice)
    ImageView ivNaviVoice;
    @BindView(R.id.rtv_simple_call_tip)
    RTextView rtvSimpleCallTip;
    @BindView(R.id.tv_going_to)
    TextView tvGoingTo;
    @BindView(R.id.slv_ride)
    SlideLockView slvRide;
    @BindView(R.id.tv_customer)
    TextView tvCustomer;
    @BindView(R.id.et_start)
    TextView etStart;
    @BindView(R.id.et_end)
    TextView etEnd;
    @BindView(R.id.tv_expect_meter)
    TextView tvExpectMeter;
    @BindView(R.id.tv_expect_time)
    TextView tvExpectTime;
    @BindView(R.id.tv_notice)
    TextView tvNotice;
    @BindView(R.id.tv_click_pop_tip)
    TextView tvClickPopTip;

    /**
     * Checked by onGetNavigationText before guidance text is spoken. It starts out false.
     */
    private boolean isVoiceOn = false;
    /**
     * mStartList and mEndList each hold one point when filled. setViewWithRideStatus rebuilds them
     * for each state, and the route-failure retries reuse them as they are.
     */
    private List<NaviLatLng> mStartList;
    private List<NaviLatLng> mEndList;
    /**
     * In-memory copy of the "arrived" flag in the "ride" store. It is refreshed in initData,
     * onResume and taxiArrived, so a recreated activity does not send arrival again.
     */
    private boolean isArrived = false;
    /**
     * Set once the spoken pickup-area notice has played, so locate speaks it only once per
     * activity instance. It is not stored, so a new instance can speak it again.
     */
    boolean isInArea;

    /**
     * Becomes true on the first matching rideCancel, so the spoken notice and the delayed finish
     * happen only once, and setViewWithRideStatus does not start a second cancel.
     */
    private boolean isCancelling = false;
    /**
     * Makes onNaviInfoUpdate write the expected pickup time into tvNotice only on the first update
     * during pickup.
     */
    private boolean isExpected = false;
    private AMapNavi mAMapNavi;
    /**
     * The Ride this screen serves, read in initRide. setRideStatus writes new states into its
     * state field so that the PayActivity and ShowShortcutRideActivity hand-offs carry the current
     * state.
     */
    private Ride rideCallFromIntent;

    /**
     * Set by onInitNaviSuccess. Until then, setViewWithRideStatus only fills the point lists, and
     * the success callback starts route calculation.
     */
    private boolean isNaviInitSucc = false;


    /**
     * The state the screen was last drawn for. setRideStatus compares against it to decide whether
     * a redraw is needed.
     */
    private EnumEntity.RideState currentRideStatus;
    /**
     * True only while setViewWithRideStatus handles a transition reported by setRideStatus. The
     * started branch uses it to speak the boarding notice for a live change and not for the first
     * draw.
     */
    private boolean isStateChanged = false;
    private boolean isHide = false;
    private int popTimes = 0;
    /**
     * Route strategy passed to every calculateDriveRoute call and to the full navigation page. It
     * stays 0 unless initNavi gets the engine, which sets it to 2.
     */
    private int strategy = 0;
    boolean hasInitSuccess = false;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger graph from the app component and this view, which fills the @Inject
        // fields, including the presenter and mGson.
        DaggerShowRideComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .showRideModule(new ShowRideModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_show_ride;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Puts the toolbar below the status bar and uses dark status-bar icons.
        ImmersionBar.with(this).titleBar(R.id.ll_toolbar).statusBarDarkFont(true).init();
        // Tells the shared location service that a ride is in progress. onDestroy clears the flag
        // again.
        NetDriverLocationService.getInstance().setIsRiding(true);
        // Must run before initRide and setViewWithRideStatus, because the state branches call
        // mAMapNavi.stopNavi and calculateDriveRoute on the instance that initNavi creates.
        initMap(savedInstanceState);
        initRide();
        initSlidView();
        MMKVUtil kv = MMKVUtil.getInstance("ride");
        // Restores arrival from the "ride" store, so a recreated screen keeps an arrival that was
        // already reported.
        isArrived = kv.getBoolean("arrived");
        // With no ride, no state is drawn and only a message is shown. In practice initRide would
        // already have failed on a missing ride bundle.
        if (rideCallFromIntent != null) {
            currentRideStatus = rideCallFromIntent.state;
            setViewWithRideStatus();
        } else {
            showMessage("something error");
        }
        // Reads a click counter from the "setting" store into popTimes.
        popTimes = MMKVUtil.getInstance("setting").getInt("settingPopTipClickTimes");
    }

    @Override
    protected void onDestroy() {
        // The map view is torn down before super.onDestroy, following the view's lifecycle calls
        // made in onCreate, onResume and onPause.
        if (mAMapNaviView != null)
            mAMapNaviView.onDestroy();
        super.onDestroy();
        // Stops guidance and then releases the navigation singleton, so the next
        // AMapNavi.getInstance call creates a fresh engine.
        mAMapNavi.stopNavi();
        AMapNavi.destroy();
        // Clears the riding flag set in initData.
        NetDriverLocationService.getInstance().setIsRiding(false);
        // Clearing the "ride" store resets arrived, arrivedAt and location, so the next ride
        // starts as not arrived. A recreation for a configuration change keeps them.
        if (!isChangingConfigurations())
            MMKVUtil.getInstance("ride").clear();
    }

    @Override
    public void setViewWithRideStatus() {
        hideLoading();
        switch (currentRideStatus) {
            // Before boarding, the route runs from the driver's last known position to the ride's
            // origin.
            case pickuping:
            case inarea:
                SpanUtils.with(tvGoingTo)
                        .append("去").append(rideCallFromIntent.originName).setBold()
                        .setFontSize(SizeUtils.dp2px(20), false)
                        .create();
                // The slider label depends on isSub(). Without it, it uses the string resource for
                // arriving at the start.
                if (isSub()) {
                    slvRide.setText("已出发");
                } else {
                    slvRide.setText(R.string.slide_state_arrived_start);
                }
                // The lists are created on first use, because onInitNaviSuccess may already have
                // run with them still null.
                if (mEndList == null)
                    mEndList = new ArrayList<>();
                if (mStartList == null)
                    mStartList = new ArrayList<>();
                // Ends the current guidance before the points change, so the old route is not
                // followed while the new one is calculated.
                mAMapNavi.stopNavi();
                mStartList.clear();
                mEndList.clear();
                // Position comes from the shared location service, which onLocationChange keeps
                // updated from the navigation engine.
                mStartList.add(new NaviLatLng(NetDriverLocationService.getInstance().latitude,
                        NetDriverLocationService.getInstance().longitude));
                // The origin is stored as "longitude,latitude", so index 1 is the latitude. For
                // example, "121.47,31.23" becomes NaviLatLng(31.23, 121.47). A string without a
                // comma makes the [1] index throw.
                mEndList.add(new NaviLatLng(Double.parseDouble(rideCallFromIntent.origin.split(",")[1]),
                        Double.parseDouble(rideCallFromIntent.origin.split(",")[0])));
                // If the engine is not ready yet, onInitNaviSuccess calculates the route later
                // with these same lists.
                if (isNaviInitSucc)
                    mAMapNavi.calculateDriveRoute(mStartList, mEndList, null, strategy);

                break;
            case started:
                // After boarding, the pop-tip hint is hidden and the notice changes to a driving
                // reminder.
                tvClickPopTip.setVisibility(View.GONE);
                tvNotice.setText("谨慎驾驶，注意安全");
                SpanUtils.with(tvGoingTo)
                        .append("去 ")
                        .append(rideCallFromIntent.destinationName).setBold()
                        .setFontSize(SizeUtils.dp2px(20), false)
                        .create();
                if (mEndList == null)
                    mEndList = new ArrayList<>();
                if (mStartList == null)
                    mStartList = new ArrayList<>();
                slvRide.setText(R.string.slide_state_arrived_end);
                mAMapNavi.stopNavi();
                mStartList.clear();
                mEndList.clear();
                // This leg runs from the ride's origin, not from the driver's current position, to
                // the destination, both parsed as "longitude,latitude".
                mStartList.add(new NaviLatLng(Double.parseDouble(rideCallFromIntent.origin.split(",")[1]),
                        Double.parseDouble(rideCallFromIntent.origin.split(",")[0])));
                mEndList.add(new NaviLatLng(Double.parseDouble(rideCallFromIntent.destination.split(",")[1]),
                        Double.parseDouble(rideCallFromIntent.destination.split(",")[0])));
                if (isNaviInitSucc) {
                    mAMapNavi.calculateDriveRoute(mStartList, mEndList, null, strategy);
                }
                // Only a live transition from setRideStatus gets the boarding announcement.
                // Clearing the flag afterwards keeps a later redraw quiet.
                if (isStateChanged) {
                    // The spoken number suffix is the last four digits, chosen in this order: the
                    // substitution number, then customerMobile, then customer.mobileNumber, else
                    // nothing. The chosen number must have at least 4 characters for substring to
                    // work.
                    TTSUtil.speak(
                            (rideCallFromIntent.isPassengerSubstitution ?
                                    "尾号" + rideCallFromIntent.substitution.mobileNumber.substring(rideCallFromIntent.substitution.mobileNumber.length() - 4)
                                    : (TextUtils.isEmpty(rideCallFromIntent.customerMobile) ?
                                    (TextUtils.isEmpty(rideCallFromIntent.customer.mobileNumber) ? "" : "尾号" + rideCallFromIntent.customer.mobileNumber.substring(rideCallFromIntent.customer.mobileNumber.length() - 4))
                                    : "尾号" + rideCallFromIntent.customerMobile.substring(rideCallFromIntent.customerMobile.length() - 4)))
                                    + "乘客已上车，请乘客后排乘坐并系好安全带，建议司机师傅与乘客确认行驶路线后出发。在行驶过程中，请司乘双方佩戴好口罩。行程结束后请主动提供纸质发票。行程即将开始，请谨慎驾驶，注意安全。"
                    );
                    isStateChanged = false;
                }

                break;
            case ended:
                // Resets the flag so the handled transition is not seen again.
                if (isStateChanged)
                    isStateChanged = false;
                // The ride is passed on to PayActivity under the "currentRide" key inside
                // "rideBundle", and this screen then finishes itself.
                Intent intent = new Intent(this, PayActivity.class);
                // CLEAR_TOP with SINGLE_TOP reuses a PayActivity already on the back stack and
                // drops the activities above it.
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                Bundle data = new Bundle();
                data.putSerializable("currentRide", rideCallFromIntent);
                intent.putExtra("rideBundle", data);
                launchActivity(intent);
                killMyself();

                break;
            case cancelled:
            case forcecancelled:
                // Starts the cancel flow with the ride's own id unless one is already running, so
                // a push and a status check that both report cancellation finish the screen only
                // once.
                if (!isCancelling) {
                    rideCancel(rideCallFromIntent.getId());
                }
                break;
            default:
                // Reached for states with no branch here, for example pick and ready, which only
                // the slider handles.
                showMessage("something else error");
                break;
        }

    }

    @Override
    public void locate() {
        if (EnumEntity.isRideCategorySimple(rideCallFromIntent.category) || EnumEntity.isRideCategorySimplePhone(rideCallFromIntent.category)) {//简叫
            mPresenter.uploadSimpleRideLocate(rideCallFromIntent.rideId);
        } else { //普通
            mPresenter.uploadRideLocate(rideCallFromIntent.getId());
        }

        // While picking up and not yet arrived, coming within the arrive radius reports arrival.
        // Once arrived, or already in the area, only the spoken notice is still possible.
        if (!isArrived && currentRideStatus == EnumEntity.RideState.pickuping) {
            LatLng latLng = new LatLng(Double.parseDouble(rideCallFromIntent.origin.split(",")[1]), Double.parseDouble(rideCallFromIntent.origin.split(",")[0]));
            double distance = mPresenter.getDistance(latLng);
            // Both radii are compared with mPresenter.getDistance. With the defaults of 500 and
            // 100, a distance of 300 reports arrival but stays silent. A later call at 80 speaks
            // the notice once.
            int taxiArrived = MMKVUtil.getInstance("setting").getInt("settingArriveArea", 500);
            if (distance <= taxiArrived) {
                // This runs on every call inside the radius. taxiArrived reads the stored flag
                // first, so inarea is sent only once.
                taxiArrived();
                int tts = MMKVUtil.getInstance("setting").getInt("settingArriveAreaTTS", 100);

                // Inside the arrive radius, the spoken notice needs the smaller radius as well.
                // isInArea keeps it from repeating on later calls.
                if (!isInArea && distance <= tts) {
                    isInArea = true;
                    TTSUtil.speak("到达乘客上车点附近");
                }
            }
        } else if (isArrived || currentRideStatus == EnumEntity.RideState.inarea) {
            // Same "longitude,latitude" parsing of the origin as in setViewWithRideStatus.
            LatLng latLng = new LatLng(Double.parseDouble(rideCallFromIntent.origin.split(",")[1]), Double.parseDouble(rideCallFromIntent.origin.split(",")[0]));
            double distance = mPresenter.getDistance(latLng);
            int tts = MMKVUtil.getInstance("setting").getInt("settingArriveAreaTTS", 100);

            if (!isInArea && distance <= tts) {
                isInArea = true;
                TTSUtil.speak("到达乘客上车点附近");
            }
        }
    }

    @Override
    public void setRideStatus(long id, EnumEntity.RideState currentRideStatus) {
        if (EnumEntity.isRideCategorySimple(rideCallFromIntent.category)) { // 简叫单
            if (currentRideStatus == EnumEntity.RideState.started) {
                // The shortcut screen receives the ride with its state already set to started,
                // under the same "newRide" key that initRide reads, and this screen finishes
                // itself.
                Intent intent1 = new Intent(this, ShowShortcutRideActivity.class);
                intent1.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                Bundle data = new Bundle();
                rideCallFromIntent.state = EnumEntity.RideState.started;
                data.putSerializable("newRide", rideCallFromIntent);
                intent1.putExtra("rideBundle", data);
                launchActivity(intent1);
                killMyself();
            } else if (currentRideStatus == EnumEntity.RideState.inarea) {
                // An arrival first known here, as from a push, is timed now for cancelPop.
                if (!isArrived)
                    MMKVUtil.getInstance("ride").put("arrivedAt", System.currentTimeMillis());
                // The arrival flag is saved so that taxiArrived and onResume see it after
                // re-creation.
                isArrived = true;
                MMKVUtil.getInstance("ride").put("arrived", isArrived);
            }
            // For old_simple rides the cancel button stays hidden, matching initRide.
            if (rideCallFromIntent.category == EnumEntity.RideCategory.old_simple) {
                rtvBtnCancel.setVisibility(View.GONE);
            }
        } else { // 普通单
            // An ended report for an isSub() ride closes the screen after 2 seconds instead of
            // opening payment.
            if (isSub() && currentRideStatus == EnumEntity.RideState.ended) {
                ThreadUtils.runOnUiThreadDelayed(this::killMyself, 2000);
                return;
            }
            if (rideCallFromIntent.getId() == id) { // id相同 变更订单状态
                // A repeated state only clears isStateChanged. Nothing is redrawn and no speech
                // plays.
                if (this.currentRideStatus == currentRideStatus) {
                    isStateChanged = false;
                } else {
                    // The flag and both copies of the state are set before the redraw, so the
                    // started branch knows to speak and the ended branch passes on the updated
                    // ride.
                    isStateChanged = true;
                    this.currentRideStatus = currentRideStatus;
                    rideCallFromIntent.state = currentRideStatus;
                    setViewWithRideStatus();
                }
                // An inarea report records arrival even when it matched the drawn state. The
                // arrival time is stored only the first time, so the wait countdown in cancelPop
                // keeps its start.
                if (currentRideStatus == EnumEntity.RideState.inarea) {
                    if (!isArrived)
                        MMKVUtil.getInstance("ride").put("arrivedAt", System.currentTimeMillis());
                    isArrived = true;
                    MMKVUtil.getInstance("ride").put("arrived", isArrived);
                }
                // Once started, the ride can no longer be cancelled from this screen.
                if (currentRideStatus == EnumEntity.RideState.started) { // 已开始则隐藏取消按钮
                    rtvBtnCancel.setVisibility(View.GONE);
                }
            }
        }

    }

    @Override
    public void rideCancel(long id) {
        if (rideCallFromIntent.getId() == id && !isCancelling) { // 通过比较id等来确定唯一订单
            isCancelling = true;
            TTSUtil.speak("订单已取消");
            ThreadUtils.runOnUiThreadDelayed(this::killMyself, 2000); // 两秒后关闭当前页面
        }
    }

    @Override
    public void cancelPop(RideCancel rideCancel) {
        // The same attributes object is changed when the popup opens (alpha 0.7) and when it
        // closes (alpha 1.0), so closing it always undoes the dimming.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        View view = CustomPopupWindow.inflateView(this, R.layout.pop_force_cancel);
        CustomPopupWindow forceCancelPop = CustomPopupWindow.builder().
                contentView(view)
                .customListener(contentView -> {
                    lp.alpha = 0.7f;
                    getWindow().setAttributes(lp);
                })
                .isWrap(true)
                .isOutsideTouch(true)
                .parentView(mAMapNaviView.getRootView())
                .build();
        forceCancelPop.setOnDismissListener(() -> {
            lp.alpha = 1.0f;
            getWindow().setAttributes(lp);
        });
        // A violation type with no case here leaves both text views as the layout defines them,
        // and the buttons still work.
        switch (rideCancel.violate) {
            case waitingtooshort: // 上车点等待时间过短时取消
                SpanUtils.with(((TextView) view.findViewById(R.id.tv_cancel_punish)))
                        .append("随意取消订单可能会受到罚款或扣除阳光分。此单取消扣除阳光分").append(rideCancel.penalty + "分").setForegroundColor(ContextCompat.getColor(this, R.color.pop_text_tip_light))
                        .create();

                // The "mm:ss" pattern drops hours, so a wait of an hour or more shows only the
                // minutes and seconds within the hour.
                SimpleDateFormat sdf = new SimpleDateFormat("mm:ss");
                // 最长等待时间减去已等待时间
                long countDownMillis = MMKVUtil.getInstance("ride").getLong("arrivedAt") - rideCancel.info.in_area_at
                        + rideCancel.info.time
                        - System.currentTimeMillis();
                // Example: with arrivedAt equal to in_area_at, time 300000 and arrival 120 s ago,
                // 180000 ms remain and the tip counts down from 03:00. If the time is already
                // over, the final text is shown at once.
                if (countDownMillis > 0) {
                    // A remainder under one second is raised to 2 seconds, so the timer shows at
                    // least one tick before it finishes.
                    if (countDownMillis < 1000) {
                        countDownMillis = 2000;
                    }
                    // Each tick rewrites the tip text in the popup's view. The timer is not
                    // stopped when the popup closes.
                    new CountDownTimer(countDownMillis, 1000) {
                        @Override
                        public void onTick(long mls) {
                            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(TimeUtils.millis2String(mls, sdf) + "后，乘客还未上车，您可无责取消");
                            // Offsets 0 to 5 cover exactly the five "mm:ss" characters at the
                            // start of the text and colour them grey.
                            spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.rgb(152, 152, 152)), 0, 5,
                                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            ((TextView) view.findViewById(R.id.tv_cancel_tips)).setText(spannableStringBuilder);
                        }

                        @Override
                        public void onFinish() {
                            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder("您可在上车点无责取消");
                            // Colours characters 3 to 6 of the fixed text orange.
                            spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.rgb(244, 165, 40)), 3, 6,
                                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            ((TextView) view.findViewById(R.id.tv_cancel_tips)).setText(spannableStringBuilder);
                        }
                    }.start();
                } else {
                    SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder("您可在上车点无责取消");
                    // Same final text and colouring as onFinish, used when no wait time is left.
                    spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.rgb(244, 165, 40)), 3, 6,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    ((TextView) view.findViewById(R.id.tv_cancel_tips)).setText(spannableStringBuilder);
                }
                break;
            case neverinarea: {
                SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder("您还未到达上车点,现在取消将扣去您阳光分" + rideCancel.penalty + "分");
                // The fixed prefix is 20 characters long, so the span runs from the penalty digits
                // through the following unit character. For a penalty of 5, the span is 20 to 22,
                // which covers "5分".
                spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.rgb(244, 165, 40)), 20, 21 + rideCancel.penalty.toString().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                ((TextView) view.findViewById(R.id.tv_cancel_punish)).setText(spannableStringBuilder);
                ((TextView) view.findViewById(R.id.tv_cancel_tips)).setText("扣取阳光分将影响您的接单量,请谨慎操作!");
                break;
            }
            case outarea: {
                SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder("您当前不在上车点,现在取消将扣去您阳光分" + rideCancel.penalty + "分");
                // Same arithmetic as the neverinarea case: the prefix here is also 20 characters,
                // so the penalty and its unit are coloured.
                spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.rgb(244, 165, 40)), 20, 21 + rideCancel.penalty.toString().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                ((TextView) view.findViewById(R.id.tv_cancel_punish)).setText(spannableStringBuilder);
                ((TextView) view.findViewById(R.id.tv_cancel_tips)).setText("扣取阳光分将影响您的接单量,请谨慎操作!");
                break;
            }
        }
        // Waiting only closes the dialog. The ride goes on unchanged.
        view.findViewById(R.id.tv_btn_wait).setOnClickListener(view1 -> {
//        等待
            forceCancelPop.dismiss();
        });
        // The position is attached with x as longitude and y as latitude, taken from the shared
        // location service, before the presenter sends the forced cancel.
        view.findViewById(R.id.tv_btn_force_cancel).setOnClickListener(view1 -> {
//        强制取消
            rideCancel.location = new RideCancel.Locate();
            rideCancel.location.x = NetDriverLocationService.getInstance().longitude;
            rideCancel.location.y = NetDriverLocationService.getInstance().latitude;

            mPresenter.forceCancelRide(rideCancel);
            forceCancelPop.dismiss();
        });
        forceCancelPop.show();
    }

    @Override
    public void cancelSuccess() { // 单个取消回调
        // Formats createdAt as month-day hour:minute for the summary.
        SimpleDateFormat sdf = new SimpleDateFormat("MM-dd HH:mm");
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        View view = CustomPopupWindow.inflateView(this, R.layout.pop_cancel_success);
        CustomPopupWindow mPop = CustomPopupWindow.builder()
                .contentView(view)
                .customListener(contentView -> {
                    lp.alpha = 0.7f;// 0.0-1.0
                    getWindow().setAttributes(lp);
                })
                .isWrap(true)
                .isOutsideTouch(true)
                .parentView(mAMapNaviView.getRootView())
                .build();
        mPop.setOnDismissListener(() -> {
            lp.alpha = 1.0f;
            getWindow().setAttributes(lp);
        });

        ((TextView) view.findViewById(R.id.tv_ride_time)).setText(sdf.format(rideCallFromIntent.createdAt));
        ((TextView) view.findViewById(R.id.tv_start_address)).setText(rideCallFromIntent.originName);
        ((TextView) view.findViewById(R.id.tv_end_address)).setText(rideCallFromIntent.destinationName);

        // Each tick shows the whole seconds left, using integer division, so 4999 ms shows 4.
        // onFinish closes the popup and finishes the activity.
        CountDownTimer timer = new CountDownTimer(5000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                SpanUtils.with(((TextView) view.findViewById(R.id.tv_cdt)))
                        .append(millisUntilFinished / 1000 + "秒").setForegroundColor(ContextCompat.getColor(ShowRideActivity.this, R.color.pop_text_tip_light))
                        .append("后返回首页")
                        .create();
            }

            @Override
            public void onFinish() {
                mPop.dismiss();
                killMyself();
            }
        }.start();

        // The contact row in the popup uses the same driver-contact helper as the contact button
        // on the main screen.
        view.findViewById(R.id.ll_contact).setOnClickListener(view1 -> LocalUtil.getDriverContact(this));
        view.findViewById(R.id.tv_close).setOnClickListener(view1 -> {
            // The timer is cancelled when closing, so its onFinish does not call killMyself a
            // second time.
            mPop.dismiss();
            if (timer != null)
                timer.cancel();
            killMyself();
        });
        mPop.show();
    }

    @Override
    public void cancelJudgePop(Cancel cancel) { //取消判责

        WindowManager.LayoutParams lp = getWindow().getAttributes();
        View view = CustomPopupWindow.inflateView(this, R.layout.pop_appoint_cancel_judge);
        CustomPopupWindow pop = CustomPopupWindow.builder()
                .contentView(view)
                .customListener(contentView -> {
                    lp.alpha = 0.7f;// 0.0-1.0
                    getWindow().setAttributes(lp);
                })
                .isWrap(true)
                .isOutsideTouch(true)
                .parentView(mAMapNaviView.getRootView())
                .build();
        if (cancel.responsibility == EnumEntity.CancelResponse.driver) {
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder("随意取消订单将会影响您听优质单的资格此次取消扣" + cancel.penalty + "分");
            // The span runs from offset 22 to the end of the text. For a penalty of 5, the text is
            // 25 characters and the span is 22 to 25.
            spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.rgb(244, 165, 40)), 22, 23 + (cancel.penalty + "分").length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            ((TextView) view.findViewById(R.id.tv_cancel_punish)).setText(spannableStringBuilder);
            // For a driver-responsible cancel, the second line of text is hidden instead of
            // filled.
            view.findViewById(R.id.tv_cancel_tips).setVisibility(View.GONE);
        } else {
            ((TextView) view.findViewById(R.id.tv_cancel_punish)).setText(cancel.msg);
            ((TextView) view.findViewById(R.id.tv_cancel_tips)).setText(cancel.extra);
        }

        view.findViewById(R.id.tv_btn_force_cancel).setOnClickListener(view1 -> {
            // Confirming sends the cancel for this ride's id and closes the dialog. What follows
            // depends on the presenter's reply.
            mPresenter.cancelAppoint(rideCallFromIntent.getId());
            pop.dismiss();
        });
        //       等待
        view.findViewById(R.id.tv_btn_wait).setOnClickListener(view1 -> pop.dismiss());
        pop.setOnDismissListener(() -> {
            lp.alpha = 1.0f;
            getWindow().setAttributes(lp);
        });
        pop.show();
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * @description :初始化订单
     */
    public void initRide() {
        Intent intent = getIntent();
        Bundle bundle = intent.getBundleExtra("rideBundle");
        rideCallFromIntent = (Ride) bundle.getSerializable("newRide");

        // Each category subscribes to its own MQTT topic for this ride id. A category matching
        // none of the checks gets no subscription.
        if (rideCallFromIntent.category == EnumEntity.RideCategory.realtime) {
            MqttClientUtil.subscribeTopic(MqttClientUtil.RIDE(rideCallFromIntent.getId()));
        } else if (rideCallFromIntent.category == EnumEntity.RideCategory.appointment) {
            MqttClientUtil.subscribeTopic(MqttClientUtil.APPOINT_RIDE(rideCallFromIntent.getId()));
        } else if (rideCallFromIntent.category == EnumEntity.RideCategory.designated_call) {
            MqttClientUtil.subscribeTopic(MqttClientUtil.SUB_RIDE_STATE(rideCallFromIntent.getId()));// 指定单
        } else if (EnumEntity.isRideCategorySimple(rideCallFromIntent.category) || EnumEntity.isRideCategorySimplePhone(rideCallFromIntent.category)) { //简单叫
            MqttClientUtil.subscribeTopic(MqttClientUtil.SHORTCUT_RIDE_STATE(rideCallFromIntent.getId()));
            // INVISIBLE hides the simple-call tip but keeps its space in the layout.
            rtvSimpleCallTip.setVisibility(View.INVISIBLE);
            if (rideCallFromIntent.category == EnumEntity.RideCategory.old_simple) {
                rtvBtnCancel.setVisibility(View.GONE); // 不能取消
            }
        }
        // The passenger label shows the last four digits, chosen in the same order as the boarding
        // announcement. With no number at all, both the label's row and the call row are hidden.
        if (rideCallFromIntent.isPassengerSubstitution) {// 代叫
            tvCustomer.setText(rideCallFromIntent.substitution.mobileNumber.substring(rideCallFromIntent.substitution.mobileNumber.length() - 4));
        } else {
            if (!TextUtils.isEmpty(rideCallFromIntent.customerMobile)) {
                tvCustomer.setText(rideCallFromIntent.customerMobile.substring(rideCallFromIntent.customerMobile.length() - 4));
            } else if (!TextUtils.isEmpty(rideCallFromIntent.customer.mobileNumber)) {
                tvCustomer.setText(rideCallFromIntent.customer.mobileNumber.substring(rideCallFromIntent.customer.mobileNumber.length() - 4));
            } else {
                ((ViewGroup) tvCustomer.getParent()).setVisibility(View.GONE);
                // Hiding the call row also removes the ll_call_info click target that
                // onViewClicked handles.
                findViewById(R.id.ll_call_info).setVisibility(View.GONE);
            }
        }
        etStart.setText(rideCallFromIntent.originName);
        etEnd.setText(rideCallFromIntent.destinationName);
        // The spoken prompt plays only for a ride that opens in the pickuping state, with a
        // separate text for substituted rides.
        if (rideCallFromIntent.state == EnumEntity.RideState.pickuping) {
            if (rideCallFromIntent.isPassengerSubstitution) {
                TTSUtil.speak("当前为代叫订单，您可联系乘车人确认出发地点，请尽快前往。");
            } else {
                TTSUtil.speak("请尽快前往乘客出发地");
            }
        }

        // A ride that opens already started gets no cancel button, the same rule setRideStatus
        // applies later.
        if (rideCallFromIntent.state == EnumEntity.RideState.started) { // 已上车 不能取消订单
            rtvBtnCancel.setVisibility(View.GONE);
        }
    }

    /**
     * @description :地图部分
     */
    public void initMap(@Nullable Bundle savedInstanceState) {
        mAMapNaviView.setAMapNaviViewListener(this);
        mAMapNaviView.onCreate(savedInstanceState);
        setAmapNaviViewOptions();
        initNavi();
    }

    public void initNavi() {
        // On an AMapException the stack trace is printed and strategy keeps its previous value.
        // When the engine is created, init results arrive through onInitNaviSuccess or
        // onInitNaviFailure on this listener.
        try {
            mAMapNavi = AMapNavi.getInstance(Utils.getApp());
            mAMapNavi.addAMapNaviListener(this);
            mAMapNavi.setUseInnerVoice(false, true);
            strategy = 2;
        } catch (AMapException e) {
            e.printStackTrace();
        }
    }

    /**
     * @description :滑动解锁回调
     */
    public void initSlidView() {
        // Each full slide asks for the next state and does not change the screen. The screen
        // changes only when the new state comes back through setRideStatus. A slide in any state
        // not listed does nothing.
        slvRide.setLockListener(() -> {
            switch (currentRideStatus) {
                // For these states, starting the ride needs a recorded arrival. Otherwise the
                // driver is told they have not reached the pickup point.
                case pickuping:
                case pick:
                case ready:
                    if (isArrived) {
                        // Simple-call categories change state through the shortcut endpoint, and
                        // every other category through changeRideStatus. The same split is used in
                        // each case below.
                        if (EnumEntity.isRideCategorySimple(rideCallFromIntent.category) || EnumEntity.isRideCategorySimplePhone(rideCallFromIntent.category)) {
                            mPresenter.changeShortcutRideState(rideCallFromIntent.getId(), EnumEntity.RideState.started);
                        } else {
                            mPresenter.changeRideStatus(rideCallFromIntent.getId(), EnumEntity.RideState.started);
                        }
                    } else {
                        showMessage("您未到达上车点");
                    }
                    break;
                case inarea:
                    // inarea already implies arrival, so the slide asks for started straight away.
                    if (EnumEntity.isRideCategorySimple(rideCallFromIntent.category) || EnumEntity.isRideCategorySimplePhone(rideCallFromIntent.category)) {
                        mPresenter.changeShortcutRideState(rideCallFromIntent.getId(), EnumEntity.RideState.started);
                    } else {
                        mPresenter.changeRideStatus(rideCallFromIntent.getId(), EnumEntity.RideState.started);
                    }
                    break;
                case started:
                    // After boarding, the slide asks to end the ride. The ended state then leads
                    // to PayActivity through setViewWithRideStatus.
                    if (EnumEntity.isRideCategorySimple(rideCallFromIntent.category) || EnumEntity.isRideCategorySimplePhone(rideCallFromIntent.category)) {
                        mPresenter.changeShortcutRideState(rideCallFromIntent.getId(), EnumEntity.RideState.ended);
                    } else {
                        mPresenter.changeRideStatus(rideCallFromIntent.getId(), EnumEntity.RideState.ended);
                    }
                    break;
            }

        });

    }

    /**
     * 设置导航View属性
     */
    private void setAmapNaviViewOptions() {
        // Fixes the look of the navigation view: menus and side layout off, live traffic and
        // camera layers on, custom start, end and car icons, and automatic overview, zoom and car
        // lock.
        if (mAMapNaviView == null) {
            return;
        }
        AMapNaviViewOptions viewOptions = new AMapNaviViewOptions();
        viewOptions.setSettingMenuEnabled(false);
        viewOptions.setNaviNight(false);//导航夜间模式
        viewOptions.setTrafficInfoUpdateEnabled(true);//路况图层
        viewOptions.setCameraInfoUpdateEnabled(true);//摄像头图层
        viewOptions.setCameraBubbleShow(false);
        viewOptions.setCompassEnabled(false);
        viewOptions.setScreenAlwaysBright(true);
        viewOptions.setTrafficBarEnabled(false);
        viewOptions.setLayoutVisible(false);
        // The bitmaps are decoded from the app's own resources through the getResources override
        // below.
        Bitmap startBit = BitmapFactory.decodeResource(getResources(), R.mipmap.start_marker_icon);
        viewOptions.setStartPointBitmap(startBit);
        Bitmap endBit = BitmapFactory.decodeResource(getResources(), R.mipmap.dest_marker_icon);
        viewOptions.setEndPointBitmap(endBit);
        Bitmap carBit = BitmapFactory.decodeResource(getResources(), R.mipmap.car_icon);
        viewOptions.setCarBitmap(carBit);
        viewOptions.setAutoDisplayOverview(true);
        viewOptions.setAutoDrawRoute(true);
        viewOptions.setAutoChangeZoom(true);
        viewOptions.setAutoLockCar(true);
        viewOptions.setAfterRouteAutoGray(true);
        // The "account" store chooses the mode: 1, the default, is always day, 2 is always night,
        // and any other value lets the view switch by itself.
        int nightMode = MMKVUtil.getInstance("account").getInt("nightMode", 1);
        if (nightMode == 1) { // 日间模式
            viewOptions.setAutoNaviViewNightMode(false);
            viewOptions.setNaviNight(false);
        } else if (nightMode == 2) { // 夜间模式
            viewOptions.setAutoNaviViewNightMode(false);
            viewOptions.setNaviNight(true);
        } else { // 自动切换
            viewOptions.setAutoNaviViewNightMode(true);
        }
        viewOptions.setLeaderLineEnabled(0xFF0000);
        viewOptions.setZoom(23);
        viewOptions.setPointToCenter(0.5, 0.5);
        mAMapNaviView.setViewOptions(viewOptions);
    }

    public void taxiArrived() {
        // The stored flag is read first, so arrival reported earlier, by this or a previous
        // instance, is not sent again.
        isArrived = MMKVUtil.getInstance("ride").getBoolean("arrived");
        if (!isArrived) {
            isArrived = true;
            if (EnumEntity.isRideCategorySimple(rideCallFromIntent.category) || EnumEntity.isRideCategorySimplePhone(rideCallFromIntent.category)) {
                // Arrival is sent as the inarea state, through the endpoint that matches the
                // category.
                mPresenter.changeShortcutRideState(rideCallFromIntent.getId(), EnumEntity.RideState.inarea);
            } else {
                mPresenter.changeRideStatus(rideCallFromIntent.getId(), EnumEntity.RideState.inarea);
            }
            // The flag and the time are saved locally right after the request is made, without
            // waiting for the reply. The stored time is where the wait countdown in cancelPop
            // starts.
            MMKVUtil.getInstance("ride").put("arrived", isArrived);
            MMKVUtil.getInstance("ride").put("arrivedAt", System.currentTimeMillis());
        }
    }

    /**
     * @description :取消订单
     */
    private void cancelRide() {
        LocalUtil.showMessagePop(this, mAMapNaviView.getRootView(), "取消确认",
                "取消订单可能影响你的阳光分，请确认是否要取消该行程！"
                , 2
                , "立即取消", "再等等", false, view -> {
                    if (EnumEntity.isRideCategorySimple(rideCallFromIntent.category) || EnumEntity.isRideCategorySimplePhone(rideCallFromIntent.category)) {
                        mPresenter.cancelSimpleRide(rideCallFromIntent.getId());
                        return;
                    }
                    mPresenter.cancelRide(rideCallFromIntent.getId());
                });
    }

    @Override
    protected void onResume() {
        // The map view's resume follows the activity's. The arrival flag is read again in case
        // another screen changed the "ride" store.
        super.onResume();
        mAMapNaviView.onResume();
        isArrived = MMKVUtil.getInstance("ride").getBoolean("arrived");
        // Clears the loading view that the navigation-voice button shows before it opens the full
        // navigation page.
        hideLoading();
        if (!EnumEntity.isRideCategorySimple(rideCallFromIntent.category) && !EnumEntity.isRideCategorySimplePhone(rideCallFromIntent.category)) {
            // Non-simple rides ask the presenter for their status on every resume, so changes
            // missed while paused can reach the screen.
            mPresenter.checkRideStatus(rideCallFromIntent.getId());
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        mAMapNaviView.onPause();
    }

    @OnClick({R.id.ll_call_info, R.id.rl_navi_voice, R.id.rtv_btn_cancel, R.id.rtv_btn_contact})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_call_info:
                // For substituted rides, a popup offers both the caller and the passenger.
                // Otherwise the single matching contact is used directly.
                if (rideCallFromIntent.isPassengerSubstitution) {
                    WindowManager.LayoutParams lp = getWindow().getAttributes();
                    View v = CustomPopupWindow.inflateView(this, R.layout.pop_contact);
                    CustomPopupWindow pop = CustomPopupWindow.builder().
                            contentView(v)
                            .customListener(contentView -> {
                                lp.alpha = 0.7f;
                                getWindow().setAttributes(lp);
                            })
                            .isWrap(true)
                            .isOutsideTouch(true)
                            .parentView(mAMapNaviView.getRootView().getRootView())
                            .build();
                    pop.setOnDismissListener(() -> {
                        lp.alpha = 1.0f;
                        getWindow().setAttributes(lp);
                    });
                    ((RTextView) v.findViewById(R.id.tv_btn_caller)).setText(rideCallFromIntent.substitution.useSubstituteInfo ? "联系叫车人" : "联系乘车人");
                    ((RTextView) v.findViewById(R.id.tv_btn_passenger)).setText(rideCallFromIntent.substitution.useSubstituteInfo ? "联系乘车人" : "联系叫车人");
                    v.findViewById(R.id.tv_btn_caller).setOnClickListener(view1 -> {
                        // With useSubstituteInfo set, this button reaches the customer by
                        // customerMobile, or by customer.mobileNumber when that field is empty.
                        // Otherwise it uses the boolean overload.
                        if (rideCallFromIntent.substitution.useSubstituteInfo) {
                            if (TextUtils.isEmpty(rideCallFromIntent.customerMobile))
                                LocalUtil.getUserContact(this, rideCallFromIntent.getId(), rideCallFromIntent.customer.mobileNumber);
                            else
                                LocalUtil.getUserContact(this, rideCallFromIntent.getId(), rideCallFromIntent.customerMobile);
                        } else {
                            LocalUtil.getUserContact(this, rideCallFromIntent.getId(), true);
                        }
                    });
                    v.findViewById(R.id.tv_btn_passenger).setOnClickListener(view1 -> {
                    if (rideCallFromIntent.substitution.useSubstituteInfo) {
                        LocalUtil.getUserContact(this, rideCallFromIntent.getId(), true);
                    } else {
                        if (TextUtils.isEmpty(rideCallFromIntent.customerMobile))
                            LocalUtil.getUserContact(this, rideCallFromIntent.getId(), rideCallFromIntent.customer.mobileNumber);
                        else
                            LocalUtil.getUserContact(this, rideCallFromIntent.getId(), rideCallFromIntent.customerMobile);
                    }
                    });
                    pop.show();
                } else {
                    // Simple-call categories take the same path whether or not customerMobile is
                    // set: they log the dial and then use the simple-call contact helper. Other
                    // rides use customerMobile, or customer.mobileNumber when it is empty.
                    if (TextUtils.isEmpty(rideCallFromIntent.customerMobile)) {
                        if (EnumEntity.isRideCategorySimple(rideCallFromIntent.category) || EnumEntity.isRideCategorySimplePhone(rideCallFromIntent.category)) {
                            postSimpleCallRideDial();
                            LocalUtil.getSimpleCallUserContact(this, rideCallFromIntent.getId());
                        } else {
                            LocalUtil.getUserContact(this, rideCallFromIntent.getId(), rideCallFromIntent.customer.mobileNumber);

                        }
                    } else {
                        if (EnumEntity.isRideCategorySimple(rideCallFromIntent.category) || EnumEntity.isRideCategorySimplePhone(rideCallFromIntent.category)) {
                            postSimpleCallRideDial();
                            LocalUtil.getSimpleCallUserContact(this, rideCallFromIntent.getId());
                        } else {
                            LocalUtil.getUserContact(this, rideCallFromIntent.getId(), rideCallFromIntent.customerMobile);
                        }
                    }
                }

                break;
            case R.id.rtv_btn_contact:
                LocalUtil.getDriverContact(this);

                break;

            case R.id.rtv_btn_cancel:
                // Appointment rides first ask for a cancel check, whose answer comes back through
                // cancelJudgePop. Realtime and simple-call rides confirm and cancel directly.
                // Every other category only gets a toast.
                if (rideCallFromIntent.category == EnumEntity.RideCategory.appointment) {
                    mPresenter.cancelJudge(rideCallFromIntent.id, rideCallFromIntent.appointId);
                    return;
                }
                if (rideCallFromIntent.category == EnumEntity.RideCategory.realtime
                        || EnumEntity.isRideCategorySimple(rideCallFromIntent.category)
                        || EnumEntity.isRideCategorySimplePhone(rideCallFromIntent.category)) {
                    cancelRide();
                    return;
                }
                ToastUtils.showShort("暂不支持取消");

                break;
            case R.id.rl_navi_voice:
                Timber.e("--------------------------------------start init baiduNavi--------------------------------------");

                try {
                    // The loading view shown here is cleared by hideLoading in onResume when the
                    // driver returns from the navigation page. An exception from opening that page
                    // is logged and the loading view stays.
                    showLoading();
                    try {
                        initAmapNaviPart();
                    } catch (Exception e) {
                        Timber.w(e);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    /**
     * Reports to the server that the driver is dialling a simple-call ride, identified by this
     * ride's id, with "driver" as the caller side.
     */
    public void postSimpleCallRideDial() {
        RequestEntity.SimpleCallRideDial simpleCallRideDial = new RequestEntity.SimpleCallRideDial();
        simpleCallRideDial.dialFrom = "driver";
        simpleCallRideDial.simpleCallRideId = rideCallFromIntent.getId();
        LocalUtil.postSimpleCallRideDial(this, simpleCallRideDial);
    }

    /**
     * @description :高德导航回调
     */
    @Override
    public void onInitNaviFailure() {
        // Retries without limit: the engine singleton is released and created again, and each new
        // failure arrives here once more.
        showMessage("初始化导航失败,正在重试...");
        AMapNavi.destroy();
        initNavi();
    }

    @Override
    public void onInitNaviSuccess() {
        // The flag is set first so that later calls to setViewWithRideStatus calculate routes
        // themselves. This call uses whatever points the lists hold at the time.
        isNaviInitSucc = true;
        mAMapNavi.calculateDriveRoute(mStartList, mEndList, null, strategy);
    }

    @Override
    public void onStartNavi(int i) {

    }

    @Override
    public void onLocationChange(AMapNaviLocation aMapNaviLocation) {
        // Keeps the shared location service up to date, so route starts, arrival checks and
        // forced-cancel positions use the engine's latest position.
        NetDriverLocationService.getInstance().latitude = aMapNaviLocation.getCoord().getLatitude();
        NetDriverLocationService.getInstance().longitude = aMapNaviLocation.getCoord().getLongitude();
        RequestEntity.LatLngPointRequestEntity locationRequestEntity = new RequestEntity.LatLngPointRequestEntity();
        locationRequestEntity.taxiDetails = new RequestEntity.LocationDetailsRequestEntity();
        locationRequestEntity.latitude = String.valueOf(aMapNaviLocation.getCoord().getLatitude());
        locationRequestEntity.longitude = String.valueOf(aMapNaviLocation.getCoord().getLongitude());
        locationRequestEntity.taxiDetails.angle = aMapNaviLocation.getBearing();
        locationRequestEntity.taxiDetails.horizontalAccuracy = aMapNaviLocation.getAccuracy();
        // Vertical accuracy is not read from the engine's location and is always sent as -1.
        locationRequestEntity.taxiDetails.verticalAccuracy = -1;
        locationRequestEntity.taxiDetails.altitude = aMapNaviLocation.getAltitude();
        locationRequestEntity.taxiDetails.speed = aMapNaviLocation.getSpeed();
        locationRequestEntity.taxiDetails.latitude = aMapNaviLocation.getCoord().getLatitude();
        locationRequestEntity.taxiDetails.longitude = aMapNaviLocation.getCoord().getLongitude();


        // Only the newest location is kept, as JSON under "location" in the "ride" store.
        // onDestroy clears it together with the rest of that store.
        MMKVUtil.getInstance("ride").put("location", mGson.toJson(locationRequestEntity));
    }

    @Override
    public void onGetNavigationText(int i, String s) {
        // Guidance text is spoken through TTSUtil only while isVoiceOn is true. Otherwise it is
        // dropped.
        if (isVoiceOn)
            TTSUtil.speak(s);
    }

    @Override
    public void onGetNavigationText(String s) {

    }

    @Override
    public void onEndEmulatorNavi() {

    }

    @Override
    public void onArriveDestination() {
    }

    @Override
    public void onCalculateRouteFailure(int errorInfo) {

    }

    @Override
    public void onCalculateRouteSuccess(int[] ints) {

    }

    @Override
    public void onReCalculateRouteForYaw() {

    }

    @Override
    public void onReCalculateRouteForTrafficJam() {

    }

    @Override
    public void onArrivedWayPoint(int i) {

    }

    @Override
    public void onGpsOpenStatus(boolean b) {

    }

    @Override
    public void onNaviInfoUpdate(NaviInfo naviInfo) {
        int remain_time = naviInfo.getPathRetainTime();  // 秒
        int arrivedProtected = MMKVUtil.getInstance("setting").getInt("settingArriveProtect", 180);
        int remain_distance = naviInfo.getPathRetainDistance(); // 米
        // Rounds the distance to 0.1 km. For 1234 m: 12.34, rounded to 12, shows 1.2 km. For 850
        // m: 8.5, rounded to 9, gives 0.9, which is below 1, so it shows 850 m. For 960 m the
        // result is 1.0, so it shows "1.0" km.
        float distance = (float) (Math.round(remain_distance / 100.00)) / 10.0f;
        // Whole minutes by integer division: 125 s shows 2 minutes and 59 s shows 0.
        int time = remain_time / 60;

        SpanUtils.with(tvExpectMeter)
                .append(distance < 1 ? String.valueOf(remain_distance) : String.valueOf(distance)).setBold().setFontSize(SizeUtils.dp2px(20), false)
                .append(distance < 1 ? "米" : "公里")
                .create();
        SpanUtils.with(tvExpectTime)
                .append(String.valueOf(time)).setBold().setFontSize(SizeUtils.dp2px(20), false)
                .append("分钟").setFontSize(SizeUtils.dp2px(16), false)
                .create();
        // Runs only for the first update in pickuping or inarea. Later updates never change the
        // notice again.
        if (!isExpected && (currentRideStatus == EnumEntity.RideState.pickuping || currentRideStatus == EnumEntity.RideState.inarea)) {
            isExpected = true;
            SpanUtils.with(tvNotice)
                    .append("预计将于").setForegroundColor(ContextCompat.getColor(this, R.color.show_ride_text_tip)).setFontSize(SizeUtils.dp2px(16), false)
                    .append(rideCallFromIntent.category == EnumEntity.RideCategory.appointment ?
                            TimeUtils.millis2String(rideCallFromIntent.startTime, new SimpleDateFormat("HH:mm")) :
                            TimeUtils.millis2String(LocalUtil.formatTimestamp(rideCallFromIntent.createdAt) + (remain_time + arrivedProtected) * 1000, new SimpleDateFormat("HH:mm"))).setBold().setForegroundColor(ContextCompat.getColor(ShowRideActivity.this, R.color.show_ride_text)).setFontSize(SizeUtils.dp2px(20), false)
                    .append("到达乘客上车点").setForegroundColor(ContextCompat.getColor(ShowRideActivity.this, R.color.show_ride_text_tip)).setFontSize(SizeUtils.dp2px(16), false)
                    .create();

        }
    }

    @Override
    public void updateCameraInfo(AMapNaviCameraInfo[] aMapNaviCameraInfos) {

    }

    @Override
    public void updateIntervalCameraInfo(AMapNaviCameraInfo aMapNaviCameraInfo, AMapNaviCameraInfo aMapNaviCameraInfo1, int i) {

    }

    @Override
    public void onServiceAreaUpdate(AMapServiceAreaInfo[] aMapServiceAreaInfos) {

    }

    @Override
    public void showCross(AMapNaviCross aMapNaviCross) {

    }

    @Override
    public void hideCross() {

    }

    @Override
    public void showModeCross(AMapModelCross aMapModelCross) {

    }

    @Override
    public void hideModeCross() {

    }

    @Override
    public void showLaneInfo(AMapLaneInfo[] aMapLaneInfos, byte[] bytes, byte[] bytes1) {

    }

    @Override
    public void showLaneInfo(AMapLaneInfo aMapLaneInfo) {

    }

    @Override
    public void hideLaneInfo() {

    }

    @Override
    public void onCalculateRouteSuccess(AMapCalcRouteResult aMapCalcRouteResult) { // 路径规划成功
        Timber.e("onCalculateRouteSuccess");
        mAMapNavi.stopNavi();
        // If guidance cannot start, the engine is rebuilt, and onInitNaviSuccess then calculates
        // the route again from the current lists.
        if (!mAMapNavi.startNavi(NaviType.GPS)) {
            AMapNavi.destroy();
            initNavi();
        }
    }

    @Override
    public void onCalculateRouteFailure(AMapCalcRouteResult aMapCalcRouteResult) { // 路径规划失败
        Timber.e("onCalculateRouteFailure");
        switch (aMapCalcRouteResult.getErrorCode()) {
            case 2:
                ToastUtils.showShort("网络不稳定,请确认网络连接");
                break;
            case 3:
                ToastUtils.showShort("定位失败,正在重新定位");
                // A longitude or latitude of exactly 0 is taken to mean no fix yet. In that case
                // there is no retry, and the driver is asked to check the location permission.
                if (NetDriverLocationService.getInstance().longitude != 0 && NetDriverLocationService.getInstance().latitude != 0) {
                    mStartList.clear();
                    mStartList.add(new NaviLatLng(NetDriverLocationService.getInstance().latitude,
                            NetDriverLocationService.getInstance().longitude));
                    mAMapNavi.calculateDriveRoute(mStartList, mEndList, null, strategy);
                } else
                    ToastUtils.showShort("无法定位,请确认定位权限");
                break;
            case 9:
                // Code 9 retries at once with unchanged points and shows no message.
                mAMapNavi.calculateDriveRoute(mStartList, mEndList, null, strategy);
                break;
            default:
                // Unlisted codes show the code in a toast and retry. A failure that keeps
                // happening retries on each callback.
                ToastUtils.showShort("算路失败,错误码:" + aMapCalcRouteResult.getErrorCode() + ",正在重试");
                mAMapNavi.calculateDriveRoute(mStartList, mEndList, null, strategy);
                break;

        }
    }

    @Override
    public void notifyParallelRoad(int i) {

    }

    @Override
    public void onNaviRouteNotify(AMapNaviRouteNotifyData aMapNaviRouteNotifyData) {

    }

    @Override
    public void onTrafficStatusUpdate() {

    }


    @Override
    public void OnUpdateTrafficFacility(AMapNaviTrafficFacilityInfo aMapNaviTrafficFacilityInfo) {

    }

    @Override
    public void OnUpdateTrafficFacility(AMapNaviTrafficFacilityInfo[] aMapNaviTrafficFacilityInfos) {

    }

    @Override
    public void updateAimlessModeStatistics(AimLessModeStat aimLessModeStat) {

    }

    @Override
    public void updateAimlessModeCongestionInfo(AimLessModeCongestionInfo aimLessModeCongestionInfo) {

    }

    @Override
    public void onMapTypeChanged(int mapType) {

    }

    /**
     * @description : 初始化高德导航 部分 跳转页面
     */
    public void initAmapNaviPart() {
        // Opens the navigation SDK's full route page for the current leg: from the driver's
        // position to the origin before boarding, or to the destination after boarding. It uses
        // the same strategy as the embedded navigation.
        Poi start;
        Poi end;
        if (currentRideStatus == EnumEntity.RideState.pickuping || currentRideStatus == EnumEntity.RideState.inarea) {
            // 乘客的约车点
            LatLng startLatLng = new LatLng(NetDriverLocationService.getInstance().latitude, NetDriverLocationService.getInstance().longitude);
            // The start point gets an empty name. Only the end point carries the ride's place
            // name.
            start = new Poi("", startLatLng, "");
            LatLng endLatLng = new LatLng(Double.parseDouble(rideCallFromIntent.origin.split(",")[1]), Double.parseDouble(rideCallFromIntent.origin.split(",")[0]));
            end = new Poi(rideCallFromIntent.originName, endLatLng, "");
        } else {
            LatLng startLatLng = new LatLng(NetDriverLocationService.getInstance().latitude, NetDriverLocationService.getInstance().longitude);
            start = new Poi("", startLatLng, "");
            LatLng endLatLng = new LatLng(Double.parseDouble(rideCallFromIntent.destination.split(",")[1]), Double.parseDouble(rideCallFromIntent.destination.split(",")[0]));
            end = new Poi(rideCallFromIntent.destinationName, endLatLng, "");
        }

        // Driving navigation, opened directly on the navigation page, with no waypoints between
        // start and end.
        AmapNaviParams params = new AmapNaviParams(start, null, end, AmapNaviType.DRIVER, AmapPageType.NAVI);

        // This activity keeps using the same AMapNavi engine after the page closes, so the engine
        // must survive the page's exit.
        params.setNeedDestroyDriveManagerInstanceWhenNaviExit(false); // 退出时不销毁导航引擎实例
        params.setRouteStrategy(strategy);
        // Every callback of the page is empty except the init-failure log, so nothing from that
        // page feeds back into this screen.
        AmapNaviPage.getInstance().showRouteActivity(getApplicationContext(), params, new INaviInfoCallback() {

            @Override
            public void onInitNaviFailure() {
                Timber.e("onInitNaviFailure");
            }

            @Override
            public void onStartNavi(int i) {
            }

            @Override
            public void onLocationChange(AMapNaviLocation aMapNaviLocation) {
            }

            @Override
            public void onArriveDestination(boolean b) {
            }

            @Override
            public View getCustomNaviBottomView() {
                return null;
            }

            @Override
            public View getCustomMiddleView() {
                return null;
            }

            @Override
            public void onCalculateRouteSuccess(final int[] ints) {
            }

            @Override
            public void onCalculateRouteFailure(final int i) {
            }

            @Override
            public void onExitPage(final int i) {
            }

            @Override
            public void onStrategyChanged(final int i) {
            }

            @Override
            public void onDayAndNightModeChanged(final int i) {
            }

            @Override
            public void onBroadcastModeChanged(final int i) {
            }

            @Override
            public void onScaleAutoChanged(final boolean b) {
            }

            @Override
            public View getCustomNaviView() {
                return null;
            }

            @Override
            public void onArrivedWayPoint(final int i) {
            }

            @Override
            public void onReCalculateRoute(final int i) {
            }

            @Override
            public void onMapTypeChanged(final int i) {
            }

            @Override
            public void onGetNavigationText(final String s) {
            }

            @Override
            public void onStopSpeaking() {
            }

            @Override
            public void onNaviDirectionChanged(final int i) {

            }
        });
    }


    @Override
    public void onLockMap(final boolean b) {

    }

    @Override
    public void onNaviViewLoaded() {

    }

    @Override
    public void onNaviSetting() {

    }

    @Override
    public void onNaviCancel() {

    }

    @Override
    public boolean onNaviBackClick() {
        return false;
    }

    @Override
    public void onNaviMapMode(final int i) {

    }

    @Override
    public void onNaviTurnClick() {

    }

    @Override
    public void onNextRoadClick() {

    }

    @Override
    public void onScanViewButtonClick() {

    }

    @Override
    public void onNaviViewShowMode(final int i) {

    }

    @Override
    public void onPlayRing(final int i) {

    }

    @Override
    public Resources getResources() {
        return getBaseContext().getResources();
    }

    @Override
    public void onGpsSignalWeak(final boolean b) {

    }
}
