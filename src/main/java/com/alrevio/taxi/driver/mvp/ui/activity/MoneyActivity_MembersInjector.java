/*
 * Assigns MoneyActivity's injected fields when Dagger injects the activity. It keeps one provider
 * each for the presenter, the layout manager and the adapter. injectMembers takes one instance
 * from each provider and writes it to the matching field.
 */
package com.alrevio.taxi.driver.mvp.ui.activity;

import androidx.recyclerview.widget.RecyclerView;

import com.alrevio.taxi.driver.base.BaseActivity_MembersInjector;
import com.alrevio.taxi.driver.mvp.presenter.MoneyPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MoneyActivity_MembersInjector implements MembersInjector<MoneyActivity> {
  private final Provider<MoneyPresenter> mPresenterProvider;

  private final Provider<RecyclerView.LayoutManager> mLayoutManagerProvider;

  private final Provider<RecyclerView.Adapter> mAdapterProvider;

  public MoneyActivity_MembersInjector(
      Provider<MoneyPresenter> mPresenterProvider,
      Provider<RecyclerView.LayoutManager> mLayoutManagerProvider,
      Provider<RecyclerView.Adapter> mAdapterProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mLayoutManagerProvider = mLayoutManagerProvider;
    this.mAdapterProvider = mAdapterProvider;
  }

  /**
   * Static factory; it does the same as calling the constructor.
   */
  public static MembersInjector<MoneyActivity> create(
      Provider<MoneyPresenter> mPresenterProvider,
      Provider<RecyclerView.LayoutManager> mLayoutManagerProvider,
      Provider<RecyclerView.Adapter> mAdapterProvider) {
    return new MoneyActivity_MembersInjector(
        mPresenterProvider, mLayoutManagerProvider, mAdapterProvider);
  }

  @Override
  public void injectMembers(MoneyActivity instance) {
    // mPresenter is declared in BaseActivity rather than MoneyActivity, so it is set through the
    // base class's injector.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectMLayoutManager(instance, mLayoutManagerProvider.get());
    injectMAdapter(instance, mAdapterProvider.get());
  }

  /**
   * Writes the field directly; this works because the field is package-private and this class is
   * in the same package.
   */
  public static void injectMLayoutManager(
      MoneyActivity instance, RecyclerView.LayoutManager mLayoutManager) {
    instance.mLayoutManager = mLayoutManager;
  }

  public static void injectMAdapter(MoneyActivity instance, RecyclerView.Adapter mAdapter) {
    instance.mAdapter = mAdapter;
  }
}
