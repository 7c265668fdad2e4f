/*
 * Builds RewardNewsPresenter instances for the graph. It keeps Providers for the model and view
 * passed to the constructor and for the four injected fields. Every get() makes a new presenter
 * and then fills its fields through the static setters of RewardNewsPresenter_MembersInjector. No
 * instance is cached here, so sharing one presenter within an activity depends on the component's
 * scoping.
 */
package com.alrevio.taxi.driver.mvp.presenter;

import android.app.Application;

import com.alrevio.taxi.driver.mvp.contract.RewardNewsContract;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class RewardNewsPresenter_Factory implements Factory<RewardNewsPresenter> {
  private final Provider<RewardNewsContract.Model> modelProvider;

  private final Provider<RewardNewsContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  public RewardNewsPresenter_Factory(
      Provider<RewardNewsContract.Model> modelProvider,
      Provider<RewardNewsContract.View> rootViewProvider,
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
  public RewardNewsPresenter get() {
    return provideInstance(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider);
  }

  public static RewardNewsPresenter provideInstance(
      Provider<RewardNewsContract.Model> modelProvider,
      Provider<RewardNewsContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    // The constructor gets the model and view first. The injected fields are still null at that
    // point and must not be relied on there.
    RewardNewsPresenter instance =
        new RewardNewsPresenter(modelProvider.get(), rootViewProvider.get());
    // The fields are set in the same order as injectMembers in the injector class. Each provider
    // is asked exactly once for this presenter.
    RewardNewsPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    RewardNewsPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    RewardNewsPresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    RewardNewsPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    return instance;
  }

  /**
   * Stores the providers only; no presenter exists until get() is called.
   */
  public static RewardNewsPresenter_Factory create(
      Provider<RewardNewsContract.Model> modelProvider,
      Provider<RewardNewsContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    return new RewardNewsPresenter_Factory(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider);
  }

  /**
   * Constructs without injection, so mErrorHandler, mApplication, mImageLoader and mAppManager
   * remain null until someone assigns them.
   */
  public static RewardNewsPresenter newRewardNewsPresenter(
      RewardNewsContract.Model model, RewardNewsContract.View rootView) {
    return new RewardNewsPresenter(model, rootView);
  }
}
