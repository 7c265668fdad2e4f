/*
 * Supplies the reward list binding by calling RewardModule.provideRewardList on every get().
 * Without outside caching each call yields a new empty ArrayList, so two consumers share one list
 * only when the binding's scope keeps a single instance.
 */
package com.alrevio.taxi.driver.di.module;

import com.alrevio.taxi.driver.mvp.model.entity.Reward;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

public final class RewardModule_ProvideRewardListFactory implements Factory<List<Reward>> {
  private final RewardModule module;

  public RewardModule_ProvideRewardListFactory(RewardModule module) {
    this.module = module;
  }

  @Override
  public List<Reward> get() {
    return provideInstance(module);
  }

  public static List<Reward> provideInstance(RewardModule module) {
    return proxyProvideRewardList(module);
  }

  public static RewardModule_ProvideRewardListFactory create(RewardModule module) {
    return new RewardModule_ProvideRewardListFactory(module);
  }

  /**
   * A null return from the module is turned into a NullPointerException here.
   */
  public static List<Reward> proxyProvideRewardList(RewardModule instance) {
    return Preconditions.checkNotNull(
        instance.provideRewardList(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
