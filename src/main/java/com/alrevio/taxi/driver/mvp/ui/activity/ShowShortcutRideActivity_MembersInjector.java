/*
 * Supplies ShowShortcutRideActivity with its presenter during dependency injection. The injector
 * keeps a presenter Provider, and create is a static factory for it. Each call to injectMembers
 * takes one presenter from the provider and assigns it through the base activity's injection
 * helper.
 */
package com.alrevio.taxi.driver.mvp.ui.activity;

import com.alrevio.taxi.driver.base.BaseActivity_MembersInjector;
import com.alrevio.taxi.driver.mvp.presenter.ShowShortcutRidePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShowShortcutRideActivity_MembersInjector implements MembersInjector<ShowShortcutRideActivity> {
  private final Provider<ShowShortcutRidePresenter> mPresenterProvider;

  public ShowShortcutRideActivity_MembersInjector(Provider<ShowShortcutRidePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ShowShortcutRideActivity> create(
      Provider<ShowShortcutRidePresenter> mPresenterProvider) {
    return new ShowShortcutRideActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ShowShortcutRideActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
