/*
 * Supplies SimpleWebActivity with its presenter during dependency injection. It keeps a presenter
 * Provider, and create builds an injector around it. Each injectMembers call takes one presenter
 * from the provider and sets it through the base activity's injection helper.
 */
package com.alrevio.taxi.driver.mvp.ui.activity;

import com.alrevio.taxi.driver.base.BaseActivity_MembersInjector;
import com.alrevio.taxi.driver.mvp.presenter.SimpleWebPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SimpleWebActivity_MembersInjector implements MembersInjector<SimpleWebActivity> {
  private final Provider<SimpleWebPresenter> mPresenterProvider;

  public SimpleWebActivity_MembersInjector(Provider<SimpleWebPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SimpleWebActivity> create(
      Provider<SimpleWebPresenter> mPresenterProvider) {
    return new SimpleWebActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SimpleWebActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
