/*
 * Sets the injected fields of an existing ShowAdModel. injectMembers fetches one Gson and one
 * Application per call and writes them through the static setters, which ShowAdModel_Factory calls
 * as well. Because the fields are package-private, this class must stay in the model's package.
 */
package com.alrevio.taxi.driver.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShowAdModel_MembersInjector implements MembersInjector<ShowAdModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public ShowAdModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<ShowAdModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new ShowAdModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  /**
   * Gson is written before Application, both taken fresh from the providers on each call.
   */
  @Override
  public void injectMembers(ShowAdModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(ShowAdModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  /**
   * Assigns the value as given, null included; a later call overwrites it.
   */
  public static void injectMApplication(ShowAdModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
