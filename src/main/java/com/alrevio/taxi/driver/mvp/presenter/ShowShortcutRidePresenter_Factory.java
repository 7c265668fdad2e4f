/*
 * Supplies ShowShortcutRidePresenter instances to Dagger from six providers: two for the
 * constructor arguments and four for the injected fields. get() delegates to provideInstance,
 * which builds a new presenter on every call and then sets its fields through the static setters
 * of ShowShortcutRidePresenter_MembersInjector. create only wraps the providers.
 * newShowShortcutRidePresenter builds a presenter without any field injection.
 */
package com.alrevio.taxi.driver.mvp.presenter;

import android.app.Application;

import com.alrevio.taxi.driver.mvp.contract.ShowShortcutRideContract;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ShowShortcutRidePresenter_Factory implements Factory<ShowShortcutRidePresenter> {
  /**
   * Together with rootViewProvider, this supplies the presenter's constructor arguments. The
   * remaining four providers feed the annotated fields.
   */
  private final Provider<ShowShortcutRideContract.Model> modelProvider;

  private final Provider<ShowShortcutRideContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  /**
   * Only stores the providers; nothing is resolved until get() is called.
   */
  public ShowShortcutRidePresenter_Factory(
      Provider<ShowShortcutRideContract.Model> modelProvider,
      Provider<ShowShortcutRideContract.View> rootViewProvider,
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
   * Every call builds a fresh presenter, because provideInstance keeps no instance between calls.
   */
  @Override
  public ShowShortcutRidePresenter get() {
    return provideInstance(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider);
  }

  /**
   * Static, so a presenter can be built from providers without a factory object. Each provider's
   * get() is called once per presenter built.
   */
  public static ShowShortcutRidePresenter provideInstance(
      Provider<ShowShortcutRideContract.Model> modelProvider,
      Provider<ShowShortcutRideContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    // Construction comes first so the instance exists before its fields can be assigned.
    ShowShortcutRidePresenter instance =
        new ShowShortcutRidePresenter(modelProvider.get(), rootViewProvider.get());
    // Fields are set in the order error handler, application, image loader, app manager, the same
    // order injectMembers uses.
    ShowShortcutRidePresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    ShowShortcutRidePresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    ShowShortcutRidePresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    ShowShortcutRidePresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    return instance;
  }

  /**
   * Returns a new factory holding the same six providers; no presenter is created yet.
   */
  public static ShowShortcutRidePresenter_Factory create(
      Provider<ShowShortcutRideContract.Model> modelProvider,
      Provider<ShowShortcutRideContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    return new ShowShortcutRidePresenter_Factory(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider);
  }

  /**
   * Builds a presenter from a ready model and view only. Its four injected fields stay null until
   * something sets them.
   */
  public static ShowShortcutRidePresenter newShowShortcutRidePresenter(
      ShowShortcutRideContract.Model model, ShowShortcutRideContract.View rootView) {
    return new ShowShortcutRidePresenter(model, rootView);
  }
}
