/*
 * Dagger Factory that builds a ProfilePresenter. get delegates to provideInstance, which passes
 * the model and view providers to the constructor. It then sets the four field dependencies
 * through the static setters of ProfilePresenter_MembersInjector. Each call to get pulls a fresh
 * value from every provider, so any sharing or scoping depends on the providers handed to create.
 */
package com.alrevio.taxi.driver.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.alrevio.taxi.driver.mvp.contract.ProfileContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ProfilePresenter_Factory implements Factory<ProfilePresenter> {
  // The provider references are fixed for the factory's life; only the values they return are
  // fetched anew on each get.
  private final Provider<ProfileContract.Model> modelProvider;

  private final Provider<ProfileContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  public ProfilePresenter_Factory(Provider<ProfileContract.Model> modelProvider,
      Provider<ProfileContract.View> rootViewProvider,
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
  public ProfilePresenter get() {
    return provideInstance(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
  }

  public static ProfilePresenter provideInstance(
      Provider<ProfileContract.Model> modelProvider,
      Provider<ProfileContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider) {
    // The constructor runs before any field is set, so the injected fields are null during
    // construction and in the base class constructor.
    ProfilePresenter instance = new ProfilePresenter(modelProvider.get(), rootViewProvider.get());
    ProfilePresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    ProfilePresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    ProfilePresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    ProfilePresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    return instance;
  }

  // Static entry point that wraps the six providers in a new factory without calling any of them
  // yet.
  public static ProfilePresenter_Factory create(Provider<ProfileContract.Model> modelProvider,
      Provider<ProfileContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider) {
    return new ProfilePresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
  }

  // Builds a presenter with only its constructor arguments. Its error handler, application, image
  // loader and app manager stay null until a members injector fills them.
  public static ProfilePresenter newProfilePresenter(ProfileContract.Model model,
      ProfileContract.View rootView) {
    return new ProfilePresenter(model, rootView);
  }
}
