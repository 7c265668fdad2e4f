/*
 * Sets ShowShortcutRideModel's two injected fields on an instance built elsewhere. injectMembers
 * pulls one value from each provider and uses the same static setters that the factory calls.
 * Those setters reach the package-private fields directly, which ties this class to the model's
 * package.
 */
package com.alrevio.taxi.driver.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShowShortcutRideModel_MembersInjector implements MembersInjector<ShowShortcutRideModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public ShowShortcutRideModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<ShowShortcutRideModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new ShowShortcutRideModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(ShowShortcutRideModel instance) {
    // Neither value is checked for null, and each call reads both providers again.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(ShowShortcutRideModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(ShowShortcutRideModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
