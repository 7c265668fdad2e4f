/*
 * Sets the package-visible mGson and mApplication fields of a ModeSettingModel that is already
 * built. It can set both at once through injectMembers with the stored providers, or one at a time
 * through the static helpers that the factory calls directly.
 */
package com.alrevio.taxi.driver.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ModeSettingModel_MembersInjector
    implements MembersInjector<ModeSettingModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public ModeSettingModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<ModeSettingModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new ModeSettingModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(ModeSettingModel instance) {
    // Each call pulls a value from each provider. Whether it is the same Gson or Application
    // object every time is decided by the providers, not here.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(ModeSettingModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(ModeSettingModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
