/*
 * Builds ShowPayCodeModel objects for Dagger. get() asks the repository-manager provider for the
 * constructor argument, then sets Gson and Application through ShowPayCodeModel_MembersInjector.
 * All three providers are queried again on each call and a new model is returned every time, with
 * no caching here. Keeping one instance per activity is done outside this factory.
 */
package com.alrevio.taxi.driver.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShowPayCodeModel_Factory implements Factory<ShowPayCodeModel> {
  /**
   * This is the only dependency the model's constructor takes; Gson and Application arrive later
   * by field assignment.
   */
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public ShowPayCodeModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public ShowPayCodeModel get() {
    return provideInstance(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * The order is fixed: build, then set mGson, then mApplication. Code in the constructor
   * therefore cannot use either field.
   */
  public static ShowPayCodeModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    ShowPayCodeModel instance = new ShowPayCodeModel(repositoryManagerProvider.get());
    ShowPayCodeModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    ShowPayCodeModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  /**
   * This only records the providers; no dependency is resolved yet.
   */
  public static ShowPayCodeModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new ShowPayCodeModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * This is direct construction with no field injection, so both injected fields stay null.
   */
  public static ShowPayCodeModel newShowPayCodeModel(IRepositoryManager repositoryManager) {
    return new ShowPayCodeModel(repositoryManager);
  }
}
