/*
 * Builds InAppWebPresenter objects for the Dagger graph. The constructor receives values from the
 * model and view providers. The error handler, application, image loader and app manager values
 * are then assigned through InAppWebPresenter_MembersInjector's static setters. get() hands off to
 * the static provideInstance, so each call yields a new presenter, and scoping is left to whatever
 * holds this factory.
 */
package com.alrevio.taxi.driver.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.alrevio.taxi.driver.mvp.contract.InAppWebContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class InAppWebPresenter_Factory implements Factory<InAppWebPresenter> {
  /**
   * The first two providers feed the constructor; the remaining four feed field injection.
   */
  private final Provider<InAppWebContract.Model> modelProvider;

  private final Provider<InAppWebContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  public InAppWebPresenter_Factory(Provider<InAppWebContract.Model> modelProvider,
      Provider<InAppWebContract.View> rootViewProvider,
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
  public InAppWebPresenter get() {
    // The static helper allows building from providers without a factory object.
    return provideInstance(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
  }

  public static InAppWebPresenter provideInstance(Provider<InAppWebContract.Model> modelProvider,
      Provider<InAppWebContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider) {
    // The presenter is fully constructed before any injected field is set, so the constructor sees
    // them as null.
    InAppWebPresenter instance = new InAppWebPresenter(modelProvider.get(), rootViewProvider.get());
    InAppWebPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    InAppWebPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    InAppWebPresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    InAppWebPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    // Each get() call ends here with a distinct presenter; no instance is reused.
    return instance;
  }

  public static InAppWebPresenter_Factory create(
      Provider<InAppWebContract.Model> modelProvider,
      Provider<InAppWebContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider) {
    // Only keeps the providers; nothing is fetched until get().
    return new InAppWebPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
  }

  public static InAppWebPresenter newInAppWebPresenter(InAppWebContract.Model model,
      InAppWebContract.View rootView) {
    // No injection happens here, so all four injected fields stay null.
    return new InAppWebPresenter(model, rootView);
  }
}
