/*
 * Builds RewardNewsModel objects for Dagger by passing the repository manager to the constructor,
 * then setting Gson and Application through RewardNewsModel_MembersInjector. get() delegates to
 * the static provideInstance with its stored providers, so both routes build the same way. Each
 * call reads every provider again and yields a new model, and reuse depends on the scope around
 * the factory. newRewardNewsModel leaves the fields unset.
 */
package com.alrevio.taxi.driver.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RewardNewsModel_Factory implements Factory<RewardNewsModel> {
  /**
   * Supplies the constructor argument the model uses to reach its services.
   */
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public RewardNewsModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public RewardNewsModel get() {
    // Keeps one build path for both the instance method and static callers.
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static RewardNewsModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    // The object has to exist before the field setters can run.
    RewardNewsModel instance = new RewardNewsModel(repositoryManagerProvider.get());
    RewardNewsModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    RewardNewsModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static RewardNewsModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new RewardNewsModel_Factory(
        repositoryManagerProvider,
        mGsonProvider,
        mApplicationProvider);
  }

  /**
   * Anyone using this path must set mGson and mApplication before the model needs them.
   */
  public static RewardNewsModel newRewardNewsModel(IRepositoryManager repositoryManager) {
    return new RewardNewsModel(repositoryManager);
  }
}
