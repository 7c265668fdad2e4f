/*
 * Dagger component scoped to one activity that injects a WithdrawListActivity, drawing on
 * WithdrawListModule and the shared bindings exposed by AppComponent.
 */
package com.alrevio.taxi.driver.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.alrevio.taxi.driver.di.module.WithdrawListModule;
import com.alrevio.taxi.driver.mvp.ui.activity.WithdrawListActivity;

import dagger.Component;

@ActivityScope
@Component(modules = WithdrawListModule.class, dependencies = AppComponent.class)
public interface WithdrawListComponent {
    void inject(WithdrawListActivity activity);
}
