/*
 * Constructs InAppWebModel instances for Dagger. It calls the constructor with the repository
 * manager, then sets mGson and mApplication through InAppWebModel_MembersInjector. get and the
 * static provideInstance follow this same path. create wraps a set of providers in a new factory.
 * newInAppWebModel runs only the constructor and skips the field step.
 */
package com.alrevio.taxi.driver.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InAppWebModel_Factory implements Factory<InAppWebModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public InAppWebModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public InAppWebModel get() {
    // Each call returns a newly built model; nothing is cached here.
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static InAppWebModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    // Construction must come first, because the setters that follow assign fields on this
    // instance.
    InAppWebModel instance = new InAppWebModel(repositoryManagerProvider.get());
    InAppWebModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    InAppWebModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static InAppWebModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new InAppWebModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * mGson and mApplication remain unset on the returned model; inject them, for example with
   * InAppWebModel_MembersInjector, before they are read.
   */
  public static InAppWebModel newInAppWebModel(IRepositoryManager repositoryManager) {
    return new InAppWebModel(repositoryManager);
  }
}
