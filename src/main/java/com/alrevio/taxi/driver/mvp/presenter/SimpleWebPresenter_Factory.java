/*
 * Builds SimpleWebPresenter instances for Dagger in two steps: first the constructor with a model
 * and view, then the four annotated fields through SimpleWebPresenter_MembersInjector's static
 * setters. get() and provideInstance produce a new presenter on each call. create makes a factory
 * from providers. newSimpleWebPresenter skips field injection entirely.
 */
package com.alrevio.taxi.driver.mvp.presenter;

import android.app.Application;

import com.alrevio.taxi.driver.mvp.contract.SimpleWebContract;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SimpleWebPresenter_Factory implements Factory<SimpleWebPresenter> {
  /**
   * This provider and rootViewProvider feed the constructor; the other four feed field injection.
   */
  private final Provider<SimpleWebContract.Model> modelProvider;

  private final Provider<SimpleWebContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  /**
   * Stores the six providers without calling any of them.
   */
  public SimpleWebPresenter_Factory(
      Provider<SimpleWebContract.Model> modelProvider,
      Provider<SimpleWebContract.View> rootViewProvider,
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
   * Returns a newly built presenter each time; no instance is kept in this factory.
   */
  @Override
  public SimpleWebPresenter get() {
    return provideInstance(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider);
  }

  /**
   * Static, so it can be used without a factory object. Each of the six providers is asked once
   * per presenter.
   */
  public static SimpleWebPresenter provideInstance(
      Provider<SimpleWebContract.Model> modelProvider,
      Provider<SimpleWebContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    // The presenter must exist before its fields can be assigned, so construction comes first.
    SimpleWebPresenter instance =
        new SimpleWebPresenter(modelProvider.get(), rootViewProvider.get());
    // Same order as SimpleWebPresenter_MembersInjector.injectMembers: error handler, application,
    // image loader, app manager.
    SimpleWebPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    SimpleWebPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    SimpleWebPresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    SimpleWebPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    return instance;
  }

  /**
   * Wraps the providers in a new factory; nothing is built until get() is called.
   */
  public static SimpleWebPresenter_Factory create(
      Provider<SimpleWebContract.Model> modelProvider,
      Provider<SimpleWebContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    return new SimpleWebPresenter_Factory(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider);
  }

  /**
   * Constructor only: the four injected fields of the returned presenter are left null.
   */
  public static SimpleWebPresenter newSimpleWebPresenter(
      SimpleWebContract.Model model, SimpleWebContract.View rootView) {
    return new SimpleWebPresenter(model, rootView);
  }
}
