/*
 * Supplies RecyclerView.LayoutManager from WithdrawListModule.provideLayoutManager. get passes
 * through provideInstance to the static proxy, which rejects a null result with a
 * NullPointerException. This factory calls the module on every get, so any ActivityScope caching
 * of the layout manager is applied outside it, by whatever wraps the factory.
 */
package com.alrevio.taxi.driver.di.module;

import androidx.recyclerview.widget.RecyclerView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WithdrawListModule_ProvideLayoutManagerFactory implements Factory<RecyclerView.LayoutManager> {
  private final WithdrawListModule module;

  public WithdrawListModule_ProvideLayoutManagerFactory(WithdrawListModule module) {
    this.module = module;
  }

  @Override
  public RecyclerView.LayoutManager get() {
    return provideInstance(module);
  }

  public static RecyclerView.LayoutManager provideInstance(WithdrawListModule module) {
    return proxyProvideLayoutManager(module);
  }

  public static WithdrawListModule_ProvideLayoutManagerFactory create(WithdrawListModule module) {
    return new WithdrawListModule_ProvideLayoutManagerFactory(module);
  }

  public static RecyclerView.LayoutManager proxyProvideLayoutManager(WithdrawListModule instance) {
    return Preconditions.checkNotNull(
        instance.provideLayoutManager(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
