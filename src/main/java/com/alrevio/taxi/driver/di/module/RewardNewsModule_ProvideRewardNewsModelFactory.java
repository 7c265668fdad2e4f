/*
 * Resolves the reward-news contract Model for injection. Each get() asks modelProvider for a
 * RewardNewsModel, passes it to RewardNewsModule.provideRewardNewsModel, and returns that result
 * after a null check, so the interface binding is only as fresh or shared as the RewardNewsModel
 * provider makes it.
 */
package com.alrevio.taxi.driver.di.module;

import com.alrevio.taxi.driver.mvp.contract.RewardNewsContract;
import com.alrevio.taxi.driver.mvp.model.RewardNewsModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RewardNewsModule_ProvideRewardNewsModelFactory implements Factory<RewardNewsContract.Model> {
  private final RewardNewsModule module;

  private final Provider<RewardNewsModel> modelProvider;

  public RewardNewsModule_ProvideRewardNewsModelFactory(RewardNewsModule module,
      Provider<RewardNewsModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public RewardNewsContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static RewardNewsContract.Model provideInstance(RewardNewsModule module,
      Provider<RewardNewsModel> modelProvider) {
    return proxyProvideRewardNewsModel(module, modelProvider.get());
  }

  public static RewardNewsModule_ProvideRewardNewsModelFactory create(RewardNewsModule module,
      Provider<RewardNewsModel> modelProvider) {
    return new RewardNewsModule_ProvideRewardNewsModelFactory(module, modelProvider);
  }

  /**
   * Throws a NullPointerException with the given message if the module method yields null; since
   * that method returns its argument, this happens only when the provider supplied null.
   */
  public static RewardNewsContract.Model proxyProvideRewardNewsModel(RewardNewsModule instance,
      RewardNewsModel model) {
    return Preconditions.checkNotNull(
        instance.provideRewardNewsModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
