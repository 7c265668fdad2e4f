/*
 * Resolves the ad screen's contract Model. get() first requests a ShowAdModel from modelProvider,
 * then passes it to ShowAdModule.provideShowAdModel, which returns it as the interface type, and
 * null-checks the result before returning it.
 */
package com.alrevio.taxi.driver.di.module;

import com.alrevio.taxi.driver.mvp.contract.ShowAdContract;
import com.alrevio.taxi.driver.mvp.model.ShowAdModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ShowAdModule_ProvideShowAdModelFactory implements Factory<ShowAdContract.Model> {
  private final ShowAdModule module;

  /**
   * Consulted on every get(), so whether repeated lookups yield one ShowAdModel or several depends
   * on this provider, not on the factory.
   */
  private final Provider<ShowAdModel> modelProvider;

  public ShowAdModule_ProvideShowAdModelFactory(ShowAdModule module,
      Provider<ShowAdModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public ShowAdContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static ShowAdContract.Model provideInstance(ShowAdModule module,
      Provider<ShowAdModel> modelProvider) {
    return proxyProvideShowAdModel(module, modelProvider.get());
  }

  public static ShowAdModule_ProvideShowAdModelFactory create(ShowAdModule module,
      Provider<ShowAdModel> modelProvider) {
    return new ShowAdModule_ProvideShowAdModelFactory(module, modelProvider);
  }

  public static ShowAdContract.Model proxyProvideShowAdModel(ShowAdModule instance,
      ShowAdModel model) {
    return Preconditions.checkNotNull(
        instance.provideShowAdModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
