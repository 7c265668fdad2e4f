/*
 * Injects RewardNewsActivity's only injected member, the presenter, which is declared in the base
 * activity, so injectMembers delegates to BaseActivity_MembersInjector. Each call passes a fresh
 * get() from the stored Provider.
 */
package com.alrevio.taxi.driver.mvp.ui.activity;

import com.alrevio.taxi.driver.base.BaseActivity_MembersInjector;
import com.alrevio.taxi.driver.mvp.presenter.RewardNewsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RewardNewsActivity_MembersInjector implements MembersInjector<RewardNewsActivity> {
  private final Provider<RewardNewsPresenter> mPresenterProvider;

  public RewardNewsActivity_MembersInjector(Provider<RewardNewsPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Does the same as the constructor, for callers that use the static factory form.
   */
  public static MembersInjector<RewardNewsActivity> create(
      Provider<RewardNewsPresenter> mPresenterProvider) {
    return new RewardNewsActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(RewardNewsActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
