/*
 * Dagger module supplying the pay-code screen's View, taken from its constructor, and its Model,
 * which Dagger builds as ShowPayCodeModel and this module returns under the contract type.
 */
package com.alrevio.taxi.driver.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.alrevio.taxi.driver.mvp.contract.ShowPayCodeContract;
import com.alrevio.taxi.driver.mvp.model.ShowPayCodeModel;

import dagger.Provides;

@dagger.Module
public class ShowPayCodeModule {
    private ShowPayCodeContract.View view;

    /**
     * 构建ShowPayCodeModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public ShowPayCodeModule(ShowPayCodeContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    ShowPayCodeContract.View provideShowCodeView() {
        return this.view;
    }

    /**
     * Widens the concrete model to the interface type; Dagger constructs the argument before this
     * call.
     */
    @ActivityScope
    @Provides
    ShowPayCodeContract.Model provideShowCodeModel(ShowPayCodeModel model) {
        return model;
    }

}
