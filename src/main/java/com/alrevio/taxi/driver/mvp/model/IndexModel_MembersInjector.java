/*
 * Sets IndexModel's injected Gson and Application fields, either from stored providers via
 * injectMembers or from given values via the static helpers that the factory also calls. The
 * helpers write the package-private fields directly, which works only because this class shares
 * IndexModel's package.
 */
package com.alrevio.taxi.driver.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class IndexModel_MembersInjector implements MembersInjector<IndexModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public IndexModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<IndexModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new IndexModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  /**
   * Asks each provider for a value on every call, so repeated injection can assign different
   * instances.
   */
  @Override
  public void injectMembers(IndexModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(IndexModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(IndexModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
