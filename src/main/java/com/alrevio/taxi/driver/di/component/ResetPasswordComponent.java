/*
 * Activity-scoped graph that injects ResetPasswordActivity from ResetPasswordModule and the app
 * component; with no builder declared, Dagger's default one takes the AppComponent.
 */
package com.alrevio.taxi.driver.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.alrevio.taxi.driver.di.module.ResetPasswordModule;
import com.alrevio.taxi.driver.mvp.ui.activity.ResetPasswordActivity;

import dagger.Component;

@ActivityScope
@Component(modules = ResetPasswordModule.class, dependencies = AppComponent.class)
public interface ResetPasswordComponent {
    void inject(ResetPasswordActivity activity);
}
