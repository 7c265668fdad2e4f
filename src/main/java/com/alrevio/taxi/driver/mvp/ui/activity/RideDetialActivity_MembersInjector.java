/*
 * Fills a ride-detail activity's presenter field: the constructor or create keeps a presenter
 * provider, and each injectMembers call asks that provider for a presenter and passes it with the
 * instance to the base-activity injector, which assigns it.
 */
package com.alrevio.taxi.driver.mvp.ui.activity;

import com.alrevio.taxi.driver.base.BaseActivity_MembersInjector;
import com.alrevio.taxi.driver.mvp.presenter.RideDetialPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RideDetialActivity_MembersInjector implements MembersInjector<RideDetialActivity> {
  private final Provider<RideDetialPresenter> mPresenterProvider;

  public RideDetialActivity_MembersInjector(Provider<RideDetialPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<RideDetialActivity> create(
      Provider<RideDetialPresenter> mPresenterProvider) {
    return new RideDetialActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(RideDetialActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
