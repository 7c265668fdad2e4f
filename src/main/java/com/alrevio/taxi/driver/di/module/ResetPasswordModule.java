/*
 * Gives an activity-scoped graph the reset-password view, taken from the constructor, and the
 * model behind ResetPasswordContract.Model.
 */
package com.alrevio.taxi.driver.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.alrevio.taxi.driver.mvp.contract.ResetPasswordContract;
import com.alrevio.taxi.driver.mvp.model.ResetPasswordModel;

import dagger.Module;
import dagger.Provides;

@Module
public class ResetPasswordModule {
    private ResetPasswordContract.View view;

    public ResetPasswordModule(ResetPasswordContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    ResetPasswordContract.View provideResetPasswordView() {
        return this.view;
    }

    /**
     * Binding the concrete ResetPasswordModel to the contract type lets the presenter depend only
     * on the interface. Scoping keeps one model per activity graph.
     */
    @ActivityScope
    @Provides
    ResetPasswordContract.Model provideResetPasswordModel(ResetPasswordModel model) {
        return model;
    }
}
