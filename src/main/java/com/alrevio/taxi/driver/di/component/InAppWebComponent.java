/*
 * Activity-scoped graph that injects InAppWebActivity from InAppWebModule and the app component's
 * bindings.
 */
package com.alrevio.taxi.driver.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.alrevio.taxi.driver.di.module.InAppWebModule;
import com.alrevio.taxi.driver.mvp.ui.activity.InAppWebActivity;
import com.alrevio.taxi.driver.mvp.contract.InAppWebContract;

import dagger.Component;
import dagger.BindsInstance;

@ActivityScope
@Component(modules = InAppWebModule.class, dependencies = AppComponent.class)
public interface InAppWebComponent {
    void inject(InAppWebActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * The view is bound as an instance, and both it and appComponent must be given before
         * build, which otherwise throws IllegalStateException.
         */
        @BindsInstance
        InAppWebComponent.Builder view(InAppWebContract.View view);

        InAppWebComponent.Builder appComponent(AppComponent appComponent);

        InAppWebComponent build();
    }
}
