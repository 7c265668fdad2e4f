/*
 * Declares the reward screen's bindings: the view passed in by the caller, a vertical layout
 * manager built from that view's activity, an empty reward list, an adapter over that list, and
 * the contract Model backed by RewardModel. Each binding is activity-scoped, so within one
 * component the adapter receives the same list instance that any other injection of List<Reward>
 * gets.
 */
package com.alrevio.taxi.driver.di.module;

import androidx.recyclerview.widget.RecyclerView;

import com.jess.arms.di.scope.ActivityScope;
import com.alrevio.taxi.driver.app.fix.WrapContentLinearLayoutManager;
import com.alrevio.taxi.driver.mvp.contract.RewardContract;
import com.alrevio.taxi.driver.mvp.model.RewardModel;
import com.alrevio.taxi.driver.mvp.model.entity.Reward;
import com.alrevio.taxi.driver.mvp.ui.adapter.RewardAdapter;

import dagger.Module;
import dagger.Provides;

import java.util.ArrayList;
import java.util.List;

@Module
public class RewardModule {
    private RewardContract.View view;

    public RewardModule(RewardContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    RewardContract.View provideRewardView() {
        return this.view;
    }


    @ActivityScope
    @Provides
    RecyclerView.LayoutManager provideLayoutManager() {
        // Calls view.getActivity() when the layout manager is first requested, so the view handed
        // to the constructor must be non-null and able to return its activity by then.
        return new WrapContentLinearLayoutManager(view.getActivity(), RecyclerView.VERTICAL, false);
    }

    @ActivityScope
    @Provides
    List<Reward> provideRewardList() {
        return new ArrayList<Reward>();
    }

    @ActivityScope
    @Provides
    RecyclerView.Adapter provideRewardAdapter(List<Reward> list) {
        return new RewardAdapter(list);
    }


    @ActivityScope
    @Provides
    RewardContract.Model provideRewardModel(RewardModel model) {
        return model;
    }

}
