/*
 * Builds CashFlowModel objects for Dagger in two steps: it passes a repository manager to the
 * constructor, then sets the Gson and Application fields through the static setters on
 * CashFlowModel_MembersInjector. The three providers are stored at construction. get delegates to
 * the static provideInstance, so both follow the same build path. create wraps a set of providers,
 * and newCashFlowModel performs only the constructor step.
 */
package com.alrevio.taxi.driver.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CashFlowModel_Factory implements Factory<CashFlowModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public CashFlowModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public CashFlowModel get() {
    // Builds and returns a new model on every call and keeps no reference to it.
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static CashFlowModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    // The constructor runs before either field is assigned, so mGson and mApplication are not yet
    // set while the constructor body executes.
    CashFlowModel instance = new CashFlowModel(repositoryManagerProvider.get());
    // Each provider's get is called once per build, Gson first and then Application.
    CashFlowModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    CashFlowModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static CashFlowModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new CashFlowModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Runs only the constructor and leaves mGson and mApplication unset; a caller that needs them
   * must inject them afterwards, for example with CashFlowModel_MembersInjector.
   */
  public static CashFlowModel newCashFlowModel(IRepositoryManager repositoryManager) {
    return new CashFlowModel(repositoryManager);
  }
}
