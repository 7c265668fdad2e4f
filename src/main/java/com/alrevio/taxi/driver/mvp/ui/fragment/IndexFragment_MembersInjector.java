/*
 * Sets the three injected members of an IndexFragment from Dagger providers: the presenter through
 * the base fragment's injector, then the layout manager and the adapter. create and the
 * constructor only store the providers; each injectMembers call asks every provider for a value
 * again.
 */
package com.alrevio.taxi.driver.mvp.ui.fragment;

import androidx.recyclerview.widget.RecyclerView;

import com.alrevio.taxi.driver.base.BaseFragment_MembersInjector;
import com.alrevio.taxi.driver.mvp.presenter.IndexPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class IndexFragment_MembersInjector
    implements MembersInjector<IndexFragment> {
  private final Provider<IndexPresenter> mPresenterProvider;

  private final Provider<RecyclerView.LayoutManager> mLayoutManagerProvider;

  private final Provider<RecyclerView.Adapter> mAdapterProvider;

  public IndexFragment_MembersInjector(
      Provider<IndexPresenter> mPresenterProvider,
      Provider<RecyclerView.LayoutManager> mLayoutManagerProvider,
      Provider<RecyclerView.Adapter> mAdapterProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mLayoutManagerProvider = mLayoutManagerProvider;
    this.mAdapterProvider = mAdapterProvider;
  }

  public static MembersInjector<IndexFragment> create(
      Provider<IndexPresenter> mPresenterProvider,
      Provider<RecyclerView.LayoutManager> mLayoutManagerProvider,
      Provider<RecyclerView.Adapter> mAdapterProvider) {
    return new IndexFragment_MembersInjector(mPresenterProvider, mLayoutManagerProvider, mAdapterProvider);
  }

  @Override
  public void injectMembers(IndexFragment instance) {
    // The presenter field belongs to the base fragment, so its assignment is delegated to that
    // class's injector instead of being written here.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectMLayoutManager(instance, mLayoutManagerProvider.get());
    injectMAdapter(instance, mAdapterProvider.get());
  }

  /**
   * Assigns the field directly, so mLayoutManager must be visible to this package; these static
   * setters let single members be set without going through the providers.
   */
  public static void injectMLayoutManager(IndexFragment instance,
      RecyclerView.LayoutManager mLayoutManager) {
    instance.mLayoutManager = mLayoutManager;
  }

  public static void injectMAdapter(IndexFragment instance, RecyclerView.Adapter mAdapter) {
    instance.mAdapter = mAdapter;
  }
}
