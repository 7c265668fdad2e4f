/*
 * Factory for the simple web Contract.Model: get forwards the stored module and model provider to
 * provideInstance, which fetches a SimpleWebModel from the provider and passes it to the proxy,
 * which calls provideSimpleWebModel on the module and rejects null.
 */
package com.alrevio.taxi.driver.di.module;

import com.alrevio.taxi.driver.mvp.contract.SimpleWebContract;
import com.alrevio.taxi.driver.mvp.model.SimpleWebModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SimpleWebModule_ProvideSimpleWebModelFactory implements Factory<SimpleWebContract.Model> {
  private final SimpleWebModule module;

  /**
   * Queried once per get; repeated gets share a model only if this provider caches it.
   */
  private final Provider<SimpleWebModel> modelProvider;

  public SimpleWebModule_ProvideSimpleWebModelFactory(SimpleWebModule module,
      Provider<SimpleWebModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public SimpleWebContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static SimpleWebContract.Model provideInstance(SimpleWebModule module,
      Provider<SimpleWebModel> modelProvider) {
    return proxyProvideSimpleWebModel(module, modelProvider.get());
  }

  public static SimpleWebModule_ProvideSimpleWebModelFactory create(SimpleWebModule module,
      Provider<SimpleWebModel> modelProvider) {
    return new SimpleWebModule_ProvideSimpleWebModelFactory(module, modelProvider);
  }

  /**
   * A null from the module method raises a NullPointerException with the given message.
   */
  public static SimpleWebContract.Model proxyProvideSimpleWebModel(SimpleWebModule instance,
      SimpleWebModel model) {
    return Preconditions.checkNotNull(
        instance.provideSimpleWebModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
