/*
 * Supplies CancelReason entries to a list through DefaultAdapter. Every row uses the same layout
 * and holder, because no per-item view type is computed.
 */
package com.alrevio.taxi.driver.mvp.ui.adapter;

import android.view.View;

import com.jess.arms.base.BaseHolder;
import com.jess.arms.base.DefaultAdapter;
import com.alrevio.taxi.driver.R;
import com.alrevio.taxi.driver.mvp.model.entity.CancelReason;
import com.alrevio.taxi.driver.mvp.ui.holder.CancelReasonListItemHolder;

import java.util.List;

public class CancelReasonAdapter extends DefaultAdapter<CancelReason> {
    public CancelReasonAdapter(List<CancelReason> infos) {
        super(infos);
    }

    @Override
    public BaseHolder<CancelReason> getHolder(View v, int viewType) {
        return new CancelReasonListItemHolder(v);
    }

    @Override
    public int getLayoutId(int viewType) {
        // Every reason row inflates this one layout, whatever viewType the base adapter passes in.
        return R.layout.item_phone_call_cancel_reason;
    }
}
