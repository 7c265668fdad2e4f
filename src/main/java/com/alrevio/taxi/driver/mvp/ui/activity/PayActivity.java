/*
 * Collects the fare for a finished ride. The driver types a meter amount and optional toll and
 * other fees, and a running total updates as they type. Sliding one of two lock views sends a cash
 * or online payment through the presenter. The ride comes from the intent bundle "rideBundle",
 * under "resetRide" when the extra resetPayment is true and under "currentRide" otherwise. That
 * flag also chooses between first-time and corrected payment calls in pay. Every rejected input
 * restores both slider labels, and killMyself returns to MainActivity after two seconds.
 */
package com.alrevio.taxi.driver.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.text.Editable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.gyf.immersionbar.ImmersionBar;
import com.jess.arms.di.component.AppComponent;
import com.alrevio.taxi.driver.R;
import com.alrevio.taxi.driver.app.utils.MMKVUtil;
import com.alrevio.taxi.driver.app.utils.tts.TTSUtil;
import com.alrevio.taxi.driver.base.BaseActivity;
import com.alrevio.taxi.driver.di.component.DaggerPayComponent;
import com.alrevio.taxi.driver.di.module.PayModule;
import com.alrevio.taxi.driver.mvp.contract.PayContract;
import com.alrevio.taxi.driver.mvp.model.entity.EnumEntity;
import com.alrevio.taxi.driver.mvp.model.entity.Ride;
import com.alrevio.taxi.driver.mvp.presenter.PayPresenter;
import com.alrevio.taxi.driver.mvp.ui.widget.SlideLockView;

/**
 * ================================================
 * 支付页面,可选择现金或线上收款
 * <p>
 * ================================================
 */
public class PayActivity extends BaseActivity<PayPresenter> implements PayContract.View {

    @BindView(R.id.slv_pay_cash)
    SlideLockView slvPayCash;
    @BindView(R.id.slv_pay_online)
    SlideLockView slvPayOnline;
    @BindView(R.id.tv_amount_mark)
    TextView tvAmountMark;
    @BindView(R.id.tv_amount_toll)
    TextView tvAmountToll;
    @BindView(R.id.tv_amount_other)
    TextView tvAmountOther;
    @BindView(R.id.tv_amount_price)
    TextView tvAmountPrice;
    @BindView(R.id.tv_amount_all)
    TextView tvAmountAll;
    @BindView(R.id.et_money)
    EditText etMoney;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_toll_fee)
    EditText etTollFee;
    @BindView(R.id.et_other_fee)
    EditText etOtherFee;
    @BindView(R.id.btn_back)
    ImageView btnBack;

    /**
     * Filled in initData and read by pay, afterTextChanged and onViewClicked, so all three rely on
     * initData having run first.
     */
    private Ride ride;
    /**
     * True when correcting an earlier payment. It changes the title, which bundle key supplies the
     * ride, which presenter call pay makes, and what the back button does.
     */
    private boolean isResetPayment = false;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger component with this view in PayModule and injects the presenter into
        // mPresenter.
        DaggerPayComponent.builder()
                .appComponent(appComponent)
                .payModule(new PayModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_pay;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Registers the slider listeners before anything else so both sliders can trigger pay from
        // the start.
        initSlideView();
        ImmersionBar.with(this).titleBar(R.id.rtl_title).init();
        // The title back button is hidden, and onKeyDown also consumes the system back key.
        btnBack.setVisibility(View.GONE);

        isResetPayment = getIntent().getBooleanExtra("resetPayment", false);
        if (isResetPayment) {
            tvTitle.setText("修改支付");
            // Both branches read the same "rideBundle" extra; only the key inside it differs.
            ride = (Ride) getIntent().getBundleExtra("rideBundle").getSerializable("resetRide");
        } else {
            tvTitle.setText("发起收款");
            ride = (Ride) getIntent().getBundleExtra("rideBundle").getSerializable("currentRide");
        }

        TTSUtil.speak("已到达目的地，请直接输入打表金额，提醒乘客带好随身物品，订单结束后，请及时开窗通风");

        // Simple and simple-phone rides show a zero markup. Other rides show ride.priceMarkup,
        // which afterTextChanged also adds into their total.
        if (EnumEntity.isRideCategorySimple(ride.category) || EnumEntity.isRideCategorySimplePhone(ride.category)) {
            tvAmountMark.setText("0元");
        } else {
            tvAmountMark.setText(ride.priceMarkup + "元");
        }

    }

    @Override
    public void killMyself() {
        // Runs on the slider's handler after 2000 ms. It starts MainActivity with flags that clear
        // the activities above or around it, then finishes this screen.
        slvPayOnline.postDelayed(new Runnable() {
            @Override
            public void run() {
                launchActivity(new Intent(PayActivity.this, MainActivity.class)
                        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP
                                | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                finish();
            }
        }, 2000);
    }

    @Override
    public void initSlideView() {

        // Each slider first shows the sending label, then calls pay with its type string; pay
        // restores the labels if it rejects the input.
        slvPayCash.setLockListener(() -> {
            slvPayCash.setText(R.string.order_sending);
            pay("cash");
        });

        slvPayOnline.setLockListener(() -> {
            slvPayOnline.setText(R.string.order_sending);
            pay("online");
        });

    }

    /**
     * Undoes the sending label on both sliders; pay calls it on every rejection path.
     */
    @Override
    public void resetSlideViewText() {
        slvPayCash.setText(R.string.pay_cash);
        slvPayOnline.setText(R.string.pay_online);
    }

    /**
     * 支付逻辑
     *
     * @param payType 支付类型
     */
    private void pay(String payType) {

        /**
         * 支付逻辑: 输入金额
         * 1.判空
         * 2.判断格式,不以"."结束
         * 3.判断位数
         */

        // ****************************** 金额判断 ****************************
        String moneyStr = etMoney.getText().toString();
        // An empty meter amount is rejected, unlike the two fees, which fall back to "0".
        if (TextUtils.isEmpty(moneyStr)) {
            showMessage("请输入计价器金额");
            resetSlideViewText();
            return;
        }

        // "12." is rejected for its trailing dot. "12.345" splits into "12" and "345", and three
        // fraction digits are rejected. "12.5" passes. Strings that pass here but that Float
        // cannot parse end in the catch below.
        if (moneyStr.contains(".")) {
            if (moneyStr.endsWith(".")) {
                showMessage("输入的计价器金额不合法");
                resetSlideViewText();
                return;
            }

            String[] moneyArrayStr = moneyStr.split("\\.");
            if (moneyArrayStr[1].length() > 2) {
                showMessage("计价器金额最多输入两位小数");
                resetSlideViewText();
                return;
            }

        }
        // ****************************** 金额判断 ****************************

        // ****************************** 过路费/过桥费判断 ****************************
        String tollFeeStr = etTollFee.getText().toString();
        // The toll fee is optional: empty becomes "0". Otherwise it follows the same trailing-dot
        // and two-decimal rules as the meter amount.
        if (TextUtils.isEmpty(tollFeeStr)) {
            tollFeeStr = "0";
        } else {
            if (tollFeeStr.contains(".")) {
                if (tollFeeStr.endsWith(".")) {
                    showMessage("输入的过路/过桥费不合法");
                    resetSlideViewText();
                    return;
                }

                String[] moneyArrayStr = tollFeeStr.split("\\.");
                if (moneyArrayStr[1].length() > 2) {
                    showMessage("过路/过桥费最多输入两位小数");
                    resetSlideViewText();
                    return;
                }
            }
        }
        // ****************************** 过路费/过桥费判断 ****************************

        // ****************************** 其他费用判断 ****************************
        String otherFeeStr = etOtherFee.getText().toString();
        // The other fee follows the toll fee rules, with empty also meaning "0".
        if (TextUtils.isEmpty(otherFeeStr)) {
            otherFeeStr = "0";
        } else {
            if (otherFeeStr.contains(".")) {
                if (otherFeeStr.endsWith(".")) {
                    showMessage("输入的其他费用不合法");
                    resetSlideViewText();
                    return;
                }

                String[] moneyArrayStr = otherFeeStr.split("\\.");
                if (moneyArrayStr[1].length() > 2) {
                    showMessage("其他费用最多输入两位小数");
                    resetSlideViewText();
                    return;
                }
            }
        }
        // ****************************** 其他费用判断 ****************************

        try {
            // Any string that cannot be parsed throws NumberFormatException here, which the catch
            // turns into the generic invalid-amount message.
            float money = Float.parseFloat(moneyStr);
            float tollFee = Float.parseFloat(tollFeeStr);
            float otherFee = Float.parseFloat(otherFeeStr);

            // 获取起步价
            MMKVUtil mmkvUtil = MMKVUtil.getInstance("driver_rule");
            // The start price comes from the "driver_rule" store, with "5" used when no value is
            // saved. A stored value that cannot be parsed also falls to the catch.
            float startPrice = Float.parseFloat(mmkvUtil.getString("startPrice", "5"));

            // The meter amount must be above 0 and below 1000000, while fees may be 0 up to just
            // under 1000000. A meter of 0 is rejected, but a toll of 0 is accepted.
            if (money <= 0 || money >= 1000000 || tollFee < 0 || tollFee >= 1000000 || otherFee < 0 || otherFee >= 1000000) {
                showMessage("输入的金额不合法");
                resetSlideViewText();
                return;
            }

            // With startPrice 5, a meter of 4.5 is rejected and 5 is accepted, since only values
            // strictly below the start price fail.
            if (money < startPrice) {
                showMessage("输入的金额不能小于起步价");
                resetSlideViewText();
            } else {

                // Four routes: a reset or a first payment, each split into simple or simple-phone
                // rides versus others. Reset calls send only the meter amount and payType, not the
                // fees.
                if (isResetPayment) {
                    if (EnumEntity.isRideCategorySimple(ride.category) || EnumEntity.isRideCategorySimplePhone(ride.category)) {
                        mPresenter.resetShortcutPayment(ride.orderId, money, payType);
                    } else {
                        mPresenter.resetPayment(ride.order.id, money, payType);
                    }
                } else {

                    if (EnumEntity.isRideCategorySimple(ride.category) || EnumEntity.isRideCategorySimplePhone(ride.category)) {
                        // This call receives no payType; its flag is true unless the ride category
                        // is a cash-pay category, so the chosen slider does not change it.
                        mPresenter.shortcutInitOrder(ride.rideId, !EnumEntity.isRideCategoryCashPay(ride.category),
                                money, tollFee, otherFee);
                    } else {
                        // A rideId of 0 falls back to ride.id, the same rule onViewClicked uses
                        // for its rollback.
                        mPresenter.payInit(ride.rideId == 0 ? ride.id : ride.rideId, payType, money, tollFee, otherFee);
                    }

                }
            }

        } catch (Exception ex) {
            // Any exception inside the block, not only parse errors, ends with the generic message
            // and restored slider labels.
            ex.printStackTrace();
            showMessage("输入的金额不合法");
            resetSlideViewText();
        }

    }

    /**
     * 点击EditText周围区域自动收起键盘
     *
     * @param event 触摸事件
     * @return boolean
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Checks only on ACTION_DOWN and always passes the event on through super, so the touched
        // view still gets the touch after the keyboard hides.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideInput(v, event)) {
                hideSoftInput(v.getWindowToken());
            }
        }
        return super.dispatchTouchEvent(event);
    }

    /**
     * 是否需要收起软键盘
     *
     * @param v     当前获取焦点的EditText
     * @param event 触摸事件
     * @return boolean
     */
    private boolean isShouldHideInput(View v, MotionEvent event) {
        // Returns true only when the focused view is an EditText and the touch falls outside its
        // window rectangle; comparisons are strict, so a touch on the edge counts as outside.
        // Example: for a field at left 100 with width 200, x 150 keeps the keyboard and x 350
        // hides it.
        if (v != null && (v instanceof EditText)) {
            // 获得当前得到焦点的View的位置
            int[] l = {0, 0};
            v.getLocationInWindow(l);

            int left = l[0];
            int top = l[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();

            return !(event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom);
        }
        return false;
    }

    /**
     * 收起软键盘
     *
     * @param token 软键盘token
     */
    private void hideSoftInput(IBinder token) {
        // A null token means no window is attached, so hiding is skipped.
        if (token != null) {
            InputMethodManager manager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            manager.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            // Consumes the back key without any action, so the system back key cannot leave this
            // screen.
            case KeyEvent.KEYCODE_BACK:
                return true;
            default:
                return super.onKeyDown(keyCode, event);
        }
    }

    @OnClick({R.id.btn_back, R.id.rtl_money})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                // In reset mode the screen simply closes through killMyself's delayed return.
                // Otherwise the presenter is asked to roll the ride back to the started state.
                if (isResetPayment) {
                    killMyself();
                } else {
                    if (EnumEntity.isRideCategorySimple(ride.category)
                            || EnumEntity.isRideCategorySimplePhone(ride.category)) {
                        mPresenter.simpleRideTaxiStateRollback(ride, EnumEntity.RideState.started);
                    } else {
                        mPresenter.rideTaxiStateRollback(ride.rideId == 0 ? ride.id : ride.rideId, EnumEntity.RideState.started);
                    }
                }
                break;
            case R.id.rtl_money:
                // Tapping the amount area requests the keyboard for the meter field; SHOW_IMPLICIT
                // marks this as a request the user did not explicitly make.
                InputMethodManager imm = (InputMethodManager) etMoney.getContext().getSystemService(INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.showSoftInput(etMoney, InputMethodManager.SHOW_IMPLICIT);
                }
                break;
            default:
                break;
        }
    }

    /**
     * 绑定金额的输入事件
     *
     * @param editable 输入的内容
     */
    @OnTextChanged(value = {R.id.et_money, R.id.et_toll_fee, R.id.et_other_fee}, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void afterTextChanged(Editable editable) {

        // 对输入的特殊处理
        if (etMoney.getText().toString().startsWith(".")) {
            // A leading dot becomes "0." with the cursor after the dot. The setText call re-enters
            // this method, but the new text starts with "0", so the rewrite does not repeat.
            etMoney.setText("0.");
            etMoney.setSelection(2);
        }

        if (etTollFee.getText().toString().startsWith(".")) {
            etTollFee.setText("0.");
            etTollFee.setSelection(2);
        }

        if (etOtherFee.getText().toString().startsWith(".")) {
            etOtherFee.setText("0.");
            etOtherFee.setSelection(2);
        }

        // 赋值
        String moneyStr = etMoney.getText().toString();
        String tollFeeStr = etTollFee.getText().toString();
        String otherFeeStr = etOtherFee.getText().toString();

        // Empty fields count as "0" both in the item lines and in the parsed total.
        if (TextUtils.isEmpty(moneyStr)) {
            moneyStr = "0";
        }

        if (TextUtils.isEmpty(tollFeeStr)) {
            tollFeeStr = "0";
        }

        if (TextUtils.isEmpty(otherFeeStr)) {
            otherFeeStr = "0";
        }

        tvAmountPrice.setText(moneyStr + "元");
        tvAmountToll.setText(tollFeeStr + "元");
        tvAmountOther.setText(otherFeeStr + "元");

        // The total is a float sum turned into text. Example: meter 20, toll 5, other empty and
        // markup "3" on a regular ride gives "28.0元"; simple rides leave out the markup.
        if (EnumEntity.isRideCategorySimple(ride.category) || EnumEntity.isRideCategorySimplePhone(ride.category)) {
            float amountAll = Float.parseFloat(moneyStr) + Float.parseFloat(tollFeeStr) + Float.parseFloat(otherFeeStr);
            tvAmountAll.setText(amountAll + "元");
        } else {
            float amountAll = Float.parseFloat(ride.priceMarkup) + Float.parseFloat(moneyStr)
                    + Float.parseFloat(tollFeeStr) + Float.parseFloat(otherFeeStr);
            tvAmountAll.setText(amountAll + "元");
        }

    }

}
