/*
 * Supplies AutoOnlineActivity with its presenter. injectMembers takes a presenter from the stored
 * provider on every call and hands it to the base-class injector, which sets mPresenter. create
 * and the constructor only keep the provider, so nothing is obtained until injection runs.
 */
package com.alrevio.taxi.driver.mvp.ui.activity;

import com.alrevio.taxi.driver.base.BaseActivity_MembersInjector;
import com.alrevio.taxi.driver.mvp.presenter.AutoOnlinePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AutoOnlineActivity_MembersInjector implements MembersInjector<AutoOnlineActivity> {
  private final Provider<AutoOnlinePresenter> mPresenterProvider;

  public AutoOnlineActivity_MembersInjector(Provider<AutoOnlinePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AutoOnlineActivity> create(
      Provider<AutoOnlinePresenter> mPresenterProvider) {
    return new AutoOnlineActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(AutoOnlineActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
