/*
 * Builds ChangeInfoPresenter objects for Dagger. It keeps one Provider for each dependency. On
 * each request it first constructs the presenter from the model and the view, then fills in four
 * more dependencies as fields through ChangeInfoPresenter_MembersInjector. Because construction
 * comes first, the presenter's constructor runs before any of those four fields are set.
 */
package com.alrevio.taxi.driver.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.alrevio.taxi.driver.mvp.contract.ChangeInfoContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ChangeInfoPresenter_Factory implements Factory<ChangeInfoPresenter> {
  /**
   * The first two providers feed the constructor; the other four feed fields set after
   * construction.
   */
  private final Provider<ChangeInfoContract.Model> modelProvider;

  private final Provider<ChangeInfoContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  public ChangeInfoPresenter_Factory(
      Provider<ChangeInfoContract.Model> modelProvider,
      Provider<ChangeInfoContract.View> rootViewProvider,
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

  /**
   * Each call builds a new presenter from current provider values; this class keeps no instance
   * between calls.
   */
  @Override
  public ChangeInfoPresenter get() {
    return provideInstance(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider);
  }

  public static ChangeInfoPresenter provideInstance(
      Provider<ChangeInfoContract.Model> modelProvider,
      Provider<ChangeInfoContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    // The model and view are read from their providers once and passed to the constructor. Then
    // the error handler, application, image loader and app manager are assigned, in that order.
    ChangeInfoPresenter instance = new ChangeInfoPresenter(modelProvider.get(), rootViewProvider.get());
    ChangeInfoPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    ChangeInfoPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    ChangeInfoPresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    ChangeInfoPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    return instance;
  }

  /**
   * Only stores the six providers; no provider is read until get() is called.
   */
  public static ChangeInfoPresenter_Factory create(
      Provider<ChangeInfoContract.Model> modelProvider,
      Provider<ChangeInfoContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    return new ChangeInfoPresenter_Factory(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider);
  }

  /**
   * Builds a presenter from a model and view already in hand, with no field injection, so the four
   * injected fields are not set by this path.
   */
  public static ChangeInfoPresenter newChangeInfoPresenter(ChangeInfoContract.Model model, ChangeInfoContract.View rootView) {
    return new ChangeInfoPresenter(model, rootView);
  }
}
