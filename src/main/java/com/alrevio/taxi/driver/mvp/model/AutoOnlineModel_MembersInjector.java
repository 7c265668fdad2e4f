/*
 * Sets the two injectable fields of AutoOnlineModel from providers. The injectMembers method reads
 * each provider once and writes the values through static setters, which the factory also calls
 * directly after constructing a model.
 */
package com.alrevio.taxi.driver.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AutoOnlineModel_MembersInjector implements MembersInjector<AutoOnlineModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public AutoOnlineModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<AutoOnlineModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new AutoOnlineModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(AutoOnlineModel instance) {
    // Gson is set before Application, and neither setter depends on the other.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Writes the package-private field directly, which requires this class to be in the model's
   * package.
   */
  public static void injectMGson(AutoOnlineModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(AutoOnlineModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
