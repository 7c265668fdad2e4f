/*
 * Activity-scoped graph that injects PayActivity from PayModule and the app component; with no
 * builder declared, Dagger's default one takes the AppComponent.
 */
package com.alrevio.taxi.driver.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.alrevio.taxi.driver.di.module.PayModule;
import com.alrevio.taxi.driver.mvp.ui.activity.PayActivity;

import dagger.Component;

@ActivityScope
@Component(modules = PayModule.class, dependencies = AppComponent.class)
public interface PayComponent {
    void inject(PayActivity activity);
}
