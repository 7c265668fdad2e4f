/*
 * Adapts WalletModule.provideWalletModel to Dagger's Factory so the graph can supply
 * WalletContract.Model. Each get takes a WalletModel from the injected provider and hands it to
 * the module method. The proxy then null-checks the result, and the module decides what is
 * returned for that model.
 */
package com.alrevio.taxi.driver.di.module;

import com.alrevio.taxi.driver.mvp.contract.WalletContract;
import com.alrevio.taxi.driver.mvp.model.WalletModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WalletModule_ProvideWalletModelFactory implements Factory<WalletContract.Model> {
  private final WalletModule module;

  /**
   * Source of the WalletModel argument. get() is called on it once per provideInstance call, so
   * whether the model is shared depends on how this provider was built, not on this factory.
   */
  private final Provider<WalletModel> modelProvider;

  public WalletModule_ProvideWalletModelFactory(
      WalletModule module, Provider<WalletModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public WalletContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static WalletContract.Model provideInstance(
      WalletModule module, Provider<WalletModel> modelProvider) {
    return proxyProvideWalletModel(module, modelProvider.get());
  }

  public static WalletModule_ProvideWalletModelFactory create(
      WalletModule module, Provider<WalletModel> modelProvider) {
    return new WalletModule_ProvideWalletModelFactory(module, modelProvider);
  }

  public static WalletContract.Model proxyProvideWalletModel(
      WalletModule instance, WalletModel model) {
    return Preconditions.checkNotNull(
        instance.provideWalletModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
