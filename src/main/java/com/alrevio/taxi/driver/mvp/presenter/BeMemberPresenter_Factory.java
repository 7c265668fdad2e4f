/*
 * Builds BeMemberPresenter instances for Dagger. get() constructs the presenter from the model and
 * view providers, then fills five fields, including the Gson used to convert WeChat orders,
 * through BeMemberPresenter_MembersInjector's static setters. create() stores the providers, and
 * newBeMemberPresenter builds a presenter from plain arguments without filling any field.
 */
package com.alrevio.taxi.driver.mvp.presenter;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.alrevio.taxi.driver.mvp.contract.BeMemberContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Keeps only providers, so each get() call resolves its dependencies anew.
 */
public final class BeMemberPresenter_Factory implements Factory<BeMemberPresenter> {
  private final Provider<BeMemberContract.Model> modelProvider;

  private final Provider<BeMemberContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  /**
   * A presenter built without this provider's value has a null mGson, and its WeChat payment path
   * would fail when it converts the order.
   */
  private final Provider<Gson> mGsonProvider;

  public BeMemberPresenter_Factory(Provider<BeMemberContract.Model> modelProvider,
      Provider<BeMemberContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider,
      Provider<Gson> mGsonProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mAppManagerProvider = mAppManagerProvider;
    this.mGsonProvider = mGsonProvider;
  }

  @Override
  public BeMemberPresenter get() {
    // Whether separate calls share the same dependencies depends on how each provider is scoped.
    return provideInstance(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider, mGsonProvider);
  }

  public static BeMemberPresenter provideInstance(Provider<BeMemberContract.Model> modelProvider,
      Provider<BeMemberContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider, Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider, Provider<Gson> mGsonProvider) {
    // The constructor runs before any field is injected, so the constructor cannot use
    // mErrorHandler, mGson or the other injected fields.
    BeMemberPresenter instance = new BeMemberPresenter(modelProvider.get(), rootViewProvider.get());
    // Fields are filled in the order error handler, application, image loader, app manager, Gson,
    // with one provider call for each.
    BeMemberPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    BeMemberPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    BeMemberPresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    BeMemberPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    BeMemberPresenter_MembersInjector.injectMGson(instance, mGsonProvider.get());
    return instance;
  }

  /**
   * Static entry point that keeps the providers and resolves nothing until get() runs.
   */
  public static BeMemberPresenter_Factory create(
      Provider<BeMemberContract.Model> modelProvider,
      Provider<BeMemberContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider,
      Provider<Gson> mGsonProvider) {
    return new BeMemberPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider, mGsonProvider);
  }

  /**
   * Bypasses field injection, so the caller must set all five fields before compute, pay or
   * queryPaymentResult is called.
   */
  public static BeMemberPresenter newBeMemberPresenter(BeMemberContract.Model model,
      BeMemberContract.View rootView) {
    return new BeMemberPresenter(model, rootView);
  }
}
