/*
 * Injects a ShowPhoneRideActivity's presenter, layout manager and adapter from three Dagger
 * providers. injectMembers asks each provider for a value on every call and assigns it. The
 * presenter is set through BaseActivity_MembersInjector, while the two static helpers set this
 * activity's own fields directly.
 */
package com.alrevio.taxi.driver.mvp.ui.activity;

import androidx.recyclerview.widget.RecyclerView;

import com.alrevio.taxi.driver.base.BaseActivity_MembersInjector;
import com.alrevio.taxi.driver.mvp.presenter.ShowPhoneRidePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShowPhoneRideActivity_MembersInjector implements MembersInjector<ShowPhoneRideActivity> {
  private final Provider<ShowPhoneRidePresenter> mPresenterProvider;

  private final Provider<RecyclerView.LayoutManager> mLayoutManagerProvider;

  private final Provider<RecyclerView.Adapter> mAdapterProvider;

  public ShowPhoneRideActivity_MembersInjector(
      Provider<ShowPhoneRidePresenter> mPresenterProvider,
      Provider<RecyclerView.LayoutManager> mLayoutManagerProvider, Provider<RecyclerView.Adapter> mAdapterProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mLayoutManagerProvider = mLayoutManagerProvider;
    this.mAdapterProvider = mAdapterProvider;
  }

  /**
   * Static factory that does the same as the constructor.
   */
  public static MembersInjector<ShowPhoneRideActivity> create(
      Provider<ShowPhoneRidePresenter> mPresenterProvider,
      Provider<RecyclerView.LayoutManager> mLayoutManagerProvider, Provider<RecyclerView.Adapter> mAdapterProvider) {
    return new ShowPhoneRideActivity_MembersInjector(mPresenterProvider, mLayoutManagerProvider, mAdapterProvider);
  }

  @Override
  public void injectMembers(ShowPhoneRideActivity instance) {
    // Each get() returns a new or shared instance according to the provider's scope; the order is
    // presenter first, then the two RecyclerView parts.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectMLayoutManager(instance, mLayoutManagerProvider.get());
    injectMAdapter(instance, mAdapterProvider.get());
  }

  public static void injectMLayoutManager(ShowPhoneRideActivity instance,
      RecyclerView.LayoutManager mLayoutManager) {
    instance.mLayoutManager = mLayoutManager;
  }

  public static void injectMAdapter(ShowPhoneRideActivity instance, RecyclerView.Adapter mAdapter) {
    instance.mAdapter = mAdapter;
  }
}
