/*
 * Assigns the Gson and Application fields of a PayModel that already exists, so it must run after
 * the constructor. injectMembers draws its values from the providers passed to create(). The
 * static setters take ready values and are what PayModel_Factory calls.
 */
package com.alrevio.taxi.driver.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PayModel_MembersInjector implements MembersInjector<PayModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public PayModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<PayModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new PayModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(PayModel instance) {
    // The two assignments do not depend on each other, so their order has no effect on the result.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(PayModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(PayModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
