/*
 * Factory that yields the pay-code Contract.Model: get passes the stored module and model provider
 * to provideInstance, which pulls a ShowPayCodeModel from the provider and hands it to the proxy
 * method, which calls the module's provideShowCodeModel and rejects a null result.
 */
package com.alrevio.taxi.driver.di.module;

import com.alrevio.taxi.driver.mvp.contract.ShowPayCodeContract;
import com.alrevio.taxi.driver.mvp.model.ShowPayCodeModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ShowPayCodeModule_ProvideShowCodeModelFactory implements Factory<ShowPayCodeContract.Model> {
  private final ShowPayCodeModule module;

  /**
   * Asked once per get call, so whether repeated gets share a model depends on what this provider
   * itself caches.
   */
  private final Provider<ShowPayCodeModel> modelProvider;

  public ShowPayCodeModule_ProvideShowCodeModelFactory(ShowPayCodeModule module,
      Provider<ShowPayCodeModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public ShowPayCodeContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static ShowPayCodeContract.Model provideInstance(ShowPayCodeModule module,
      Provider<ShowPayCodeModel> modelProvider) {
    return proxyProvideShowCodeModel(module, modelProvider.get());
  }

  public static ShowPayCodeModule_ProvideShowCodeModelFactory create(
      ShowPayCodeModule module, Provider<ShowPayCodeModel> modelProvider) {
    return new ShowPayCodeModule_ProvideShowCodeModelFactory(module, modelProvider);
  }

  /**
   * Throws a NullPointerException with the given message if provideShowCodeModel returns null.
   */
  public static ShowPayCodeContract.Model proxyProvideShowCodeModel(ShowPayCodeModule instance,
      ShowPayCodeModel model) {
    return Preconditions.checkNotNull(
        instance.provideShowCodeModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
