/*
 * Activity-scoped Dagger component that injects a RideListActivity from RideListModule and
 * AppComponent, with the view supplied through its builder.
 */
package com.alrevio.taxi.driver.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.alrevio.taxi.driver.di.module.RideListModule;
import com.alrevio.taxi.driver.mvp.ui.activity.RideListActivity;
import com.alrevio.taxi.driver.mvp.contract.RideListContract;

import dagger.Component;
import dagger.BindsInstance;

@ActivityScope
@Component(modules = RideListModule.class, dependencies = AppComponent.class)
public interface RideListComponent {
    void inject(RideListActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * The view goes into the graph as a bound instance. Dagger's build() fails unless both
         * view and appComponent have been set.
         */
        @BindsInstance
        RideListComponent.Builder view(RideListContract.View view);

        RideListComponent.Builder appComponent(AppComponent appComponent);

        RideListComponent build();
    }
}
