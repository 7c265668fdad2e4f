/*
 * Injects the Gson and Application fields of BeMemberModel. The injectMembers method reads both
 * providers once and calls the static setters, and the factory calls those setters directly after
 * construction.
 */
package com.alrevio.taxi.driver.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BeMemberModel_MembersInjector implements MembersInjector<BeMemberModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public BeMemberModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<BeMemberModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new BeMemberModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(BeMemberModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Sets the package-private field directly, so this class must stay in the model's package.
   */
  public static void injectMGson(BeMemberModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(BeMemberModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
