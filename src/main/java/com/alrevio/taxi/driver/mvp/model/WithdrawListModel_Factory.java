/*
 * Builds WithdrawListModel objects for the dependency graph. get() calls provideInstance, which
 * constructs the model from the repository manager and then sets Gson and Application through
 * WithdrawListModel_MembersInjector's static setters. No instance is cached here, so every get()
 * returns a new model and reads all three providers again. newWithdrawListModel builds through the
 * constructor only.
 */
package com.alrevio.taxi.driver.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WithdrawListModel_Factory implements Factory<WithdrawListModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public WithdrawListModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public WithdrawListModel get() {
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static WithdrawListModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    // Construction comes before field injection because the setters write into the object created
    // here.
    WithdrawListModel instance = new WithdrawListModel(repositoryManagerProvider.get());
    WithdrawListModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    WithdrawListModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static WithdrawListModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new WithdrawListModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Only the constructor runs here, so mGson and mApplication stay null unless they are set
   * afterwards.
   */
  public static WithdrawListModel newWithdrawListModel(IRepositoryManager repositoryManager) {
    return new WithdrawListModel(repositoryManager);
  }
}
