/*
 * Fills ShowRideActivity's injected members. injectMembers first passes a presenter to the
 * base-activity injector, then passes a Gson instance to injectMGson, each drawn from its own
 * provider on every call.
 */
package com.alrevio.taxi.driver.mvp.ui.activity;

import com.google.gson.Gson;
import com.alrevio.taxi.driver.base.BaseActivity_MembersInjector;
import com.alrevio.taxi.driver.mvp.presenter.ShowRidePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShowRideActivity_MembersInjector implements MembersInjector<ShowRideActivity> {
  private final Provider<ShowRidePresenter> mPresenterProvider;

  private final Provider<Gson> mGsonProvider;

  public ShowRideActivity_MembersInjector(Provider<ShowRidePresenter> mPresenterProvider,
      Provider<Gson> mGsonProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mGsonProvider = mGsonProvider;
  }

  public static MembersInjector<ShowRideActivity> create(
      Provider<ShowRidePresenter> mPresenterProvider, Provider<Gson> mGsonProvider) {
    return new ShowRideActivity_MembersInjector(mPresenterProvider, mGsonProvider);
  }

  @Override
  public void injectMembers(ShowRideActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectMGson(instance, mGsonProvider.get());
  }

  /**
   * Assigns the field directly, which works because ShowRideActivity is in the same package and
   * mGson is not private.
   */
  public static void injectMGson(ShowRideActivity instance, Gson mGson) {
    instance.mGson = mGson;
  }
}
