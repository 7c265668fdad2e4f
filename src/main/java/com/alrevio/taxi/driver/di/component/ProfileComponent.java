/*
 * Activity-scoped graph that injects ProfileActivity from ProfileModule and the app component's
 * bindings.
 */
package com.alrevio.taxi.driver.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.alrevio.taxi.driver.di.module.ProfileModule;
import com.alrevio.taxi.driver.mvp.ui.activity.ProfileActivity;
import com.alrevio.taxi.driver.mvp.contract.ProfileContract;

import dagger.Component;
import dagger.BindsInstance;

@ActivityScope
@Component(modules = ProfileModule.class, dependencies = AppComponent.class)
public interface ProfileComponent {
    void inject(ProfileActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * The view is bound as an instance, and both it and appComponent must be given before
         * build, which otherwise throws IllegalStateException.
         */
        @BindsInstance
        ProfileComponent.Builder view(ProfileContract.View view);

        ProfileComponent.Builder appComponent(AppComponent appComponent);

        ProfileComponent build();
    }
}
