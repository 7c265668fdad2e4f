/*
 * Sets the injected fields of an existing RideListPresenter. Each field gets a static setter,
 * which the factory calls right after construction, and injectMembers calls all six in one fixed
 * order. Because the setters write package-private fields directly, this class must stay in the
 * presenter's package.
 */
package com.alrevio.taxi.driver.mvp.presenter;

import android.app.Application;

import androidx.recyclerview.widget.RecyclerView;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.alrevio.taxi.driver.mvp.model.entity.ResponseEntity;

import dagger.MembersInjector;

import java.util.List;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class RideListPresenter_MembersInjector implements MembersInjector<RideListPresenter> {
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  private final Provider<List<ResponseEntity.RideListItem>> mRidesProvider;

  private final Provider<RecyclerView.Adapter> mAdapterProvider;

  /**
   * Stores the providers and reads none of them yet.
   */
  public RideListPresenter_MembersInjector(Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider, Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<List<ResponseEntity.RideListItem>> mRidesProvider,
      Provider<RecyclerView.Adapter> mAdapterProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mAppManagerProvider = mAppManagerProvider;
    this.mRidesProvider = mRidesProvider;
    this.mAdapterProvider = mAdapterProvider;
  }

  /**
   * Static entry point that pairs the providers with a new injector.
   */
  public static MembersInjector<RideListPresenter> create(
      Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider,
      Provider<List<ResponseEntity.RideListItem>> mRidesProvider,
      Provider<RecyclerView.Adapter> mAdapterProvider) {
    return new RideListPresenter_MembersInjector(mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider, mRidesProvider, mAdapterProvider);
  }

  /**
   * Reads each provider once and assigns the value, replacing any value already in the field.
   */
  @Override
  public void injectMembers(RideListPresenter instance) {
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
    injectMImageLoader(instance, mImageLoaderProvider.get());
    injectMAppManager(instance, mAppManagerProvider.get());
    injectMRides(instance, mRidesProvider.get());
    injectMAdapter(instance, mAdapterProvider.get());
  }

  /**
   * Direct field write, with no null check; a null from the provider ends up in the field.
   */
  public static void injectMErrorHandler(RideListPresenter instance,
      RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }

  public static void injectMApplication(RideListPresenter instance, Application mApplication) {
    instance.mApplication = mApplication;
  }

  public static void injectMImageLoader(RideListPresenter instance, ImageLoader mImageLoader) {
    instance.mImageLoader = mImageLoader;
  }

  public static void injectMAppManager(RideListPresenter instance, AppManager mAppManager) {
    instance.mAppManager = mAppManager;
  }

  /**
   * Stores the reference without copying it, so the presenter changes the same list the adapter
   * side receives.
   */
  public static void injectMRides(RideListPresenter instance,
      List<ResponseEntity.RideListItem> mRides) {
    instance.mRides = mRides;
  }

  /**
   * The raw Adapter type matches the presenter's field, which only calls notify methods on it.
   */
  public static void injectMAdapter(RideListPresenter instance,
      RecyclerView.Adapter mAdapter) {
    instance.mAdapter = mAdapter;
  }
}
