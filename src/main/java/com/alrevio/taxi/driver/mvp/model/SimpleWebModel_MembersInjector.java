/*
 * Assigns Gson and Application to an existing SimpleWebModel. The static setters write the
 * package-private fields and are reused by the factory, while injectMembers reads one value from
 * each provider per call.
 */
package com.alrevio.taxi.driver.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SimpleWebModel_MembersInjector implements MembersInjector<SimpleWebModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public SimpleWebModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<SimpleWebModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new SimpleWebModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(SimpleWebModel instance) {
    // No null check on either value, and repeated calls overwrite the fields with whatever the
    // providers return then.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(SimpleWebModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(SimpleWebModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
