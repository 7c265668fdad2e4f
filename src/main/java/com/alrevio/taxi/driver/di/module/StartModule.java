/*
 * Provides the start screen's view and model to an activity-scoped graph. The view comes from the
 * constructor, and StartContract.Model is bound to the StartModel Dagger constructs.
 */
package com.alrevio.taxi.driver.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.alrevio.taxi.driver.mvp.contract.StartContract;
import com.alrevio.taxi.driver.mvp.model.StartModel;

import dagger.Module;
import dagger.Provides;

@Module
public class StartModule {
    private StartContract.View view;

    public StartModule(StartContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    StartContract.View provideStartView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    StartContract.Model provideStartModel(StartModel model) {
        return model;
    }
}
