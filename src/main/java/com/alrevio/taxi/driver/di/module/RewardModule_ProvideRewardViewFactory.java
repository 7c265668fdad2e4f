/*
 * Exposes the reward view that was handed to RewardModule's constructor, returning it through
 * provideRewardView on each get(); the same view object comes back on every call.
 */
package com.alrevio.taxi.driver.di.module;

import com.alrevio.taxi.driver.mvp.contract.RewardContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RewardModule_ProvideRewardViewFactory implements Factory<RewardContract.View> {
  private final RewardModule module;

  public RewardModule_ProvideRewardViewFactory(RewardModule module) {
    this.module = module;
  }

  @Override
  public RewardContract.View get() {
    return provideInstance(module);
  }

  public static RewardContract.View provideInstance(RewardModule module) {
    return proxyProvideRewardView(module);
  }

  public static RewardModule_ProvideRewardViewFactory create(RewardModule module) {
    return new RewardModule_ProvideRewardViewFactory(module);
  }

  /**
   * Fails with a NullPointerException if the module was built with a null view, since the module
   * method just returns its stored field.
   */
  public static RewardContract.View proxyProvideRewardView(RewardModule instance) {
    return Preconditions.checkNotNull(
        instance.provideRewardView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
