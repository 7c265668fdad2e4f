/*
 * Builds RideListModel objects for Dagger. Each get() asks the three providers for a repository
 * manager, a Gson and an Application, constructs the model with the first, then sets the other two
 * through RideListModel_MembersInjector. No instance is cached here, so two get() calls yield two
 * distinct models. Reuse within an activity scope comes from whatever wraps this factory.
 */
package com.alrevio.taxi.driver.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RideListModel_Factory implements Factory<RideListModel> {
  /**
   * The providers are held for the factory's whole life and are queried again on every get().
   */
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public RideListModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public RideListModel get() {
    return provideInstance(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * The constructor runs before the field setters, so mGson and mApplication are still null inside
   * the RideListModel constructor and only become usable once this method returns.
   */
  public static RideListModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    RideListModel instance = new RideListModel(repositoryManagerProvider.get());
    RideListModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    RideListModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  /**
   * This only wraps the providers; none of them is called until get() is.
   */
  public static RideListModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new RideListModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * This builds a model without field injection, so its mGson and mApplication stay null unless
   * injectMembers is applied afterwards.
   */
  public static RideListModel newRideListModel(IRepositoryManager repositoryManager) {
    return new RideListModel(repositoryManager);
  }
}
