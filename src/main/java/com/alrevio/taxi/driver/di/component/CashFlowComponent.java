/*
 * Activity-scoped graph that injects CashFlowActivity from CashFlowModule and the app component's
 * bindings.
 */
package com.alrevio.taxi.driver.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.alrevio.taxi.driver.di.module.CashFlowModule;
import com.alrevio.taxi.driver.mvp.ui.activity.CashFlowActivity;
import com.alrevio.taxi.driver.mvp.contract.CashFlowContract;

import dagger.Component;
import dagger.BindsInstance;

@ActivityScope
@Component(modules = CashFlowModule.class, dependencies = AppComponent.class)
public interface CashFlowComponent {
    void inject(CashFlowActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * The view is bound as an instance, and both it and appComponent must be given before
         * build, which otherwise throws IllegalStateException.
         */
        @BindsInstance
        CashFlowComponent.Builder view(CashFlowContract.View view);

        CashFlowComponent.Builder appComponent(AppComponent appComponent);

        CashFlowComponent build();
    }
}
