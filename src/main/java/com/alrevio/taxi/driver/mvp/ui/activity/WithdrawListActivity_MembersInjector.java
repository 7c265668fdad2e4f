/*
 * Fills a WithdrawListActivity's injected fields from three providers. The presenter goes through
 * the base activity's writer, then the list's layout manager and adapter are written here. The
 * providers are captured once, by create or the constructor. injectMembers asks each provider for
 * a value on every call, so each injection gets whatever the provider hands out at that moment.
 * The static inject methods write one field at a time without needing an instance of this class.
 */
package com.alrevio.taxi.driver.mvp.ui.activity;

import androidx.recyclerview.widget.RecyclerView;

import com.alrevio.taxi.driver.base.BaseActivity_MembersInjector;
import com.alrevio.taxi.driver.mvp.presenter.WithdrawListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WithdrawListActivity_MembersInjector implements MembersInjector<WithdrawListActivity> {
  /**
   * Each provider is read only inside injectMembers, never in the constructor, so building the
   * injector does not create any of the values.
   */
  private final Provider<WithdrawListPresenter> mPresenterProvider;

  private final Provider<RecyclerView.LayoutManager> mLayoutManagerProvider;

  private final Provider<RecyclerView.Adapter> mAdapterProvider;

  public WithdrawListActivity_MembersInjector(
      Provider<WithdrawListPresenter> mPresenterProvider,
      Provider<RecyclerView.LayoutManager> mLayoutManagerProvider,
      Provider<RecyclerView.Adapter> mAdapterProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mLayoutManagerProvider = mLayoutManagerProvider;
    this.mAdapterProvider = mAdapterProvider;
  }

  public static MembersInjector<WithdrawListActivity> create(
      Provider<WithdrawListPresenter> mPresenterProvider,
      Provider<RecyclerView.LayoutManager> mLayoutManagerProvider,
      Provider<RecyclerView.Adapter> mAdapterProvider) {
    return new WithdrawListActivity_MembersInjector(mPresenterProvider, mLayoutManagerProvider, mAdapterProvider);
  }

  @Override
  public void injectMembers(WithdrawListActivity instance) {
    // mPresenter belongs to the base activity, so the base activity's own writer sets it rather
    // than a method of this class.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectMLayoutManager(instance, mLayoutManagerProvider.get());
    injectMAdapter(instance, mAdapterProvider.get());
  }

  /**
   * Plain field assignment with no check: whatever the provider returns, null included, is stored
   * as is. The field must be visible from this package.
   */
  public static void injectMLayoutManager(WithdrawListActivity instance, RecyclerView.LayoutManager mLayoutManager) {
    instance.mLayoutManager = mLayoutManager;
  }

  public static void injectMAdapter(WithdrawListActivity instance, RecyclerView.Adapter mAdapter) {
    instance.mAdapter = mAdapter;
  }
}
