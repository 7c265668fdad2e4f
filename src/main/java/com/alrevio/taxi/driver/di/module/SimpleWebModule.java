/*
 * Dagger module for the simple web screen, returning the View supplied at construction and
 * exposing the Dagger-built SimpleWebModel as the Contract.Model, both under activity scope.
 */
package com.alrevio.taxi.driver.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.alrevio.taxi.driver.mvp.contract.SimpleWebContract;
import com.alrevio.taxi.driver.mvp.model.SimpleWebModel;

import dagger.Provides;

@dagger.Module
public class SimpleWebModule {
    private SimpleWebContract.View view;

    /**
     * 构建SimpleWebModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public SimpleWebModule(SimpleWebContract.View view) {
        this.view = view;
    }

    /**
     * Returns whatever was passed in, including null, which
     * SimpleWebModule_ProvideSimpleWebViewFactory then rejects.
     */
    @ActivityScope
    @Provides
    SimpleWebContract.View provideSimpleWebView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    SimpleWebContract.Model provideSimpleWebModel(SimpleWebModel model) {
        return model;
    }

}
