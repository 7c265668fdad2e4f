/*
 * Dagger component scoped to one activity that injects a RewardNewsActivity, using
 * RewardNewsModule's bindings plus the shared bindings exposed by AppComponent.
 */
package com.alrevio.taxi.driver.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.alrevio.taxi.driver.di.module.RewardNewsModule;
import com.alrevio.taxi.driver.mvp.ui.activity.RewardNewsActivity;

import dagger.Component;

@ActivityScope
@Component(modules = RewardNewsModule.class, dependencies = AppComponent.class)
public interface RewardNewsComponent {
    void inject(RewardNewsActivity activity);
}
