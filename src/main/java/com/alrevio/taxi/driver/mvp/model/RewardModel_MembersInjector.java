/*
 * Writes the Gson and Application fields of an existing RewardModel. injectMembers pulls one value
 * from each provider and assigns it through the static setters, which RewardModel_Factory also
 * calls with values it has already obtained. The fields are package-visible, so this class has to
 * stay in the model package.
 */
package com.alrevio.taxi.driver.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RewardModel_MembersInjector implements MembersInjector<RewardModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public RewardModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<RewardModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new RewardModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(RewardModel instance) {
    // Gson is set first, then Application, and nothing rejects a null value.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(RewardModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(RewardModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
