/*
 * Supplies BeMemberModel instances to the graph. The get method hands its providers to
 * provideInstance, which constructs the model from the repository manager and then injects mGson
 * and mApplication with the members injector's static setters. The fields are set after
 * construction, so the constructor must not touch them.
 */
package com.alrevio.taxi.driver.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BeMemberModel_Factory implements Factory<BeMemberModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public BeMemberModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public BeMemberModel get() {
    // Queries the providers again on every call; a shared model results only if they return the
    // same objects.
    return provideInstance(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static BeMemberModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    BeMemberModel instance = new BeMemberModel(repositoryManagerProvider.get());
    BeMemberModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    BeMemberModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static BeMemberModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new BeMemberModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Returns a model whose mGson and mApplication are still null because no field injection happens
   * here.
   */
  public static BeMemberModel newBeMemberModel(IRepositoryManager repositoryManager) {
    return new BeMemberModel(repositoryManager);
  }
}
