/*
 * Fills five fields of a GetRidePresenter that already exists by writing its fields directly.
 * injectMembers takes one value from each stored provider and passes it to the matching static
 * setter. GetRidePresenter_Factory calls the same static setters, so both construction paths set
 * the fields in one way. The direct writes need those fields to stay visible to this package.
 */
package com.alrevio.taxi.driver.mvp.presenter;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class GetRidePresenter_MembersInjector implements MembersInjector<GetRidePresenter> {
  /**
   * Providers are kept rather than values, so each injectMembers call fetches the values again.
   */
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  private final Provider<Gson> mGsonProvider;

  public GetRidePresenter_MembersInjector(Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider, Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider, Provider<Gson> mGsonProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mAppManagerProvider = mAppManagerProvider;
    this.mGsonProvider = mGsonProvider;
  }

  public static MembersInjector<GetRidePresenter> create(
      Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider,
      Provider<Gson> mGsonProvider) {
    // Returns the injector as the MembersInjector interface; no value is fetched until
    // injectMembers.
    return new GetRidePresenter_MembersInjector(mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider, mGsonProvider);
  }

  @Override
  public void injectMembers(GetRidePresenter instance) {
    // Each provider is asked once per call; a null value just leaves that field null, with no
    // check.
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
    injectMImageLoader(instance, mImageLoaderProvider.get());
    injectMAppManager(instance, mAppManagerProvider.get());
    injectMGson(instance, mGsonProvider.get());
  }

  public static void injectMErrorHandler(GetRidePresenter instance,
      RxErrorHandler mErrorHandler) {
    // A plain field write, so a second call replaces the earlier handler.
    instance.mErrorHandler = mErrorHandler;
  }

  public static void injectMApplication(GetRidePresenter instance, Application mApplication) {
    instance.mApplication = mApplication;
  }

  public static void injectMImageLoader(GetRidePresenter instance, ImageLoader mImageLoader) {
    instance.mImageLoader = mImageLoader;
  }

  public static void injectMAppManager(GetRidePresenter instance, AppManager mAppManager) {
    instance.mAppManager = mAppManager;
  }

  public static void injectMGson(GetRidePresenter instance, Gson mGson) {
    // Only the GetRidePresenter injector has a Gson setter; the HomePresenter one stops at the app
    // manager.
    instance.mGson = mGson;
  }
}
