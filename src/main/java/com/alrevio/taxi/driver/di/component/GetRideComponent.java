/*
 * Activity-scoped graph that injects GetRideActivity from GetRideModule and the app component;
 * with no builder declared, Dagger's default one takes the AppComponent.
 */
package com.alrevio.taxi.driver.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.alrevio.taxi.driver.di.module.GetRideModule;
import com.alrevio.taxi.driver.mvp.ui.activity.GetRideActivity;

import dagger.Component;

@ActivityScope
@Component(modules = GetRideModule.class, dependencies = AppComponent.class)
public interface GetRideComponent {
    void inject(GetRideActivity activity);
}
