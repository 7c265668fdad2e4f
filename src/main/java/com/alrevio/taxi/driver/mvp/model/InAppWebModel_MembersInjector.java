/*
 * Fills in the Gson and Application fields of an InAppWebModel that has already been constructed.
 * injectMembers draws one value from each stored provider and hands it to the matching static
 * setter. InAppWebModel_Factory calls these setters directly. Because the fields are written
 * directly, they must be accessible from this package.
 */
package com.alrevio.taxi.driver.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InAppWebModel_MembersInjector implements MembersInjector<InAppWebModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public InAppWebModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<InAppWebModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new InAppWebModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(InAppWebModel instance) {
    // Both providers are queried once per call, with Gson set before Application.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(InAppWebModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(InAppWebModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
