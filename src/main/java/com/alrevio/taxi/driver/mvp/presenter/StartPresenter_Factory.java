/*
 * Builds StartPresenter instances for Dagger. It holds one Provider for each of the presenter's
 * two constructor arguments and five injected fields. get creates the presenter from the model and
 * view, then fills its fields through StartPresenter_MembersInjector. create wraps a set of
 * providers into a factory. newStartPresenter builds a presenter from the constructor arguments
 * alone and leaves the injected fields unset.
 */
package com.alrevio.taxi.driver.mvp.presenter;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.alrevio.taxi.driver.mvp.contract.StartContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class StartPresenter_Factory implements Factory<StartPresenter> {
  private final Provider<StartContract.Model> modelProvider;

  private final Provider<StartContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  private final Provider<Gson> mGsonProvider;

  /**
   * Only stores the providers; none of their get methods is called until the factory's get.
   */
  public StartPresenter_Factory(
      Provider<StartContract.Model> modelProvider,
      Provider<StartContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<Gson> mGsonProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mAppManagerProvider = mAppManagerProvider;
    this.mGsonProvider = mGsonProvider;
  }

  /**
   * Each call builds a new StartPresenter and pulls fresh values from all seven providers.
   */
  @Override
  public StartPresenter get() {
    return provideInstance(modelProvider, rootViewProvider, mErrorHandlerProvider,
        mApplicationProvider, mImageLoaderProvider, mAppManagerProvider, mGsonProvider);
  }

  /**
   * The constructor runs before any field is injected, so the presenter's constructor cannot use
   * mErrorHandler, mApplication, mImageLoader, mAppManager or mGson.
   */
  public static StartPresenter provideInstance(
      Provider<StartContract.Model> modelProvider,
      Provider<StartContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<Gson> mGsonProvider) {
    StartPresenter instance = new StartPresenter(modelProvider.get(), rootViewProvider.get());
    // Fields are set in a fixed order: error handler, application, image loader, app manager, then
    // Gson.
    StartPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    StartPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    StartPresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    StartPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    StartPresenter_MembersInjector.injectMGson(instance, mGsonProvider.get());
    return instance;
  }

  /**
   * Same result as calling the constructor; it gives callers a static entry point.
   */
  public static StartPresenter_Factory create(
      Provider<StartContract.Model> modelProvider,
      Provider<StartContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<Gson> mGsonProvider) {
    return new StartPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider,
        mApplicationProvider, mImageLoaderProvider, mAppManagerProvider, mGsonProvider);
  }

  /**
   * The five injected fields stay null here, so member injection must follow before init,
   * loadingAd or onFinish use them.
   */
  public static StartPresenter newStartPresenter(StartContract.Model model,
      StartContract.View rootView) {
    return new StartPresenter(model, rootView);
  }
}
