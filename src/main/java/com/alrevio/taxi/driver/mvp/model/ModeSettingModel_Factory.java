/*
 * Builds ModeSettingModel objects for Dagger. The constructor receives an IRepositoryManager, and
 * the Gson and Application fields are then filled in through ModeSettingModel_MembersInjector. The
 * three providers are only stored when the factory is made. Each get() call asks them for values
 * and creates a fresh model, so this factory by itself never hands out the same instance twice.
 */
package com.alrevio.taxi.driver.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ModeSettingModel_Factory implements Factory<ModeSettingModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public ModeSettingModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public ModeSettingModel get() {
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static ModeSettingModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    // Constructor injection has to come first because the fields can only be set on an existing
    // object. mGson and mApplication stay null until the next two lines run.
    ModeSettingModel instance = new ModeSettingModel(repositoryManagerProvider.get());
    ModeSettingModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    ModeSettingModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static ModeSettingModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new ModeSettingModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static ModeSettingModel newModeSettingModel(IRepositoryManager repositoryManager) {
    return new ModeSettingModel(repositoryManager);
  }
}
