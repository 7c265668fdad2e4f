/*
 * Injects Gson and Application into a ShowPayCodeModel that already exists. injectMembers reads
 * each provider once per call and passes the values to the static setters, which
 * ShowPayCodeModel_Factory also calls. The setters write package-private fields, so this class has
 * to share the model's package.
 */
package com.alrevio.taxi.driver.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShowPayCodeModel_MembersInjector implements MembersInjector<ShowPayCodeModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public ShowPayCodeModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<ShowPayCodeModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new ShowPayCodeModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  /**
   * This can be applied to an instance built with newShowPayCodeModel to fill its null fields;
   * each call fetches fresh values.
   */
  @Override
  public void injectMembers(ShowPayCodeModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Stores the given Gson directly with no validation; repeated calls replace it.
   */
  public static void injectMGson(ShowPayCodeModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(ShowPayCodeModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
