/*
 * Produces ShowAdModel objects for Dagger. get() constructs the model with a repository manager
 * from the first provider, then uses ShowAdModel_MembersInjector to set the Gson and Application
 * taken from the other two. Each call creates a new model and queries every provider again.
 * Scoping to one instance per activity, if any, is handled by whatever wraps this factory.
 */
package com.alrevio.taxi.driver.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShowAdModel_Factory implements Factory<ShowAdModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  /**
   * This provider is read on every get() and its value is stored straight into the model's
   * mApplication.
   */
  private final Provider<Application> mApplicationProvider;

  public ShowAdModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public ShowAdModel get() {
    return provideInstance(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Field setters run after the constructor returns, so during construction the model sees null
   * Gson and Application.
   */
  public static ShowAdModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    ShowAdModel instance = new ShowAdModel(repositoryManagerProvider.get());
    ShowAdModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    ShowAdModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  /**
   * This creates the factory without calling any provider.
   */
  public static ShowAdModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new ShowAdModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * The returned model has no field injection applied; mGson and mApplication remain null.
   */
  public static ShowAdModel newShowAdModel(IRepositoryManager repositoryManager) {
    return new ShowAdModel(repositoryManager);
  }
}
