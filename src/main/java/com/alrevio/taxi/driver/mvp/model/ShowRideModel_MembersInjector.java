/*
 * Injects Gson and Application into a ShowRideModel that already exists. The static setters write
 * the package-private fields directly and are shared with ShowRideModel_Factory, so both routes
 * set the fields the same way.
 */
package com.alrevio.taxi.driver.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShowRideModel_MembersInjector implements MembersInjector<ShowRideModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public ShowRideModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<ShowRideModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new ShowRideModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(ShowRideModel instance) {
    // Each call asks both providers for a value, so injecting the same instance twice may replace
    // its fields with new objects.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(ShowRideModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(ShowRideModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
