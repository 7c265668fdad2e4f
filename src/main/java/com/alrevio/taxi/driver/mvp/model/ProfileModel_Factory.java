/*
 * Makes ProfileModel objects for Dagger. Each one is constructed with an IRepositoryManager from
 * its provider, and then mGson and mApplication are set through ProfileModel_MembersInjector's
 * static setters. The factory holds only providers. get() draws from all three and returns a new
 * model on each call, so this factory by itself never reuses a model.
 */
package com.alrevio.taxi.driver.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProfileModel_Factory implements Factory<ProfileModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public ProfileModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public ProfileModel get() {
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static ProfileModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    // The constructor needs the repository manager, so that value is drawn first. The two field
    // values are drawn only after the object exists.
    ProfileModel instance = new ProfileModel(repositoryManagerProvider.get());
    ProfileModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    ProfileModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static ProfileModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new ProfileModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Returns a model with only the constructor argument set, so mGson and mApplication remain null.
   */
  public static ProfileModel newProfileModel(IRepositoryManager repositoryManager) {
    return new ProfileModel(repositoryManager);
  }
}
