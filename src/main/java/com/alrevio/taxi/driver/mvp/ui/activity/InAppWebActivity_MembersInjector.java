/*
 * Injects the presenter and Gson into an InAppWebActivity. injectMembers takes one instance from
 * each provider at injection time and assigns it. The presenter goes through the base activity's
 * injector, and Gson is written straight into the package-visible mGson field.
 */
package com.alrevio.taxi.driver.mvp.ui.activity;

import com.google.gson.Gson;
import com.alrevio.taxi.driver.base.BaseActivity_MembersInjector;
import com.alrevio.taxi.driver.mvp.presenter.InAppWebPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InAppWebActivity_MembersInjector implements MembersInjector<InAppWebActivity> {
    private final Provider<InAppWebPresenter> mPresenterProvider;

    private final Provider<Gson> mGsonProvider;

    public InAppWebActivity_MembersInjector(Provider<InAppWebPresenter> mPresenterProvider,
            Provider<Gson> mGsonProvider) {
        this.mPresenterProvider = mPresenterProvider;
        this.mGsonProvider = mGsonProvider;
    }

    public static MembersInjector<InAppWebActivity> create(
            Provider<InAppWebPresenter> mPresenterProvider, Provider<Gson> mGsonProvider) {
        return new InAppWebActivity_MembersInjector(mPresenterProvider, mGsonProvider);
    }

    @Override
    public void injectMembers(InAppWebActivity instance) {
        BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
        injectMGson(instance, mGsonProvider.get());
    }

    /**
     * Writes the field directly, which is why mGson in the activity cannot be private.
     */
    public static void injectMGson(InAppWebActivity instance, Gson mGson) {
        instance.mGson = mGson;
    }
}
