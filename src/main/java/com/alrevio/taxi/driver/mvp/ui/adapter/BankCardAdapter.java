/*
 * Supplies BankCard entries to a list through the MVPArms DefaultAdapter. That base class inflates
 * the layout chosen by getLayoutId for each view type and hands the view to getHolder.
 */
package com.alrevio.taxi.driver.mvp.ui.adapter;

import android.view.View;

import com.jess.arms.base.BaseHolder;
import com.jess.arms.base.DefaultAdapter;
import com.alrevio.taxi.driver.R;
import com.alrevio.taxi.driver.mvp.model.entity.BankCard;
import com.alrevio.taxi.driver.mvp.ui.holder.BankCardListItemHolder;

import java.util.List;

public class BankCardAdapter extends DefaultAdapter<BankCard> {
    public BankCardAdapter(List<BankCard> infos) {
        super(infos);
    }

    @Override
    public BaseHolder<BankCard> getHolder(View v, int viewType) {
        // Both view types get the same holder class, and viewType is not passed to it.
        return new BankCardListItemHolder(v);
    }

    @Override
    public int getItemViewType(int position) {
        // An entry with isEnd set gets type 1, which is the add-card layout; every other entry
        // gets type 0.
        return mInfos.get(position).isEnd ? 1 : 0;
    }

    @Override
    public int getLayoutId(int viewType) {
        switch (viewType) {
            case 0:
            default:
                return R.layout.item_bank_card;
            case 1:
                return R.layout.item_add_bank_card;
        }
    }
}
