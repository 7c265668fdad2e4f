/*
 * Supplies BankCard entries to the pop-up card list through DefaultAdapter. It has a single view
 * type, so every row inflates item_pop_bank_card and is bound by BankCardPopListItemHolder.
 */
package com.alrevio.taxi.driver.mvp.ui.adapter;

import android.view.View;

import com.jess.arms.base.BaseHolder;
import com.jess.arms.base.DefaultAdapter;
import com.alrevio.taxi.driver.R;
import com.alrevio.taxi.driver.mvp.model.entity.BankCard;
import com.alrevio.taxi.driver.mvp.ui.holder.BankCardPopListItemHolder;

import java.util.List;

public class BankCardPopAdapter extends DefaultAdapter<BankCard> {
    public BankCardPopAdapter(List<BankCard> infos) {
        super(infos);
    }

    @Override
    public BaseHolder<BankCard> getHolder(View v, int viewType) {
        return new BankCardPopListItemHolder(v);
    }

    @Override
    public int getLayoutId(int viewType) {
        // viewType is ignored because getItemViewType is not overridden.
        return R.layout.item_pop_bank_card;
    }
}
