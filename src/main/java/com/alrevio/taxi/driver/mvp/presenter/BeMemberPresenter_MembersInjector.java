/*
 * Fills the five injectable fields of an existing BeMemberPresenter. injectMembers asks each
 * provider once and passes the value to a static setter, and the factory calls the same setters
 * after it constructs a presenter. Each setter is a plain assignment to a field that is visible
 * within the package.
 */
package com.alrevio.taxi.driver.mvp.presenter;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class BeMemberPresenter_MembersInjector implements MembersInjector<BeMemberPresenter> {
  /**
   * Providers are kept rather than values, so each injection reads current values.
   */
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  private final Provider<Gson> mGsonProvider;

  /**
   * Stores the providers only; nothing is resolved until injectMembers runs.
   */
  public BeMemberPresenter_MembersInjector(Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider, Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider, Provider<Gson> mGsonProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mAppManagerProvider = mAppManagerProvider;
    this.mGsonProvider = mGsonProvider;
  }

  public static MembersInjector<BeMemberPresenter> create(
      Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider,
      Provider<Gson> mGsonProvider) {
    return new BeMemberPresenter_MembersInjector(mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider, mGsonProvider);
  }

  @Override
  public void injectMembers(BeMemberPresenter instance) {
    // Calling this again on the same presenter replaces every field, including any field that
    // onDestroy had set to null.
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
    injectMImageLoader(instance, mImageLoaderProvider.get());
    injectMAppManager(instance, mAppManagerProvider.get());
    injectMGson(instance, mGsonProvider.get());
  }

  /**
   * No null check is made, so passing null leaves the presenter without an error handler, and any
   * later request built with it has no handler.
   */
  public static void injectMErrorHandler(BeMemberPresenter instance,
      RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }

  public static void injectMApplication(BeMemberPresenter instance, Application mApplication) {
    instance.mApplication = mApplication;
  }

  public static void injectMImageLoader(BeMemberPresenter instance, ImageLoader mImageLoader) {
    instance.mImageLoader = mImageLoader;
  }

  public static void injectMAppManager(BeMemberPresenter instance, AppManager mAppManager) {
    instance.mAppManager = mAppManager;
  }

  /**
   * The presenter uses this Gson only to convert WeChat orders.
   */
  public static void injectMGson(BeMemberPresenter instance, Gson mGson) {
    instance.mGson = mGson;
  }
}
