/*
 * Builds MainPresenter instances for a Dagger graph from seven stored providers. Each get call
 * hands them to provideInstance, which resolves the model and view for the constructor and then
 * fills five fields through MainPresenter_MembersInjector's static setters. No instance is cached
 * here, and every provider is asked again on each get, so any sharing of presenters or of their
 * dependencies comes from the providers supplied, not from this class. newMainPresenter builds a
 * presenter without that field injection.
 */
package com.alrevio.taxi.driver.mvp.presenter;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.alrevio.taxi.driver.mvp.contract.MainContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MainPresenter_Factory implements Factory<MainPresenter> {
  // The model and view providers feed the constructor; the other five providers feed field
  // injection after construction.
  private final Provider<MainContract.Model> modelProvider;

  private final Provider<MainContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  private final Provider<Gson> mGsonProvider;

  public MainPresenter_Factory(
      Provider<MainContract.Model> modelProvider,
      Provider<MainContract.View> rootViewProvider,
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

  @Override
  public MainPresenter get() {
    // Each call returns a new MainPresenter, because no result is kept between calls.
    return provideInstance(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider, mGsonProvider);
  }

  public static MainPresenter provideInstance(
      Provider<MainContract.Model> modelProvider,
      Provider<MainContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<Gson> mGsonProvider) {
    // The constructor arguments are resolved first and the fields are set only after it returns,
    // so any code in MainPresenter's constructor still sees the injected fields unset.
    MainPresenter instance = new MainPresenter(modelProvider.get(), rootViewProvider.get());
    // The fields are set in the same order that MainPresenter_MembersInjector.injectMembers uses.
    MainPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    MainPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    MainPresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    MainPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    MainPresenter_MembersInjector.injectMGson(instance, mGsonProvider.get());
    return instance;
  }

  // Static entry point that does the same as the constructor; it only stores the providers and
  // resolves nothing yet.
  public static MainPresenter_Factory create(
      Provider<MainContract.Model> modelProvider,
      Provider<MainContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<Gson> mGsonProvider) {
    return new MainPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider, mGsonProvider);
  }

  // The presenter returned here has mErrorHandler, mApplication, mImageLoader, mAppManager and
  // mGson unset, so the caller must inject them before any code reads those fields.
  public static MainPresenter newMainPresenter(MainContract.Model model,
      MainContract.View rootView) {
    return new MainPresenter(model, rootView);
  }
}
