/*
 * Dagger component scoped to one activity that injects a SimpleWebActivity, drawing on
 * SimpleWebModule and the shared bindings exposed by AppComponent.
 */
package com.alrevio.taxi.driver.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.alrevio.taxi.driver.di.module.SimpleWebModule;
import com.alrevio.taxi.driver.mvp.ui.activity.SimpleWebActivity;

import dagger.Component;

@ActivityScope
@Component(modules = SimpleWebModule.class, dependencies = AppComponent.class)
public interface SimpleWebComponent {
    void inject(SimpleWebActivity activity);
}
