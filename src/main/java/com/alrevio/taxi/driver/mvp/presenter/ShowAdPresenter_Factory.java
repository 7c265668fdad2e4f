/*
 * Builds ShowAdPresenter instances from six providers. get constructs the presenter from the model
 * and view providers, then writes the error handler, application, image loader and app manager
 * into its fields through ShowAdPresenter_MembersInjector's static setters. Every get pulls from
 * each provider again. newShowAdPresenter constructs a presenter without filling those fields.
 */
package com.alrevio.taxi.driver.mvp.presenter;

import android.app.Application;

import com.alrevio.taxi.driver.mvp.contract.ShowAdContract;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ShowAdPresenter_Factory implements Factory<ShowAdPresenter> {
  /**
   * Providers are held unresolved; values are pulled only inside provideInstance.
   */
  private final Provider<ShowAdContract.Model> modelProvider;

  private final Provider<ShowAdContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  /**
   * Stores the six references without calling any provider.
   */
  public ShowAdPresenter_Factory(
      Provider<ShowAdContract.Model> modelProvider,
      Provider<ShowAdContract.View> rootViewProvider,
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
   * Delegates to provideInstance, so every call yields a new presenter.
   */
  @Override
  public ShowAdPresenter get() {
    return provideInstance(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider);
  }

  /**
   * Static variant of get for callers holding their own providers.
   */
  public static ShowAdPresenter provideInstance(
      Provider<ShowAdContract.Model> modelProvider,
      Provider<ShowAdContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    // Construction must come before field injection, because the fields are written into this
    // instance.
    ShowAdPresenter instance =
        new ShowAdPresenter(modelProvider.get(), rootViewProvider.get());
    // The setters run in the same order as ShowAdPresenter_MembersInjector.injectMembers.
    ShowAdPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    ShowAdPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    // setAdImage depends on this field being set before it is called.
    ShowAdPresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    ShowAdPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    return instance;
  }

  /**
   * Wraps the providers without resolving any of them.
   */
  public static ShowAdPresenter_Factory create(
      Provider<ShowAdContract.Model> modelProvider,
      Provider<ShowAdContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    return new ShowAdPresenter_Factory(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider);
  }

  /**
   * Leaves mImageLoader null, so setAdImage cannot run on this instance until its fields are
   * injected.
   */
  public static ShowAdPresenter newShowAdPresenter(
      ShowAdContract.Model model, ShowAdContract.View rootView) {
    return new ShowAdPresenter(model, rootView);
  }
}
