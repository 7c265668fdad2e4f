/*
 * Activity-scoped Dagger component that injects a ShowRecommendCodeActivity from
 * ShowRecommendCodeModule and AppComponent, with the view passed in through its custom builder.
 */
package com.alrevio.taxi.driver.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.alrevio.taxi.driver.di.module.ShowRecommendCodeModule;
import com.alrevio.taxi.driver.mvp.ui.activity.ShowRecommendCodeActivity;
import com.alrevio.taxi.driver.mvp.contract.ShowRecommendCodeContract;

import dagger.Component;
import dagger.BindsInstance;

@ActivityScope
@Component(modules = ShowRecommendCodeModule.class, dependencies = AppComponent.class)
public interface ShowRecommendCodeComponent {
    void inject(ShowRecommendCodeActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * The view becomes an instance binding available to the presenter and model. Both this and
         * appComponent are required before build(), which otherwise fails at runtime.
         */
        @BindsInstance
        ShowRecommendCodeComponent.Builder view(ShowRecommendCodeContract.View view);

        ShowRecommendCodeComponent.Builder appComponent(AppComponent appComponent);

        ShowRecommendCodeComponent build();
    }
}
