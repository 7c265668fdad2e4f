/*
 * Builds ModeSettingPresenter instances for a Dagger graph from six stored providers. Each get
 * call hands them to provideInstance, which resolves the model and view for the constructor and
 * then sets the error handler, Application, image loader and app manager through
 * ModeSettingPresenter_MembersInjector's static methods. This class caches nothing, so reuse of
 * one presenter within its ActivityScope must come from outside it. newModeSettingPresenter builds
 * a presenter with those four fields left unset.
 */
package com.alrevio.taxi.driver.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.alrevio.taxi.driver.mvp.contract.ModeSettingContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ModeSettingPresenter_Factory implements Factory<ModeSettingPresenter> {
  // The model and view providers feed the constructor; the other four providers feed field
  // injection.
  private final Provider<ModeSettingContract.Model> modelProvider;

  private final Provider<ModeSettingContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  public ModeSettingPresenter_Factory(Provider<ModeSettingContract.Model> modelProvider,
      Provider<ModeSettingContract.View> rootViewProvider,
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
  public ModeSettingPresenter get() {
    // Each call builds a new presenter and asks every provider again.
    return provideInstance(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
  }

  public static ModeSettingPresenter provideInstance(
      Provider<ModeSettingContract.Model> modelProvider,
      Provider<ModeSettingContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    // The field setters run only after the constructor returns, so the presenter's constructor
    // sees its injected fields as null.
    ModeSettingPresenter instance = new ModeSettingPresenter(modelProvider.get(), rootViewProvider.get());
    ModeSettingPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    ModeSettingPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    ModeSettingPresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    ModeSettingPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    return instance;
  }

  // Static entry point that does the same as the constructor; the providers are stored but not yet
  // resolved.
  public static ModeSettingPresenter_Factory create(
      Provider<ModeSettingContract.Model> modelProvider,
      Provider<ModeSettingContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider) {
    return new ModeSettingPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
  }

  // The caller must inject the four fields afterwards, for example with
  // ModeSettingPresenter_MembersInjector.injectMembers, before the presenter makes any request
  // that needs mErrorHandler.
  public static ModeSettingPresenter newModeSettingPresenter(ModeSettingContract.Model model,
      ModeSettingContract.View rootView) {
    return new ModeSettingPresenter(model, rootView);
  }
}
