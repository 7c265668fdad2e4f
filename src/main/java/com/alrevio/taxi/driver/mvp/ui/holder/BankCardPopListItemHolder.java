/*
 * Fills one row of a bank-card picker. A single line shows the bank name, the last four card
 * characters in parentheses, and the holder name. A check mark appears only on the card whose id
 * equals the withdrawBankId value stored in the account MMKV instance, so the stored id decides
 * which row looks selected.
 */
package com.alrevio.taxi.driver.mvp.ui.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.jess.arms.base.BaseHolder;
import com.alrevio.taxi.driver.R;
import com.alrevio.taxi.driver.app.utils.MMKVUtil;
import com.alrevio.taxi.driver.mvp.model.entity.BankCard;

public class BankCardPopListItemHolder extends BaseHolder<BankCard> {
    /**
     * 银行卡信息
     */
    @BindView(R.id.tv_card_info)
    @Nullable
    TextView tvCardInfo;

    /**
     * 选中状态
     */
    @BindView(R.id.iv_choose_on)
    @Nullable
    ImageView ivChooseOn;

    public BankCardPopListItemHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void setData(BankCard data, int position) {
        // For example, a card of bank B whose number ends in 4321, held by N, reads "B (4321) N".
        // The number needs at least four characters for the substring to work.
        tvCardInfo.setText(data.bankName + " (" + data.cardNumber.substring(data.cardNumber.length() - 4) + ") " + data.name);
        // Both branches set the visibility, so a reused row never keeps the check mark of the card
        // it showed before.
        if (data.id == MMKVUtil.getInstance("account").getLong("withdrawBankId")) {
            ivChooseOn.setVisibility(View.VISIBLE);
        }else{
            ivChooseOn.setVisibility(View.GONE);
        }
    }
}
