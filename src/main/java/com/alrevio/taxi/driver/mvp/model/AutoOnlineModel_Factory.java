/*
 * Builds AutoOnlineModel instances for the injection graph. The get method delegates to
 * provideInstance, which constructs the model with the repository manager and then sets mGson and
 * mApplication through the members injector. Fields are set only after construction, so the
 * model's constructor must not read them.
 */
package com.alrevio.taxi.driver.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AutoOnlineModel_Factory implements Factory<AutoOnlineModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public AutoOnlineModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public AutoOnlineModel get() {
    // Each call queries every provider again, so it yields a new model unless the providers
    // themselves return shared objects.
    return provideInstance(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static AutoOnlineModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    AutoOnlineModel instance = new AutoOnlineModel(repositoryManagerProvider.get());
    AutoOnlineModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    AutoOnlineModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static AutoOnlineModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new AutoOnlineModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Builds the model without setting its two fields, so both stay null unless they are injected
   * separately.
   */
  public static AutoOnlineModel newAutoOnlineModel(IRepositoryManager repositoryManager) {
    return new AutoOnlineModel(repositoryManager);
  }
}
