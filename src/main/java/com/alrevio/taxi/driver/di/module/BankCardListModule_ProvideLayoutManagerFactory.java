/*
 * Builds the bank card list's layout manager when asked. get() takes the view from its provider,
 * passes it to BankCardListModule.provideLayoutManager, and rejects a null result. Nothing is
 * cached in this factory, so every get() asks the view provider again and returns a new manager.
 */
package com.alrevio.taxi.driver.di.module;

import androidx.recyclerview.widget.RecyclerView;

import com.alrevio.taxi.driver.mvp.contract.BankCardListContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BankCardListModule_ProvideLayoutManagerFactory implements Factory<RecyclerView.LayoutManager> {
  private final Provider<BankCardListContract.View> viewProvider;

  public BankCardListModule_ProvideLayoutManagerFactory(Provider<BankCardListContract.View> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public RecyclerView.LayoutManager get() {
    return provideInstance(viewProvider);
  }

  public static RecyclerView.LayoutManager provideInstance(Provider<BankCardListContract.View> viewProvider) {
    return proxyProvideLayoutManager(viewProvider.get());
  }

  public static BankCardListModule_ProvideLayoutManagerFactory create(Provider<BankCardListContract.View> viewProvider) {
    return new BankCardListModule_ProvideLayoutManagerFactory(viewProvider);
  }

  public static RecyclerView.LayoutManager proxyProvideLayoutManager(BankCardListContract.View view) {
    // If the module method returns null, this throws NullPointerException with this message
    // instead of handing null to the caller.
    return Preconditions.checkNotNull(BankCardListModule.provideLayoutManager(view), "Cannot return null from a non-@Nullable @Provides method");
  }
}
