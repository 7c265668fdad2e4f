/*
 * Fills a CashFlowActivity's presenter, layout manager and adapter from three providers given at
 * construction. injectMembers calls get() on each provider once per injection. It sets the
 * presenter through the base activity's injector and the two RecyclerView fields through the
 * static setters below. The activity reads mLayoutManager and mAdapter in initData, so injection
 * has to finish before then. Each of the three assignments is independent, so their order inside
 * injectMembers carries no dependency.
 */
package com.alrevio.taxi.driver.mvp.ui.activity;

import androidx.recyclerview.widget.RecyclerView;

import com.alrevio.taxi.driver.base.BaseActivity_MembersInjector;
import com.alrevio.taxi.driver.mvp.presenter.CashFlowPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CashFlowActivity_MembersInjector implements MembersInjector<CashFlowActivity> {
  private final Provider<CashFlowPresenter> mPresenterProvider;

  private final Provider<RecyclerView.LayoutManager> mLayoutManagerProvider;

  private final Provider<RecyclerView.Adapter> mAdapterProvider;

  public CashFlowActivity_MembersInjector(Provider<CashFlowPresenter> mPresenterProvider,
      Provider<RecyclerView.LayoutManager> mLayoutManagerProvider,
      Provider<RecyclerView.Adapter> mAdapterProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mLayoutManagerProvider = mLayoutManagerProvider;
    this.mAdapterProvider = mAdapterProvider;
  }

  public static MembersInjector<CashFlowActivity> create(
      Provider<CashFlowPresenter> mPresenterProvider,
      Provider<RecyclerView.LayoutManager> mLayoutManagerProvider,
      Provider<RecyclerView.Adapter> mAdapterProvider) {
    return new CashFlowActivity_MembersInjector(mPresenterProvider, mLayoutManagerProvider, mAdapterProvider);
  }

  @Override
  public void injectMembers(CashFlowActivity instance) {
    // The presenter is set through BaseActivity's injector because mPresenter is declared there,
    // not on CashFlowActivity.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectMLayoutManager(instance, mLayoutManagerProvider.get());
    injectMAdapter(instance, mAdapterProvider.get());
  }

  /**
   * This is static so a component can set the field without an injector instance; the value is
   * assigned as given, with no null check.
   */
  public static void injectMLayoutManager(CashFlowActivity instance,
      RecyclerView.LayoutManager mLayoutManager) {
    instance.mLayoutManager = mLayoutManager;
  }

  /**
   * The adapter set here is the one initData attaches to the flow list and that Paginate pages
   * through.
   */
  public static void injectMAdapter(CashFlowActivity instance, RecyclerView.Adapter mAdapter) {
    instance.mAdapter = mAdapter;
  }
}
