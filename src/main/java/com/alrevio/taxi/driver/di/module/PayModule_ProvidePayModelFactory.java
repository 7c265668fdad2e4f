/*
 * Supplies PayContract.Model by taking a PayModel from the injected provider and passing it to
 * PayModule.providePayModel. get() hands off to the static provideInstance, which resolves the
 * PayModel, and proxyProvidePayModel makes the module call and rejects a null result. create()
 * wraps the constructor.
 */
package com.alrevio.taxi.driver.di.module;

import com.alrevio.taxi.driver.mvp.contract.PayContract;
import com.alrevio.taxi.driver.mvp.model.PayModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PayModule_ProvidePayModelFactory implements Factory<PayContract.Model> {
  private final PayModule module;

  private final Provider<PayModel> modelProvider;

  public PayModule_ProvidePayModelFactory(PayModule module, Provider<PayModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public PayContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static PayContract.Model provideInstance(PayModule module,
      Provider<PayModel> modelProvider) {
    // A PayModel is requested each time this runs; nothing is cached in the factory.
    return proxyProvidePayModel(module, modelProvider.get());
  }

  public static PayModule_ProvidePayModelFactory create(PayModule module,
      Provider<PayModel> modelProvider) {
    return new PayModule_ProvidePayModelFactory(module, modelProvider);
  }

  public static PayContract.Model proxyProvidePayModel(PayModule instance, PayModel model) {
    // A null return from providePayModel becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.providePayModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
