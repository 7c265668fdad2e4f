/*
 * Makes ShowPhoneRideModel objects for Dagger. Each get() constructs the model from the
 * repository-manager provider, then sets Gson and Application through
 * ShowPhoneRideModel_MembersInjector. Every call creates a new model and asks all three providers
 * again. Sharing one instance within an activity scope depends on whatever wraps this factory, not
 * on this class.
 */
package com.alrevio.taxi.driver.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShowPhoneRideModel_Factory implements Factory<ShowPhoneRideModel> {
  /**
   * This provider is read once per get() and its value goes to the ShowPhoneRideModel constructor.
   */
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public ShowPhoneRideModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public ShowPhoneRideModel get() {
    return provideInstance(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * The constructor finishes before either setter runs, so the model's constructor and anything it
   * calls see null mGson and mApplication.
   */
  public static ShowPhoneRideModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    ShowPhoneRideModel instance = new ShowPhoneRideModel(repositoryManagerProvider.get());
    ShowPhoneRideModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    ShowPhoneRideModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  /**
   * This wraps the providers without calling them; resolution waits for get().
   */
  public static ShowPhoneRideModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new ShowPhoneRideModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * This builds the model without field injection; run ShowPhoneRideModel_MembersInjector on it if
   * the two fields are needed.
   */
  public static ShowPhoneRideModel newShowPhoneRideModel(IRepositoryManager repositoryManager) {
    return new ShowPhoneRideModel(repositoryManager);
  }
}
