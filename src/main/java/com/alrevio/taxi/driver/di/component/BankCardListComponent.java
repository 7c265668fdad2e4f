/*
 * Activity-scoped graph that injects BankCardListActivity from BankCardListModule and the app
 * component's bindings.
 */
package com.alrevio.taxi.driver.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.alrevio.taxi.driver.di.module.BankCardListModule;
import com.alrevio.taxi.driver.mvp.ui.activity.BankCardListActivity;
import com.alrevio.taxi.driver.mvp.contract.BankCardListContract;

import dagger.Component;
import dagger.BindsInstance;

@ActivityScope
@Component(modules = BankCardListModule.class, dependencies = AppComponent.class)
public interface BankCardListComponent {
    void inject(BankCardListActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * The view is bound as an instance, and both it and appComponent must be given before
         * build, which otherwise throws IllegalStateException.
         */
        @BindsInstance
        BankCardListComponent.Builder view(BankCardListContract.View view);

        BankCardListComponent.Builder appComponent(AppComponent appComponent);

        BankCardListComponent build();
    }
}
