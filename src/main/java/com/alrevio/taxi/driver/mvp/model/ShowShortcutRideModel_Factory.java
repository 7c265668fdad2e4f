/*
 * Supplies ShowShortcutRideModel to Dagger by calling its constructor with the repository manager
 * and then setting the Gson and Application fields through the members injector. Each get() reads
 * the providers again and builds a separate model. newShowShortcutRideModel gives a model whose
 * injected fields were never set.
 */
package com.alrevio.taxi.driver.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShowShortcutRideModel_Factory implements Factory<ShowShortcutRideModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public ShowShortcutRideModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public ShowShortcutRideModel get() {
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static ShowShortcutRideModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    // The fields cannot be injected until the instance exists, so construction comes first and the
    // two setters follow.
    ShowShortcutRideModel instance =
        new ShowShortcutRideModel(repositoryManagerProvider.get());
    ShowShortcutRideModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    ShowShortcutRideModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  /**
   * Holds on to the providers without reading them until get() or provideInstance needs values.
   */
  public static ShowShortcutRideModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new ShowShortcutRideModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Skips the members injector, so mGson and mApplication are left null.
   */
  public static ShowShortcutRideModel newShowShortcutRideModel(
      IRepositoryManager repositoryManager) {
    return new ShowShortcutRideModel(repositoryManager);
  }
}
