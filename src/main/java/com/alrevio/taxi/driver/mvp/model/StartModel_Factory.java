/*
 * Builds StartModel for Dagger. The constructor takes the repository manager, then
 * StartModel_MembersInjector sets the Gson and Application fields. Every get() call reads the
 * providers anew and returns a distinct model, while newStartModel stops after the constructor.
 */
package com.alrevio.taxi.driver.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StartModel_Factory implements Factory<StartModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public StartModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public StartModel get() {
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static StartModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    // Construction has to come before field injection, so login and getAd must not depend on these
    // fields being set during construction.
    StartModel instance = new StartModel(repositoryManagerProvider.get());
    StartModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    StartModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  /**
   * Only keeps the providers; reading them is left to get().
   */
  public static StartModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new StartModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Leaves mGson and mApplication null, because no members injector runs.
   */
  public static StartModel newStartModel(IRepositoryManager repositoryManager) {
    return new StartModel(repositoryManager);
  }
}
