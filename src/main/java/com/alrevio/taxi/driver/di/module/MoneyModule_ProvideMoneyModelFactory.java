/*
 * Supplies MoneyContract.Model by pulling a MoneyModel from its provider and passing it to
 * MoneyModule.provideMoneyModel, which returns the same object typed as the contract. get() calls
 * the static provideInstance, which resolves the model, and proxyProvideMoneyModel then performs
 * the module call with a null check.
 */
package com.alrevio.taxi.driver.di.module;

import com.alrevio.taxi.driver.mvp.contract.MoneyContract;
import com.alrevio.taxi.driver.mvp.model.MoneyModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MoneyModule_ProvideMoneyModelFactory implements Factory<MoneyContract.Model> {
  private final MoneyModule module;

  private final Provider<MoneyModel> modelProvider;

  public MoneyModule_ProvideMoneyModelFactory(MoneyModule module,
      Provider<MoneyModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public MoneyContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static MoneyContract.Model provideInstance(MoneyModule module,
      Provider<MoneyModel> modelProvider) {
    // The provider is asked for a MoneyModel on every call; this class keeps no instance of its
    // own.
    return proxyProvideMoneyModel(module, modelProvider.get());
  }

  public static MoneyModule_ProvideMoneyModelFactory create(MoneyModule module,
      Provider<MoneyModel> modelProvider) {
    return new MoneyModule_ProvideMoneyModelFactory(module, modelProvider);
  }

  public static MoneyContract.Model proxyProvideMoneyModel(MoneyModule instance, MoneyModel model) {
    // Since the module returns its argument, this throws only if the provider itself yielded null.
    return Preconditions.checkNotNull(instance.provideMoneyModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
