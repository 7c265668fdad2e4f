/*
 * Builds RewardModel objects for Dagger by running the constructor with the repository manager,
 * then setting Gson and Application through RewardModel_MembersInjector. get() forwards the stored
 * providers to the static provideInstance, so every route keeps the same order. Each call fetches
 * new provider values and returns a new model, and any reuse comes from the enclosing scope.
 * newRewardModel skips the field step.
 */
package com.alrevio.taxi.driver.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RewardModel_Factory implements Factory<RewardModel> {
  /**
   * The only dependency the constructor needs.
   */
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public RewardModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public RewardModel get() {
    // Shares the build logic with static callers through provideInstance.
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static RewardModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    // Constructor injection comes first because the setters below write into this object.
    RewardModel instance = new RewardModel(repositoryManagerProvider.get());
    RewardModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    RewardModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static RewardModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new RewardModel_Factory(
        repositoryManagerProvider,
        mGsonProvider,
        mApplicationProvider);
  }

  /**
   * The returned model has null mGson and mApplication until they are injected.
   */
  public static RewardModel newRewardModel(IRepositoryManager repositoryManager) {
    return new RewardModel(repositoryManager);
  }
}
