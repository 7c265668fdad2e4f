/*
 * Fills the two injected fields of a RideListModel that already exists. injectMembers reads each
 * provider once per call and writes the values through the static setters, which
 * RideListModel_Factory also calls directly. The setters assign package-private fields, so this
 * class has to live in the model's package.
 */
package com.alrevio.taxi.driver.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RideListModel_MembersInjector implements MembersInjector<RideListModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public RideListModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<RideListModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new RideListModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  /**
   * Gson is set before Application; each provider is asked again on every call, so re-injecting
   * may swap in new objects.
   */
  @Override
  public void injectMembers(RideListModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Assigns whatever value it receives, with no check.
   */
  public static void injectMGson(RideListModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(RideListModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
