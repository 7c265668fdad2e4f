/*
 * Builds RecommendListModel objects for Dagger by running the constructor with the repository
 * manager, then filling the Gson and Application fields through
 * RecommendListModel_MembersInjector. get() hands its three stored providers to the static
 * provideInstance, so both routes build and inject in the same order. Each get() call pulls fresh
 * values from every provider and returns a new model, and any reuse is up to whatever scope wraps
 * this factory. newRecommendListModel only runs the constructor.
 */
package com.alrevio.taxi.driver.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RecommendListModel_Factory implements Factory<RecommendListModel> {
  /**
   * Supplies the single constructor argument, read once for each built model.
   */
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public RecommendListModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public RecommendListModel get() {
    // Keeps all building logic in the static method, so callers that hold providers but no factory
    // get the same result.
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static RecommendListModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    // The constructor must run first because the field setters below need an existing object to
    // write into.
    RecommendListModel instance = new RecommendListModel(repositoryManagerProvider.get());
    RecommendListModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    RecommendListModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static RecommendListModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new RecommendListModel_Factory(
        repositoryManagerProvider,
        mGsonProvider,
        mApplicationProvider);
  }

  /**
   * Leaves mGson and mApplication null, so a caller using this path must inject them itself before
   * the model relies on them.
   */
  public static RecommendListModel newRecommendListModel(IRepositoryManager repositoryManager) {
    return new RecommendListModel(repositoryManager);
  }
}
