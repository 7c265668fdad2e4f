/*
 * Assigns the Gson and Application fields of a GetRideModel that already exists. injectMembers
 * asks each stored provider for one value and passes it to the matching static setter.
 * GetRideModel_Factory calls those setters directly. The fields are written directly, so they must
 * be visible in this package.
 */
package com.alrevio.taxi.driver.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GetRideModel_MembersInjector implements MembersInjector<GetRideModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public GetRideModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<GetRideModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new GetRideModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(GetRideModel instance) {
    // Both providers are queried again on every call, in the order Gson then Application.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(GetRideModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(GetRideModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
