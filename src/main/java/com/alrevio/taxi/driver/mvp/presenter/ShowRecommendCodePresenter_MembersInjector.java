/*
 * Sets four package-visible fields on an existing ShowRecommendCodePresenter: the error handler,
 * application, image loader and app manager. injectMembers takes one value from each stored
 * provider and passes it to a static setter. ShowRecommendCodePresenter_Factory calls the same
 * static setters directly right after it runs the constructor, so both paths assign the fields the
 * same way and in the same order.
 */
package com.alrevio.taxi.driver.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ShowRecommendCodePresenter_MembersInjector
    implements MembersInjector<ShowRecommendCodePresenter> {
  /**
   * Held until injectMembers runs; nothing is resolved when the injector is built.
   */
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  public ShowRecommendCodePresenter_MembersInjector(
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mAppManagerProvider = mAppManagerProvider;
  }

  /**
   * Returns the injector typed as the MembersInjector interface, so callers don't depend on this
   * concrete class.
   */
  public static MembersInjector<ShowRecommendCodePresenter> create(
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    return new ShowRecommendCodePresenter_MembersInjector(
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider);
  }

  @Override
  public void injectMembers(ShowRecommendCodePresenter instance) {
    // Each injectMembers call asks every provider again, so injecting the same presenter twice can
    // replace its fields with new values.
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
    injectMImageLoader(instance, mImageLoaderProvider.get());
    injectMAppManager(instance, mAppManagerProvider.get());
  }

  /**
   * Assigns the field directly with no null check, so a null from a provider is stored as it is.
   * This works only because the presenter's fields are non-private and the presenter is in this
   * package.
   */
  public static void injectMErrorHandler(
      ShowRecommendCodePresenter instance, RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }

  public static void injectMApplication(ShowRecommendCodePresenter instance, Application mApplication) {
    instance.mApplication = mApplication;
  }

  public static void injectMImageLoader(ShowRecommendCodePresenter instance, ImageLoader mImageLoader) {
    instance.mImageLoader = mImageLoader;
  }

  public static void injectMAppManager(ShowRecommendCodePresenter instance, AppManager mAppManager) {
    instance.mAppManager = mAppManager;
  }
}
