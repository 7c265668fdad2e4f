/*
 * Screen where a driver chooses how ride calls are taken: the driver role, whether reservation
 * rides are accepted, the listening radius and an optional auto-grab radius. initData restores
 * saved choices from the "acceptOption" MMKV store and builds up to four radius tiles, plus four
 * matching auto-grab tiles, from a stored JSON distance list. It then asks the presenter for
 * auto-grab eligibility and the driver mode; the view callbacks setAutoGrab and setDriverMode
 * apply them. Each tap in onViewClicked updates fields and tile states, then sends the option set
 * through mPresenter.setRideAcceptOption. The auto-grab radius is kept no wider than the listening
 * radius, whose tile index lastChosenTvId caps the auto tiles.
 */
package com.alrevio.taxi.driver.mvp.ui.activity;

import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.transition.Slide;
import androidx.transition.TransitionManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.hubert.guide.core.Controller;
import com.blankj.utilcode.util.SizeUtils;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.jess.arms.di.component.AppComponent;
import com.alrevio.taxi.driver.R;
import com.alrevio.taxi.driver.app.utils.MMKVUtil;
import com.alrevio.taxi.driver.app.utils.MqttClientUtil;
import com.alrevio.taxi.driver.app.utils.tts.TTSUtil;
import com.alrevio.taxi.driver.base.BaseActivity;
import com.alrevio.taxi.driver.di.component.DaggerModeSettingComponent;
import com.alrevio.taxi.driver.mvp.contract.ModeSettingContract;
import com.alrevio.taxi.driver.mvp.model.entity.EnumEntity;
import com.alrevio.taxi.driver.mvp.model.entity.ResponseEntity;
import com.alrevio.taxi.driver.mvp.presenter.ModeSettingPresenter;
import com.alrevio.taxi.driver.mvp.ui.widget.ModeSettingRoleView;
import com.ruffian.library.widget.RImageView;
import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RTextView;

import javax.inject.Inject;

/**
 * Activity implementing the mode-setting contract view; mGson, injected in setupActivityComponent,
 * must be in place before initData parses the distance config.
 */
public class ModeSettingActivity extends BaseActivity<ModeSettingPresenter> implements ModeSettingContract.View {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rtv_btn_save_option)
    RTextView btnSaveOption;

    @BindView(R.id.mode_setting_role_view)
    ModeSettingRoleView roleView;
    @BindView(R.id.ll_taxi_driver)
    LinearLayout llTaxiDriver;
    @BindView(R.id.ll_sub_driver)
    RLinearLayout llSubDriver;


    @BindView(R.id.riv_appointment_switch)
    RImageView rivAppointmentSwitch;
    @BindView(R.id.rl_appoint_range_group)
    RelativeLayout appointGroup;
    @BindView(R.id.ll_appoint_range)
    LinearLayout llAppointRange;
    @BindView(R.id.tv_radius_1)
    RTextView tvRadius1;
    @BindView(R.id.tv_radius_2)
    RTextView tvRadius2;
    @BindView(R.id.tv_radius_3)
    RTextView tvRadius3;
    @BindView(R.id.tv_radius_4)
    RTextView tvRadius4;


    @BindView(R.id.tv_auto)
    TextView tvAuto;
    @BindView(R.id.rl_auto_switch)
    RelativeLayout rlAutoSwitch;
    @BindView(R.id.riv_auto_switch)
    RImageView rivAutoSwitch;
    @BindView(R.id.ll_auto_group)
    LinearLayout autoGroup;
    @BindView(R.id.ll_auto_range)
    LinearLayout llAutoRange;
    @BindView(R.id.tv_range_1)
    RTextView tvRange1;
    @BindView(R.id.tv_range_2)
    RTextView tvRange2;
    @BindView(R.id.tv_range_3)
    RTextView tvRange3;
    @BindView(R.id.tv_range_4)
    RTextView tvRange4;

    /**
     * Used only to parse the stored distance config in initData.
     */
    @Inject
    Gson mGson;

    /**
     * Reservation setting sent to the presenter: all when reservations are accepted, onlyRealtime
     * when they are not.
     */
    private EnumEntity.AcceptCallCategory chosenCategory;
    /**
     * Mirrors chosenCategory == all and decides the reservation switch look and whether the
     * reservation range group shows.
     */
    private boolean isAppointment;
    /**
     * Whether auto-grab is on; initAutoDistance does nothing while this is false.
     */
    private boolean isAuto;
    /**
     * Default radius from the config, compared by exact text against each distance to add the
     * "(默认)" suffix.
     */
    private String defaultDistance;
    /**
     * Holds "1" to "4" once set, and also caps which auto-grab tiles may be chosen.
     */
    private String lastChosenTvId;//上次选中的距离选项序号
    /**
     * Number part of the tile text, e.g. "3" from "3公里(默认)".
     */
    private String chosenDistance;//所选择的接单距离
    /**
     * Auto-grab radius as text; empty means no auto tile is chosen, and initAutoDistance may clamp
     * it down to the listening radius.
     */
    private String chosenAutoDistance;
    private float driverScore;
    /**
     * Starts false, so the auto switch ignores taps until setAutoGrab allows it.
     */
    private boolean canAutoGrab;
    /**
     * Score shown in the notice when setAutoGrab reports "unqualified".
     */
    private float threshold;
    /**
     * Notice explaining why auto-grab cannot be turned on.
     */
    @BindView(R.id.tv_allow_auto)
    TextView tvAllowAuto;
    /**
     * While this is non-null, showAutoDistance skips its spoken confirmation.
     */
    private Controller controller;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_mode_setting;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Binds this activity as the contract view and injects the presenter and mGson.
        DaggerModeSettingComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Pads the title bar for the immersive status bar and uses dark status-bar icons.
        ImmersionBar.with(this).titleBar(R.id.rtl_title).statusBarDarkFont(true).init();
        tvTitle.setText("听单设置");

        roleView.setListener(new ModeSettingRoleView.OnViewClickListener() {
            @Override
            public void onRoleChanged(int role) {
                // The role is stored first so initData restores it next time; values other than 0
                // and 1 are stored but change nothing else.
                MMKVUtil.getInstance("acceptOption").put("acceptOptionRole",role);
                long driverId = MMKVUtil.getInstance("account").getLong("driverId");
                // Role 0 shows the taxi section and listens on MONITOR and SHORTCUT_CALL while
                // dropping SUB; role 1 does the reverse, and each tells the presenter its mode.
                if (role == 0) {
                    llTaxiDriver.setVisibility(View.VISIBLE);
                    llSubDriver.setVisibility(View.GONE);
                    MqttClientUtil.subscribeTopic(MqttClientUtil.MONITOR(driverId));
                    MqttClientUtil.subscribeTopic(MqttClientUtil.SHORTCUT_CALL(driverId));
                    MqttClientUtil.unSubscribeTopic(MqttClientUtil.SUB(driverId));
                    mPresenter.changeDriverMode(false);
                } else if (role == 1) {
                    llTaxiDriver.setVisibility(View.GONE);
                    llSubDriver.setVisibility(View.VISIBLE);
                    MqttClientUtil.unSubscribeTopic(MqttClientUtil.MONITOR(driverId));
                    MqttClientUtil.unSubscribeTopic(MqttClientUtil.SHORTCUT_CALL(driverId));
                    MqttClientUtil.subscribeTopic(MqttClientUtil.SUB(driverId));
                    mPresenter.changeDriverMode(true);
                }
            }
        });

        // The config must already be stored; if the parse gives null, reading defaultValue on the
        // next line throws. distances holds numeric strings such as "3".
        ResponseEntity.RideAcceptOptionResponseEntity.RideAcceptOptionDistance rideAcceptOptionCallDistance = mGson.fromJson(MMKVUtil.getInstance("acceptOption").getString("acceptOptionCallDistance"), ResponseEntity.RideAcceptOptionResponseEntity.RideAcceptOptionDistance.class);

        defaultDistance = rideAcceptOptionCallDistance.defaultValue;
        // A missing category defaults to all; valueOf throws IllegalArgumentException for a stored
        // name that is not an AcceptCallCategory constant.
        chosenCategory = EnumEntity.AcceptCallCategory.valueOf(MMKVUtil.getInstance("acceptOption").getString("acceptOptionRideCategoryChosen", EnumEntity.AcceptCallCategory.all.name()));
        // Disabled stands for on, matching the rivAppointmentSwitch.setEnabled(!isAppointment)
        // rule in onViewClicked.
        if (chosenCategory == EnumEntity.AcceptCallCategory.all) {
            isAppointment = true;
            rivAppointmentSwitch.setEnabled(false);
            llAppointRange.setVisibility(View.VISIBLE);
        } else {
            isAppointment = false;
        }

        isAuto = MMKVUtil.getInstance("acceptOption").getBoolean("acceptOptionIsAuto");

        // Same disabled-means-on rule as the reservation switch, and the auto range row opens when
        // auto-grab was saved as on.
        if (isAuto) {
            rivAutoSwitch.setEnabled(false);
            llAutoRange.setVisibility(View.VISIBLE);
        }


        // Only the first four distances get a tile; any further entries are skipped by the switch.
        // The default distance gets the "(默认)" suffix and preselects its tile if nothing is chosen
        // yet. A stored choice then overrides it by numeric match, so "4" and "4.0" count as
        // equal. Example: distances 1,2,3,5 with default 3 and nothing stored compares against
        // the default "3", and tile "3" stays chosen.
        for (int i = 0; i < rideAcceptOptionCallDistance.distances.length; i++) {
            switch (i + 1) {
                case 1:
                    tvRadius1.setVisibility(View.VISIBLE);
                    // This is a text comparison, so a default of "4" does not tag a "4.0" entry,
                    // unlike the numeric match after the switch.
                    if (defaultDistance.equals(rideAcceptOptionCallDistance.distances[i])) {
                        tvRadius1.setText(rideAcceptOptionCallDistance.distances[i] + "公里(默认)");
                        // Only the first tile matching the default sets the id, since later
                        // matches find lastChosenTvId already filled.
                        if (TextUtils.isEmpty(lastChosenTvId)) {
                            lastChosenTvId = "1";
                        }
                    } else {
                        tvRadius1.setText(rideAcceptOptionCallDistance.distances[i] + "公里");
                    }


                    // The auto-grab tile at the same index shows the same distance, so tile n in
                    // both rows means the same radius, which the cap logic relies on.
                    tvRange1.setVisibility(View.VISIBLE);
                    if (defaultDistance.equals(rideAcceptOptionCallDistance.distances[i])) {
                        tvRange1.setText(rideAcceptOptionCallDistance.distances[i] + "公里(默认)");
                    } else {
                        tvRange1.setText(rideAcceptOptionCallDistance.distances[i] + "公里");
                    }
                    break;
                case 2:
                    tvRadius2.setVisibility(View.VISIBLE);
                    if (defaultDistance.equals(rideAcceptOptionCallDistance.distances[i])) {
                        tvRadius2.setText(rideAcceptOptionCallDistance.distances[i] + "公里(默认)");
                        if (TextUtils.isEmpty(lastChosenTvId)) {
                            lastChosenTvId = "2";
                        }
                    } else {
                        tvRadius2.setText(rideAcceptOptionCallDistance.distances[i] + "公里");
                    }


                    tvRange2.setVisibility(View.VISIBLE);
                    if (defaultDistance.equals(rideAcceptOptionCallDistance.distances[i])) {
                        tvRange2.setText(rideAcceptOptionCallDistance.distances[i] + "公里(默认)");
                    } else {
                        tvRange2.setText(rideAcceptOptionCallDistance.distances[i] + "公里");
                    }
                    break;
                case 3:
                    tvRadius3.setVisibility(View.VISIBLE);
                    if (defaultDistance.equals(rideAcceptOptionCallDistance.distances[i])) {
                        tvRadius3.setText(rideAcceptOptionCallDistance.distances[i] + "公里(默认)");
                        if (TextUtils.isEmpty(lastChosenTvId)) {
                            lastChosenTvId = "3";
                        }
                    } else {
                        tvRadius3.setText(rideAcceptOptionCallDistance.distances[i] + "公里");
                    }


                    tvRange3.setVisibility(View.VISIBLE);
                    if (defaultDistance.equals(rideAcceptOptionCallDistance.distances[i])) {
                        tvRange3.setText(rideAcceptOptionCallDistance.distances[i] + "公里(默认)");
                    } else {
                        tvRange3.setText(rideAcceptOptionCallDistance.distances[i] + "公里");
                    }
                    break;
                case 4:
                    tvRadius4.setVisibility(View.VISIBLE);
                    if (defaultDistance.equals(rideAcceptOptionCallDistance.distances[i])) {
                        tvRadius4.setText(rideAcceptOptionCallDistance.distances[i] + "公里(默认)");
                        if (TextUtils.isEmpty(lastChosenTvId)) {
                            lastChosenTvId = "4";
                        }
                    } else {
                        tvRadius4.setText(rideAcceptOptionCallDistance.distances[i] + "公里");
                    }

                    tvRange4.setVisibility(View.VISIBLE);
                    if (defaultDistance.equals(rideAcceptOptionCallDistance.distances[i])) {
                        tvRange4.setText(rideAcceptOptionCallDistance.distances[i] + "公里(默认)");
                    } else {
                        tvRange4.setText(rideAcceptOptionCallDistance.distances[i] + "公里");
                    }
                    break;
            }
            // With no stored choice the comparison uses the default distance. A non-numeric
            // distance or stored value throws NumberFormatException here.
            if (Double.parseDouble(rideAcceptOptionCallDistance.distances[i]) == Double.parseDouble(MMKVUtil.getInstance("acceptOption").getString("acceptOptionCallDistanceChosen", defaultDistance))) {
                // Checked for every entry, so with duplicate distances the last match wins, and an
                // entry past the fourth yields an id such as "5" that no tile switch in this class
                // handles.
                lastChosenTvId = String.valueOf((i + 1));
            }
        }
        // Read before showChosenDistance because initAutoDistance, reached through it, uses this
        // value to pick and clamp the auto tile.
        chosenAutoDistance = MMKVUtil.getInstance("acceptOption").getString("acceptOptionAutoDistanceChosen");
        // If neither the default nor a stored value matched, lastChosenTvId is still null and no
        // tile is marked.
        showChosenDistance(lastChosenTvId);

        driverScore = MMKVUtil.getInstance("account").getFloat("driverScore");


        // Until setAutoGrab sets canAutoGrab, taps on the auto switch return early.
        mPresenter.driverAutoGrabState();

        // Restores the sections from the stored role without changing MQTT subscriptions; only the
        // role listener changes those.
        int role = MMKVUtil.getInstance("acceptOption").getInt("acceptOptionRole");
        roleView.setRole(role);
        if (role == 0) {
            llTaxiDriver.setVisibility(View.VISIBLE);
            llSubDriver.setVisibility(View.GONE);
        } else if (role == 1) {
            llTaxiDriver.setVisibility(View.GONE);
            llSubDriver.setVisibility(View.VISIBLE);
        }

        mPresenter.getDriverMode();
    }

    @Override
    public void killMyself() {
        finish();
    }

    /**
     * The two numeric ids have no case in the switch, so their clicks end after the guard.
     */
    @OnClick({R.id.btn_back, R.id.tv_radius_1, R.id.tv_radius_2, R.id.tv_radius_3, R.id.tv_radius_4,
            R.id.tv_range_1, R.id.tv_range_2, R.id.tv_range_3, R.id.tv_range_4, R.id.rtv_sub_back,
            R.id.rl_appointment_switch, R.id.rl_auto_switch, 2131231123, 2131231308})
    public void onViewClicked(View view) {
        // The back button skips the guard so it always closes the screen.
        if (view.getId() != R.id.btn_back) {
            if (checkSavingState()) return;
        }
        switch (view.getId()) {
            case R.id.btn_back:
            case R.id.rtv_sub_back:
                killMyself();
                break;
            case R.id.rl_appointment_switch:
                // On maps to the all category and off to onlyRealtime. The distance argument is
                // null here; only the radius taps pass chosenDistance.
                isAppointment = !isAppointment;
                rivAppointmentSwitch.setEnabled(!isAppointment);
                // The transition must start before the visibility change so the row slides in from
                // the top instead of jumping.
                TransitionManager.beginDelayedTransition(appointGroup, new Slide(Gravity.TOP));
                llAppointRange.setVisibility(isAppointment ? View.VISIBLE : View.GONE);
                if (isAppointment) {
                    this.chosenCategory = EnumEntity.AcceptCallCategory.all;
                } else {
                    this.chosenCategory = EnumEntity.AcceptCallCategory.onlyRealtime;
                }
                mPresenter.setRideAcceptOption(chosenCategory.name(), null, isAuto, chosenAutoDistance);
                break;
            case R.id.rl_auto_switch:
                // Returns before any change while auto-grab is not allowed, including after a
                // "refused" or "unqualified" answer.
                if (!canAutoGrab) return;
                // isAuto must flip before initAutoDistance, which returns early while isAuto is
                // false. Turning on reapplies the cap and may fill or shrink chosenAutoDistance;
                // turning off keeps the old value and still sends it.
                isAuto = !isAuto;
                rivAutoSwitch.setEnabled(!isAuto);
                TransitionManager.beginDelayedTransition(autoGroup, new Slide(Gravity.TOP));
                llAutoRange.setVisibility(isAuto ? View.VISIBLE : View.GONE);
                if (isAuto) {
                    initAutoDistance(lastChosenTvId);
                }
                mPresenter.setRideAcceptOption(null, null, isAuto, chosenAutoDistance);
                break;
            // Each radius tap marks the tile and recaps the auto tiles first, so
            // chosenAutoDistance, possibly clamped, goes out together with the new chosenDistance.
            case R.id.tv_radius_1:
                showChosenDistance("1");
                mPresenter.setRideAcceptOption(null, chosenDistance, isAuto, chosenAutoDistance);
                break;
            case R.id.tv_radius_2:
                showChosenDistance("2");
                mPresenter.setRideAcceptOption(null, chosenDistance, isAuto, chosenAutoDistance);
                break;
            case R.id.tv_radius_3:
                showChosenDistance("3");
                mPresenter.setRideAcceptOption(null, chosenDistance, isAuto, chosenAutoDistance);
                break;
            case R.id.tv_radius_4:
                showChosenDistance("4");
                mPresenter.setRideAcceptOption(null, chosenDistance, isAuto, chosenAutoDistance);
                break;

            // If showAutoDistance rejects a tile beyond the listening radius, it returns early and
            // the previous chosenAutoDistance is sent again.
            case R.id.tv_range_1:
                showAutoDistance("1");
                mPresenter.setRideAcceptOption(null, null, isAuto, chosenAutoDistance);
                break;
            case R.id.tv_range_2:
                showAutoDistance("2");
                mPresenter.setRideAcceptOption(null, null, isAuto, chosenAutoDistance);
                break;
            case R.id.tv_range_3:
                showAutoDistance("3");
                mPresenter.setRideAcceptOption(null, null, isAuto, chosenAutoDistance);
                break;
            case R.id.tv_range_4:
                showAutoDistance("4");
                mPresenter.setRideAcceptOption(null, null, isAuto, chosenAutoDistance);
                break;
        }
    }


    public void showChosenDistance(String viewId) {
        // Marks radius tile viewId ("1" to "4") as the listening radius: the chosen tile is
        // disabled, the selected look, and raised to 5dp while the others drop to 2dp.
        // chosenDistance is the text before "公里". Other ids set nothing but still reach
        // initAutoDistance.
        if (TextUtils.isEmpty(viewId)) return;
        switch (viewId) {
            case "1":
                chosenDistance = tvRadius1.getText().toString().split("公里")[0];
                lastChosenTvId = "1";
                tvRadius1.setEnabled(false);
                tvRadius2.setEnabled(true);
                tvRadius3.setEnabled(true);
                tvRadius4.setEnabled(true);
                // Elevation needs API 21; older devices only lose the shadow, the enabled states
                // still show the choice.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    tvRadius1.setElevation(SizeUtils.dp2px(5));
                    tvRadius4.setElevation(SizeUtils.dp2px(2));
                    tvRadius2.setElevation(SizeUtils.dp2px(2));
                    tvRadius3.setElevation(SizeUtils.dp2px(2));
                }
                break;
            case "2":
                chosenDistance = tvRadius2.getText().toString().split("公里")[0];
                lastChosenTvId = "2";
                tvRadius1.setEnabled(true);
                tvRadius2.setEnabled(false);
                tvRadius3.setEnabled(true);
                tvRadius4.setEnabled(true);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    tvRadius2.setElevation(SizeUtils.dp2px(5));
                    tvRadius1.setElevation(SizeUtils.dp2px(2));
                    tvRadius4.setElevation(SizeUtils.dp2px(2));
                    tvRadius3.setElevation(SizeUtils.dp2px(2));
                }
                break;
            case "3":
                chosenDistance = tvRadius3.getText().toString().split("公里")[0];
                lastChosenTvId = "3";
                tvRadius1.setEnabled(true);
                tvRadius2.setEnabled(true);
                tvRadius3.setEnabled(false);
                tvRadius4.setEnabled(true);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    tvRadius3.setElevation(SizeUtils.dp2px(5));
                    tvRadius1.setElevation(SizeUtils.dp2px(2));
                    tvRadius2.setElevation(SizeUtils.dp2px(2));
                    tvRadius4.setElevation(SizeUtils.dp2px(2));
                }
                break;
            case "4":
                chosenDistance = tvRadius4.getText().toString().split("公里")[0];
                lastChosenTvId = "4";
                tvRadius1.setEnabled(true);
                tvRadius2.setEnabled(true);
                tvRadius3.setEnabled(true);
                tvRadius4.setEnabled(false);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    tvRadius4.setElevation(SizeUtils.dp2px(5));
                    tvRadius1.setElevation(SizeUtils.dp2px(2));
                    tvRadius2.setElevation(SizeUtils.dp2px(2));
                    tvRadius3.setElevation(SizeUtils.dp2px(2));
                }
                break;
        }

        // Reapplies the auto-grab cap for the new radius, which may shrink chosenAutoDistance.
        initAutoDistance(viewId);
    }

    public void initAutoDistance(String viewId) {
        // Recomputes auto tiles for listening tile viewId: tiles above it are restricted, and
        // among tiles up to it the one equal in value to chosenAutoDistance is chosen. In cases 1
        // to 3, if no lower tile matches, the cap tile is chosen and the value clamped to it.
        // Example: distances 1,3,5,8, listening tile "2" and stored auto "5": 5 ≠ 1, so tile 2 is
        // chosen, chosenAutoDistance becomes "3", tiles 3 and 4 are restricted.
        if (TextUtils.isEmpty(viewId)) return;
        if (!isAuto) return;
        switch (viewId) {
            case "1":
                // The following if overrides this call; tile 1 is the only allowed tile, so any
                // non-empty value collapses to its distance.
                setRTVState(tvRange1, !TextUtils.isEmpty(chosenAutoDistance), false);
                if (TextUtils.isEmpty(chosenAutoDistance)) {
                    setRTVState(tvRange1, false, false);
                } else {
                    setRTVState(tvRange1, true, false);
                    chosenAutoDistance = tvRange1.getText().toString().split("公里")[0];
                }

                setRTVState(tvRange2, false, true);
                setRTVState(tvRange3, false, true);
                setRTVState(tvRange4, false, true);
                break;
            case "2":
                // With no auto value, every allowed tile stays unchosen and chosenAutoDistance
                // stays empty.
                if (TextUtils.isEmpty(chosenAutoDistance)) {
                    setRTVState(tvRange1, false, false);
                    setRTVState(tvRange2, false, false);
                    setRTVState(tvRange3, false, true);
                    setRTVState(tvRange4, false, true);
                } else {
                    if (Double.parseDouble(chosenAutoDistance) == Double.parseDouble(tvRange1.getText().toString().split("公里")[0])) {
                        setRTVState(tvRange1, true, false);
                        setRTVState(tvRange2, false, false);
                    } else {
                        setRTVState(tvRange1, false, false);
                        setRTVState(tvRange2, true, false);
                        chosenAutoDistance = tvRange2.getText().toString().split("公里")[0];
                    }
                    setRTVState(tvRange3, false, true);
                    setRTVState(tvRange4, false, true);
                }
                break;
            case "3":
                if (TextUtils.isEmpty(chosenAutoDistance)) {
                    setRTVState(tvRange1, false, false);
                    setRTVState(tvRange2, false, false);
                    setRTVState(tvRange3, false, false);
                    setRTVState(tvRange4, false, true);
                } else {
                    if (Double.parseDouble(chosenAutoDistance) == Double.parseDouble(tvRange1.getText().toString().split("公里")[0])) {
                        setRTVState(tvRange1, true, false);
                        setRTVState(tvRange2, false, false);
                        setRTVState(tvRange3, false, false);
                    } else if (Double.parseDouble(chosenAutoDistance) == Double.parseDouble(tvRange2.getText().toString().split("公里")[0])) {
                        setRTVState(tvRange1, false, false);
                        setRTVState(tvRange2, true, false);
                        setRTVState(tvRange3, false, false);
                    } else {
                        setRTVState(tvRange1, false, false);
                        setRTVState(tvRange2, false, false);
                        setRTVState(tvRange3, true, false);
                        chosenAutoDistance = tvRange3.getText().toString().split("公里")[0];
                    }
                    setRTVState(tvRange4, false, true);
                }
                break;
            case "4":
                // No tile is restricted or clamped here; if the value matches no tile, none is
                // chosen and chosenAutoDistance keeps its value.
                if (TextUtils.isEmpty(chosenAutoDistance)) {
                    setRTVState(tvRange1, false, false);
                    setRTVState(tvRange2, false, false);
                    setRTVState(tvRange3, false, false);
                    setRTVState(tvRange4, false, false);
                } else {
                    setRTVState(tvRange1, Double.parseDouble(chosenAutoDistance) == Double.parseDouble(tvRange1.getText().toString().split("公里")[0]), false);
                    setRTVState(tvRange2, Double.parseDouble(chosenAutoDistance) == Double.parseDouble(tvRange2.getText().toString().split("公里")[0]), false);
                    setRTVState(tvRange3, Double.parseDouble(chosenAutoDistance) == Double.parseDouble(tvRange3.getText().toString().split("公里")[0]), false);
                    setRTVState(tvRange4, Double.parseDouble(chosenAutoDistance) == Double.parseDouble(tvRange4.getText().toString().split("公里")[0]), false);
                }
                break;
        }
    }

    /**
     * @param chosen   是否被选中
     * @param disAgree 是否被限制
     */
    public void setRTVState(RTextView rtv, boolean chosen, boolean disAgree) {
        // disAgree wins over chosen: the tile gets the restricted color but stays enabled, so a
        // tap still reaches showAutoDistance, which rejects it. Otherwise disabled marks the
        // chosen tile, as with the radius tiles.
        if (disAgree) {
            rtv.setTextColor(ContextCompat.getColor(this, R.color.mode_unable_text));
            rtv.setEnabled(true);
        } else {
            if (chosen) {
                rtv.setEnabled(false);
                rtv.setTextColor(ContextCompat.getColor(this, R.color.mode_setting_text_choose_on));
            } else {
                rtv.setEnabled(true);
                rtv.setTextColor(ContextCompat.getColor(this, R.color.mode_setting_text_choose_off));
            }
        }
    }

    public void showAutoDistance(String viewId) {
        // Tile 1 is always allowed; tile n needs lastChosenTvId of at least n, compared as
        // numbers, otherwise a spoken and a shown warning are given and nothing changes. Example:
        // lastChosenTvId "2", tap tile 1: tile 2 stays selectable since 2 < 2 is false, tiles 3
        // and 4 are restricted; tap tile 3: 2 < 3, rejected. lastChosenTvId must be set, as
        // Double.parseDouble throws on null.
        switch (viewId) {
            case "1":
                chosenAutoDistance = tvRange1.getText().toString().split("公里")[0];
                setRTVState(tvRange1, true, false);
                setRTVState(tvRange2, false, Double.parseDouble(lastChosenTvId) < 2);
                setRTVState(tvRange3, false, Double.parseDouble(lastChosenTvId) < 3);
                setRTVState(tvRange4, false, Double.parseDouble(lastChosenTvId) < 4);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    tvRange1.setElevation(SizeUtils.dp2px(5));
                    tvRange4.setElevation(SizeUtils.dp2px(2));
                    tvRange2.setElevation(SizeUtils.dp2px(2));
                    tvRange3.setElevation(SizeUtils.dp2px(2));
                }
                break;
            case "2":
                if (Double.parseDouble(lastChosenTvId) < 2) {
                    TTSUtil.speak("超过听单范围，不可选择此选项");
                    showMessage("自动抢单范围选择不可大于听单范围");
                    return;
                }
                chosenAutoDistance = tvRange2.getText().toString().split("公里")[0];
                setRTVState(tvRange1, false, false);
                setRTVState(tvRange2, true, false);
                setRTVState(tvRange3, false, Double.parseDouble(lastChosenTvId) < 3);
                setRTVState(tvRange4, false, Double.parseDouble(lastChosenTvId) < 4);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    tvRange2.setElevation(SizeUtils.dp2px(5));
                    tvRange1.setElevation(SizeUtils.dp2px(2));
                    tvRange4.setElevation(SizeUtils.dp2px(2));
                    tvRange3.setElevation(SizeUtils.dp2px(2));
                }
                break;
            case "3":
                if (Double.parseDouble(lastChosenTvId) < 3) {
                    TTSUtil.speak("超过听单范围，不可选择此选项");
                    showMessage("自动抢单范围选择不可大于听单范围");
                    return;
                }
                chosenAutoDistance = tvRange3.getText().toString().split("公里")[0];
                setRTVState(tvRange1, false, false);
                setRTVState(tvRange2, false, false);
                setRTVState(tvRange3, true, false);
                setRTVState(tvRange4, false, Double.parseDouble(lastChosenTvId) < 4);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    tvRange3.setElevation(SizeUtils.dp2px(5));
                    tvRange1.setElevation(SizeUtils.dp2px(2));
                    tvRange2.setElevation(SizeUtils.dp2px(2));
                    tvRange4.setElevation(SizeUtils.dp2px(2));
                }
                break;
            case "4":
                if (Double.parseDouble(lastChosenTvId) < 4) {
                    TTSUtil.speak("超过听单范围，不可选择此选项");
                    showMessage("自动抢单范围选择不可大于听单范围");
                    return;
                }
                chosenAutoDistance = tvRange4.getText().toString().split("公里")[0];
                setRTVState(tvRange1, false, false);
                setRTVState(tvRange2, false, false);
                setRTVState(tvRange3, false, false);
                setRTVState(tvRange4, true, false);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    tvRange4.setElevation(SizeUtils.dp2px(5));
                    tvRange1.setElevation(SizeUtils.dp2px(2));
                    tvRange2.setElevation(SizeUtils.dp2px(2));
                    tvRange3.setElevation(SizeUtils.dp2px(2));
                }
                break;
        }
        // Rejected taps returned earlier with a warning, so this confirmation follows only an
        // accepted choice.
        if (controller == null) {
            TTSUtil.speak("将设置自动抢单范围为" + chosenAutoDistance + "公里");
        }
    }

    private boolean checkSavingState() {
        // Returning false lets every click in onViewClicked reach its switch.
        return false;
    }

    @Override
    public void setAutoGrab(ResponseEntity.AutoGrabState autoGrabState) {
        // isAutomatic allows auto-grab without touching the notice. Otherwise reason decides:
        // "selfClosed" allows it and hides the notice; "refused" and "unqualified" show a notice,
        // gray the switch image and block it, the latter quoting threshold. An empty or unknown
        // reason changes nothing.
        if (autoGrabState.isAutomatic) {
            canAutoGrab = true;
        } else {
            if (TextUtils.isEmpty(autoGrabState.reason)) return;
            switch (autoGrabState.reason) {
                case "selfClosed":
                    canAutoGrab = true;
                    tvAllowAuto.setVisibility(View.GONE);
                    break;
                case "refused":
                    tvAllowAuto.setVisibility(View.VISIBLE);
                    tvAllowAuto.setText("检测到您近期存在拒载行为，目前无法开启自动抢单功能");
                    tvAuto.setTextColor(ContextCompat.getColor(this, R.color.mode_setting_text_allow_auto));
                    rivAutoSwitch.setImageResource(R.drawable.svg_switch_unable);
                    canAutoGrab = false;
                    break;
                case "unqualified":
                    threshold = autoGrabState.threshold;
                    tvAllowAuto.setVisibility(View.VISIBLE);
                    tvAllowAuto.setText("评价分未达到" + threshold + "分，目前无法开启自动抢单功能");
                    tvAuto.setTextColor(ContextCompat.getColor(this, R.color.mode_setting_text_allow_auto));
                    rivAutoSwitch.setImageResource(R.drawable.svg_switch_unable);
                    canAutoGrab = false;
                    break;
            }
        }
    }

    @Override
    public void setDriverMode(int role) {
        // Applies role like initData does; unlike the role listener it neither stores the role nor
        // changes MQTT subscriptions, and roles other than 0 and 1 leave the sections as they are.
        roleView.setRole(role);
        if (role == 0) {
            llTaxiDriver.setVisibility(View.VISIBLE);
            llSubDriver.setVisibility(View.GONE);
        } else if (role == 1) {
            llTaxiDriver.setVisibility(View.GONE);
            llSubDriver.setVisibility(View.VISIBLE);
        }
    }

}
