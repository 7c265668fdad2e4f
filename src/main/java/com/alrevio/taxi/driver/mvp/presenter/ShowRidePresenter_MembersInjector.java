/*
 * Fills five @Inject fields of a ShowRidePresenter that has already been constructed: error
 * handler, app manager, image loader, application and Gson. injectMembers pulls one value from
 * each stored provider and passes it to a static setter that assigns the package-private field
 * directly. ShowRidePresenter_Factory reuses these setters in the same order.
 */
package com.alrevio.taxi.driver.mvp.presenter;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ShowRidePresenter_MembersInjector implements MembersInjector<ShowRidePresenter> {
  /**
   * Providers are resolved only when injectMembers runs, once per call.
   */
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<AppManager> mAppManagerProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<Gson> mGsonProvider;

  /**
   * Parameter order matches ShowRidePresenter_Factory's provider order after the model and view.
   */
  public ShowRidePresenter_MembersInjector(
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<Application> mApplicationProvider,
      Provider<Gson> mGsonProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mAppManagerProvider = mAppManagerProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mGsonProvider = mGsonProvider;
  }

  /**
   * Creates an injector that resolves nothing until injectMembers is called.
   */
  public static MembersInjector<ShowRidePresenter> create(
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<Application> mApplicationProvider,
      Provider<Gson> mGsonProvider) {
    return new ShowRidePresenter_MembersInjector(
        mErrorHandlerProvider, mAppManagerProvider, mImageLoaderProvider, mApplicationProvider, mGsonProvider);
  }

  /**
   * Calling this again on the same presenter replaces all five fields with fresh provider values.
   */
  @Override
  public void injectMembers(ShowRidePresenter instance) {
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
    injectMAppManager(instance, mAppManagerProvider.get());
    injectMImageLoader(instance, mImageLoaderProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
    injectMGson(instance, mGsonProvider.get());
  }

  /**
   * Direct field write with no checks; a null argument leaves the field null.
   */
  public static void injectMErrorHandler(ShowRidePresenter instance, RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }

  public static void injectMAppManager(ShowRidePresenter instance, AppManager mAppManager) {
    instance.mAppManager = mAppManager;
  }

  public static void injectMImageLoader(ShowRidePresenter instance, ImageLoader mImageLoader) {
    instance.mImageLoader = mImageLoader;
  }

  public static void injectMApplication(ShowRidePresenter instance, Application mApplication) {
    instance.mApplication = mApplication;
  }

  /**
   * Gson is set last, after the four framework fields.
   */
  public static void injectMGson(ShowRidePresenter instance, Gson mGson) {
    instance.mGson = mGson;
  }
}
