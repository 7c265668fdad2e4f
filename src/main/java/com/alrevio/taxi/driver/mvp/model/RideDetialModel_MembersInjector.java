/*
 * Sets the Gson and Application fields of a RideDetialModel that has already been built.
 * injectMembers reads each provider once and assigns the value through the static setters, which
 * RideDetialModel_Factory also calls directly. The fields are package-visible, so this class must
 * stay in the model's package.
 */
package com.alrevio.taxi.driver.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RideDetialModel_MembersInjector implements MembersInjector<RideDetialModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public RideDetialModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<RideDetialModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new RideDetialModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(RideDetialModel instance) {
    // Gson is assigned before Application, and a null from either provider is stored without a
    // check.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(RideDetialModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(RideDetialModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
