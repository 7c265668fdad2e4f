/*
 * Activity-scoped graph that injects ModeSettingActivity from ModeSettingModule and the app
 * component's bindings.
 */
package com.alrevio.taxi.driver.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.alrevio.taxi.driver.di.module.ModeSettingModule;
import com.alrevio.taxi.driver.mvp.ui.activity.ModeSettingActivity;
import com.alrevio.taxi.driver.mvp.contract.ModeSettingContract;

import dagger.Component;
import dagger.BindsInstance;

@ActivityScope
@Component(modules = ModeSettingModule.class, dependencies = AppComponent.class)
public interface ModeSettingComponent {
    void inject(ModeSettingActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * The view is bound as an instance, and both it and appComponent must be given before
         * build, which otherwise throws IllegalStateException.
         */
        @BindsInstance
        ModeSettingComponent.Builder view(ModeSettingContract.View view);

        ModeSettingComponent.Builder appComponent(AppComponent appComponent);

        ModeSettingComponent build();
    }
}
