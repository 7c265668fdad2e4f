/*
 * Fragment-scoped graph that injects IndexFragment from IndexModule and the app component's
 * bindings.
 */
package com.alrevio.taxi.driver.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;
import com.alrevio.taxi.driver.di.module.IndexModule;
import com.alrevio.taxi.driver.mvp.ui.fragment.IndexFragment;
import com.alrevio.taxi.driver.mvp.contract.IndexContract;

import dagger.Component;
import dagger.BindsInstance;

@FragmentScope
@Component(modules = IndexModule.class, dependencies = AppComponent.class)
public interface IndexComponent {
    void inject(IndexFragment fragment);

    @Component.Builder
    interface Builder {
        /**
         * The view is bound as an instance, and both it and appComponent must be given before
         * build, which otherwise throws IllegalStateException.
         */
        @BindsInstance
        IndexComponent.Builder view(IndexContract.View view);

        IndexComponent.Builder appComponent(AppComponent appComponent);

        IndexComponent build();
    }
}
