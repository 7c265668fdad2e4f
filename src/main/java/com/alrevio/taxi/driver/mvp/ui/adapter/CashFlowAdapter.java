/*
 * Shows Flow records in a list where each entry is either a date header or a flow detail row.
 * getItemViewType picks the kind from the entry's type field, and getLayoutId maps that kind to a
 * layout.
 */
package com.alrevio.taxi.driver.mvp.ui.adapter;

import android.view.View;

import com.jess.arms.base.BaseHolder;
import com.jess.arms.base.DefaultAdapter;
import com.alrevio.taxi.driver.R;
import com.alrevio.taxi.driver.mvp.model.entity.Flow;
import com.alrevio.taxi.driver.mvp.ui.holder.CashFlowListItemHolder;

import java.util.List;

public class CashFlowAdapter extends DefaultAdapter<Flow> {
    public CashFlowAdapter(List<Flow> infos) {
        super(infos);
    }

    @Override
    public BaseHolder<Flow> getHolder(View v, int viewType) {
        return new CashFlowListItemHolder(v);
    }

    @Override
    public int getItemViewType(int position) {
        // type 1 marks a date entry; any other value, for example 0 or 2, falls to the detail row.
        return mInfos.get(position).type == 1 ? 1 : 0;
    }

    @Override
    public int getLayoutId(int viewType) {
        // Type 0 and any unexpected type share the detail layout.
        switch (viewType) {
            case 0:
            default:
                return R.layout.item_flow_info;
            case 1:
                return R.layout.item_flow_date;
        }
    }
}
