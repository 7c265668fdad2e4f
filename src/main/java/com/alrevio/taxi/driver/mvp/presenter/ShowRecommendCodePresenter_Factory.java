/*
 * Builds ShowRecommendCodePresenter instances for dependency injection. get() hands the stored
 * providers to provideInstance, which calls the constructor with the model and view, then sets
 * four fields through ShowRecommendCodePresenter_MembersInjector in a fixed order: error handler,
 * application, image loader, app manager. Each call pulls a value from every provider again, so
 * whether two presenters share a dependency depends on how each provider is scoped. create() is a
 * static way to build the factory. newShowRecommendCodePresenter only runs the constructor and
 * leaves the four injected fields unset.
 */
package com.alrevio.taxi.driver.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.alrevio.taxi.driver.mvp.contract.ShowRecommendCodeContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ShowRecommendCodePresenter_Factory implements Factory<ShowRecommendCodePresenter> {
  /**
   * The providers are only stored here; the constructor calls none of them, so no dependency is
   * resolved until get() runs.
   */
  private final Provider<ShowRecommendCodeContract.Model> modelProvider;

  private final Provider<ShowRecommendCodeContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  public ShowRecommendCodePresenter_Factory(
      Provider<ShowRecommendCodeContract.Model> modelProvider,
      Provider<ShowRecommendCodeContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mAppManagerProvider = mAppManagerProvider;
  }

  @Override
  public ShowRecommendCodePresenter get() {
    // Delegates to the static path so that get() and callers holding their own providers build the
    // presenter the same way.
    return provideInstance(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider);
  }

  public static ShowRecommendCodePresenter provideInstance(
      Provider<ShowRecommendCodeContract.Model> modelProvider,
      Provider<ShowRecommendCodeContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    // The constructor runs before any field is injected, so code in the presenter's constructor
    // sees mErrorHandler, mApplication, mImageLoader and mAppManager still null.
    ShowRecommendCodePresenter instance =
        new ShowRecommendCodePresenter(modelProvider.get(), rootViewProvider.get());
    // Field injection follows the constructor in this order; each provider's get() is called once
    // per presenter built.
    ShowRecommendCodePresenter_MembersInjector.injectMErrorHandler(
        instance, mErrorHandlerProvider.get());
    ShowRecommendCodePresenter_MembersInjector.injectMApplication(
        instance, mApplicationProvider.get());
    ShowRecommendCodePresenter_MembersInjector.injectMImageLoader(
        instance, mImageLoaderProvider.get());
    ShowRecommendCodePresenter_MembersInjector.injectMAppManager(
        instance, mAppManagerProvider.get());
    return instance;
  }

  /**
   * Static entry point that wraps the six providers without resolving any of them.
   */
  public static ShowRecommendCodePresenter_Factory create(
      Provider<ShowRecommendCodeContract.Model> modelProvider,
      Provider<ShowRecommendCodeContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    return new ShowRecommendCodePresenter_Factory(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider);
  }

  /**
   * Skips member injection entirely, so the four injected fields keep their default null until
   * someone sets them.
   */
  public static ShowRecommendCodePresenter newShowRecommendCodePresenter(
      ShowRecommendCodeContract.Model model, ShowRecommendCodeContract.View rootView) {
    return new ShowRecommendCodePresenter(model, rootView);
  }
}
