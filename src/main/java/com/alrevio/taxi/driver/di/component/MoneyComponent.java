/*
 * Activity-scoped graph that injects MoneyActivity from MoneyModule and the app component; with no
 * builder declared, Dagger's default one takes the AppComponent.
 */
package com.alrevio.taxi.driver.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.alrevio.taxi.driver.di.module.MoneyModule;
import com.alrevio.taxi.driver.mvp.ui.activity.MoneyActivity;

import dagger.Component;

@ActivityScope
@Component(modules = MoneyModule.class, dependencies = AppComponent.class)
public interface MoneyComponent {
    void inject(MoneyActivity activity);
}
