/*
 * Shows the driver a ride taken by phone and moves it from pickup to arrival. initData reads the
 * Ride from the launching intent, fills the customer and pickup views, and sets the slider and tip
 * text from the ride's state. Each completed slide asks the presenter for the next state. The
 * presenter answers through setRideStatus, which updates the screen on start and on end opens
 * PayActivity and closes this one. It also answers through hasRequest, which drives the two-step
 * cancel panel. rideCallFromIntent is the state every handler reads and updates.
 */
package com.alrevio.taxi.driver.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.transition.Slide;
import androidx.transition.TransitionManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.amap.api.navi.AmapNaviPage;
import com.amap.api.navi.AmapNaviParams;
import com.amap.api.navi.AmapNaviType;
import com.amap.api.navi.AmapPageType;
import com.gyf.immersionbar.ImmersionBar;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.alrevio.taxi.driver.R;
import com.alrevio.taxi.driver.app.service.NetDriverLocationService;
import com.alrevio.taxi.driver.app.utils.LocalUtil;
import com.alrevio.taxi.driver.app.utils.MediaPlayerUtil;
import com.alrevio.taxi.driver.app.utils.tts.TTSUtil;
import com.alrevio.taxi.driver.base.BaseActivity;
import com.alrevio.taxi.driver.di.component.DaggerShowPhoneRideComponent;
import com.alrevio.taxi.driver.mvp.contract.ShowPhoneRideContract;
import com.alrevio.taxi.driver.mvp.model.entity.CancelReason;
import com.alrevio.taxi.driver.mvp.model.entity.EnumEntity;
import com.alrevio.taxi.driver.mvp.model.entity.Ride;
import com.alrevio.taxi.driver.mvp.presenter.ShowPhoneRidePresenter;
import com.alrevio.taxi.driver.mvp.ui.adapter.CancelReasonAdapter;
import com.alrevio.taxi.driver.mvp.ui.widget.SlideLockView;
import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RTextView;

import javax.inject.Inject;

public class ShowPhoneRideActivity extends BaseActivity<ShowPhoneRidePresenter> implements ShowPhoneRideContract.View {


    @BindView(R.id.slv_ride)
    SlideLockView slvRide;
    @BindView(R.id.tv_customer)
    TextView tvCustomer;
    @BindView(R.id.et_start)
    TextView etStart;
    @BindView(R.id.rtv_btn_cancel)
    RTextView rtvBtnCancel;
    @BindView(R.id.iv_voice_icon)
    ImageView ivVoiceIcon;
    @BindView(R.id.lav_start_voice)
    LottieAnimationView lavStartVoice;
    @BindView(R.id.tv_start)
    TextView tvStart;
    @BindView(R.id.rl_start_voice)
    RLinearLayout rlStartVoice;
    private long cancelId;
    @BindView(R.id.ll_cancel_part)
    LinearLayout llCancelPart;
    @BindView(R.id.rv_reason)
    RecyclerView rvReason;
    @BindView(R.id.ll_reason_part)
    LinearLayout llReasonPart;
    @BindView(R.id.rl_cancel_group)
    RelativeLayout rlCancelGroup;
    @BindView(R.id.tv_ride_state_tip)
    TextView tvRideStateTip;

    /**
     * Injected in setupActivityComponent. mAdapter is later cast to CancelReasonAdapter in
     * hasRequest, so the component must supply that type.
     */
    @Inject
    RecyclerView.LayoutManager mLayoutManager;
    @Inject
    RecyclerView.Adapter mAdapter;

    /**
     * Read from the intent in initData. Its state, originName and destinationName are changed in
     * place as the ride moves on, and the same object goes to PayActivity when the ride ends.
     */
    private Ride rideCallFromIntent;


    public ShowPhoneRideActivity() {
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_show_phone_ride;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger component with this activity as the view and injects mPresenter,
        // mLayoutManager and mAdapter; initData uses the last two, so this injection must come
        // first.
        DaggerShowPhoneRideComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .init();

        // The layout manager is applied before the adapter is attached on the next line.
        this.initRecyclerView();

        rvReason.setAdapter(mAdapter);

        // The intent must carry a Bundle under "rideBundle" holding a Ride under "newRide"; if
        // either is absent these lines throw a NullPointerException.
        Bundle bundle = getIntent().getBundleExtra("rideBundle");
        rideCallFromIntent = (Ride) bundle.getSerializable("newRide");
        // Show only the last four digits of the customer's number
        String mobile = rideCallFromIntent.customerMobile;
        // A null or shorter number is shown as it is; for example "0123456789" has length 10, so
        // substring(6) shows "6789".
        tvCustomer.setText(mobile != null && mobile.length() >= 4 ? mobile.substring(mobile.length() - 4) : mobile);
        etStart.setText(rideCallFromIntent.originName);
        this.initSlidView();

        // Only pickuping and started change the layout defaults. For pickuping a prompt is also
        // spoken. For started the slider label and tip switch to the destination leg and the
        // cancel button is hidden.
        if (rideCallFromIntent.state == EnumEntity.RideState.pickuping) {
            TTSUtil.speak("请尽快前往乘客出发地");
            tvRideStateTip.setText("正在前往乘客上车地点");
        } else if (rideCallFromIntent.state == EnumEntity.RideState.started) {
            slvRide.setText("到达目的地");
            tvRideStateTip.setText("正在前往乘客目的地");
            rtvBtnCancel.setVisibility(View.GONE);
        }
        // With no origin name, the text is hidden (INVISIBLE keeps its space) and the voice button
        // is shown, so the pickup point can be played from mediaUrl instead.
        if (TextUtils.isEmpty(rideCallFromIntent.originName)) {
            etStart.setVisibility(View.INVISIBLE);
            rlStartVoice.setVisibility(View.VISIBLE);
        } else {
            etStart.setText(rideCallFromIntent.originName);
            etStart.setVisibility(View.VISIBLE);
            rlStartVoice.setVisibility(View.GONE);
        }
    }

    /**
     * Single handler for the seven clickable views; ShowPhoneRideActivity_ViewBinding routes each
     * of them here through a debouncing listener.
     */
    @OnClick({R.id.tv_btn_cancel, R.id.rl_start_voice, R.id.rtv_btn_cancel, R.id.tv_btn_wait, R.id.ll_call_info, R.id.rtv_btn_contact, R.id.rl_navi_voice})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_call_info:
                if (TextUtils.isEmpty(rideCallFromIntent.customerMobile)) {
                    // A rideId of 0 falls back to the ride's id, so the call lookup always gets
                    // one identifier.
                    LocalUtil.getSimpleCallUserContact(this, rideCallFromIntent.rideId == 0 ? rideCallFromIntent.id : rideCallFromIntent.rideId);
                } else {
                    LocalUtil.getSimpleCallUserContact(this, rideCallFromIntent.rideId == 0 ? rideCallFromIntent.id : rideCallFromIntent.rideId);
                }
                break;
            case R.id.rtv_btn_contact:
                LocalUtil.getDriverContact(this);
                break;
            case R.id.tv_btn_wait:
                // Closes the cancel panel without cancelling the ride.
                rlCancelGroup.setVisibility(View.GONE);
                break;
            case R.id.rtv_btn_cancel:
                // Only opens the panel at its first step; nothing is sent until tv_btn_cancel is
                // pressed.
                this.cancelRideWithReason();
                break;
            case R.id.tv_btn_cancel:
                // The presenter's reply comes back through hasRequest.
                this.mPresenter.cancelSimpleRide(this.rideCallFromIntent.rideId);
                break;
            case R.id.rl_navi_voice:
                showMessage("打开导航");
                // Opens the AMap route page in driver mode; no points are passed from this screen.
                AmapNaviParams params = new AmapNaviParams(null, null, null, AmapNaviType.DRIVER, AmapPageType.ROUTE);
                AmapNaviPage.getInstance().showRouteActivity(getApplicationContext(), params, null);
                break;
            case R.id.rl_start_voice:
                // The callback runs when playback completes and restores the idle icon and label.
                // The lines below switch to the playing state at once, so that state shows while
                // the sound runs.
                MediaPlayerUtil.playSound(this.rideCallFromIntent.mediaUrl, mp -> {
                    lavStartVoice.pauseAnimation();
                    ivVoiceIcon.setVisibility(View.VISIBLE);
                    lavStartVoice.setVisibility(View.GONE);
                    tvStart.setText("点击播报上车点");
                });
                tvStart.setText("正在播报上车点");
                ivVoiceIcon.setVisibility(View.GONE);
                lavStartVoice.setVisibility(View.VISIBLE);
                lavStartVoice.playAnimation();
                break;
        }
    }

    /**
     * Presenter reply to a cancel request. With true, the panel slides from the cancel step to the
     * reason list, and a tapped reason is marked and saved through saveCancelReason. With false,
     * the panel closes and the screen finishes.
     */
    @Override
    public void hasRequest(boolean isCanceled) {
        if (isCanceled) {
            // mAdapter is cast to CancelReasonAdapter below; any other adapter type throws
            // ClassCastException.
            TransitionManager.beginDelayedTransition((ViewGroup) rlCancelGroup.getRootView(),
                    new Slide(Gravity.END));
            llCancelPart.setVisibility(View.GONE);
            llReasonPart.setVisibility(View.VISIBLE);

            ((CancelReasonAdapter) mAdapter).setOnItemClickListener((view, viewType, data, position) -> {
                ImageView ivChoose = view.findViewById(R.id.iv_reason_choose);
                ivChoose.setImageResource(R.drawable.svg_cancel_reason_choose_on);
                CancelReason cancelReason = data;
                this.mPresenter.saveCancelReason(cancelReason.id, cancelReason.reason);
            });
        } else {
            rlCancelGroup.setVisibility(View.GONE);
            showMessage("取消成功");
            killMyself();
        }
    }

    @Override
    public void setCancelId(long cancelId) {
        this.cancelId = cancelId;
    }

    @Override
    public void locate() {
        this.mPresenter.uploadSimpleRideLocate(this.rideCallFromIntent.rideId);
    }

    @Override
    public void setRideStatus(long rideId, EnumEntity.RideState state) {
        // A repeated state returns early, so the spoken prompt and screen change happen once per
        // transition.
        if (this.rideCallFromIntent.state == state) {
            return;
        }
        this.rideCallFromIntent.state = state;
        // Gives a started ride the same destination-leg layout that initData uses. It also shows
        // the origin field with the originName the slide listener wrote in.
        if (state == EnumEntity.RideState.started) {
            TTSUtil.speak("乘客已上车");
            slvRide.setText("到达目的地");
            tvRideStateTip.setText("正在前往乘客目的地");
            rtvBtnCancel.setVisibility(View.GONE);
            etStart.setText(this.rideCallFromIntent.originName);
            etStart.setVisibility(View.VISIBLE);
            rlStartVoice.setVisibility(View.GONE);
        } else if (state == EnumEntity.RideState.ended) {
            // The updated ride goes to PayActivity under "currentRide" in a "rideBundle" bundle.
            // CLEAR_TOP with SINGLE_TOP reuses a PayActivity already in the task and clears
            // activities above it, and then this screen finishes.
            Intent intent = new Intent(this, PayActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            Bundle bundle = new Bundle();
            bundle.putSerializable("currentRide", this.rideCallFromIntent);
            intent.putExtra("rideBundle", bundle);
            this.launchActivity(intent);
            killMyself();
        }
    }

    /**
     * Enum compareTo follows declaration order, so any state before started requests started and
     * every other state requests ended. The current address is written to originName or
     * destinationName at slide time, but state itself changes only when setRideStatus comes back.
     */
    public void initSlidView() {
        slvRide.setLockListener(() -> {
            if (this.rideCallFromIntent.state.compareTo(EnumEntity.RideState.started) < 0) {
                this.mPresenter.changeShortcutRideState(this.rideCallFromIntent.rideId, EnumEntity.RideState.started);
                this.rideCallFromIntent.originName = NetDriverLocationService.getInstance().getAddress();
            } else {
                this.mPresenter.changeShortcutRideState(this.rideCallFromIntent.rideId, EnumEntity.RideState.ended);
                this.rideCallFromIntent.destinationName = NetDriverLocationService.getInstance().getAddress();
            }
        });
    }

    private void initRecyclerView() {
        //初始化Recyclerview
        ArmsUtils.configRecyclerView(rvReason, mLayoutManager);
    }

    private void cancelRideWithReason() {
        // Slides the panel up from the bottom and always resets it to the first step, hiding any
        // reason list left from an earlier attempt.
        TransitionManager.beginDelayedTransition((ViewGroup) rlCancelGroup.getRootView(),
                new Slide(Gravity.BOTTOM));
        rlCancelGroup.setVisibility(View.VISIBLE);
        llCancelPart.setVisibility(View.VISIBLE);
        llReasonPart.setVisibility(View.GONE);
    }

    @Override
    public Activity getActivity() {
        return this;
    }
}
