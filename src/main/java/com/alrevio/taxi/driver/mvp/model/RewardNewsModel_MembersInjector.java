/*
 * Fills the Gson and Application fields on an existing RewardNewsModel. injectMembers takes one
 * value from each provider and passes it to the matching static setter, and
 * RewardNewsModel_Factory calls those setters directly. Since the target fields are
 * package-visible, this injector only works inside the model's package.
 */
package com.alrevio.taxi.driver.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RewardNewsModel_MembersInjector implements MembersInjector<RewardNewsModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public RewardNewsModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<RewardNewsModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new RewardNewsModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(RewardNewsModel instance) {
    // A fresh provider read on every call, so a second injection may replace both fields with
    // other instances.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(RewardNewsModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(RewardNewsModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
