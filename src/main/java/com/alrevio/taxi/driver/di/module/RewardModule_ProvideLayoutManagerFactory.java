/*
 * Produces the reward screen's RecyclerView layout manager by delegating to
 * RewardModule.provideLayoutManager and rejecting null. The factory holds no cached instance:
 * every get() calls the module again, which builds a new layout manager each time.
 */
package com.alrevio.taxi.driver.di.module;

import androidx.recyclerview.widget.RecyclerView.LayoutManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RewardModule_ProvideLayoutManagerFactory implements Factory<LayoutManager> {
  private final RewardModule module;

  public RewardModule_ProvideLayoutManagerFactory(RewardModule module) {
    this.module = module;
  }

  @Override
  public LayoutManager get() {
    return provideInstance(module);
  }

  public static LayoutManager provideInstance(RewardModule module) {
    return proxyProvideLayoutManager(module);
  }

  public static RewardModule_ProvideLayoutManagerFactory create(RewardModule module) {
    return new RewardModule_ProvideLayoutManagerFactory(module);
  }

  /**
   * Static so the provision can run against a module without first creating a factory.
   */
  public static LayoutManager proxyProvideLayoutManager(RewardModule instance) {
    return Preconditions.checkNotNull(
        instance.provideLayoutManager(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
