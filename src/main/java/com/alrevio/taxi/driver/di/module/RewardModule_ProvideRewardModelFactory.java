/*
 * Binds the reward contract's Model interface to a RewardModel instance. get() first pulls a
 * RewardModel from modelProvider, then hands it to RewardModule.provideRewardModel, which returns
 * it unchanged as the interface type; the result is checked for null before being returned.
 */
package com.alrevio.taxi.driver.di.module;

import com.alrevio.taxi.driver.mvp.contract.RewardContract;
import com.alrevio.taxi.driver.mvp.model.RewardModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RewardModule_ProvideRewardModelFactory implements Factory<RewardContract.Model> {
  private final RewardModule module;

  /**
   * Supplies the concrete model; the factory never constructs a RewardModel itself, so that
   * model's creation and dependencies come from this provider.
   */
  private final Provider<RewardModel> modelProvider;

  public RewardModule_ProvideRewardModelFactory(RewardModule module,
      Provider<RewardModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public RewardContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static RewardContract.Model provideInstance(RewardModule module,
      Provider<RewardModel> modelProvider) {
    return proxyProvideRewardModel(module, modelProvider.get());
  }

  public static RewardModule_ProvideRewardModelFactory create(RewardModule module,
      Provider<RewardModel> modelProvider) {
    return new RewardModule_ProvideRewardModelFactory(module, modelProvider);
  }

  public static RewardContract.Model proxyProvideRewardModel(RewardModule instance,
      RewardModel model) {
    return Preconditions.checkNotNull(
        instance.provideRewardModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
