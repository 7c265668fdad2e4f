/*
 * Fills the presenter, layout manager and adapter fields of a RecommendListActivity from three
 * Dagger providers. injectMembers takes one object from each provider per call and assigns them in
 * a fixed order, handing the presenter to BaseActivity's injector. A component can also call the
 * static inject methods on their own. The direct field writes compile because the target fields
 * are package-private and this class is in the same package.
 */
package com.alrevio.taxi.driver.mvp.ui.activity;

import androidx.recyclerview.widget.RecyclerView;

import com.alrevio.taxi.driver.base.BaseActivity_MembersInjector;
import com.alrevio.taxi.driver.mvp.presenter.RecommendListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RecommendListActivity_MembersInjector implements MembersInjector<RecommendListActivity> {
  private final Provider<RecommendListPresenter> mPresenterProvider;

  private final Provider<RecyclerView.LayoutManager> mLayoutManagerProvider;

  private final Provider<RecyclerView.Adapter> mAdapterProvider;

  public RecommendListActivity_MembersInjector(
      Provider<RecommendListPresenter> mPresenterProvider,
      Provider<RecyclerView.LayoutManager> mLayoutManagerProvider,
      Provider<RecyclerView.Adapter> mAdapterProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mLayoutManagerProvider = mLayoutManagerProvider;
    this.mAdapterProvider = mAdapterProvider;
  }

  public static MembersInjector<RecommendListActivity> create(
      Provider<RecommendListPresenter> mPresenterProvider,
      Provider<RecyclerView.LayoutManager> mLayoutManagerProvider,
      Provider<RecyclerView.Adapter> mAdapterProvider) {
    return new RecommendListActivity_MembersInjector(mPresenterProvider, mLayoutManagerProvider, mAdapterProvider);
  }

  /**
   * Presenter first, then layout manager, then adapter. Whether each get() returns a new object or
   * a shared one depends on the provider's scope.
   */
  @Override
  public void injectMembers(RecommendListActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectMLayoutManager(instance, mLayoutManagerProvider.get());
    injectMAdapter(instance, mAdapterProvider.get());
  }

  public static void injectMLayoutManager(RecommendListActivity instance, RecyclerView.LayoutManager mLayoutManager) {
    instance.mLayoutManager = mLayoutManager;
  }

  public static void injectMAdapter(RecommendListActivity instance, RecyclerView.Adapter mAdapter) {
    instance.mAdapter = mAdapter;
  }
}
