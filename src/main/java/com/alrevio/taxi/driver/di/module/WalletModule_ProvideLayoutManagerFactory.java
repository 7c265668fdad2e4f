/*
 * Supplies a RecyclerView.LayoutManager to the dependency graph by calling
 * WalletModule.provideLayoutManager. The call passes from get through provideInstance to the
 * static proxy, which throws a NullPointerException with the shown message if the module returns
 * null. The factory keeps no instance of its own, so every get calls the module again.
 */
package com.alrevio.taxi.driver.di.module;

import androidx.recyclerview.widget.RecyclerView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WalletModule_ProvideLayoutManagerFactory implements Factory<RecyclerView.LayoutManager> {
  private final WalletModule module;

  public WalletModule_ProvideLayoutManagerFactory(WalletModule module) {
    this.module = module;
  }

  @Override
  public RecyclerView.LayoutManager get() {
    return provideInstance(module);
  }

  public static RecyclerView.LayoutManager provideInstance(WalletModule module) {
    return proxyProvideLayoutManager(module);
  }

  public static WalletModule_ProvideLayoutManagerFactory create(WalletModule module) {
    return new WalletModule_ProvideLayoutManagerFactory(module);
  }

  public static RecyclerView.LayoutManager proxyProvideLayoutManager(WalletModule instance) {
    return Preconditions.checkNotNull(
        instance.provideLayoutManager(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
