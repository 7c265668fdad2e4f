/*
 * Builds RideDetialModel objects for Dagger by running the constructor with the repository
 * manager, then setting Gson and Application through RideDetialModel_MembersInjector. get()
 * forwards the stored providers to the static provideInstance, so both routes construct before
 * they inject. Each call reads all three providers and returns a new model, and any reuse comes
 * from the scope that wraps this factory. newRideDetialModel builds the object without its fields.
 */
package com.alrevio.taxi.driver.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RideDetialModel_Factory implements Factory<RideDetialModel> {
  /**
   * The constructor's only argument, fetched once for each model built.
   */
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public RideDetialModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public RideDetialModel get() {
    // Keeps the build order in one static method that other callers share.
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static RideDetialModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    // The field setters below need this object to already exist.
    RideDetialModel instance = new RideDetialModel(repositoryManagerProvider.get());
    RideDetialModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    RideDetialModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static RideDetialModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new RideDetialModel_Factory(
        repositoryManagerProvider,
        mGsonProvider,
        mApplicationProvider);
  }

  /**
   * mGson and mApplication stay null on this path until something injects them.
   */
  public static RideDetialModel newRideDetialModel(IRepositoryManager repositoryManager) {
    return new RideDetialModel(repositoryManager);
  }
}
