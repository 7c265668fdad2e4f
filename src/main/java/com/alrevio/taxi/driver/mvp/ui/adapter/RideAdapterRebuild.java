/*
 * Shows RideListItem entries from ResponseEntity in a list through DefaultAdapter. Every row uses
 * the order layout and RideListItemHolderRebuild.
 */
package com.alrevio.taxi.driver.mvp.ui.adapter;

import android.view.View;

import com.jess.arms.base.BaseHolder;
import com.jess.arms.base.DefaultAdapter;
import com.alrevio.taxi.driver.R;
import com.alrevio.taxi.driver.mvp.model.entity.ResponseEntity;
import com.alrevio.taxi.driver.mvp.ui.holder.RideListItemHolderRebuild;

import java.util.List;

public class RideAdapterRebuild extends DefaultAdapter<ResponseEntity.RideListItem> {
    public RideAdapterRebuild(List<ResponseEntity.RideListItem> infos) {
        super(infos);
    }

    @Override
    public BaseHolder<ResponseEntity.RideListItem> getHolder(View v, int viewType) {
        return new RideListItemHolderRebuild(v);
    }

    @Override
    public int getLayoutId(int viewType) {
        // There is only one view type, so viewType is ignored here.
        return R.layout.item_order;
    }
}
