/*
 * Fills the Gson and Application fields of a BankCardListModel. The injectMembers method reads
 * both providers once and passes the values to static setters; the factory reuses those same
 * setters after building a model.
 */
package com.alrevio.taxi.driver.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BankCardListModel_MembersInjector implements MembersInjector<BankCardListModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public BankCardListModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<BankCardListModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new BankCardListModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(BankCardListModel instance) {
    // The two fields are independent, so the order of these calls has no effect on the result.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Assigns the field directly; this works only because the field has default access and this
   * class shares its package.
   */
  public static void injectMGson(BankCardListModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(BankCardListModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
