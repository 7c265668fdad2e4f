/*
 * Factory for the start screen's Contract.Model: get passes the stored StartModule and StartModel
 * provider to provideInstance, which fetches a StartModel and hands it to the proxy, where
 * StartModule's provideStartModel is invoked and a null result is rejected.
 */
package com.alrevio.taxi.driver.di.module;

import com.alrevio.taxi.driver.mvp.contract.StartContract;
import com.alrevio.taxi.driver.mvp.model.StartModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StartModule_ProvideStartModelFactory implements Factory<StartContract.Model> {
  private final StartModule module;

  /**
   * Read once per get, so any sharing of the model across calls comes from this provider.
   */
  private final Provider<StartModel> modelProvider;

  public StartModule_ProvideStartModelFactory(StartModule module,
      Provider<StartModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public StartContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static StartContract.Model provideInstance(StartModule module,
      Provider<StartModel> modelProvider) {
    return proxyProvideStartModel(module, modelProvider.get());
  }

  public static StartModule_ProvideStartModelFactory create(StartModule module,
      Provider<StartModel> modelProvider) {
    return new StartModule_ProvideStartModelFactory(module, modelProvider);
  }

  /**
   * Throws a NullPointerException with the given message on a null return.
   */
  public static StartContract.Model proxyProvideStartModel(StartModule instance,
      StartModel model) {
    return Preconditions.checkNotNull(
        instance.provideStartModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
