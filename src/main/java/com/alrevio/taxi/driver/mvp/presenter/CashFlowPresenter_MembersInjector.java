/*
 * Assigns CashFlowPresenter's six @Inject fields from providers, either through injectMembers on
 * an existing instance or through the static inject methods that CashFlowPresenter_Factory calls
 * right after construction. The writes go straight to the fields, which works only because those
 * fields are package-private and this class is in the same package. Each injectMembers call asks
 * every provider for a new value.
 */
package com.alrevio.taxi.driver.mvp.presenter;

import android.app.Application;

import androidx.recyclerview.widget.RecyclerView;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.alrevio.taxi.driver.mvp.model.entity.Flow;

import dagger.MembersInjector;

import java.util.List;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class CashFlowPresenter_MembersInjector implements MembersInjector<CashFlowPresenter> {
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  private final Provider<List<Flow>> mFlowsProvider;

  private final Provider<RecyclerView.Adapter> mAdapterProvider;

  public CashFlowPresenter_MembersInjector(
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<List<Flow>> mFlowsProvider,
      Provider<RecyclerView.Adapter> mAdapterProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mAppManagerProvider = mAppManagerProvider;
    this.mFlowsProvider = mFlowsProvider;
    this.mAdapterProvider = mAdapterProvider;
  }

  /**
   * Only stores the providers; values are taken from them later, in injectMembers.
   */
  public static MembersInjector<CashFlowPresenter> create(
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<List<Flow>> mFlowsProvider,
      Provider<RecyclerView.Adapter> mAdapterProvider) {
    return new CashFlowPresenter_MembersInjector(
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider,
        mFlowsProvider,
        mAdapterProvider);
  }

  /**
   * Overwrites any values already in the fields, so calling it again on the same presenter
   * replaces all six references.
   */
  @Override
  public void injectMembers(CashFlowPresenter instance) {
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
    injectMImageLoader(instance, mImageLoaderProvider.get());
    injectMAppManager(instance, mAppManagerProvider.get());
    injectMFlows(instance, mFlowsProvider.get());
    injectMAdapter(instance, mAdapterProvider.get());
  }

  public static void injectMErrorHandler(
      CashFlowPresenter instance, RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }

  public static void injectMApplication(CashFlowPresenter instance, Application mApplication) {
    instance.mApplication = mApplication;
  }

  public static void injectMImageLoader(CashFlowPresenter instance, ImageLoader mImageLoader) {
    instance.mImageLoader = mImageLoader;
  }

  public static void injectMAppManager(CashFlowPresenter instance, AppManager mAppManager) {
    instance.mAppManager = mAppManager;
  }

  /**
   * Stores the list reference itself, so the presenter edits the provider's list object rather
   * than a copy of it.
   */
  public static void injectMFlows(CashFlowPresenter instance, List<Flow> mFlows) {
    instance.mFlows = mFlows;
  }

  public static void injectMAdapter(
      CashFlowPresenter instance, RecyclerView.Adapter mAdapter) {
    instance.mAdapter = mAdapter;
  }
}
