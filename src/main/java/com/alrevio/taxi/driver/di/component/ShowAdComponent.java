/*
 * Dagger component scoped to one activity that injects a ShowAdActivity, drawing on ShowAdModule
 * and the shared bindings of AppComponent.
 */
package com.alrevio.taxi.driver.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.alrevio.taxi.driver.di.module.ShowAdModule;
import com.alrevio.taxi.driver.mvp.ui.activity.ShowAdActivity;

import dagger.Component;

@ActivityScope
@Component(modules = ShowAdModule.class, dependencies = AppComponent.class)
public interface ShowAdComponent {
    void inject(ShowAdActivity activity);
}
