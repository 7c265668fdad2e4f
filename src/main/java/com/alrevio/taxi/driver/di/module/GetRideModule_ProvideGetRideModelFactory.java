/*
 * Produces GetRideContract.Model by calling provideGetRideModel on a held GetRideModule, passing a
 * GetRideModel taken from the provider. That module method is an instance method, so this factory
 * must be built with the module object, unlike the factories that call static module methods. Each
 * get() asks the provider for a model again and rejects a null result.
 */
package com.alrevio.taxi.driver.di.module;

import com.alrevio.taxi.driver.mvp.contract.GetRideContract;
import com.alrevio.taxi.driver.mvp.model.GetRideModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GetRideModule_ProvideGetRideModelFactory implements Factory<GetRideContract.Model> {
  private final GetRideModule module;

  private final Provider<GetRideModel> modelProvider;

  public GetRideModule_ProvideGetRideModelFactory(GetRideModule module,
      Provider<GetRideModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public GetRideContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static GetRideContract.Model provideInstance(GetRideModule module,
      Provider<GetRideModel> modelProvider) {
    return proxyProvideGetRideModel(module, modelProvider.get());
  }

  public static GetRideModule_ProvideGetRideModelFactory create(GetRideModule module,
      Provider<GetRideModel> modelProvider) {
    return new GetRideModule_ProvideGetRideModelFactory(module, modelProvider);
  }

  public static GetRideContract.Model proxyProvideGetRideModel(GetRideModule instance,
      GetRideModel model) {
    // If the module returns null, this throws NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideGetRideModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
