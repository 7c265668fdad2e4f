/*
 * Builds RideDetialPresenter instances for Dagger from one Provider per dependency. Each get()
 * calls provideInstance, which constructs the presenter with the model and view and then fills its
 * four @Inject fields through the static methods of RideDetialPresenter_MembersInjector. Every
 * provider's get() is called once per instance, in the order model, view, error handler,
 * application, image loader, app manager. get() always constructs a new presenter; any reuse is
 * left to whoever calls it.
 */
package com.alrevio.taxi.driver.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.alrevio.taxi.driver.mvp.contract.RideDetialContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class RideDetialPresenter_Factory implements Factory<RideDetialPresenter> {
  private final Provider<RideDetialContract.Model> modelProvider;

  private final Provider<RideDetialContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  public RideDetialPresenter_Factory(Provider<RideDetialContract.Model> modelProvider,
      Provider<RideDetialContract.View> rootViewProvider,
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
  public RideDetialPresenter get() {
    // A new presenter is built on every call; this factory caches nothing.
    return provideInstance(modelProvider, rootViewProvider, mErrorHandlerProvider,
        mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
  }

  public static RideDetialPresenter provideInstance(Provider<RideDetialContract.Model> modelProvider,
      Provider<RideDetialContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider) {
    // Construction comes first because field injection needs an instance. Each inject call that
    // follows is an independent assignment, so their order does not matter.
    RideDetialPresenter instance = new RideDetialPresenter(modelProvider.get(), rootViewProvider.get());
    RideDetialPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    RideDetialPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    RideDetialPresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    RideDetialPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    return instance;
  }

  /**
   * Static alternative to the constructor; it only stores the providers and resolves nothing until
   * get().
   */
  public static RideDetialPresenter_Factory create(Provider<RideDetialContract.Model> modelProvider,
      Provider<RideDetialContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider) {
    return new RideDetialPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
  }

  /**
   * Builds through the constructor alone, so the four injected fields stay null unless a members
   * injector runs afterwards.
   */
  public static RideDetialPresenter newRideDetialPresenter(RideDetialContract.Model model,
      RideDetialContract.View rootView) {
    return new RideDetialPresenter(model, rootView);
  }
}
