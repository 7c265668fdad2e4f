/*
 * Activity-scoped Dagger component that injects a ShowShortcutRideActivity from
 * ShowShortcutRideModule and AppComponent, with the view given to its builder.
 */
package com.alrevio.taxi.driver.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.alrevio.taxi.driver.di.module.ShowShortcutRideModule;
import com.alrevio.taxi.driver.mvp.ui.activity.ShowShortcutRideActivity;
import com.alrevio.taxi.driver.mvp.contract.ShowShortcutRideContract;

import dagger.Component;
import dagger.BindsInstance;

@ActivityScope
@Component(modules = ShowShortcutRideModule.class, dependencies = AppComponent.class)
public interface ShowShortcutRideComponent {
    void inject(ShowShortcutRideActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * The view is bound directly as an instance of ShowShortcutRideContract.View. Dagger's
         * build() fails if either view or appComponent was never set.
         */
        @BindsInstance
        ShowShortcutRideComponent.Builder view(ShowShortcutRideContract.View view);

        ShowShortcutRideComponent.Builder appComponent(AppComponent appComponent);

        ShowShortcutRideComponent build();
    }
}
