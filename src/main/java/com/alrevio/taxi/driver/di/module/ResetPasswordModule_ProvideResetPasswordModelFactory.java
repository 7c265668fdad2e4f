/*
 * Supplies ResetPasswordContract.Model by taking a ResetPasswordModel from the injected provider
 * and passing it to ResetPasswordModule.provideResetPasswordModel. get() delegates to the static
 * provideInstance, which resolves the model, and proxyProvideResetPasswordModel performs the
 * module call and rejects a null result. create() builds a factory from the module and provider.
 */
package com.alrevio.taxi.driver.di.module;

import com.alrevio.taxi.driver.mvp.contract.ResetPasswordContract;
import com.alrevio.taxi.driver.mvp.model.ResetPasswordModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ResetPasswordModule_ProvideResetPasswordModelFactory implements Factory<ResetPasswordContract.Model> {
  private final ResetPasswordModule module;

  private final Provider<ResetPasswordModel> modelProvider;

  public ResetPasswordModule_ProvideResetPasswordModelFactory(ResetPasswordModule module,
      Provider<ResetPasswordModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public ResetPasswordContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static ResetPasswordContract.Model provideInstance(ResetPasswordModule module,
      Provider<ResetPasswordModel> modelProvider) {
    // modelProvider.get() runs on each call, so any reuse of one model comes from the provider,
    // not from this class.
    return proxyProvideResetPasswordModel(module, modelProvider.get());
  }

  public static ResetPasswordModule_ProvideResetPasswordModelFactory create(
      ResetPasswordModule module, Provider<ResetPasswordModel> modelProvider) {
    return new ResetPasswordModule_ProvideResetPasswordModelFactory(module, modelProvider);
  }

  public static ResetPasswordContract.Model proxyProvideResetPasswordModel(
      ResetPasswordModule instance, ResetPasswordModel model) {
    // The module's result is checked here; a null return throws NullPointerException with this
    // message.
    return Preconditions.checkNotNull(instance.provideResetPasswordModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
