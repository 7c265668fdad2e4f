/*
 * Factory for the ride screen's Contract.Model: get hands the stored module and model provider to
 * provideInstance, which takes a ShowRideModel from the provider and passes it to the proxy, where
 * the module's provideShowRideModel is called and a null result is rejected.
 */
package com.alrevio.taxi.driver.di.module;

import com.alrevio.taxi.driver.mvp.contract.ShowRideContract;
import com.alrevio.taxi.driver.mvp.model.ShowRideModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ShowRideModule_ProvideShowRideModelFactory implements Factory<ShowRideContract.Model> {
  private final ShowRideModule module;

  /**
   * Called once per get, so whether repeated gets share one model depends on this provider.
   */
  private final Provider<ShowRideModel> modelProvider;

  public ShowRideModule_ProvideShowRideModelFactory(ShowRideModule module,
      Provider<ShowRideModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public ShowRideContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static ShowRideContract.Model provideInstance(ShowRideModule module,
      Provider<ShowRideModel> modelProvider) {
    return proxyProvideShowRideModel(module, modelProvider.get());
  }

  public static ShowRideModule_ProvideShowRideModelFactory create(ShowRideModule module,
      Provider<ShowRideModel> modelProvider) {
    return new ShowRideModule_ProvideShowRideModelFactory(module, modelProvider);
  }

  /**
   * Throws a NullPointerException carrying the given message when the module returns null.
   */
  public static ShowRideContract.Model proxyProvideShowRideModel(ShowRideModule instance,
      ShowRideModel model) {
    return Preconditions.checkNotNull(
        instance.provideShowRideModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
