/*
 * Builds ShowRidePresenter instances from seven providers. get constructs the presenter from the
 * model and view providers, then writes five field values through
 * ShowRidePresenter_MembersInjector's static setters: error handler, app manager, image loader,
 * application and a Gson instance. Every get pulls from each provider again. create wraps
 * providers in a factory, and newShowRidePresenter builds a presenter with none of those fields
 * filled.
 */
package com.alrevio.taxi.driver.mvp.presenter;

import android.app.Application;

import com.alrevio.taxi.driver.mvp.contract.ShowRideContract;
import com.google.gson.Gson;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ShowRidePresenter_Factory implements Factory<ShowRidePresenter> {
  /**
   * Providers are held unresolved; values are pulled only when provideInstance runs.
   */
  private final Provider<ShowRideContract.Model> modelProvider;

  private final Provider<ShowRideContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<AppManager> mAppManagerProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<Application> mApplicationProvider;

  /**
   * Gson is the seventh dependency, in addition to the six used by the other presenter factories.
   */
  private final Provider<Gson> mGsonProvider;

  /**
   * Parameter order puts the app manager before the image loader and application, and constructor
   * and create follow the same order. Passing providers in a different order with matching types
   * would compile but fill the wrong fields.
   */
  public ShowRidePresenter_Factory(
      Provider<ShowRideContract.Model> modelProvider,
      Provider<ShowRideContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<Application> mApplicationProvider,
      Provider<Gson> mGsonProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mAppManagerProvider = mAppManagerProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mGsonProvider = mGsonProvider;
  }

  /**
   * Delegates to provideInstance, so each call returns a new presenter.
   */
  @Override
  public ShowRidePresenter get() {
    return provideInstance(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mAppManagerProvider,
        mImageLoaderProvider,
        mApplicationProvider,
        mGsonProvider);
  }

  /**
   * Static form of get for callers holding their own providers.
   */
  public static ShowRidePresenter provideInstance(
      Provider<ShowRideContract.Model> modelProvider,
      Provider<ShowRideContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<Application> mApplicationProvider,
      Provider<Gson> mGsonProvider) {
    // Construction comes first, because the five setters below write into this instance.
    ShowRidePresenter instance =
        new ShowRidePresenter(modelProvider.get(), rootViewProvider.get());
    // The setters run in the same order as ShowRidePresenter_MembersInjector.injectMembers, ending
    // with Gson.
    ShowRidePresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    ShowRidePresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    ShowRidePresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    ShowRidePresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    ShowRidePresenter_MembersInjector.injectMGson(instance, mGsonProvider.get());
    return instance;
  }

  public static ShowRidePresenter_Factory create(
      Provider<ShowRideContract.Model> modelProvider,
      Provider<ShowRideContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<Application> mApplicationProvider,
      Provider<Gson> mGsonProvider) {
    // Wraps the seven providers without resolving any of them.
    return new ShowRidePresenter_Factory(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mAppManagerProvider,
        mImageLoaderProvider,
        mApplicationProvider,
        mGsonProvider);
  }

  /**
   * Skips all five field writes, including Gson.
   */
  public static ShowRidePresenter newShowRidePresenter(
      ShowRideContract.Model model, ShowRideContract.View rootView) {
    return new ShowRidePresenter(model, rootView);
  }
}
