/*
 * Fills the Gson and Application fields of an already-built StartModel from two providers.
 * injectMembers pulls one value from each provider every time it runs and passes it to the static
 * setters. Those setters write the package-visible fields directly. Other code can also call the
 * setters alone with ready values, without any provider.
 */
package com.alrevio.taxi.driver.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StartModel_MembersInjector implements MembersInjector<StartModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public StartModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<StartModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new StartModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(StartModel instance) {
    // Gson is written before Application, and each call asks the providers again, so a second
    // injectMembers overwrites both fields with whatever the providers hand out then.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(StartModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(StartModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
