/*
 * Supplies GetRideActivity's presenter: create wraps a Provider, and each injectMembers call takes
 * one GetRidePresenter from it and stores it into mPresenter through the base activity's injector.
 */
package com.alrevio.taxi.driver.mvp.ui.activity;

import com.alrevio.taxi.driver.base.BaseActivity_MembersInjector;
import com.alrevio.taxi.driver.mvp.presenter.GetRidePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GetRideActivity_MembersInjector implements MembersInjector<GetRideActivity> {
  private final Provider<GetRidePresenter> mPresenterProvider;

  public GetRideActivity_MembersInjector(Provider<GetRidePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<GetRideActivity> create(
      Provider<GetRidePresenter> mPresenterProvider) {
    return new GetRideActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(GetRideActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
