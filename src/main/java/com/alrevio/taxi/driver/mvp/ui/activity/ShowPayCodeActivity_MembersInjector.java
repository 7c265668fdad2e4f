/*
 * Injects ShowPayCodeActivity's only injected field, its presenter. Each injectMembers call takes
 * one object from the Dagger provider and passes it to BaseActivity's presenter injection.
 */
package com.alrevio.taxi.driver.mvp.ui.activity;

import com.alrevio.taxi.driver.base.BaseActivity_MembersInjector;
import com.alrevio.taxi.driver.mvp.presenter.ShowPayCodePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShowPayCodeActivity_MembersInjector implements MembersInjector<ShowPayCodeActivity> {
  private final Provider<ShowPayCodePresenter> mPresenterProvider;

  public ShowPayCodeActivity_MembersInjector(
      Provider<ShowPayCodePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ShowPayCodeActivity> create(
      Provider<ShowPayCodePresenter> mPresenterProvider) {
    return new ShowPayCodeActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ShowPayCodeActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
