/*
 * Produces GetRideModel instances for Dagger. It constructs each model with the repository
 * manager, then sets mGson and mApplication through GetRideModel_MembersInjector. get and the
 * static provideInstance run the same sequence. create wraps a set of providers in a new factory.
 * newGetRideModel performs only the constructor step.
 */
package com.alrevio.taxi.driver.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetRideModel_Factory implements Factory<GetRideModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public GetRideModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public GetRideModel get() {
    // A fresh model is built on every call; this factory holds no instance between calls.
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static GetRideModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    // The constructor must run first, since the field setters that follow need an existing object
    // to write to.
    GetRideModel instance = new GetRideModel(repositoryManagerProvider.get());
    GetRideModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    GetRideModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static GetRideModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new GetRideModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Returns a model whose mGson and mApplication have not been set here; inject them before use,
   * for example with GetRideModel_MembersInjector.
   */
  public static GetRideModel newGetRideModel(IRepositoryManager repositoryManager) {
    return new GetRideModel(repositoryManager);
  }
}
