/*
 * Dagger module for the ride screen that returns the View passed to its constructor and exposes
 * the Dagger-built ShowRideModel under the Contract.Model type, each activity-scoped.
 */
package com.alrevio.taxi.driver.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.alrevio.taxi.driver.mvp.contract.ShowRideContract;
import com.alrevio.taxi.driver.mvp.model.ShowRideModel;

import dagger.Provides;

@dagger.Module
public class ShowRideModule {
    private ShowRideContract.View view;

    /**
     * 构建ShowRideModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public ShowRideModule(ShowRideContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    ShowRideContract.View provideShowRideView() {
        return this.view;
    }

    /**
     * Dagger resolves the concrete model and its own dependencies before calling this.
     */
    @ActivityScope
    @Provides
    ShowRideContract.Model provideShowRideModel(ShowRideModel model) {
        return model;
    }

}
