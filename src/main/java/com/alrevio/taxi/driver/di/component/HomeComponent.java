/*
 * Fragment-scoped graph that injects HomeFragment from HomeModule and the app component's
 * bindings.
 */
package com.alrevio.taxi.driver.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;
import com.alrevio.taxi.driver.di.module.HomeModule;
import com.alrevio.taxi.driver.mvp.ui.fragment.HomeFragment;
import com.alrevio.taxi.driver.mvp.contract.HomeContract;

import dagger.Component;
import dagger.BindsInstance;

@FragmentScope
@Component(modules = HomeModule.class, dependencies = AppComponent.class)
public interface HomeComponent {
    void inject(HomeFragment fragment);

    @Component.Builder
    interface Builder {
        /**
         * The view is bound as an instance, and both it and appComponent must be given before
         * build, which otherwise throws IllegalStateException.
         */
        @BindsInstance
        HomeComponent.Builder view(HomeContract.View view);

        HomeComponent.Builder appComponent(AppComponent appComponent);

        HomeComponent build();
    }
}
