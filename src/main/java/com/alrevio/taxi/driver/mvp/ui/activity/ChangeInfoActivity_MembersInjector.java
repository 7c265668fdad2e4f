/*
 * Injects the presenter into ChangeInfoActivity by taking one from the stored provider and handing
 * it to the base activity's injector for the mPresenter field.
 */
package com.alrevio.taxi.driver.mvp.ui.activity;

import com.alrevio.taxi.driver.base.BaseActivity_MembersInjector;
import com.alrevio.taxi.driver.mvp.presenter.ChangeInfoPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChangeInfoActivity_MembersInjector implements MembersInjector<ChangeInfoActivity> {
  private final Provider<ChangeInfoPresenter> mPresenterProvider;

  public ChangeInfoActivity_MembersInjector(
      Provider<ChangeInfoPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ChangeInfoActivity> create(
      Provider<ChangeInfoPresenter> mPresenterProvider) {
    return new ChangeInfoActivity_MembersInjector(mPresenterProvider);
  }

  /**
   * Fetches a presenter from the provider on each call and replaces whatever the activity held
   * before.
   */
  @Override
  public void injectMembers(ChangeInfoActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
