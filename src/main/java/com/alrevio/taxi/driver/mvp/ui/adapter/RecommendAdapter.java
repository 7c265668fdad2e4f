package com.alrevio.taxi.driver.mvp.ui.adapter;

import android.view.View;

import com.jess.arms.base.BaseHolder;
import com.jess.arms.base.DefaultAdapter;
import com.alrevio.taxi.driver.R;
import com.alrevio.taxi.driver.mvp.model.entity.Recommend;
import com.alrevio.taxi.driver.mvp.ui.holder.RecommendListItemHolder;

import java.util.List;

/**
 * Recommendation list with one row layout and one holder for every item, regardless of view type.
 */
public class RecommendAdapter extends DefaultAdapter<Recommend> {
    public RecommendAdapter(List<Recommend> infos) {
        super(infos);
    }

    @Override
    public BaseHolder<Recommend> getHolder(View v, int viewType) {
        return new RecommendListItemHolder(v);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_recommend_data;
    }
}
