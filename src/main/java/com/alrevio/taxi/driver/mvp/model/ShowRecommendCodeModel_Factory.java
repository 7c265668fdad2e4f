/*
 * Builds a ShowRecommendCodeModel for Dagger in two steps. The constructor receives the repository
 * manager, then the members injector sets the Gson and Application fields. get() delegates to
 * provideInstance, so every call reads all three providers again and returns a new model. Any
 * reuse within a scope has to come from whatever wraps this factory.
 */
package com.alrevio.taxi.driver.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShowRecommendCodeModel_Factory implements Factory<ShowRecommendCodeModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public ShowRecommendCodeModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public ShowRecommendCodeModel get() {
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static ShowRecommendCodeModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    // The order is required. The instance must exist before its fields can be set, and both fields
    // stay null until the two inject calls below have run.
    ShowRecommendCodeModel instance =
        new ShowRecommendCodeModel(repositoryManagerProvider.get());
    ShowRecommendCodeModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    ShowRecommendCodeModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  /**
   * Only stores the three providers; nothing is built until get() is called.
   */
  public static ShowRecommendCodeModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new ShowRecommendCodeModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Runs the constructor alone and skips field injection, so mGson and mApplication stay null on
   * the model it returns.
   */
  public static ShowRecommendCodeModel newShowRecommendCodeModel(
      IRepositoryManager repositoryManager) {
    return new ShowRecommendCodeModel(repositoryManager);
  }
}
