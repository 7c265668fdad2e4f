/*
 * Injects ShowAdActivity's presenter, the activity's only injected field, by passing one provider
 * result per call to BaseActivity's presenter injection.
 */
package com.alrevio.taxi.driver.mvp.ui.activity;

import com.alrevio.taxi.driver.base.BaseActivity_MembersInjector;
import com.alrevio.taxi.driver.mvp.presenter.ShowAdPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShowAdActivity_MembersInjector implements MembersInjector<ShowAdActivity> {
  private final Provider<ShowAdPresenter> mPresenterProvider;

  public ShowAdActivity_MembersInjector(
      Provider<ShowAdPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ShowAdActivity> create(
      Provider<ShowAdPresenter> mPresenterProvider) {
    return new ShowAdActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ShowAdActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
