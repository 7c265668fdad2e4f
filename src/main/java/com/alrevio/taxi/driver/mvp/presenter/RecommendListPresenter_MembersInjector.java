/*
 * Fills the six injectable fields of an existing RecommendListPresenter. Each field has its own
 * Provider, and injectMembers takes one value from each and assigns it through a matching static
 * setter. The static setters can also be called on their own, so a factory can set fields one at a
 * time without building this object. The providers are asked again on every injectMembers call, so
 * whether two presenters share an instance depends on how each binding is scoped, not on this
 * class.
 */
package com.alrevio.taxi.driver.mvp.presenter;

import android.app.Application;

import androidx.recyclerview.widget.RecyclerView;

import com.alrevio.taxi.driver.mvp.model.entity.Recommend;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;

import java.util.List;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class RecommendListPresenter_MembersInjector implements MembersInjector<RecommendListPresenter> {
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  /**
   * Supplies the list stored in the presenter's mWithdraws field. Whether it is the same list the
   * adapter below shows depends on the module's bindings, not on this class.
   */
  private final Provider<List<Recommend>> mWithdrawsProvider;

  private final Provider<RecyclerView.Adapter> mAdapterProvider;

  public RecommendListPresenter_MembersInjector(
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<List<Recommend>> mWithdrawsProvider,
      Provider<RecyclerView.Adapter> mAdapterProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mAppManagerProvider = mAppManagerProvider;
    this.mWithdrawsProvider = mWithdrawsProvider;
    this.mAdapterProvider = mAdapterProvider;
  }

  /**
   * Static entry point that only wraps the six providers; it calls none of them yet.
   */
  public static MembersInjector<RecommendListPresenter> create(
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<List<Recommend>> mWithdrawsProvider,
      Provider<RecyclerView.Adapter> mAdapterProvider) {
    return new RecommendListPresenter_MembersInjector(
        mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider, mWithdrawsProvider, mAdapterProvider);
  }

  @Override
  public void injectMembers(RecommendListPresenter instance) {
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
    injectMImageLoader(instance, mImageLoaderProvider.get());
    injectMAppManager(instance, mAppManagerProvider.get());
    injectMWithdraws(instance, mWithdrawsProvider.get());
    injectMAdapter(instance, mAdapterProvider.get());
  }

  /**
   * Assigns the field directly, with no null check and no further setup.
   */
  public static void injectMErrorHandler(RecommendListPresenter instance, RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }

  public static void injectMApplication(RecommendListPresenter instance, Application mApplication) {
    instance.mApplication = mApplication;
  }

  public static void injectMImageLoader(RecommendListPresenter instance, ImageLoader mImageLoader) {
    instance.mImageLoader = mImageLoader;
  }

  public static void injectMAppManager(RecommendListPresenter instance, AppManager mAppManager) {
    instance.mAppManager = mAppManager;
  }

  public static void injectMWithdraws(RecommendListPresenter instance, List<Recommend> mWithdraws) {
    instance.mWithdraws = mWithdraws;
  }

  /**
   * Each setter touches exactly one field, so they can run in any order or alone.
   */
  public static void injectMAdapter(RecommendListPresenter instance, RecyclerView.Adapter mAdapter) {
    instance.mAdapter = mAdapter;
  }
}
