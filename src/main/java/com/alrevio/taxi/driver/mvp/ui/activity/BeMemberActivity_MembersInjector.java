/*
 * Fills a BeMemberActivity's presenter from the provider given at construction. Each injectMembers
 * call calls get() once and passes the result to the base activity's injector, because the
 * presenter field is declared on BaseActivity.
 */
package com.alrevio.taxi.driver.mvp.ui.activity;

import com.alrevio.taxi.driver.base.BaseActivity_MembersInjector;
import com.alrevio.taxi.driver.mvp.presenter.BeMemberPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BeMemberActivity_MembersInjector implements MembersInjector<BeMemberActivity> {
  private final Provider<BeMemberPresenter> mPresenterProvider;

  public BeMemberActivity_MembersInjector(Provider<BeMemberPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<BeMemberActivity> create(
      Provider<BeMemberPresenter> mPresenterProvider) {
    return new BeMemberActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(BeMemberActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
