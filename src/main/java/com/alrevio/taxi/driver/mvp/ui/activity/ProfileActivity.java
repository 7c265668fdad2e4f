/*
 * Driver profile screen: shows name, score, phone, formatted plate, an unpaid-order tip and a
 * balance that stays masked until the eye icon is tapped, and routes each tapped row to another
 * screen or action. Values first come from launch extras in initData, then are overwritten by the
 * View methods setViewData, setDriverCount and setDriverBalance. The fields driverWithdrawable,
 * rewardSum, notOpenRedPacket, unpaidCount and todayAmount are shared state: those methods and
 * openRedPacket write them, and onViewClicked forwards them as extras to child screens.
 * openRedPacket plays a coin animation, one at a time, and adds the won amount to the local
 * totals.
 */
package com.alrevio.taxi.driver.mvp.ui.activity;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.content.ContextCompat;
import androidx.transition.Fade;
import androidx.transition.TransitionManager;
import androidx.transition.TransitionSet;

import butterknife.BindView;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.blankj.utilcode.constant.PermissionConstants;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.widget.CustomPopupWindow;
import com.alrevio.taxi.driver.R;
import com.alrevio.taxi.driver.app.utils.LocalUtil;
import com.alrevio.taxi.driver.app.utils.LocationUtil;
import com.alrevio.taxi.driver.app.utils.MMKVUtil;
import com.alrevio.taxi.driver.app.utils.MediaPlayerUtil;
import com.alrevio.taxi.driver.base.BaseActivity;
import com.alrevio.taxi.driver.di.component.DaggerProfileComponent;
import com.alrevio.taxi.driver.mvp.contract.ProfileContract;
import com.alrevio.taxi.driver.mvp.model.entity.ResponseEntity;
import com.alrevio.taxi.driver.mvp.presenter.ProfilePresenter;
import com.ruffian.library.widget.RTextView;
import com.transitionseverywhere.extra.Scale;

import java.util.List;

import timber.log.Timber;

public class ProfileActivity extends BaseActivity<ProfilePresenter> implements ProfileContract.View {

    @BindView(R.id.tv_driver_name)
    TextView tvDriverName;
    @BindView(R.id.tv_driver_mark)
    TextView tvDriverMark;
    @BindView(R.id.tv_driver_number)
    TextView tvDriverMobile;
    @BindView(R.id.rtv_taxi_plate_number)
    RTextView rtvTaxiPlateNumber;
    @BindView(R.id.tv_ride_tip)
    TextView tvRideTip;
    @BindView(R.id.tv_driver_saving)
    TextView tvDriverSaving;
    @BindView(R.id.iv_show_save)
    ImageView ivShowSave;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_red_packet_count)
    TextView tvRedPacketCount;
    @BindView(R.id.lav_redpacket)
    LottieAnimationView lavRedPacket;
    @BindView(R.id.tv_redpacket_amount)
    TextView tvRedPacketAmount;
    @BindView(R.id.rl_redpacket_animation_group)
    RelativeLayout rlRedPacketAnimationGroup;
    /**
     * Count label inside the red-packet overlay, separate from tvRedPacketCount; openRedPacket
     * animates its text.
     */
    @BindView(R.id.tv_redpacket_count)
    TextView tvRedPacketCount2;
    /**
     * Whether the balance is shown in full. It is false on each new instance, so balance updates
     * leave tvDriverSaving untouched until iv_show_save toggles it on.
     */
    boolean hasShowSaving;

    private String driverName;
    private float driverMark;
    private String taxiPlateNumber;
    private String driverMobile;
    /**
     * Running reward total, set from extras or setViewData, raised by each opened red packet and
     * forwarded to RewardActivity.
     */
    double rewardSum;
    private int recommendCount;
    /**
     * Withdrawable balance behind tvDriverSaving. It is written by initData, setViewData,
     * setDriverBalance and openRedPacket, and forwarded to MoneyActivity.
     */
    double driverWithdrawable;
    /**
     * Unopened red-packet count from setDriverCount; forwarded to RewardActivity and used by
     * openRedPacket as the count target when time is 0.
     */
    public int notOpenRedPacket;
    /**
     * Set only in setViewData, so it stays 0.0 until then; forwarded to WalletActivity.
     */
    private double todayAmount;
    /**
     * Makes a second openRedPacket call return at once while an animation is running;
     * onAnimationEnd clears it.
     */
    boolean isShowingAnimation = false;
    /**
     * Forwarded to RideListActivity; setDriverCount keeps it in step with the tip text.
     */
    public int unpaidCount;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger component with this activity as the view and injects its members,
        // which must happen before mPresenter is used.
        DaggerProfileComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        ImmersionBar.with(this).init();
        tvTitle.setText(R.string.activity_me);
        // Extras are applied only when a non-empty taxiPlateNumber extra exists, since the plate
        // is split below; otherwise the labels wait for setViewData.
        if (getIntent() != null && !TextUtils.isEmpty(getIntent().getStringExtra("taxiPlateNumber"))) {
            driverName = getIntent().getStringExtra("driverName");
            // Score falls back to 80 when the extra is missing.
            driverMark = getIntent().getFloatExtra("driverMark", 80);
            rewardSum = getIntent().getDoubleExtra("rewardSum", 0D);
            recommendCount = getIntent().getIntExtra("rewardRecommendSum", 0);
            driverMobile = getIntent().getStringExtra("driverMobile");
            taxiPlateNumber = getIntent().getStringExtra("taxiPlateNumber");
            driverWithdrawable = getIntent().getDoubleExtra("driverWithdrawable", 0D);

            tvDriverName.setText(driverName);
            tvDriverMark.setText(LocalUtil.formatNumberForIndexScore(driverMark));
            tvDriverMobile.setText(driverMobile);
            // Inserts a middle dot after the first two characters, e.g. "AB1234" shows as
            // "AB·1234"; the plate needs at least two characters or substring throws.
            rtvTaxiPlateNumber.setText(taxiPlateNumber.substring(0, 2) + "·" + taxiPlateNumber.substring(2));
            if (hasShowSaving) {
                // Balance style used wherever it is drawn: formatted number, 28dp, bold,
                // profile_saving colour. It replaces the whole text of tvDriverSaving.
                SpanUtils.with(tvDriverSaving)
                        .append(LocalUtil.simpleFormatNumber(driverWithdrawable))
                        .setFontSize(SizeUtils.dp2px(28), false)
                        .setForegroundColor(ContextCompat.getColor(this, R.color.profile_saving))
                        .setBold()
                        .create();
            }
        }
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_profile;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, not only on creation, so the three presenter requests repeat each
        // time the screen comes back to the foreground, for example after a withdrawal screen
        // closes.
        mPresenter.driverInfo();
        mPresenter.driverCount();
        mPresenter.driverBalance();
    }

    @OnClick({R.id.btn_back, R.id.btn_setting, R.id.ll_flow,
            R.id.ll_month_data, R.id.ll_flow_data, R.id.ll_ride_list,
            R.id.ll_invite, R.id.ll_save, R.id.ll_taxi, R.id.rtv_btn_withdraw,
            R.id.ll_study, R.id.ll_mobile, R.id.ll_reward_list, R.id.rtv_btn_logout,
            R.id.ll_dark, R.id.ll_service, R.id.iv_show_save})
    public void onViewClicked(View view) {
        // Each of the 17 ids in the @OnClick list has a case, so the default branch is reached
        // only if an id is bound without a matching case.
        switch (view.getId()) {
            case R.id.btn_back:
                killMyself();
                break;
            case R.id.btn_setting:
                launchActivity(new Intent(this, SettingActivity.class));
                break;
            case R.id.ll_flow:
            // Both rows fall through to the same wallet screen, carrying the today amount from
            // setViewData.
            case R.id.ll_flow_data:
                // 收益明细
                launchActivity(new Intent(this, WalletActivity.class).putExtra("driverFlowToday", todayAmount));
                break;
            case R.id.ll_month_data:
                // 月度统计
                launchActivity(new Intent(this, InAppWebActivity.class)
                        .putExtra("url", "https://taxi-online.example/driver_h5/monthlyStatistics"));
                break;
            case R.id.ll_ride_list:
                // 订单列表
                launchActivity(new Intent(this, RideListActivity.class).putExtra("rideUnpaidCount", unpaidCount));
                break;
            case R.id.ll_save:
                launchActivity(new Intent(this, ChangeInfoActivity.class));
                break;
            case R.id.ll_invite:
                // 邀请赚奖励：先检查定位服务，再申请定位权限
                Timber.e("LocationUtil.isLocationEnabled(): " + LocationUtil.isLocationEnabled());
                // The system location service is checked first; the runtime permission is
                // requested only when the service is on.
                if (LocationUtil.isLocationEnabled()) {
                    // Requests the LOCATION permission group. A grant opens the recommend-code
                    // screen; any denial, temporary or permanent, shows a dialog that can jump to
                    // the app's system settings page.
                    mPresenter.requestPermission(new PermissionUtils.FullCallback() {
                        @Override
                        public void onGranted(List<String> permissionsGranted) {
                            launchActivity(new Intent(ProfileActivity.this, ShowRecommendCodeActivity.class));
                        }

                        @Override
                        public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {
                            AlertDialog permissionDeniedTips = new AlertDialog.Builder(ProfileActivity.this)
                                    .setTitle("定位权限")
                                    .setMessage("必须的定位权限已被拒绝,请前往设置页授权")
                                    .setPositiveButton("现在前往", (dialog, which) -> PermissionUtils.launchAppDetailsSettings())
                                    .setNegativeButton("稍后再说", (dialog, which) -> dialog.dismiss())
                                    .create();
                            permissionDeniedTips.setCanceledOnTouchOutside(true);
                            permissionDeniedTips.show();
                        }
                    }, PermissionConstants.getPermissions("LOCATION"));
                } else {
                    // With the location service off, this dialog offers the system location
                    // settings instead of requesting the permission.
                    AlertDialog locationServiceTips = new AlertDialog.Builder(this)
                            .setTitle("定位功能")
                            .setMessage("请打开定位功能，否则无法正常使用本app")
                            .setPositiveButton("现在前往", (dialog, which) ->
                                    launchActivity(new Intent().setAction(Settings.ACTION_LOCATION_SOURCE_SETTINGS)))
                            .setNegativeButton("稍后再说", (dialog, which) -> dialog.dismiss())
                            .create();
                    locationServiceTips.setCanceledOnTouchOutside(true);
                    locationServiceTips.show();
                }
                break;
            case R.id.ll_study:
                // 安全学堂
                launchActivity(new Intent(this, InAppWebActivity.class).putExtra("url", "https://taxi-online.example/driver_h5/classroom"));
                break;
            case R.id.ll_taxi:
                // 车辆信息
                launchActivity(new Intent(this, ChangeInfoActivity.class).putExtra("changeInfoDefaultSelector", 2));
                break;
            case R.id.ll_mobile:
                // 手机号
                launchActivity(new Intent(this, ChangeInfoActivity.class).putExtra("changeInfoDefaultSelector", 1));
                break;
            case R.id.ll_reward_list:
                // 奖励
                launchActivity(new Intent(this, RewardActivity.class)
                        .putExtra("rewardSum", rewardSum)
                        .putExtra("rewardNotOpenCount", notOpenRedPacket)
                        .putExtra("rewardRecommendSum", recommendCount));
                break;
            case R.id.rtv_btn_withdraw:
                // 提现
                launchActivity(new Intent(this, MoneyActivity.class).putExtra("driverWithdrawable", driverWithdrawable));
                break;
            case R.id.rtv_btn_logout:
                //退出登录
                mPresenter.logout();
                break;
            case R.id.ll_service:
                LocalUtil.getDriverContact(this);
                break;
            case R.id.ll_dark:
                // The dim and restore lambdas both change this same LayoutParams object and write
                // it back, so the 0.7 alpha set by the custom listener is undone when the dismiss
                // listener sets 1.
                final WindowManager.LayoutParams attributes = getWindow().getAttributes();

                View inflateView = CustomPopupWindow.inflateView(this, R.layout.pop_color_mode_bottom);
                // Captured so the lambdas below can reach the activity's window and recreate it.
                ProfileActivity instance = this;
                CustomPopupWindow modePopWindow = CustomPopupWindow.builder()
                        .contentView(inflateView)
                        .customListener(v -> {
                            attributes.alpha = .7f;
                            instance.getWindow().setAttributes(attributes);
                        })
                        .isWrap(false)
                        .isOutsideTouch(true)
                        .parentView(tvTitle.getRootView().getRootView().getRootView())
                        .animationStyle(R.style.Animation_Pop)
                        .build();
                modePopWindow.setOnDismissListener(() -> {
                    attributes.alpha = 1f;
                    instance.getWindow().setAttributes(attributes);
                });
                inflateView.findViewById(R.id.rl_pop_hide).setOnClickListener(v -> modePopWindow.dismiss());
                inflateView.findViewById(R.id.rtv_btn_light).setOnClickListener(v -> {
                    // Each mode button applies the mode app-wide through AppCompatDelegate, saves
                    // it under nightMode in the "account" MMKV store, dismisses the popup
                    // (restoring alpha) and then recreates the activity so resources reload in the
                    // new mode.
                    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
                    MMKVUtil.getInstance("account").put("nightMode", AppCompatDelegate.MODE_NIGHT_NO);
                    modePopWindow.dismiss();
                    instance.recreate();
                });
                inflateView.findViewById(R.id.rtv_btn_dark).setOnClickListener(v -> {
                    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
                    MMKVUtil.getInstance("account").put("nightMode", AppCompatDelegate.MODE_NIGHT_YES);
                    modePopWindow.dismiss();
                    instance.recreate();
                });
                inflateView.findViewById(R.id.rtv_btn_auto).setOnClickListener(v -> {
                    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_AUTO_TIME);
                    MMKVUtil.getInstance("account").put("nightMode", AppCompatDelegate.MODE_NIGHT_AUTO_TIME);
                    modePopWindow.dismiss();
                    instance.recreate();
                });
                // The popup is anchored to the root view and pinned to the bottom edge.
                modePopWindow.showAtLocation(tvTitle.getRootView().getRootView().getRootView(), Gravity.BOTTOM, 0, 0);

                break;
            case R.id.iv_show_save:
                // Toggles masking. Showing redraws the current driverWithdrawable; hiding replaces
                // it with four asterisks and swaps the eye icon.
                hasShowSaving = !hasShowSaving;
                ivShowSave.setImageResource(hasShowSaving ? R.drawable.icon_word_show : R.drawable.icon_word_hide);
                if (hasShowSaving) {
                    SpanUtils.with(tvDriverSaving)
                            .append(LocalUtil.simpleFormatNumber(driverWithdrawable))
                            .setFontSize(SizeUtils.dp2px(28), false)
                            .setForegroundColor(ContextCompat.getColor(this, R.color.profile_saving))
                            .setBold()
                            .create();
                } else {
                    tvDriverSaving.setText("****");
                }
                break;
            default:
                throw new IllegalStateException("Unexpected value: " + view.getId());
        }
    }

    @Override
    public void setDriverCount(ResponseEntity.ProfileDriverCount profileDriverCount) {
        if (profileDriverCount != null) {
            // The red-packet count is copied whenever a response arrives, whatever the unpaid
            // count is.
            notOpenRedPacket = profileDriverCount.notOpenRedPacket;
            // A zero count hides the tip and is passed to RideListActivity as zero.
            if (profileDriverCount.unpaidCount != 0) {
                tvRideTip.setVisibility(View.VISIBLE);
                // For example, an unpaidCount of 2 shows the tip with 2 and sends 2 to
                // RideListActivity.
                tvRideTip.setText("您有" + profileDriverCount.unpaidCount + "笔未付款订单");
                unpaidCount = profileDriverCount.unpaidCount;
            } else {
                tvRideTip.setVisibility(View.GONE);
                unpaidCount = 0;
            }
        } else {
            // A null response only hides the tip; notOpenRedPacket and unpaidCount keep their
            // previous values.
            tvRideTip.setVisibility(View.GONE);
        }
    }

    @Override
    public void openRedPacket(int time, float amount) {
        if (isShowingAnimation) {
            return;
        }
        isShowingAnimation = true;
        // Resets both labels before showing the overlay, so a previous result is not visible while
        // the new one starts.
        tvRedPacketAmount.setText("0.0");
        tvRedPacketCount2.setText("恭喜你获得");
        rlRedPacketAnimationGroup.setVisibility(View.VISIBLE);
        lavRedPacket.setVisibility(View.VISIBLE);
        // Clears listeners from earlier calls so one animation end does not run the end logic
        // several times.
        lavRedPacket.removeAllAnimatorListeners();
        lavRedPacket.addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                // Fades in the amount label as the Lottie animation starts.
                TransitionManager.beginDelayedTransition(rlRedPacketAnimationGroup, new Fade().setDuration(300));
                tvRedPacketAmount.setVisibility(View.VISIBLE);
                // Count climbs from 1 to the target over 1s. For example, time 3 shows 1, 2, 3;
                // time 0 uses notOpenRedPacket as the target.
                ValueAnimator countAnimator = ValueAnimator.ofInt(1, time == 0 ? notOpenRedPacket : time);
                countAnimator.setDuration(1000);
                countAnimator.addUpdateListener(animation12 ->
                        tvRedPacketCount2.setText("恭喜你获得" + countAnimator.getAnimatedValue() + "个"));
                countAnimator.start();
                ValueAnimator valueAnimator = ValueAnimator.ofFloat(0, amount);
                valueAnimator.setDuration(1000);
                // The animated value is a Float, turned into a double through its string for
                // formatNumber; amount 2.5 climbs from 0.0 and ends at formatNumber(2.5).
                valueAnimator.addUpdateListener(valueAnimator1 ->
                        tvRedPacketAmount.setText(LocalUtil.formatNumber(Double.parseDouble(valueAnimator.getAnimatedValue().toString()))));
                valueAnimator.start();
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // End logic runs only while the overlay is still visible.
                if (rlRedPacketAnimationGroup.getVisibility() == View.VISIBLE) {
                    // Starts the transition before the views go GONE so hiding is animated: after
                    // a 1.5s delay the group fades over 500ms while the Lottie view and amount
                    // scale over 300ms.
                    TransitionManager.beginDelayedTransition(rlRedPacketAnimationGroup,
                            new TransitionSet()
                                    .addTransition(new Fade()
                                            .setDuration(500)
                                            .addTarget(rlRedPacketAnimationGroup))
                                    .addTransition(new Scale()
                                            .setDuration(300)
                                            .addTarget(lavRedPacket)
                                            .addTarget(tvRedPacketAmount))
                                    .setDuration(500)
                                    .setStartDelay(1500));
                    rlRedPacketAnimationGroup.setVisibility(View.GONE);
                    lavRedPacket.setVisibility(View.GONE);
                    isShowingAnimation = false;
                    // Totals are updated locally so the balance and reward extras reflect the
                    // packet at once, without waiting for a new server response.
                    rewardSum += amount;
                    driverWithdrawable += amount;
                    if (hasShowSaving) {
                        SpanUtils.with(tvDriverSaving)
                                .append(LocalUtil.simpleFormatNumber(driverWithdrawable))
                                .setFontSize(SizeUtils.dp2px(28), false)
                                .setForegroundColor(ContextCompat.getColor(ProfileActivity.this, R.color.profile_saving))
                                .setBold()
                                .create();
                    }
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        // The coin sound starts together with the animation; the listener above handles the
        // numbers.
        lavRedPacket.playAnimation();
        //播放本地音频
        MediaPlayerUtil.playLocaleSound(this, R.raw.coins, null);
    }

    @Override
    public void setDriverBalance(String data) {
        // A null or empty balance is treated as "0.0".
        if (TextUtils.isEmpty(data)) {
            data = "0.0";
            driverWithdrawable = 0.0;
        }
        // parseDouble throws NumberFormatException for non-numeric text such as "abc"; otherwise
        // the parsed value replaces driverWithdrawable.
        driverWithdrawable = Double.parseDouble(data);
        if (hasShowSaving) {
            SpanUtils.with(tvDriverSaving)
                    .append(LocalUtil.simpleFormatNumber(driverWithdrawable))
                    .setFontSize(SizeUtils.dp2px(28), false)
                    .setForegroundColor(ContextCompat.getColor(this, R.color.profile_saving))
                    .setBold()
                    .create();
        }
    }

    @Override
    public void setViewData(ResponseEntity.DriverResponseEntity data) {
        // Overwrites every cached field from the server entity; data and data.taxi must not be
        // null. This is the only place todayAmount is set.
        driverName = data.name;
        driverMark = data.getMark();
        taxiPlateNumber = data.taxi.plateNumber;
        driverMobile = data.mobileNumber;
        rewardSum = data.rewardEarning;
        recommendCount = data.recommendCount;
        driverWithdrawable = data.accountAmount;
        todayAmount = data.todayAmount;

        tvDriverName.setText(driverName);
        tvDriverMark.setText(LocalUtil.formatNumberForIndexScore(driverMark));
        tvDriverMobile.setText(driverMobile);
        // Same plate split as in initData, so the plate needs at least two characters here too.
        rtvTaxiPlateNumber.setText(taxiPlateNumber.substring(0, 2) + "·" + taxiPlateNumber.substring(2));
        if (hasShowSaving) {
            SpanUtils.with(tvDriverSaving)
                    .append(LocalUtil.simpleFormatNumber(driverWithdrawable))
                    .setFontSize(SizeUtils.dp2px(28), false)
                    .setForegroundColor(ContextCompat.getColor(this, R.color.profile_saving))
                    .setBold()
                    .create();
        }
    }
}
