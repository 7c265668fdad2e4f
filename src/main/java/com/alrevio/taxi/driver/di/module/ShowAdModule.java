/*
 * Provides the ad screen's bindings: the view passed to the constructor and the contract Model
 * backed by an injected ShowAdModel, both under activity scope.
 */
package com.alrevio.taxi.driver.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.alrevio.taxi.driver.mvp.contract.ShowAdContract;
import com.alrevio.taxi.driver.mvp.model.ShowAdModel;

import dagger.Module;
import dagger.Provides;

@Module
public class ShowAdModule {
    private ShowAdContract.View view;

    public ShowAdModule(ShowAdContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    ShowAdContract.View provideShowAdView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    ShowAdContract.Model provideShowAdModel(ShowAdModel model) {
        return model;
    }
}
