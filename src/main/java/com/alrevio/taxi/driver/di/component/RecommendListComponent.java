/*
 * Activity-scoped graph that injects RecommendListActivity from RecommendListModule and the app
 * component; with no builder declared, Dagger's default one takes the AppComponent.
 */
package com.alrevio.taxi.driver.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.alrevio.taxi.driver.di.module.RecommendListModule;
import com.alrevio.taxi.driver.mvp.ui.activity.RecommendListActivity;

import dagger.Component;

@ActivityScope
@Component(modules = RecommendListModule.class, dependencies = AppComponent.class)
public interface RecommendListComponent {
    void inject(RecommendListActivity activity);
}
