/*
 * Shows Flow records as date headers mixed with detail rows, with the same type-to-layout mapping
 * as CashFlowAdapter. The only difference is that rows are bound by FlowListItemHolder.
 */
package com.alrevio.taxi.driver.mvp.ui.adapter;

import android.view.View;

import com.jess.arms.base.BaseHolder;
import com.jess.arms.base.DefaultAdapter;
import com.alrevio.taxi.driver.R;
import com.alrevio.taxi.driver.mvp.model.entity.Flow;
import com.alrevio.taxi.driver.mvp.ui.holder.FlowListItemHolder;

import java.util.List;

public class FlowAdapter extends DefaultAdapter<Flow> {
    public FlowAdapter(List<Flow> infos) {
        super(infos);
    }

    @Override
    public BaseHolder<Flow> getHolder(View v, int viewType) {
        return new FlowListItemHolder(v);
    }

    @Override
    public int getItemViewType(int position) {
        // An entry whose type is 1 becomes a date row; all other type values render as detail
        // rows.
        return mInfos.get(position).type == 1 ? 1 : 0;
    }

    @Override
    public int getLayoutId(int viewType) {
        // The default branch keeps unknown view types on the detail layout.
        switch (viewType) {
            case 0:
            default:
                return R.layout.item_flow_info;
            case 1:
                return R.layout.item_flow_date;
        }
    }
}
