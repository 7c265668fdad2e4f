/*
 * Builds ShowPayCodePresenter instances from six providers. get constructs the presenter from the
 * model and view providers, then writes the error handler, application, image loader and app
 * manager into its fields through ShowPayCodePresenter_MembersInjector's static setters. Each get
 * pulls from every provider again, so whether values are shared depends on the providers. create
 * wraps providers in a factory, and newShowPayCodePresenter skips field injection.
 */
package com.alrevio.taxi.driver.mvp.presenter;

import android.app.Application;

import com.alrevio.taxi.driver.mvp.contract.ShowPayCodeContract;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ShowPayCodePresenter_Factory implements Factory<ShowPayCodePresenter> {
  /**
   * Providers are kept unresolved until provideInstance pulls from them.
   */
  private final Provider<ShowPayCodeContract.Model> modelProvider;

  private final Provider<ShowPayCodeContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  /**
   * Only stores the references; no provider is called and nothing is checked for null.
   */
  public ShowPayCodePresenter_Factory(
      Provider<ShowPayCodeContract.Model> modelProvider,
      Provider<ShowPayCodeContract.View> rootViewProvider,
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
   * Delegates to provideInstance, so each call returns a new presenter.
   */
  @Override
  public ShowPayCodePresenter get() {
    return provideInstance(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider);
  }

  /**
   * Static form of get, usable without a factory instance.
   */
  public static ShowPayCodePresenter provideInstance(
      Provider<ShowPayCodeContract.Model> modelProvider,
      Provider<ShowPayCodeContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    // The presenter is constructed first, because the setters below write into this instance.
    ShowPayCodePresenter instance =
        new ShowPayCodePresenter(modelProvider.get(), rootViewProvider.get());
    // Fields are set in the order error handler, application, image loader, app manager.
    ShowPayCodePresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    ShowPayCodePresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    ShowPayCodePresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    ShowPayCodePresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    return instance;
  }

  /**
   * Creates a factory that resolves nothing until get is called.
   */
  public static ShowPayCodePresenter_Factory create(
      Provider<ShowPayCodeContract.Model> modelProvider,
      Provider<ShowPayCodeContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    return new ShowPayCodePresenter_Factory(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider);
  }

  /**
   * Returns a presenter whose four injected fields stay null.
   */
  public static ShowPayCodePresenter newShowPayCodePresenter(
      ShowPayCodeContract.Model model, ShowPayCodeContract.View rootView) {
    return new ShowPayCodePresenter(model, rootView);
  }
}
