/*
 * Creates ShowRideModel instances for Dagger. provideInstance first builds the model with the
 * repository manager, then sets Gson and Application through ShowRideModel_MembersInjector. get()
 * goes through the same path, so each call gives a new model with freshly read provider values.
 */
package com.alrevio.taxi.driver.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShowRideModel_Factory implements Factory<ShowRideModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public ShowRideModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public ShowRideModel get() {
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static ShowRideModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    // Only the repository manager reaches the constructor. The other two values land in fields
    // afterwards, so the constructor must not use them.
    ShowRideModel instance = new ShowRideModel(repositoryManagerProvider.get());
    ShowRideModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    ShowRideModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  /**
   * Wraps the providers without reading them; they are first read when get() runs.
   */
  public static ShowRideModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new ShowRideModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Constructor-only path that skips field injection, so the returned model's Gson and Application
   * fields are null.
   */
  public static ShowRideModel newShowRideModel(IRepositoryManager repositoryManager) {
    return new ShowRideModel(repositoryManager);
  }
}
