/*
 * Builds a CashFlowPresenter by calling its constructor with the model and view, then fills its
 * six field dependencies through CashFlowPresenter_MembersInjector's static setters. The
 * constructor and create only store the eight providers, and nothing is resolved until get() is
 * called. Each get() asks every provider for a value again and returns a new presenter; this class
 * keeps no instance, so any reuse has to come from whatever wraps it.
 */
package com.alrevio.taxi.driver.mvp.presenter;

import android.app.Application;

import androidx.recyclerview.widget.RecyclerView;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.alrevio.taxi.driver.mvp.contract.CashFlowContract;
import com.alrevio.taxi.driver.mvp.model.entity.Flow;

import dagger.internal.Factory;

import java.util.List;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class CashFlowPresenter_Factory implements Factory<CashFlowPresenter> {
  private final Provider<CashFlowContract.Model> modelProvider;

  private final Provider<CashFlowContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  private final Provider<List<Flow>> mFlowsProvider;

  private final Provider<RecyclerView.Adapter> mAdapterProvider;

  public CashFlowPresenter_Factory(
      Provider<CashFlowContract.Model> modelProvider,
      Provider<CashFlowContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<List<Flow>> mFlowsProvider,
      Provider<RecyclerView.Adapter> mAdapterProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mAppManagerProvider = mAppManagerProvider;
    this.mFlowsProvider = mFlowsProvider;
    this.mAdapterProvider = mAdapterProvider;
  }

  /**
   * Delegates to provideInstance with the stored providers, so each call yields a separate
   * presenter.
   */
  @Override
  public CashFlowPresenter get() {
    return provideInstance(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider,
        mFlowsProvider,
        mAdapterProvider);
  }

  public static CashFlowPresenter provideInstance(
      Provider<CashFlowContract.Model> modelProvider,
      Provider<CashFlowContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<List<Flow>> mFlowsProvider,
      Provider<RecyclerView.Adapter> mAdapterProvider) {
    // The constructor has to run first because the field setters need an instance; the fields are
    // then set in the same order that injectMembers uses.
    CashFlowPresenter instance =
        new CashFlowPresenter(modelProvider.get(), rootViewProvider.get());
    CashFlowPresenter_MembersInjector.injectMErrorHandler(
        instance, mErrorHandlerProvider.get());
    CashFlowPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    CashFlowPresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    CashFlowPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    CashFlowPresenter_MembersInjector.injectMFlows(instance, mFlowsProvider.get());
    CashFlowPresenter_MembersInjector.injectMAdapter(instance, mAdapterProvider.get());
    return instance;
  }

  /**
   * Only wraps the providers in a new factory; no provider is called here.
   */
  public static CashFlowPresenter_Factory create(
      Provider<CashFlowContract.Model> modelProvider,
      Provider<CashFlowContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<List<Flow>> mFlowsProvider,
      Provider<RecyclerView.Adapter> mAdapterProvider) {
    return new CashFlowPresenter_Factory(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider,
        mFlowsProvider,
        mAdapterProvider);
  }

  public static CashFlowPresenter newCashFlowPresenter(CashFlowContract.Model model, CashFlowContract.View rootView) {
    return new CashFlowPresenter(model, rootView);
  }
}
