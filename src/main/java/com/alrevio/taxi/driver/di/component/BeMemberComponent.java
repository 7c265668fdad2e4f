/*
 * Activity-scoped graph that injects BeMemberActivity from BeMemberModule and the app component's
 * bindings.
 */
package com.alrevio.taxi.driver.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.alrevio.taxi.driver.di.module.BeMemberModule;
import com.alrevio.taxi.driver.mvp.ui.activity.BeMemberActivity;
import com.alrevio.taxi.driver.mvp.contract.BeMemberContract;

import dagger.Component;
import dagger.BindsInstance;

@ActivityScope
@Component(modules = BeMemberModule.class, dependencies = AppComponent.class)
public interface BeMemberComponent {
    void inject(BeMemberActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * The view is bound as an instance, and both it and appComponent must be given before
         * build, which otherwise throws IllegalStateException.
         */
        @BindsInstance
        BeMemberComponent.Builder view(BeMemberContract.View view);

        BeMemberComponent.Builder appComponent(AppComponent appComponent);

        BeMemberComponent build();
    }
}
