/*
 * Binds WithdrawListContract.Model by asking modelProvider for a WithdrawListModel and passing it
 * through WithdrawListModule.provideWithdrawListModel, which returns it unchanged. The proxy
 * null-checks the result, so a null model from the provider fails here with a NullPointerException
 * that names the @Provides rule.
 */
package com.alrevio.taxi.driver.di.module;

import com.alrevio.taxi.driver.mvp.contract.WithdrawListContract;
import com.alrevio.taxi.driver.mvp.model.WithdrawListModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WithdrawListModule_ProvideWithdrawListModelFactory implements Factory<WithdrawListContract.Model> {
  private final WithdrawListModule module;

  /**
   * Queried once per provideInstance call. The factory keeps no model itself, so repeated get
   * calls reach the provider each time.
   */
  private final Provider<WithdrawListModel> modelProvider;

  public WithdrawListModule_ProvideWithdrawListModelFactory(
      WithdrawListModule module, Provider<WithdrawListModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public WithdrawListContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static WithdrawListContract.Model provideInstance(
      WithdrawListModule module, Provider<WithdrawListModel> modelProvider) {
    return proxyProvideWithdrawListModel(module, modelProvider.get());
  }

  public static WithdrawListModule_ProvideWithdrawListModelFactory create(
      WithdrawListModule module, Provider<WithdrawListModel> modelProvider) {
    return new WithdrawListModule_ProvideWithdrawListModelFactory(module, modelProvider);
  }

  public static WithdrawListContract.Model proxyProvideWithdrawListModel(
      WithdrawListModule instance, WithdrawListModel model) {
    return Preconditions.checkNotNull(
        instance.provideWithdrawListModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
