/*
 * Shows Withdraw entries through DefaultAdapter. Every row uses item_take_money_rebuild and is
 * bound by WithdrawListItemHolder.
 */
package com.alrevio.taxi.driver.mvp.ui.adapter;

import android.view.View;

import com.jess.arms.base.BaseHolder;
import com.jess.arms.base.DefaultAdapter;
import com.alrevio.taxi.driver.R;
import com.alrevio.taxi.driver.mvp.model.entity.Withdraw;
import com.alrevio.taxi.driver.mvp.ui.holder.WithdrawListItemHolder;

import java.util.List;

public class WithdrawAdapter extends DefaultAdapter<Withdraw> {
    public WithdrawAdapter(List<Withdraw> infos) {
        super(infos);
    }

    @Override
    public BaseHolder<Withdraw> getHolder(View v, int viewType) {
        return new WithdrawListItemHolder(v);
    }

    @Override
    public int getLayoutId(int viewType) {
        // viewType is unused because the base adapter's default view type is never overridden.
        return R.layout.item_take_money_rebuild;
    }
}
