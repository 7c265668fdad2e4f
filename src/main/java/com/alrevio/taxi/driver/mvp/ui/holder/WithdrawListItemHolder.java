/*
 * Fills one withdrawal row with the formatted creation time, the amount padded to two decimals,
 * the bank name with the card's last four characters, and a colored state label.
 */
package com.alrevio.taxi.driver.mvp.ui.holder;

import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.blankj.utilcode.util.Utils;
import com.jess.arms.base.BaseHolder;
import com.alrevio.taxi.driver.R;
import com.alrevio.taxi.driver.app.utils.LocalUtil;
import com.alrevio.taxi.driver.mvp.model.entity.Withdraw;

public class WithdrawListItemHolder extends BaseHolder<Withdraw> {

    @BindView(R.id.tv_bank_info)
    TextView tvBankInfo;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_status)
    TextView tvStatus;

    public WithdrawListItemHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void setData(Withdraw data, int position) {
        // The timestamp goes through formatTimestamp and then formatDate before it is shown.
        tvTime.setText(LocalUtil.formatDate(LocalUtil.formatTimestamp(data.createTimestamp)));
        // Pads to two decimals by appending: "12" becomes "12.00", and "12.5" becomes "12.50"
        // because length 4 minus dot index 2 is 2, which is under 3. Values with two or more
        // decimals, such as "12.345", are left unchanged. A null amount throws
        // NullPointerException.
        String amountS = data.amount;
        // 保留2位小数
        if (amountS.contains(".")) {
            if(amountS.length()-amountS.indexOf(".")<3){
                amountS += "0";
            }
        } else {
            amountS += ".00";
        }
        tvMoney.setText(amountS);
        // Shows only the last four characters of cardNumber; a number shorter than four characters
        // makes substring throw StringIndexOutOfBoundsException.
        tvBankInfo.setText("提现到" + data.bankName + "(" + data.cardNumber.substring(data.cardNumber.length()-4) + ")");
        // done, cancelled and rejected get their own labels; any other state shows the in-progress
        // label in the text_state_orange color, and a null state throws NullPointerException.
        switch (data.state) {
            case done: {
                tvStatus.setText("完成");
                tvStatus.setTextColor(ContextCompat.getColor(Utils.getApp(), R.color.text_state_green));
                break;
            }
            case cancelled: {
                tvStatus.setText("取消");
                tvStatus.setTextColor(ContextCompat.getColor(Utils.getApp(), R.color.text_state_orange));
                break;
            }
            case rejected: {
                tvStatus.setText("驳回");
                tvStatus.setTextColor(ContextCompat.getColor(Utils.getApp(), R.color.text_state_orange));
                break;
            }
            default: {
                tvStatus.setText("处理中");
                tvStatus.setTextColor(ContextCompat.getColor(Utils.getApp(), R.color.text_state_orange));
                break;
            }
        }
    }
}
