/*
 * Writes the Gson and Application fields of an existing WithdrawListModel. injectMembers draws one
 * value from each provider per call and passes it on. The two static setters are also used by
 * WithdrawListModel_Factory right after construction. Calling injectMembers again replaces both
 * fields with fresh provider values.
 */
package com.alrevio.taxi.driver.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WithdrawListModel_MembersInjector implements MembersInjector<WithdrawListModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public WithdrawListModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<WithdrawListModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new WithdrawListModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(WithdrawListModel instance) {
    // Gson is set first and Application second, the same order provideInstance in the factory
    // follows.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(WithdrawListModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(WithdrawListModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
