/*
 * Writes four framework dependencies into the fields of an already-built ShowPayCodePresenter. The
 * constructor and the static create method each store one Provider per dependency. injectMembers
 * then asks every provider for a value and passes it to the matching static setter, which assigns
 * the presenter's field directly. The setters can also be called on their own, without going
 * through injectMembers.
 */
package com.alrevio.taxi.driver.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ShowPayCodePresenter_MembersInjector implements MembersInjector<ShowPayCodePresenter> {
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  public ShowPayCodePresenter_MembersInjector(
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mAppManagerProvider = mAppManagerProvider;
  }

  public static MembersInjector<ShowPayCodePresenter> create(
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    return new ShowPayCodePresenter_MembersInjector(mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
  }

  @Override
  public void injectMembers(ShowPayCodePresenter instance) {
    // Every call asks each provider again, so whether the same objects come back depends on the
    // provider. The four assignments do not depend on each other, so their order makes no
    // difference.
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
    injectMImageLoader(instance, mImageLoaderProvider.get());
    injectMAppManager(instance, mAppManagerProvider.get());
  }

  public static void injectMErrorHandler(ShowPayCodePresenter instance,
      RxErrorHandler mErrorHandler) {
    // This is a plain field assignment, so the field must be visible from this package. No null
    // check is made, and a second call overwrites the previous value.
    instance.mErrorHandler = mErrorHandler;
  }

  public static void injectMApplication(ShowPayCodePresenter instance, Application mApplication) {
    instance.mApplication = mApplication;
  }

  public static void injectMImageLoader(ShowPayCodePresenter instance, ImageLoader mImageLoader) {
    instance.mImageLoader = mImageLoader;
  }

  public static void injectMAppManager(ShowPayCodePresenter instance, AppManager mAppManager) {
    instance.mAppManager = mAppManager;
  }
}
