/*
 * Provides the reward-news screen's bindings: the view given to the constructor and the contract
 * Model, satisfied by whatever RewardNewsModel the graph supplies; both are activity-scoped.
 */
package com.alrevio.taxi.driver.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.alrevio.taxi.driver.mvp.contract.RewardNewsContract;
import com.alrevio.taxi.driver.mvp.model.RewardNewsModel;

import dagger.Module;
import dagger.Provides;

@Module
public class RewardNewsModule {
    private RewardNewsContract.View view;

    public RewardNewsModule(RewardNewsContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    RewardNewsContract.View provideRewardNewsView() {
        return this.view;
    }
    @ActivityScope
    @Provides
    RewardNewsContract.Model provideRewardNewsModel(RewardNewsModel model) {
        return model;
    }
}
