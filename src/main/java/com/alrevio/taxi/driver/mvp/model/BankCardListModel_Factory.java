/*
 * Creates BankCardListModel objects on demand. The get method passes its three providers to
 * provideInstance, which builds the model from the repository manager and then fills mGson and
 * mApplication through the members injector. Because injection follows construction, the
 * constructor cannot rely on either field.
 */
package com.alrevio.taxi.driver.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BankCardListModel_Factory implements Factory<BankCardListModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public BankCardListModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public BankCardListModel get() {
    // Asks every provider anew on each call, so instances are shared only if the providers return
    // shared objects.
    return provideInstance(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static BankCardListModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    // Construction must come first because the setters need an existing instance; the repository
    // manager is the only constructor argument.
    BankCardListModel instance = new BankCardListModel(repositoryManagerProvider.get());
    BankCardListModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    BankCardListModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static BankCardListModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new BankCardListModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Skips field injection, so mGson and mApplication remain null on the returned model.
   */
  public static BankCardListModel newBankCardListModel(IRepositoryManager repositoryManager) {
    return new BankCardListModel(repositoryManager);
  }
}
