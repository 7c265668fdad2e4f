/*
 * Shows Reward entries as date rows mixed with reward rows. It keeps its own reference to the list
 * it was built with so that getItemViewType can read each entry's category. It also passes the
 * view type to the holder.
 */
package com.alrevio.taxi.driver.mvp.ui.adapter;

import android.view.View;

import com.jess.arms.base.BaseHolder;
import com.jess.arms.base.DefaultAdapter;
import com.alrevio.taxi.driver.R;
import com.alrevio.taxi.driver.mvp.model.entity.EnumEntity;
import com.alrevio.taxi.driver.mvp.model.entity.Reward;
import com.alrevio.taxi.driver.mvp.ui.holder.RewardListItemHolder;

import java.util.List;

public class RewardAdapter extends DefaultAdapter<Reward> {
    /**
     * Refers to the same list object given to the base adapter, not a copy. Changes made through
     * that list reach both.
     */
    private List<Reward> mList;

    public RewardAdapter(List<Reward> infos) {
        super(infos);
        mList = infos;
    }

    @Override
    public BaseHolder<Reward> getHolder(View v, int viewType) {
        // viewType is passed so the holder can tell which of the two layouts it was inflated from.
        return new RewardListItemHolder(v, viewType);
    }

    @Override
    public int getItemViewType(int position) {
        // Entries whose category is RewardState.date become type 1 rows; every other category is
        // type 0.
        return mList.get(position).category == EnumEntity.RewardState.date ? 1 : 0;
    }

    @Override
    public int getLayoutId(int viewType) {
        // The reward layout is the fallback for type 0 and any other value.
        int layoutId = R.layout.item_reward;
        switch (viewType) {
            case 1:
                layoutId = R.layout.item_reward_date;
                break;
        }
        return layoutId;
    }
}
