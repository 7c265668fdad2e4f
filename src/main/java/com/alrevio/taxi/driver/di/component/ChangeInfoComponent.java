/*
 * Activity-scoped graph that injects ChangeInfoActivity from ChangeInfoModule and the app
 * component's bindings.
 */
package com.alrevio.taxi.driver.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.alrevio.taxi.driver.di.module.ChangeInfoModule;
import com.alrevio.taxi.driver.mvp.ui.activity.ChangeInfoActivity;
import com.alrevio.taxi.driver.mvp.contract.ChangeInfoContract;

import dagger.Component;
import dagger.BindsInstance;

@ActivityScope
@Component(modules = ChangeInfoModule.class, dependencies = AppComponent.class)
public interface ChangeInfoComponent {
    void inject(ChangeInfoActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * The view is bound as an instance, and both it and appComponent must be given before
         * build, which otherwise throws IllegalStateException.
         */
        @BindsInstance
        ChangeInfoComponent.Builder view(ChangeInfoContract.View view);

        ChangeInfoComponent.Builder appComponent(AppComponent appComponent);

        ChangeInfoComponent build();
    }
}
