/*
 * Fills a HomeFragment's injected members from two providers: the presenter goes through the base
 * fragment's injector because that field belongs to BaseFragment, and Gson is assigned straight to
 * the package-visible mGson field.
 */
package com.alrevio.taxi.driver.mvp.ui.fragment;

import com.google.gson.Gson;
import com.alrevio.taxi.driver.base.BaseFragment_MembersInjector;
import com.alrevio.taxi.driver.mvp.presenter.HomePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeFragment_MembersInjector implements MembersInjector<HomeFragment> {
  private final Provider<HomePresenter> mPresenterProvider;

  private final Provider<Gson> mGsonProvider;

  public HomeFragment_MembersInjector(
      Provider<HomePresenter> mPresenterProvider, Provider<Gson> mGsonProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mGsonProvider = mGsonProvider;
  }

  public static MembersInjector<HomeFragment> create(
      Provider<HomePresenter> mPresenterProvider, Provider<Gson> mGsonProvider) {
    return new HomeFragment_MembersInjector(mPresenterProvider, mGsonProvider);
  }

  @Override
  public void injectMembers(HomeFragment instance) {
    // Calls get on each provider once per injection, setting the presenter before Gson.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectMGson(instance, mGsonProvider.get());
  }

  public static void injectMGson(HomeFragment instance, Gson mGson) {
    instance.mGson = mGson;
  }
}
