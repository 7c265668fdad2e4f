/*
 * Dagger component scoped to one activity that injects a WalletActivity, drawing on WalletModule
 * and the shared bindings exposed by AppComponent.
 */
package com.alrevio.taxi.driver.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.alrevio.taxi.driver.di.module.WalletModule;
import com.alrevio.taxi.driver.mvp.ui.activity.WalletActivity;

import dagger.Component;

@ActivityScope
@Component(modules = WalletModule.class, dependencies = AppComponent.class)
public interface WalletComponent {
    void inject(WalletActivity activity);
}
