/*
 * Fills the Gson and Application fields of a CashFlowModel that has already been constructed.
 * injectMembers takes one value from each stored provider and passes it to the static setters.
 * CashFlowModel_Factory also calls these setters directly, without creating an injector. The
 * setters write the fields directly, so those fields must be visible within this package.
 */
package com.alrevio.taxi.driver.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CashFlowModel_MembersInjector implements MembersInjector<CashFlowModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public CashFlowModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<CashFlowModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new CashFlowModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(CashFlowModel instance) {
    // Gson is set before Application, and each provider is queried once per call.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(CashFlowModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(CashFlowModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
