/*
 * Dagger component scoped to one activity that injects a ShowPayCodeActivity, drawing on
 * ShowPayCodeModule and the shared bindings exposed by AppComponent.
 */
package com.alrevio.taxi.driver.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.alrevio.taxi.driver.di.module.ShowPayCodeModule;
import com.alrevio.taxi.driver.mvp.ui.activity.ShowPayCodeActivity;

import dagger.Component;

@ActivityScope
@Component(modules = ShowPayCodeModule.class, dependencies = AppComponent.class)
public interface ShowPayCodeComponent {
    void inject(ShowPayCodeActivity activity);
}
