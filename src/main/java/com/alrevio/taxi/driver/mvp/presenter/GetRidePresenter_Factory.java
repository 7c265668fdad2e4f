/*
 * Builds GetRidePresenter objects for the Dagger graph from seven providers. The model and view go
 * into the constructor. The other five values are then written onto the new presenter's fields
 * through the static setters of GetRidePresenter_MembersInjector. get() hands off to the static
 * provideInstance, so every call asks each provider once and returns a new presenter; the factory
 * caches nothing itself.
 */
package com.alrevio.taxi.driver.mvp.presenter;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.alrevio.taxi.driver.mvp.contract.GetRideContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class GetRidePresenter_Factory implements Factory<GetRidePresenter> {
  /**
   * Only the model and view providers feed the constructor; the remaining five providers feed
   * field injection after construction.
   */
  private final Provider<GetRideContract.Model> modelProvider;

  private final Provider<GetRideContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  private final Provider<Gson> mGsonProvider;

  public GetRidePresenter_Factory(Provider<GetRideContract.Model> modelProvider,
      Provider<GetRideContract.View> rootViewProvider,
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
  public GetRidePresenter get() {
    // The work lives in a static method so that a presenter can be built from providers alone,
    // without keeping a factory object.
    return provideInstance(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider, mGsonProvider);
  }

  public static GetRidePresenter provideInstance(
      Provider<GetRideContract.Model> modelProvider,
      Provider<GetRideContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider,
      Provider<Gson> mGsonProvider) {
    // The constructor runs before any field is set, so the error handler, application, image
    // loader, app manager and Gson fields are still null inside it.
    GetRidePresenter instance = new GetRidePresenter(modelProvider.get(), rootViewProvider.get());
    // The setters run in the same order as in GetRidePresenter_MembersInjector.injectMembers, so
    // both paths fill the fields alike.
    GetRidePresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    GetRidePresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    GetRidePresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    GetRidePresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    GetRidePresenter_MembersInjector.injectMGson(instance, mGsonProvider.get());
    return instance;
  }

  public static GetRidePresenter_Factory create(Provider<GetRideContract.Model> modelProvider,
      Provider<GetRideContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider,
      Provider<Gson> mGsonProvider) {
    // Only stores the providers; no provider is asked for a value until get() runs.
    return new GetRidePresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider, mGsonProvider);
  }

  /**
   * Builds a presenter from ready values and does no field injection: all five injected fields
   * stay null until something assigns them.
   */
  public static GetRidePresenter newGetRidePresenter(GetRideContract.Model model,
      GetRideContract.View rootView) {
    return new GetRidePresenter(model, rootView);
  }
}
