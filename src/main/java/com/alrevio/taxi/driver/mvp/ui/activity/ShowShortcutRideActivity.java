/*
 * Shows a ride in progress to the driver and lets the driver end it with a slide gesture. initData
 * reads the Ride from the launching intent, fills the customer and origin views, wires the slide
 * lock and speaks a fixed announcement through TTS. Sliding asks the presenter to mark the ride
 * ended and records the driver's current address as its destination. The contract callback toPay
 * passes the same Ride on to PayActivity, and killMyself closes this screen after a delay.
 */
package com.alrevio.taxi.driver.mvp.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.navi.AmapNaviPage;
import com.amap.api.navi.AmapNaviParams;
import com.amap.api.navi.AmapNaviType;
import com.amap.api.navi.AmapPageType;
import com.gyf.immersionbar.ImmersionBar;
import com.jess.arms.di.component.AppComponent;
import com.alrevio.taxi.driver.R;
import com.alrevio.taxi.driver.app.service.NetDriverLocationService;
import com.alrevio.taxi.driver.app.utils.LocalUtil;
import com.alrevio.taxi.driver.app.utils.tts.TTSUtil;
import com.alrevio.taxi.driver.base.BaseActivity;
import com.alrevio.taxi.driver.di.component.DaggerShowShortcutRideComponent;
import com.alrevio.taxi.driver.mvp.contract.ShowShortcutRideContract;
import com.alrevio.taxi.driver.mvp.model.entity.EnumEntity;
import com.alrevio.taxi.driver.mvp.model.entity.Ride;
import com.alrevio.taxi.driver.mvp.presenter.ShowShortcutRidePresenter;
import com.alrevio.taxi.driver.mvp.ui.widget.SlideLockView;

public class ShowShortcutRideActivity extends BaseActivity<ShowShortcutRidePresenter> implements ShowShortcutRideContract.View {


    @BindView(R.id.slv_ride)
    SlideLockView slvRide;
    @BindView(R.id.tv_customer)
    TextView tvCustomer;
    @BindView(R.id.et_start)
    TextView etStart;

    /**
     * Ride deserialized in initData and shared by the click handlers, the slide listener and
     * toPay, so all of them depend on initData having run first.
     */
    private Ride rideCallFromIntent;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerShowShortcutRideComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_show_shortcut_ride;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        ImmersionBar.with(this).statusBarDarkFont(true).init();
        // The intent must carry a Bundle under "rideBundle" that holds a serialized Ride under
        // "newRide". toPay passes the Ride on under "currentRide" in a Bundle with the same outer
        // key.
        rideCallFromIntent = (Ride) getIntent().getBundleExtra("rideBundle")
                .getSerializable("newRide");

        if (!TextUtils.isEmpty(rideCallFromIntent.customerMobile)) {
            // Only the last four characters of the number are shown; for example, a number ending
            // in 5678 shows 5678.
            tvCustomer.setText(rideCallFromIntent.customerMobile.
                    substring(rideCallFromIntent.customerMobile.length() - 4));

        } else {
            ((ViewGroup)tvCustomer.getParent()).setVisibility(View.GONE);
            // Hiding the dial area along with the customer row means the dial handler is never
            // reachable when there is no number to put into its tel: URI.
            findViewById(R.id.ll_call_info).setVisibility(View.GONE);
        }
        etStart.setText(rideCallFromIntent.originName);


        initSlidView();

        TTSUtil.speak("乘客已上车");
    }

    public void initSlidView() {
        slvRide.setLockListener(()->{
            // The ride is reported as ended first. The destination is then overwritten with the
            // location service's current address, and toPay forwards it inside the Ride.
            mPresenter.changeShortcutRideState(rideCallFromIntent.rideId, EnumEntity.RideState.ended);

            rideCallFromIntent.destinationName =
                    NetDriverLocationService.getInstance().getAddress();



        });
    }

    @OnClick({R.id.ll_call_info, R.id.rtv_btn_contact, R.id.rl_navi_voice})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_call_info:
                // Opens the dialer prefilled with the full number, not the four-character suffix
                // on screen; the driver still has to place the call.
                launchActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + rideCallFromIntent.customerMobile)));
                break;
            case R.id.rtv_btn_contact:
                //联系客服
                LocalUtil.getDriverContact(this);

                break;
            case R.id.rl_navi_voice:
                showMessage("打开导航");

                // All three location arguments are null, so the route page opens with no start,
                // waypoints or end passed from this screen.
                AmapNaviParams params = new AmapNaviParams(null, null, null, AmapNaviType.DRIVER, AmapPageType.ROUTE);
                // 启动导航组件
                AmapNaviPage.getInstance().showRouteActivity(getApplicationContext(), params, null);

                break;
        }
    }

    @Override
    public void toPay() {
        Intent intent = new Intent(this, PayActivity.class);
        // CLEAR_TOP together with SINGLE_TOP reuses a PayActivity already on the stack and clears
        // everything above it, instead of stacking a second copy.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);

        Bundle bundle = new Bundle();
        bundle.putSerializable("currentRide", rideCallFromIntent);
        intent.putExtra("rideBundle", bundle);
        launchActivity(intent);
        killMyself();
    }

    @Override
    public void killMyself() {
        // finish runs two seconds later through the slide view's message queue rather than at
        // once; toPay relies on this delay right after launching PayActivity.
        slvRide.postDelayed(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        }, 2000);

    }
}
