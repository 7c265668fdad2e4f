/*
 * Builds the cash flow screen's layout manager when asked. get() takes the view from its provider,
 * hands it to CashFlowModule.provideLayoutManager, and rejects null. This factory keeps no
 * instance, so every call reads the view provider again and returns a new manager.
 */
package com.alrevio.taxi.driver.di.module;

import androidx.recyclerview.widget.RecyclerView;

import com.alrevio.taxi.driver.mvp.contract.CashFlowContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CashFlowModule_ProvideLayoutManagerFactory implements Factory<RecyclerView.LayoutManager> {
  private final Provider<CashFlowContract.View> viewProvider;

  public CashFlowModule_ProvideLayoutManagerFactory(Provider<CashFlowContract.View> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public RecyclerView.LayoutManager get() {
    return provideInstance(viewProvider);
  }

  public static RecyclerView.LayoutManager provideInstance(Provider<CashFlowContract.View> viewProvider) {
    return proxyProvideLayoutManager(viewProvider.get());
  }

  public static CashFlowModule_ProvideLayoutManagerFactory create(
      Provider<CashFlowContract.View> viewProvider) {
    return new CashFlowModule_ProvideLayoutManagerFactory(viewProvider);
  }

  public static RecyclerView.LayoutManager proxyProvideLayoutManager(CashFlowContract.View view) {
    // A null from the module method throws NullPointerException here with this message.
    return Preconditions.checkNotNull(CashFlowModule.provideLayoutManager(view), "Cannot return null from a non-@Nullable @Provides method");
  }
}
