/*
 * Supplies ShowRecommendCodeActivity's presenter: each injectMembers call takes one instance from
 * the held provider and hands it to the base-activity injector, which sets mPresenter.
 */
package com.alrevio.taxi.driver.mvp.ui.activity;

import com.alrevio.taxi.driver.base.BaseActivity_MembersInjector;
import com.alrevio.taxi.driver.mvp.presenter.ShowRecommendCodePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShowRecommendCodeActivity_MembersInjector
    implements MembersInjector<ShowRecommendCodeActivity> {
  private final Provider<ShowRecommendCodePresenter> mPresenterProvider;

  public ShowRecommendCodeActivity_MembersInjector(
      Provider<ShowRecommendCodePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ShowRecommendCodeActivity> create(
      Provider<ShowRecommendCodePresenter> mPresenterProvider) {
    return new ShowRecommendCodeActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ShowRecommendCodeActivity instance) {
    // get() is called once per injection; whether it returns a new presenter depends on the
    // provider's scope.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
