/*
 * Fills the Gson and Application fields of an existing ShowPhoneRideModel. injectMembers takes one
 * value from each provider per call and routes them through the static setters, the same ones
 * ShowPhoneRideModel_Factory uses after construction. The setters assign package-private fields
 * directly, so this class depends on staying in the model's package.
 */
package com.alrevio.taxi.driver.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShowPhoneRideModel_MembersInjector implements MembersInjector<ShowPhoneRideModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public ShowPhoneRideModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<ShowPhoneRideModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new ShowPhoneRideModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  /**
   * Gson is injected first, then Application; each call asks the providers again, so re-injection
   * may change both references.
   */
  @Override
  public void injectMembers(ShowPhoneRideModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(ShowPhoneRideModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  /**
   * Assigns the Application reference as given, with no null check.
   */
  public static void injectMApplication(ShowPhoneRideModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
