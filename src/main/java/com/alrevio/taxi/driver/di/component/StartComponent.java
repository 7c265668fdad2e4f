/*
 * Activity-scoped component that injects a StartActivity. StartModule needs the view in its
 * constructor, so callers must pass a module instance to the builder.
 */
package com.alrevio.taxi.driver.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.alrevio.taxi.driver.di.module.StartModule;
import com.alrevio.taxi.driver.mvp.ui.activity.StartActivity;

import dagger.Component;

@ActivityScope
@Component(modules = StartModule.class, dependencies = AppComponent.class)
public interface StartComponent {
    void inject(StartActivity activity);
}
