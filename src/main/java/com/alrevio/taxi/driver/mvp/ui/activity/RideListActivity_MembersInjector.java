/*
 * Fills RideListActivity's injected fields from three Dagger Providers. The presenter is set
 * through BaseActivity_MembersInjector.injectMPresenter, and the layout manager and adapter are
 * assigned directly. Each injectMembers call takes one get() from every provider, so the bindings'
 * scopes decide whether these instances are shared.
 */
package com.alrevio.taxi.driver.mvp.ui.activity;

import androidx.recyclerview.widget.RecyclerView;

import com.alrevio.taxi.driver.base.BaseActivity_MembersInjector;
import com.alrevio.taxi.driver.mvp.presenter.RideListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RideListActivity_MembersInjector implements MembersInjector<RideListActivity> {
  private final Provider<RideListPresenter> mPresenterProvider;

  private final Provider<RecyclerView.LayoutManager> mLayoutManagerProvider;

  private final Provider<RecyclerView.Adapter> mAdapterProvider;

  public RideListActivity_MembersInjector(
      Provider<RideListPresenter> mPresenterProvider,
      Provider<RecyclerView.LayoutManager> mLayoutManagerProvider,
      Provider<RecyclerView.Adapter> mAdapterProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mLayoutManagerProvider = mLayoutManagerProvider;
    this.mAdapterProvider = mAdapterProvider;
  }

  public static MembersInjector<RideListActivity> create(
      Provider<RideListPresenter> mPresenterProvider,
      Provider<RecyclerView.LayoutManager> mLayoutManagerProvider,
      Provider<RecyclerView.Adapter> mAdapterProvider) {
    return new RideListActivity_MembersInjector(
        mPresenterProvider, mLayoutManagerProvider, mAdapterProvider);
  }

  @Override
  public void injectMembers(RideListActivity instance) {
    // The presenter goes through the base-class injector because the mPresenter field belongs to
    // BaseActivity.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectMLayoutManager(instance, mLayoutManagerProvider.get());
    injectMAdapter(instance, mAdapterProvider.get());
  }

  /**
   * The static helpers write the activity's package-private fields directly, which requires this
   * class to sit in the same package.
   */
  public static void injectMLayoutManager(
      RideListActivity instance, RecyclerView.LayoutManager mLayoutManager) {
    instance.mLayoutManager = mLayoutManager;
  }

  public static void injectMAdapter(RideListActivity instance, RecyclerView.Adapter mAdapter) {
    instance.mAdapter = mAdapter;
  }
}
