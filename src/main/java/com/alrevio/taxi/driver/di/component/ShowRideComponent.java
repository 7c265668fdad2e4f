/*
 * Dagger component scoped to one activity that injects a ShowRideActivity, drawing on
 * ShowRideModule and the shared bindings of AppComponent.
 */
package com.alrevio.taxi.driver.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.alrevio.taxi.driver.di.module.ShowRideModule;
import com.alrevio.taxi.driver.mvp.ui.activity.ShowRideActivity;

import dagger.Component;

@ActivityScope
@Component(modules = ShowRideModule.class, dependencies = AppComponent.class)
public interface ShowRideComponent {
    void inject(ShowRideActivity activity);
}
