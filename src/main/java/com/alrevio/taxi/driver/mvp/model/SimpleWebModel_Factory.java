/*
 * Produces SimpleWebModel instances. provideInstance passes the repository manager to the
 * constructor and then injects Gson and Application through SimpleWebModel_MembersInjector. get()
 * uses that same path, so each call returns a new model and reads all three providers again.
 */
package com.alrevio.taxi.driver.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SimpleWebModel_Factory implements Factory<SimpleWebModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public SimpleWebModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public SimpleWebModel get() {
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static SimpleWebModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    // Only the repository manager is available during construction; both injected fields are still
    // null at this point.
    SimpleWebModel instance = new SimpleWebModel(repositoryManagerProvider.get());
    SimpleWebModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    SimpleWebModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  /**
   * Stores the providers; none of them is read until an instance is requested.
   */
  public static SimpleWebModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new SimpleWebModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Runs the constructor only, so the model it returns carries no Gson or Application.
   */
  public static SimpleWebModel newSimpleWebModel(IRepositoryManager repositoryManager) {
    return new SimpleWebModel(repositoryManager);
  }
}
