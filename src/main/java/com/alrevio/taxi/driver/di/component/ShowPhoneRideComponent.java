/*
 * Activity-scoped Dagger component that injects a ShowPhoneRideActivity from ShowPhoneRideModule
 * and AppComponent, taking the view through its builder rather than a module constructor.
 */
package com.alrevio.taxi.driver.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.alrevio.taxi.driver.di.module.ShowPhoneRideModule;
import com.alrevio.taxi.driver.mvp.ui.activity.ShowPhoneRideActivity;
import com.alrevio.taxi.driver.mvp.contract.ShowPhoneRideContract;

import dagger.Component;
import dagger.BindsInstance;

@ActivityScope
@Component(modules = ShowPhoneRideModule.class, dependencies = AppComponent.class)
public interface ShowPhoneRideComponent {
    void inject(ShowPhoneRideActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * Binding the view as an instance lets anything in the graph ask for
         * ShowPhoneRideContract.View. Dagger's build() rejects a builder missing view or
         * appComponent.
         */
        @BindsInstance
        ShowPhoneRideComponent.Builder view(ShowPhoneRideContract.View view);

        ShowPhoneRideComponent.Builder appComponent(AppComponent appComponent);

        ShowPhoneRideComponent build();
    }
}
