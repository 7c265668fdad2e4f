/*
 * Builds AutoOnlinePresenter instances for Dagger from six providers. get() and provideInstance
 * construct the presenter with the model and view, then fill its four @Inject fields through
 * AutoOnlinePresenter_MembersInjector in the order error handler, application, image loader, app
 * manager. create() wraps the providers in a new factory. newAutoOnlinePresenter constructs
 * without field injection, leaving those fields null.
 */
package com.alrevio.taxi.driver.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.alrevio.taxi.driver.mvp.contract.AutoOnlineContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class AutoOnlinePresenter_Factory implements Factory<AutoOnlinePresenter> {
  private final Provider<AutoOnlineContract.Model> modelProvider;

  private final Provider<AutoOnlineContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  public AutoOnlinePresenter_Factory(Provider<AutoOnlineContract.Model> modelProvider,
      Provider<AutoOnlineContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mAppManagerProvider = mAppManagerProvider;
  }

  @Override
  public AutoOnlinePresenter get() {
    // Each get() asks every provider again, so whether the presenter or its dependencies are
    // shared depends on the providers passed in, not on this factory.
    return provideInstance(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
  }

  public static AutoOnlinePresenter provideInstance(
      Provider<AutoOnlineContract.Model> modelProvider,
      Provider<AutoOnlineContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider) {
    // Construction must come first because the fields can only be set on an existing instance;
    // until the four inject calls finish those fields are null.
    AutoOnlinePresenter instance = new AutoOnlinePresenter(modelProvider.get(), rootViewProvider.get());
    AutoOnlinePresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    AutoOnlinePresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    AutoOnlinePresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    AutoOnlinePresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    return instance;
  }

  public static AutoOnlinePresenter_Factory create(
      Provider<AutoOnlineContract.Model> modelProvider,
      Provider<AutoOnlineContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider) {
    return new AutoOnlinePresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
  }

  /**
   * Callers of this method must set mErrorHandler and the other injected fields themselves if the
   * presenter's requests need them.
   */
  public static AutoOnlinePresenter newAutoOnlinePresenter(AutoOnlineContract.Model model,
      AutoOnlineContract.View rootView) {
    return new AutoOnlinePresenter(model, rootView);
  }
}
