/*
 * Activity-scoped graph that injects AutoOnlineActivity from AutoOnlineModule and the app
 * component's bindings.
 */
package com.alrevio.taxi.driver.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.alrevio.taxi.driver.di.module.AutoOnlineModule;
import com.alrevio.taxi.driver.mvp.ui.activity.AutoOnlineActivity;
import com.alrevio.taxi.driver.mvp.contract.AutoOnlineContract;

import dagger.Component;
import dagger.BindsInstance;

@ActivityScope
@Component(modules = AutoOnlineModule.class, dependencies = AppComponent.class)
public interface AutoOnlineComponent {
    void inject(AutoOnlineActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * The view is bound as an instance, and both it and appComponent must be given before
         * build, which otherwise throws IllegalStateException.
         */
        @BindsInstance
        AutoOnlineComponent.Builder view(AutoOnlineContract.View view);

        AutoOnlineComponent.Builder appComponent(AppComponent appComponent);

        AutoOnlineComponent build();
    }
}
