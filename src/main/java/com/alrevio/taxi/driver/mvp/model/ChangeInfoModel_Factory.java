/*
 * Creates ChangeInfoModel instances for Dagger. It first calls the constructor with the repository
 * manager, then sets mGson and mApplication through ChangeInfoModel_MembersInjector, in that
 * order. get and the static provideInstance share this sequence. create stores a set of providers
 * in a new factory. newChangeInfoModel performs only the constructor step and skips the field
 * step.
 */
package com.alrevio.taxi.driver.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChangeInfoModel_Factory implements Factory<ChangeInfoModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public ChangeInfoModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public ChangeInfoModel get() {
    // Returns a new ChangeInfoModel on every call; no instance is cached here.
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static ChangeInfoModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    // Field injection has to come after construction, because the setters need an existing
    // instance to write to.
    ChangeInfoModel instance = new ChangeInfoModel(repositoryManagerProvider.get());
    ChangeInfoModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    ChangeInfoModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static ChangeInfoModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new ChangeInfoModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Both injected fields are left unset; call ChangeInfoModel_MembersInjector before relying on
   * mGson or mApplication.
   */
  public static ChangeInfoModel newChangeInfoModel(IRepositoryManager repositoryManager) {
    return new ChangeInfoModel(repositoryManager);
  }
}
