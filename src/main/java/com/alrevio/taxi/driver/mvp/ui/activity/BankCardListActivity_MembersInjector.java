/*
 * Fills the injected fields of a BankCardListActivity from three providers held since
 * construction: the presenter, a RecyclerView layout manager and a RecyclerView adapter. An
 * injector is built through create or the constructor, and then injectMembers is called with an
 * activity. Each injection calls get() once on every provider, so whether objects are shared
 * between activities depends on the providers, not on this class.
 */
package com.alrevio.taxi.driver.mvp.ui.activity;

import androidx.recyclerview.widget.RecyclerView;

import com.alrevio.taxi.driver.base.BaseActivity_MembersInjector;
import com.alrevio.taxi.driver.mvp.presenter.BankCardListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BankCardListActivity_MembersInjector implements MembersInjector<BankCardListActivity> {
  private final Provider<BankCardListPresenter> mPresenterProvider;

  private final Provider<RecyclerView.LayoutManager> mLayoutManagerProvider;

  private final Provider<RecyclerView.Adapter> mAdapterProvider;

  public BankCardListActivity_MembersInjector(Provider<BankCardListPresenter> mPresenterProvider,
      Provider<RecyclerView.LayoutManager> mLayoutManagerProvider,
      Provider<RecyclerView.Adapter> mAdapterProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mLayoutManagerProvider = mLayoutManagerProvider;
    this.mAdapterProvider = mAdapterProvider;
  }

  public static MembersInjector<BankCardListActivity> create(
      Provider<BankCardListPresenter> mPresenterProvider,
      Provider<RecyclerView.LayoutManager> mLayoutManagerProvider,
      Provider<RecyclerView.Adapter> mAdapterProvider) {
    return new BankCardListActivity_MembersInjector(mPresenterProvider, mLayoutManagerProvider, mAdapterProvider);
  }

  @Override
  public void injectMembers(BankCardListActivity instance) {
    // The presenter goes through the base activity's injector because that field belongs to
    // BaseActivity, while the layout manager and adapter are fields of this activity.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectMLayoutManager(instance, mLayoutManagerProvider.get());
    injectMAdapter(instance, mAdapterProvider.get());
  }

  /**
   * This is static so a component can set the field without an injector instance; the value is
   * assigned exactly as given, with no null check.
   */
  public static void injectMLayoutManager(BankCardListActivity instance,
      RecyclerView.LayoutManager mLayoutManager) {
    instance.mLayoutManager = mLayoutManager;
  }

  /**
   * This works the same way as injectMLayoutManager; the activity attaches whatever adapter lands
   * here to its list.
   */
  public static void injectMAdapter(BankCardListActivity instance, RecyclerView.Adapter mAdapter) {
    instance.mAdapter = mAdapter;
  }
}
