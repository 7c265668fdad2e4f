/*
 * Dagger component scoped to one activity that injects a RewardActivity, using RewardModule's
 * bindings plus the shared bindings exposed by AppComponent.
 */
package com.alrevio.taxi.driver.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.alrevio.taxi.driver.di.module.RewardModule;
import com.alrevio.taxi.driver.mvp.ui.activity.RewardActivity;

import dagger.Component;

@ActivityScope
@Component(modules = RewardModule.class, dependencies = AppComponent.class)
public interface RewardComponent {
    void inject(RewardActivity activity);
}
