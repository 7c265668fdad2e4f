/*
 * Fills one bank-card row of a list from a BankCard. The bank name and the holder name go straight
 * into their text views, and the card number is masked: a fixed dotted prefix is followed by only
 * its last four characters. When isEnd is set, setData writes nothing and the views keep their
 * current content.
 */
package com.alrevio.taxi.driver.mvp.ui.holder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.jess.arms.base.BaseHolder;
import com.alrevio.taxi.driver.R;
import com.alrevio.taxi.driver.mvp.model.entity.BankCard;

public class BankCardListItemHolder extends BaseHolder<BankCard> {

    /**
     * 卡号
     */
    @BindView(R.id.tv_card_number)
    @Nullable
    TextView tvCardNumber;

    /**
     * 银行
     */
    @BindView(R.id.tv_card_bank)
    @Nullable
    TextView tvCardBank;

    /**
     * 持卡人姓名
     */
    @BindView(R.id.tv_card_name)
    @Nullable
    TextView tvCardName;

    public BankCardListItemHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void setData(BankCard data, int position) {
        if (! data.isEnd) {
            tvCardBank.setText(data.bankName);
            tvCardName.setText(data.name);
            // The 16dp size, converted to pixels, applies to the dotted mask appended just before
            // it, so the four trailing characters keep the view's own text size. cardNumber needs
            // at least four characters, because substring starts at length minus four; for
            // example, a 16-character number shows characters 12 to 15.
            SpanUtils.with(tvCardNumber)
                    .append("···· ···· ···· ")
                    .setFontSize(SizeUtils.dp2px(16))
                    .append(data.cardNumber.substring(data.cardNumber.length() - 4))
                    .create();
        }
    }
}
