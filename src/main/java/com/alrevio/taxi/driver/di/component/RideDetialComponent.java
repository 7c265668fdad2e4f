/*
 * Activity-scoped Dagger component that injects a RideDetialActivity from RideDetialModule and
 * AppComponent, with the view handed in through a custom builder.
 */
package com.alrevio.taxi.driver.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.alrevio.taxi.driver.di.module.RideDetialModule;
import com.alrevio.taxi.driver.mvp.ui.activity.RideDetialActivity;
import com.alrevio.taxi.driver.mvp.contract.RideDetialContract;

import dagger.Component;
import dagger.BindsInstance;

@ActivityScope
@Component(modules = RideDetialModule.class, dependencies = AppComponent.class)
public interface RideDetialComponent {
    void inject(RideDetialActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * The view is bound as an instance, so the module needs no view argument. Both view and
         * appComponent must be set, or Dagger's build() fails.
         */
        @BindsInstance
        RideDetialComponent.Builder view(RideDetialContract.View view);

        RideDetialComponent.Builder appComponent(AppComponent appComponent);

        RideDetialComponent build();
    }
}
