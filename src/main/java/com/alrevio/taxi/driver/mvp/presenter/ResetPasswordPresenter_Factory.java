/*
 * Builds ResetPasswordPresenter instances for the graph. It holds Providers for the two
 * constructor arguments and for the four injected fields, and each get() makes a new presenter.
 * The presenter is constructed first, and its fields are then set through the static setters of
 * ResetPasswordPresenter_MembersInjector, so no presenter leaves this factory with those fields
 * unfilled. Any reuse of one presenter across requests comes from scoping in the component, not
 * from this class.
 */
package com.alrevio.taxi.driver.mvp.presenter;

import android.app.Application;

import com.alrevio.taxi.driver.mvp.contract.ResetPasswordContract;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ResetPasswordPresenter_Factory implements Factory<ResetPasswordPresenter> {
  private final Provider<ResetPasswordContract.Model> modelProvider;

  private final Provider<ResetPasswordContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  public ResetPasswordPresenter_Factory(
      Provider<ResetPasswordContract.Model> modelProvider,
      Provider<ResetPasswordContract.View> rootViewProvider,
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

  @Override
  public ResetPasswordPresenter get() {
    return provideInstance(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider);
  }

  public static ResetPasswordPresenter provideInstance(
      Provider<ResetPasswordContract.Model> modelProvider,
      Provider<ResetPasswordContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    // Model and view are fetched and passed in before any field is set, so code in the constructor
    // cannot rely on mErrorHandler or the other injected fields.
    ResetPasswordPresenter instance =
        new ResetPasswordPresenter(modelProvider.get(), rootViewProvider.get());
    // Fields are filled in the same order the injector's injectMembers uses, and each provider is
    // queried once per presenter built.
    ResetPasswordPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    ResetPasswordPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    ResetPasswordPresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    ResetPasswordPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    return instance;
  }

  /**
   * Only stores the six providers; nothing is constructed until get() is called.
   */
  public static ResetPasswordPresenter_Factory create(
      Provider<ResetPasswordContract.Model> modelProvider,
      Provider<ResetPasswordContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    return new ResetPasswordPresenter_Factory(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider);
  }

  /**
   * Runs only the constructor, so the four injected fields stay null unless the caller sets them
   * afterwards.
   */
  public static ResetPasswordPresenter newResetPasswordPresenter(
      ResetPasswordContract.Model model, ResetPasswordContract.View rootView) {
    return new ResetPasswordPresenter(model, rootView);
  }
}
