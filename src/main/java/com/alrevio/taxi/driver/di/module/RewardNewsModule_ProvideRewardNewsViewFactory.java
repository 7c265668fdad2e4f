/*
 * Hands out the reward-news view stored in a RewardNewsModule by calling its provideRewardNewsView
 * on every get(), with a null check on the result.
 */
package com.alrevio.taxi.driver.di.module;

import com.alrevio.taxi.driver.mvp.contract.RewardNewsContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RewardNewsModule_ProvideRewardNewsViewFactory implements Factory<RewardNewsContract.View> {
  private final RewardNewsModule module;

  public RewardNewsModule_ProvideRewardNewsViewFactory(RewardNewsModule module) {
    this.module = module;
  }

  @Override
  public RewardNewsContract.View get() {
    return provideInstance(module);
  }

  public static RewardNewsContract.View provideInstance(RewardNewsModule module) {
    return proxyProvideRewardNewsView(module);
  }

  public static RewardNewsModule_ProvideRewardNewsViewFactory create(RewardNewsModule module) {
    return new RewardNewsModule_ProvideRewardNewsViewFactory(module);
  }

  /**
   * A module built with a null view makes every lookup through this method throw a
   * NullPointerException rather than inject null.
   */
  public static RewardNewsContract.View proxyProvideRewardNewsView(RewardNewsModule instance) {
    return Preconditions.checkNotNull(
        instance.provideRewardNewsView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
