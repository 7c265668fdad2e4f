/*
 * A card-style withdrawal form showing the selected bank card, the available balance and an amount
 * box. The host supplies the balance through setSavingAmount and the card through setBankCardInfo,
 * and receives clicks through OnSelfListener. Text callbacks keep the amount to two decimals and
 * within the balance. Withdrawal is enabled only for amounts of at least 1. A submit with an
 * amount sets isWithdrawing, and later clicks are refused until setIsWithdrawing(false) is called.
 */
package com.alrevio.taxi.driver.mvp.ui.widget;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.jess.arms.utils.ArmsUtils;
import com.alrevio.taxi.driver.R;
import com.alrevio.taxi.driver.app.utils.InputFiltersUtil;
import com.alrevio.taxi.driver.app.utils.LocalUtil;
import com.ruffian.library.widget.RRelativeLayout;
import com.ruffian.library.widget.RTextView;

import timber.log.Timber;

public class CardWithdrawOption extends CardView implements View.OnClickListener, TextWatcher {

    private TextView tvCardInfo, tvCardName;
    private RRelativeLayout rrlCardInfo;
    private EditText etMoney;
    private TextView tvWithdrawTip;
    private RTextView rtvBtnWithdraw;
    private OnSelfListener listener;
    /**
     * While true, withdraw clicks only show a toast. It is cleared only through setIsWithdrawing.
     */
    private boolean isWithdrawing = false;
    /**
     * Balance used as the upper cap in afterTextChanged and reduced after each submit.
     */
    private double saving;

    public CardWithdrawOption(@NonNull Context context) {
        super(context);
        init();
    }

    public CardWithdrawOption(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CardWithdrawOption(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.part_withdraw_card, this, true);
        tvCardInfo = findViewById(R.id.tv_card_info);
        tvCardName = findViewById(R.id.tv_card_name);
        rrlCardInfo = findViewById(R.id.rrl_card_info);
        etMoney = findViewById(R.id.et_money);
        tvWithdrawTip = findViewById(R.id.tv_withdraw_tip);
        rtvBtnWithdraw = findViewById(R.id.rtv_btn_withdraw);
        rrlCardInfo.setOnClickListener(this);
        rtvBtnWithdraw.setOnClickListener(this);
        findViewById(R.id.tv_withdraw_list).setOnClickListener(this);
        etMoney.setFilters(new InputFilter[]{InputFiltersUtil.LINE_FEED_AVOID,InputFiltersUtil.SPACE_AVOID});
        etMoney.addTextChangedListener(this);
    }

    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        if (visibility == VISIBLE && listener != null) {
            listener.onViewShown(this);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rrl_card_info:
                if (listener != null) {
                    listener.onChooseCardClick();
                }
                break;
            case R.id.rtv_btn_withdraw:
                if (listener != null) {
                    if (isWithdrawing) {
                        ArmsUtils.makeText(getContext(), "正在提交，请勿重复操作");
                    } else if (TextUtils.isEmpty(etMoney.getText())) {
                        // Nothing is submitted: the listener asks for an amount.
                        listener.onWithdrawOptionClick();
                    } else {
                        // Only a non-empty amount locks the button; the empty case above leaves
                        // isWithdrawing false.
                        isWithdrawing = true;
                        listener.onWithdrawOptionClick();
                        Timber.e("afterTextChanged: " + etMoney.getText());
                        // After notifying the listener, the shown balance is reduced by the
                        // entered amount and rounded to cents. Example: 100.10 − 30.03 gives
                        // 70.07.
                        setSavingAmount((Math.round((saving - Double.parseDouble(etMoney.getText().toString())) * 100)) / 100.0);
                    }
                }
                break;
            case R.id.tv_withdraw_list:
                if (listener != null) {
                    listener.onWithdrawListClick();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    /**
     * Rewrites the text in place. Each setText here re-enters the watchers, including
     * afterTextChanged, before this method returns.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if(!TextUtils.isEmpty(etMoney.getText())){
            if ((s.toString().contains("."))) {
                // Keeps at most two digits after the point. Example: "12.345" has three digits
                // after index 2, so it is cut to "12.34" and the cursor moves to the end.
                if ((s.length() - 1 - s.toString().indexOf(".")) > 2) {
                    s = s.toString().subSequence(0, s.toString().indexOf(".") + 2 + 1);
                    etMoney.setText(s);
                    etMoney.setSelection(s.length());
                }
            }
            // A lone "." becomes "0." with the cursor after the point.
            if (s.toString().trim().substring(0).equals(".")) {
                s = "0" + s;
                etMoney.setText(s);
                etMoney.setSelection(2);
            }
            // A leading zero may be followed only by a point: "05" is cut back to "0", while "0.5"
            // is kept.
            if (s.toString().startsWith("0") && s.toString().trim().length() > 1) {
                if (!s.toString().substring(1, 2).equals(".")) {
                    etMoney.setText(s.subSequence(0, 1));
                    etMoney.setSelection(1);
                    return;
                }
            }
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        Timber.e("afterTextChanged: " + s);
        // Empty text disables the button, and text starting with "." leaves it unchanged.
        if (TextUtils.isEmpty(s)) {
            rtvBtnWithdraw.setEnabled(false);
        } else if (!s.toString().startsWith(".")) {
            // An amount below 1 disables the button, and so does a balance of 0 or less. An amount
            // above the balance is reset to the balance, e.g. balance 50.5 with input 80 gives
            // "50.5". The button is then enabled only if that balance is at least 1.
            if (Double.parseDouble(s.toString()) < 1) {
                rtvBtnWithdraw.setEnabled(false);
            } else if(saving <=0 ){
                rtvBtnWithdraw.setEnabled(false);
            }else {
                if (Double.parseDouble(s.toString()) > saving) {
                    etMoney.setText(String.valueOf(saving));
                    etMoney.setSelection(String.valueOf(saving).length());
                    rtvBtnWithdraw.setEnabled(saving >= 1);
                } else {
                    rtvBtnWithdraw.setEnabled(true);
                }
            }
        }
    }

    /**
     * When both are non-empty, shows the bank name with the number's last four characters in
     * parentheses, e.g. "Bank(7890)". An empty name leaves the previous holder name shown.
     */
    public void setBankCardInfo(String name, String cardNumber, String bankName) {
        if (!TextUtils.isEmpty(bankName) && !TextUtils.isEmpty(cardNumber)) {
            tvCardInfo.setText(bankName + "(" + cardNumber.substring(cardNumber.length() - 4) + ")");
        }
        if (!TextUtils.isEmpty(name)) {
            tvCardName.setText(name);
        }
    }

    /**
     * Balances of 0 or less show "0.00", and others go through LocalUtil.formatNumber. The raw
     * value is stored either way, so a negative balance still disables withdrawal in
     * afterTextChanged.
     */
    public void setSavingAmount(double savingAmount) {
        saving = savingAmount;
        if(savingAmount<=0){
            tvWithdrawTip.setText("当前可用余额：" + "0.00" + "元");
        }else {
            tvWithdrawTip.setText("当前可用余额：" + LocalUtil.formatNumber(savingAmount) + "元");
        }

    }

    /**
     * Returns the raw box text, which may be empty or end in a point such as "0.".
     */
    public String getWithdrawAmount() {
        return etMoney.getText().toString();
    }

    /**
     * Passing false allows withdraw clicks to submit again.
     */
    public void setIsWithdrawing(boolean is) {
        isWithdrawing = is;
    }

    public void setOnSelfListener(OnSelfListener listener) {
        this.listener = listener;
    }

    public interface OnSelfListener {
        void onViewShown(View view);

        void onWithdrawListClick();

        void onWithdrawOptionClick();

        void onChooseCardClick();
    }

}
