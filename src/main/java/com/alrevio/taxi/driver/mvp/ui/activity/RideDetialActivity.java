/*
 * Shows the details of one ride order to a driver and exposes the actions for it: calling the
 * passenger, calling support, changing the payment method, and starting or cancelling an
 * appointment. initData first renders a provisional view from the list item passed in the intent,
 * then asks the presenter to load the full ride; the presenter answers through setRideDetail,
 * which stores the ride and redraws the fee rows, state text and option panel. Click handlers and
 * the two popups read both rideFromIntent and the loaded ride. Actions that need the loaded ride
 * (changing payment, the start popup, cancelling an appointment) work only after setRideDetail has
 * stored a non-null ride.
 */
package com.alrevio.taxi.driver.mvp.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.widget.CustomPopupWindow;
import com.alrevio.taxi.driver.R;
import com.alrevio.taxi.driver.app.utils.LocalUtil;
import com.alrevio.taxi.driver.base.BaseActivity;
import com.alrevio.taxi.driver.di.component.DaggerRideDetialComponent;
import com.alrevio.taxi.driver.mvp.contract.RideDetialContract;
import com.alrevio.taxi.driver.mvp.model.entity.Cancel;
import com.alrevio.taxi.driver.mvp.model.entity.EnumEntity;
import com.alrevio.taxi.driver.mvp.model.entity.ResponseEntity;
import com.alrevio.taxi.driver.mvp.model.entity.Ride;
import com.alrevio.taxi.driver.mvp.presenter.RideDetialPresenter;
import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RRelativeLayout;
import com.ruffian.library.widget.RTextView;

import java.text.SimpleDateFormat;

//行程订单详情
public class RideDetialActivity extends BaseActivity<RideDetialPresenter>  implements RideDetialContract.View {

    /**
     * rllRideDetail and rllOrderDetail are hidden, and llAppointOption shown, when an appointment
     * still waits to start; the option panel then replaces the two detail blocks.
     */
    @BindView(R.id.rll_ride_detail)
    RLinearLayout rllRideDetail;
    @BindView(R.id.rll_order_detail)
    RLinearLayout rllOrderDetail;
    /**
     * The call row is toggled in many places: shown while a ride is unpriced or unpaid, and hidden
     * once it is paid, finished or cancelled, or while an appointment waits to start. Later writes
     * win, so the last branch that runs decides its state.
     */
    @BindView(R.id.rrl_make_call)
    RRelativeLayout llMakeCall;
    /**
     * Besides holding the start and cancel buttons, this panel's root view serves as the parent
     * for both popups built below.
     */
    @BindView(R.id.rll_appointment_option)
    RLinearLayout llAppointOption;
    //车费
    @BindView(R.id.ll_order_money_isu)
    LinearLayout llOrderMoneyIsu;
    //通行费
    @BindView(R.id.ll_order_money_tollfee)
    LinearLayout llOrderMoneyTollfee;
    //其他费
    @BindView(R.id.ll_order_money_otherfee)
    LinearLayout llOrderMoneyOtherfee;
    //乘客加价
    @BindView(R.id.ll_order_money_customer)
    LinearLayout llOrderMoneyCustomer;
    //乘客奖励
    @BindView(R.id.ll_order_money_reward)
    LinearLayout llOrderMoneyReward;
    /**
     * The number, penalty, pay-method, paid and state rows are reset in setRideDetail (penalty,
     * pay-method and paid hidden) and then re-shown only by the branch matching the ride's state.
     */
    @BindView(R.id.ll_ride_number)
    LinearLayout llRideNumber;
    @BindView(R.id.ll_ride_punish)
    LinearLayout llRidePunish;
    @BindView(R.id.ll_ride_pay_method)
    LinearLayout llRidePayMethod;
    @BindView(R.id.ll_ride_paid)
    LinearLayout llRidePaid;
    @BindView(R.id.ll_ride_state)
    LinearLayout llRideState;

    /**
     * Label for the ride type; initData writes it from the category, and more than once for some
     * categories.
     */
    @BindView(R.id.rtv_ride_type)
    RTextView tvRideType;
    //订单总价
    @BindView(R.id.tv_order_money)
    TextView tvOrderMoney;
    /**
     * Second copy of the total, with a "总计：" prefix; shown and hidden together with tvOrderMoney.
     */
    @BindView(R.id.tv_order_money_all)
    TextView tvOrderMoneyAll;
    @BindView(R.id.tv_order_money_isu)
    TextView tvOrderMoneyIsu;
    @BindView(R.id.tv_order_money_tollfee)
    TextView tvOrderMoneyTollfee;
    @BindView(R.id.tv_order_money_otherfee)
    TextView tvOrderMoneyOtherfee;
    @BindView(R.id.tv_order_money_customer)
    TextView tvOrderMoneyCustomer;
    @BindView(R.id.tv_order_money_reward)
    TextView tvOrderMoneyReward;
    @BindView(R.id.tv_ride_number)
    TextView tvRideNumber;
    @BindView(R.id.tv_ride_punish)
    TextView tvRidePunish;
    @BindView(R.id.tv_ride_pay_method)
    TextView tvRidePayMethod;
    @BindView(R.id.tv_ride_paid)
    TextView tvRidePaid;
    @BindView(R.id.tv_ride_state)
    TextView tvRideState;
    //订单时间
    @BindView(R.id.tv_order_item_time)
    TextView tvOrderItemTime;
    /**
     * Filled only for appointment and phone-appointment rides, from ride.startTime through
     * LocalUtil.formatDateDuring.
     */
    @BindView(R.id.tv_appointment_start_time)
    TextView tvAppointmentStartTime;
    //title
    @BindView(R.id.tv_title)
    TextView tvTitle;
    //开始地址
    @BindView(R.id.tv_start)
    TextView tvStart;
    //结束地址
    @BindView(R.id.tv_end)
    TextView tvEnd;
    //更改支付方式
    @BindView(R.id.tv_change_pay_info)
    TextView tvChangePayInfo;

    //paytype
    @BindView(R.id.iv_order_payway)
    ImageView ivOrderPayway;
    //detailTip
    @BindView(R.id.rtv_detail_tip)
    TextView rtvDetailTip;


    //主订单
    Ride ride;
    //列表传入的订单
    ResponseEntity.RideListItem rideFromIntent;

    /**
     * Builds the Dagger component from the app-wide AppComponent, with this activity as the view,
     * and injects this activity.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerRideDetialComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_ride_detial; //如果你不需要框架帮你设置 setContentView(id) 需要自行设置,请返回 0
    }

    /**
     * Renders what the intent's list item already holds and issues the request whose answer comes
     * back through setRideDetail. Several views are written more than once on the way, and the
     * last write decides what the driver sees.
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Fixed title text.
        tvTitle.setText("订单详情");
        // The passenger reward row is hidden here and no code in this class shows it again.
        llOrderMoneyReward.setVisibility(View.GONE);
        // Registers rtl_title with ImmersionBar as the title bar, so it is laid out for the
        // immersive status bar.
        ImmersionBar.with(this)
                .titleBar(R.id.rtl_title)
                .init();
        // Requires a bundle under "rideBundle" in the launching intent, because getBundleExtra is
        // dereferenced directly. The ride item inside it is read under "resetRide", the same keys
        // this activity writes when it opens PayActivity.
        rideFromIntent = (ResponseEntity.RideListItem) getIntent().getBundleExtra("rideBundle").getSerializable("resetRide");
        if(rideFromIntent != null) {
            // Provisional label: for simple, phone and designated-call categories it is
            // overwritten a few lines below.
            if(rideFromIntent.category == EnumEntity.RideCategory.appointment) {
                tvRideType.setText("预约单");
            } else {
                tvRideType.setText("实时单");
            }
            // Addresses are written here and again at the end of this block with the same values.
            tvStart.setText(rideFromIntent.originName);
            tvEnd.setText(rideFromIntent.destinationName);
            // createAt is passed through formatTimestamp before formatDate; the simple-category
            // branch below overwrites this with createdAt, which is passed to formatDate directly.
            tvOrderItemTime.setText(LocalUtil.formatDate(LocalUtil.formatTimestamp(rideFromIntent.createAt)));
            // An empty amount or one that parses to zero counts as "no price yet": both price
            // views are hidden and the call row shown. For example, "0" or "0.00" takes this path.
            // A non-numeric string makes parseDouble throw.
            if(TextUtils.isEmpty(rideFromIntent.orderAmount) || Double.parseDouble(rideFromIntent.orderAmount) == 0) {
                //没有获取到价格信息
                tvOrderMoney.setVisibility(View.GONE);
                tvOrderMoneyAll.setVisibility(View.GONE);
                tvChangePayInfo.setVisibility(View.GONE);
                llMakeCall.setVisibility(View.VISIBLE);
            } else {
                tvOrderMoney.setVisibility(View.VISIBLE);
                // Builds a spanned price, e.g. orderAmount "25.5" renders as a bold 33dp "25.5"
                // followed by a 17dp "元".
                SpanUtils.with(tvOrderMoney)
                        .append(rideFromIntent.orderAmount)
                        .setBold()
                        .setFontSize(SizeUtils.dp2px(33), false)
                        .append("元")
                        .setFontSize(SizeUtils.dp2px(17), false)
                        .create();
                tvOrderMoneyAll.setVisibility(View.VISIBLE);
                SpanUtils.with(tvOrderMoneyAll)
                        .append("总计：")
                        .setFontSize(SizeUtils.dp2px(17), false)
                        .append(rideFromIntent.orderAmount)
                        .setBold()
                        .setFontSize(SizeUtils.dp2px(28), false)
                        .append("元")
                        .setFontSize(SizeUtils.dp2px(17), false)
                        .create();
                //已支付
                if(rideFromIntent.isPaid) {
                    // Both paid branches hide the change-payment link; only the call row differs,
                    // shown while unpaid and hidden once paid.
                    tvChangePayInfo.setVisibility(View.GONE);
                    llMakeCall.setVisibility(View.GONE);
                } else {
                    tvChangePayInfo.setVisibility(View.GONE);
                    llMakeCall.setVisibility(View.VISIBLE);
                }
            }
            //非订阅时刷新订单详情
            if(!isSub()) {
                // Loads the main ride when isSub() returns false; the result reaches
                // setRideDetail.
                mPresenter.getRide(rideFromIntent.rideId);
            }
            // Simple one-tap, simple phone and designated-call rides take their amount from
            // `amount` rather than `orderAmount`, and they use a different loader.
            if(EnumEntity.isRideCategorySimple(rideFromIntent.category) || EnumEntity.isRideCategorySimplePhone(rideFromIntent.category) ||
                    rideFromIntent.category == EnumEntity.RideCategory.designated_call) {
                tvOrderItemTime.setText(LocalUtil.formatDate(rideFromIntent.createdAt));
                // The first matching test wins: designated_call, then phone, then appoint_phone,
                // then any other simple category. A category that passes only
                // isRideCategorySimplePhone and matches none of these keeps the label set earlier.
                if (rideFromIntent.category == EnumEntity.RideCategory.designated_call) {
                    tvRideType.setText("代驾单");
                } else if(rideFromIntent.category == EnumEntity.RideCategory.phone) {
                    tvRideType.setText("电召单");
                } else if(rideFromIntent.category == EnumEntity.RideCategory.appoint_phone) {
                    tvRideType.setText("电召预约单");
                } else if(EnumEntity.isRideCategorySimple(rideFromIntent.category)) {
                    tvRideType.setText("一键叫车单");
                }
                // Same empty-or-zero test as above, applied to `amount`; the price views and call
                // row are rewritten from it, replacing whatever the orderAmount check set.
                if(TextUtils.isEmpty(rideFromIntent.amount) || Double.parseDouble(rideFromIntent.amount) == 0) {
                    //没有获取到价格信息
                    tvOrderMoney.setVisibility(View.GONE);
                    tvOrderMoneyAll.setVisibility(View.GONE);
                    tvChangePayInfo.setVisibility(View.GONE);
                    llMakeCall.setVisibility(View.VISIBLE);
                } else {
                    tvOrderMoney.setVisibility(View.VISIBLE);
                    SpanUtils.with(tvOrderMoney)
                            .append(rideFromIntent.amount)
                            .setBold()
                            .setFontSize(SizeUtils.dp2px(33), false)
                            .append("元")
                            .setFontSize(SizeUtils.dp2px(17), false)
                            .create();
                    tvOrderMoneyAll.setVisibility(View.VISIBLE);
                    SpanUtils.with(tvOrderMoneyAll)
                            .append("总计：")
                            .setFontSize(SizeUtils.dp2px(17), false)
                            .append(rideFromIntent.amount)
                            .setBold()
                            .setFontSize(SizeUtils.dp2px(28), false)
                            .append("元")
                            .setFontSize(SizeUtils.dp2px(17), false)
                            .create();
                    //已支付
                    if(rideFromIntent.isPaid) {
                        tvChangePayInfo.setVisibility(View.GONE);
                        llMakeCall.setVisibility(View.GONE);
                    } else {
                        tvChangePayInfo.setVisibility(View.GONE);
                        llMakeCall.setVisibility(View.VISIBLE);
                    }
                }
                // A phone appointment that is already picking up hides the call row; setRideDetail
                // shows the start/cancel panel for the same case.
                if((rideFromIntent.category == EnumEntity.RideCategory.appoint_phone) && (rideFromIntent.state == EnumEntity.RideState.pickuping)) {
                    llMakeCall.setVisibility(View.GONE);
                }
                if(isSub()) {
                    // Sub rides load through getSubRide, other simple rides through getSimpleRide.
                    // When isSub() is false this comes on top of the getRide request sent earlier.
                    mPresenter.getSubRide(rideFromIntent.rideId);
                } else {
                    mPresenter.getSimpleRide(rideFromIntent.rideId);
                }

            } else {
                // Main-order categories keep createAt through formatTimestamp, with the same
                // two-way label and the orderAmount price check as above.
                tvOrderItemTime.setText(LocalUtil.formatDate(rideFromIntent.createAt));
                if(rideFromIntent.category == EnumEntity.RideCategory.appointment) {
                    tvRideType.setText("预约单");
                } else {
                    tvRideType.setText("实时单");
                }
                if(TextUtils.isEmpty(rideFromIntent.orderAmount) || Double.parseDouble(rideFromIntent.orderAmount) == 0) {
                    //没有获取到价格信息
                    tvOrderMoney.setVisibility(View.GONE);
                    tvOrderMoneyAll.setVisibility(View.GONE);
                    tvChangePayInfo.setVisibility(View.GONE);
                    llMakeCall.setVisibility(View.VISIBLE);
                } else {
                    tvOrderMoney.setVisibility(View.VISIBLE);
                    SpanUtils.with(tvOrderMoney)
                            .append(rideFromIntent.orderAmount)
                            .setBold()
                            .setFontSize(SizeUtils.dp2px(33), false)
                            .append("元")
                            .setFontSize(SizeUtils.dp2px(17), false)
                            .create();
                    tvOrderMoneyAll.setVisibility(View.VISIBLE);
                    SpanUtils.with(tvOrderMoneyAll)
                            .append("总计：")
                            .setFontSize(SizeUtils.dp2px(17), false)
                            .append(rideFromIntent.orderAmount)
                            .setBold()
                            .setFontSize(SizeUtils.dp2px(28), false)
                            .append("元")
                            .setFontSize(SizeUtils.dp2px(17), false)
                            .create();
                    //已支付
                    if(rideFromIntent.isPaid) {
                        tvChangePayInfo.setVisibility(View.GONE);
                        llMakeCall.setVisibility(View.GONE);
                    } else {
                        tvChangePayInfo.setVisibility(View.GONE);
                        llMakeCall.setVisibility(View.VISIBLE);
                    }
                }
                // Main-order rides reach getRide here whatever isSub() returns.
                mPresenter.getRide(rideFromIntent.rideId);
            }
            // An appointment in the contracted state hides the call row, matching the contracted
            // branch of setRideDetail that shows the option panel instead.
            if((rideFromIntent.category == EnumEntity.RideCategory.appointment) && (rideFromIntent.state == EnumEntity.RideState.contracted)) {
                llMakeCall.setVisibility(View.GONE);
            }
            tvStart.setText(rideFromIntent.originName);
            tvEnd.setText(rideFromIntent.destinationName);
        } else {
            // With no ride item in the bundle there is nothing to show, so the screen closes.
            killMyself();
        }

    }

    /**
     * A single handler for every clickable view on the page, dispatched by view id.
     */
    @OnClick({R.id.btn_back, R.id.ll_make_call, R.id.tv_change_pay_info, R.id.iv_contact_service, R.id.rtv_appoint_cancel
                , R.id.rtv_appoint_start, R.id.rtv_btn_contact_customer})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //返回
            case R.id.btn_back:
                killMyself();
                break;
            case R.id.rtv_btn_contact_customer:
            case R.id.ll_make_call:
                //拨打电话
                if(rideFromIntent != null && (EnumEntity.isRideCategorySimple(rideFromIntent.category) || EnumEntity.isRideCategorySimplePhone(rideFromIntent.category))) {
                    // Simple and simple-phone rides look up the passenger's number through a
                    // dedicated call; every other category, designated calls included, goes
                    // through getUserContact with a null third argument.
                    LocalUtil.getSimpleCallUserContact(this, rideFromIntent.rideId);
                } else {
                    LocalUtil.getUserContact(this, rideFromIntent.rideId, null);
                }
                break;
            //修改支付方式
            case R.id.tv_change_pay_info:
                // Reopens payment with the loaded ride under the same "rideBundle"/"resetRide"
                // keys this activity reads. The "resetPayment" flag is set for the target, and
                // this screen is closed after launching.
                Intent intent = new Intent(this, PayActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("resetRide", ride);
                intent.putExtra("rideBundle", bundle);
                intent.putExtra("resetPayment", true);
                launchActivity(intent);
                killMyself();
                break;
            case R.id.iv_contact_service:
                // Contacts driver support rather than the passenger.
                LocalUtil.getDriverContact(this);
                break;
            case R.id.rtv_appoint_cancel:
                //取消订单,预约
                if(rideFromIntent.category == EnumEntity.RideCategory.appointment) {
                    // Appointments ask the presenter to judge the cancellation first, passing
                    // appointId from the loaded ride; its answer arrives in cancelJudgePop. Phone
                    // appointments go to a plain confirmation instead, and other categories do
                    // nothing here.
                    mPresenter.cancelJudge(rideFromIntent.rideId, ride.appointId);
                } else if(rideFromIntent.category == EnumEntity.RideCategory.appoint_phone) {
                    cancelAppointPhone();
                }
                break;
            // Start opens a confirmation popup; the start request is sent only from that popup's
            // start button.
            case R.id.rtv_appoint_start:
                //开始订单
                startAppointPop();
                break;
        }
    }

    /**
     * Asks for confirmation through LocalUtil.showMessagePop, with "立即取消" and "再等等" as button
     * texts, anchored on the root view. Only the confirm callback sends the phone-appointment
     * cancel request; no penalty check is made first, unlike ordinary appointments.
     */
    public void cancelAppointPhone() {
        LocalUtil.showMessagePop(this, findViewById(R.id.rtl_title).getRootView().getRootView(), "取消确认", "请确认是否要取消该行程！", 2,
                "立即取消", "再等等", false, v -> {
                    mPresenter.cancelAppointPhone(rideFromIntent.rideId);
                });
    }

    /**
     * Popup that tells the driver the deadline to reach the pickup point and, on confirmation,
     * starts the appointment. The window is dimmed while it is shown and restored when it is
     * dismissed.
     */
    public void startAppointPop() {
        // Uses the device default locale, so the month, day and weekday text follows the system
        // language.
        SimpleDateFormat format = new SimpleDateFormat("MM月dd日(EEE) HH:mm");
        //弹窗设置 获取Window对象
        final WindowManager.LayoutParams params = this.getWindow().getAttributes();
        // The layout is inflated before building so that its views can be filled and given
        // listeners below.
        final View contentView = com.jess.arms.widget.CustomPopupWindow.inflateView(this, R.layout.pop_appoint_start);
        CustomPopupWindow popCancel = CustomPopupWindow.builder()
                .contentView(contentView)
                .customListener(new CustomPopupWindow.CustomPopupWindowListener() {
                    @Override
                    public void initPopupView(View pcontentView) {
                        // Dims the whole activity window while the popup is shown; the dismiss
                        // listener sets alpha back to 1.0.
                        params.alpha = 0.7f; //透明度
                        getWindow().setAttributes(params); //背景透明度
                    }
                })
                .isWrap(true)
                .isOutsideTouch(true)
                .parentView(llAppointOption.getRootView())
                .build();
        // Reads ride.startTime, so this needs setRideDetail to have stored the ride first.
        String timeStr = format.format(ride.startTime);
        String str = "请在" + timeStr + "前到达上车点";
        SpannableStringBuilder ss = new SpannableStringBuilder(str);
        // Colours indexes 2 to 18 of the text, the 16 characters after the two-character "请在".
        // With a two-character weekday such as 周三, "01月05日(周三) 14:30" is exactly 16 characters, so
        // the whole time is coloured and "前到达上车点" is not.
        ss.setSpan(new ForegroundColorSpan(Color.parseColor("#FF8138")),2,18, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ((TextView) contentView.findViewById(R.id.tv_start_time)).setText(ss);
        // The same button serves both appointment kinds: appointment calls startAppoint,
        // appoint_phone calls startAppointPhone. Either way the popup is then dismissed, which
        // also restores the window alpha.
        contentView.findViewById(R.id.tv_btn_start).setOnClickListener(p -> {
            if(rideFromIntent.category == EnumEntity.RideCategory.appointment) {
                mPresenter.startAppoint(rideFromIntent.rideId);
            } else if(rideFromIntent.category == EnumEntity.RideCategory.appoint_phone) {
                mPresenter.startAppointPhone(rideFromIntent.rideId);
            }
            popCancel.dismiss();
        });
        contentView.findViewById(R.id.tv_btn_wait).setOnClickListener(p -> {
            //返回代表等等
            popCancel.dismiss();
        });
        //弹窗消失时监听
        popCancel.setOnDismissListener(() -> {
            // Runs on every dismissal, by button or by an outside touch, so the dimming cannot
            // outlive the popup.
            params.alpha =1.0f;
            getWindow().setAttributes(params);
        });
        popCancel.show();
    }

    /**
     * Presenter callback after cancelJudge: shows the server's penalty message and tips from
     * Cancel, and lets the driver force the cancellation or back out. Dimming works as in the
     * start popup.
     */
    @Override
    public void cancelJudgePop(Cancel cancel) {
        //弹窗设置 获取Window对象
        final WindowManager.LayoutParams params = this.getWindow().getAttributes();
        final View contentView = com.jess.arms.widget.CustomPopupWindow.inflateView(this, R.layout.pop_appoint_cancel_judge);
        CustomPopupWindow popCancel = CustomPopupWindow.builder()
                .contentView(contentView)
                .customListener(new CustomPopupWindow.CustomPopupWindowListener() {
                    @Override
                    public void initPopupView(View pcontentView) {
                        params.alpha = 0.7f; //透明度
                        getWindow().setAttributes(params); //背景透明度
                    }
                })
                .isWrap(true)
                .isOutsideTouch(true)
                .parentView(llAppointOption.getRootView())
                .build();
        ((TextView) contentView.findViewById(R.id.tv_cancel_punish)).setText(cancel.msg);
        ((TextView) contentView.findViewById(R.id.tv_cancel_tips)).setText(cancel.extra);
        // The forced cancel goes straight to cancelAppoint without another check.
        contentView.findViewById(R.id.tv_btn_force_cancel).setOnClickListener(p -> {
            //强制取消
            mPresenter.cancelAppoint(rideFromIntent.rideId);
            popCancel.dismiss();
        });
        contentView.findViewById(R.id.tv_btn_wait).setOnClickListener(p -> {
            //返回代表等等
            popCancel.dismiss();
        });
        //弹窗消失时监听
        popCancel.setOnDismissListener(() -> {
            params.alpha =1.0f;
            getWindow().setAttributes(params);
        });
        popCancel.show();
    }

    /**
     * Presenter callback with the loaded ride. It stores the ride and then rebuilds the fee rows,
     * ride number, state text, payment rows and option panel. Simple, phone and designated-call
     * rides are read from the boolean flags isCancel and isFinished; main orders are read from
     * ride.state and its cancellation.
     */
    @Override
    public void setRideDetail(Ride ride) {
        // A null ride leaves the provisional view from initData untouched, and the stored ride
        // stays as it was.
        if(ride == null) {
            return;
        }
        // Kept for the change-payment click, the start popup's startTime and the appointment
        // cancel's appointId.
        this.ride = ride;
        //一键叫车、电召、代驾订单
        if (EnumEntity.isRideCategorySimple(ride.category) || EnumEntity.isRideCategorySimplePhone(ride.category) ||
                ride.category == EnumEntity.RideCategory.designated_call) {
            // A cancelled simple ride hides the whole container of the detail tip.
            if (ride.isCancel) {
                ((ViewGroup) rtvDetailTip.getParent()).setVisibility(View.GONE);
            }
            // Passenger markup is never shown for these categories.
            llOrderMoneyCustomer.setVisibility(View.GONE);
            // The taxi fee row is shown or hidden by emptiness alone, with no zero test. The toll
            // and other rows are only ever made visible in this branch, so when their values are
            // empty they keep their previous visibility.
            if (TextUtils.isEmpty(ride.taxiFee)) {
                llOrderMoneyIsu.setVisibility(View.GONE);
            } else {
                llOrderMoneyIsu.setVisibility(View.VISIBLE);
                tvOrderMoneyIsu.setText(String.format("%s 元", ride.taxiFee));
            }
            if (!TextUtils.isEmpty(ride.tollFee)) {
                llOrderMoneyTollfee.setVisibility(View.VISIBLE);
                tvOrderMoneyTollfee.setText(String.format("%s 元", ride.tollFee));
            }
            if (!TextUtils.isEmpty(ride.otherFee)) {
                llOrderMoneyOtherfee.setVisibility(View.VISIBLE);
                tvOrderMoneyOtherfee.setText(String.format("%s 元", ride.otherFee));
            }
            // Phone appointments replace the creation time from initData with the appointment
            // start time and its period text.
            if (ride.category == EnumEntity.RideCategory.appoint_phone) {
                tvOrderItemTime.setText(LocalUtil.formatDate(ride.startTime));
                tvAppointmentStartTime.setText(LocalUtil.formatDateDuring(ride.startTime));
            }
            // Resets the call row and the three optional rows, then lets the state checks below
            // re-show what applies.
            llMakeCall.setVisibility(View.VISIBLE);
            tvRideNumber.setText(ride.number);
            llRidePunish.setVisibility(View.GONE);
            llRidePayMethod.setVisibility(View.GONE);
            llRidePaid.setVisibility(View.GONE);
            // isCancel is checked before isFinished, so a ride flagged both ways shows as
            // cancelled.
            if (ride.isCancel) {
                llMakeCall.setVisibility(View.GONE);
                tvRideState.setText("已取消");
            } else if (ride.isFinished) {
                //是否已经完成
                llMakeCall.setVisibility(View.GONE);
                tvRideState.setText("已完成");
                tvRidePaid.setText("已支付");
                llRidePaid.setVisibility(View.VISIBLE);
                llRidePayMethod.setVisibility(View.VISIBLE);
                if(ride.isOnline) {
                    ivOrderPayway.setVisibility(View.VISIBLE);
                    ivOrderPayway.setImageResource(getPayMethodIcon(ride.paymentChannel));
                } else {
                    ivOrderPayway.setVisibility(View.GONE);
                }
                // The paid flag comes from the intent's list item, not the loaded ride: a finished
                // ride whose item is unpaid is switched back to "待支付", with the call row shown and
                // the payment rows hidden.
                if (!rideFromIntent.isPaid) {
                    tvChangePayInfo.setVisibility(View.GONE);
                    llMakeCall.setVisibility(View.VISIBLE);
                    tvRideState.setText("待支付");
                    llRidePaid.setVisibility(View.GONE);
                    llRidePayMethod.setVisibility(View.GONE);
                    ivOrderPayway.setVisibility(View.GONE);
                }
            } else {
                //待完成
                tvRideState.setText("待支付");
            }
            // A phone appointment that is picking up swaps both detail blocks for the option panel
            // and hides the call row, overriding the state handling above.
            if ((ride.category == EnumEntity.RideCategory.appoint_phone) && (ride.state == EnumEntity.RideState.pickuping)) {
                //显示 到达出发地
                llAppointOption.setVisibility(View.VISIBLE);
                rllRideDetail.setVisibility(View.GONE);
                rllOrderDetail.setVisibility(View.GONE);
                llMakeCall.setVisibility(View.GONE);
            }
        } else {
            //主单
            //配置参数
            if (TextUtils.isEmpty(ride.priceMarkup) || Float.parseFloat(ride.priceMarkup) == 0) {
                // The markup row appears only for a non-empty value that does not parse to zero,
                // e.g. "5" shows "5 元" and "0" hides it. Float.parseFloat throws on non-numeric
                // text.
                llOrderMoneyCustomer.setVisibility(View.GONE);
            } else {
                llOrderMoneyCustomer.setVisibility(View.VISIBLE);
                tvOrderMoneyCustomer.setText(String.format("%s 元", ride.priceMarkup));
            }
            if (ride.order == null || ride.order.rideOrderDetail == null) {
                ((ViewGroup) llOrderMoneyIsu.getParent()).setVisibility(View.GONE);
            } else {
                // Without order details the whole fee container is hidden. Otherwise each fee row
                // uses the same empty-or-zero rule, e.g. tollFee "0.00" parses to 0 and hides the
                // toll row.
                if (TextUtils.isEmpty(ride.order.rideOrderDetail.taxiFee) || Float.parseFloat(ride.order.rideOrderDetail.taxiFee) == 0) {
                    llOrderMoneyIsu.setVisibility(View.GONE);
                } else {
                    llOrderMoneyIsu.setVisibility(View.VISIBLE);
                    tvOrderMoneyIsu.setText(String.format("%s 元", ride.order.rideOrderDetail.taxiFee));
                }
                if (TextUtils.isEmpty(ride.order.rideOrderDetail.tollFee) || Float.parseFloat(ride.order.rideOrderDetail.tollFee) == 0) {
                    llOrderMoneyTollfee.setVisibility(View.GONE);
                } else {
                    llOrderMoneyTollfee.setVisibility(View.VISIBLE);
                    tvOrderMoneyTollfee.setText(String.format("%s 元", ride.order.rideOrderDetail.tollFee));
                }
                if (TextUtils.isEmpty(ride.order.rideOrderDetail.otherFee) || Float.parseFloat(ride.order.rideOrderDetail.otherFee) == 0) {
                    llOrderMoneyOtherfee.setVisibility(View.GONE);
                } else {
                    llOrderMoneyOtherfee.setVisibility(View.VISIBLE);
                    tvOrderMoneyOtherfee.setText(String.format("%s 元", ride.order.rideOrderDetail.otherFee));
                }
            }
            // The main order shows orderNo as its number, where simple rides show ride.number.
            llMakeCall.setVisibility(View.VISIBLE);
            tvRideNumber.setText(ride.orderNo);
            llRidePunish.setVisibility(View.GONE);
            llRidePayMethod.setVisibility(View.GONE);
            llRidePaid.setVisibility(View.GONE);
            //配置状态
            if (ride.category == EnumEntity.RideCategory.appointment) {
                // Appointments show their start time in place of the creation time, as phone
                // appointments do in the other branch.
                tvOrderItemTime.setText(LocalUtil.formatDate(ride.startTime));
                tvAppointmentStartTime.setText(LocalUtil.formatDateDuring(ride.startTime));
            }
            // A plain cancellation hides the call row and the detail tip container and shows no
            // payment rows.
            if (ride.state == EnumEntity.RideState.cancelled) {
                llMakeCall.setVisibility(View.GONE);
                tvRideState.setText("已取消");
                ((ViewGroup) rtvDetailTip.getParent()).setVisibility(View.GONE);
            } else if (ride.state == EnumEntity.RideState.forcecancelled) {
                //强制取消
                tvChangePayInfo.setVisibility(View.GONE);
                ((ViewGroup) rtvDetailTip.getParent()).setVisibility(View.GONE);
                // A forced cancellation with cancellation data chooses the state text by
                // violation, then by responsibility. Without that data it is shown as a plain
                // "已取消".
                if (ride.cancellation != null) {
                    // violate none gives "取消"; otherwise the text becomes "有责", refined to "司机有责"
                    // or "乘客有责" by responsibility. For example, a violation with responsibility
                    // driver and penalty 3 shows "司机有责" and a penalty row of "3分".
                    tvRideState.setText(ride.cancellation.violate == EnumEntity.CancelViolate.none ? "取消" : "有责");
                    if (ride.cancellation.violate != EnumEntity.CancelViolate.none) {
                        if (ride.cancellation.responsibility == EnumEntity.CancelResponse.driver) {
                            tvRideState.setText("司机" + "有责");
                        } else if (ride.cancellation.responsibility == EnumEntity.CancelResponse.customer) {
                            tvRideState.setText("乘客" + "有责");
                        }
                    }
                    // When the passenger is responsible, the cancellation fee's payment is shown.
                    // A cancelOrder in state done shows "已支付" with its channel icon and hides the
                    // call row; otherwise it shows "待支付" and leaves the call row visible.
                    if (ride.cancellation.responsibility == EnumEntity.CancelResponse.customer) {
                        llRidePaid.setVisibility(View.VISIBLE);
                        if (ride.cancellation.cancelOrder.state == EnumEntity.OrderState.done) {
                            llMakeCall.setVisibility(View.GONE);
                            tvRidePaid.setText("已支付");
                            llRidePayMethod.setVisibility(View.VISIBLE);
                            ivOrderPayway.setVisibility(View.VISIBLE);
                            ivOrderPayway.setImageResource(getPayMethodIcon(ride.cancellation.cancelOrder.paidThrough));
                        } else {
                            tvRidePaid.setText("待支付");
                            ivOrderPayway.setVisibility(View.GONE);
                        }
                    } else if (ride.cancellation.responsibility == EnumEntity.CancelResponse.driver) {
                        llMakeCall.setVisibility(View.GONE);
                        llRidePunish.setVisibility(View.VISIBLE);
                        // The penalty value is shown followed by "分".
                        tvRidePunish.setText(ride.cancellation.penalty + "分");
                    }
                } else {
                    llMakeCall.setVisibility(View.GONE);
                    tvRideState.setText("已取消");
                }
            } else if (ride.state == EnumEntity.RideState.completed || ride.state == EnumEntity.RideState.marked) {
                // Completed and marked rides both show as paid. A missing order passes null to
                // getPayMethodIcon, which yields the bank icon.
                llMakeCall.setVisibility(View.GONE);
                tvRideState.setText("已完成");
                tvRidePaid.setText("已支付");
                llRidePaid.setVisibility(View.VISIBLE);
                llRidePayMethod.setVisibility(View.VISIBLE);
                ivOrderPayway.setVisibility(View.VISIBLE);
                ivOrderPayway.setImageResource(getPayMethodIcon(ride.order == null ? null : ride.order.paidThrough));
            } else if (ride.state == EnumEntity.RideState.contracted) {
                // Contracted rides wait for departure. Appointments in this state swap the detail
                // blocks for the option panel, matching the call-row handling in initData.
                tvRideState.setText("待出发");
                ivOrderPayway.setVisibility(View.GONE);
                llMakeCall.setVisibility(View.GONE);
                if (ride.category == EnumEntity.RideCategory.appointment) {
                    //显示 到达出发地
                    llAppointOption.setVisibility(View.VISIBLE);
                    rllRideDetail.setVisibility(View.GONE);
                    rllOrderDetail.setVisibility(View.GONE);
                }
            } else {
                //待完成
                tvRideState.setText("待支付");
            }
        }
    }

    /**
     * Maps a payment channel to its icon: null gives the bank icon, and the listed constants are
     * grouped into Alipay, WeChat, bank and stored-value icons. Any constant not listed leaves id
     * at 0.
     */
    @DrawableRes
    private int getPayMethodIcon(EnumEntity.PayThrough payThrough) {
        // Stays 0 when the switch matches no case, and that 0 is what ImageView.setImageResource
        // receives.
        @DrawableRes int id = 0;
        if(payThrough == null) {
            return R.drawable.payway_bank;
        }
        switch (payThrough) {
            case alipay:
                id = R.drawable.payway_ali;
                break;
            case wxapp:
            case wechat:
            case jybwxapp:
            case wxpay:
            case wx_pay:
                id = R.drawable.payway_wechat;
                break;
            case unionpay:
                id = R.drawable.payway_bank;
                break;
            case saving:
            case wallet:
            case recharge:
            case cash:
                id = R.drawable.payway_save;
                break;
        }

        return id;
    }
}
