/*
 * Assigns a WithdrawListPresenter's six @Inject fields from stored providers: injectMembers
 * fetches each provider once and hands the value to a matching static setter. The setters write
 * the package-private fields directly, which works only because this class sits in the presenter's
 * package. WithdrawListPresenter_Factory calls the same setters after constructing a presenter.
 */
package com.alrevio.taxi.driver.mvp.presenter;

import android.app.Application;

import androidx.recyclerview.widget.RecyclerView;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.alrevio.taxi.driver.mvp.model.entity.Withdraw;

import dagger.MembersInjector;

import java.util.List;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Keeps providers rather than values, so each injectMembers call fetches again from every
 * provider.
 */
public final class WithdrawListPresenter_MembersInjector implements MembersInjector<WithdrawListPresenter> {
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  private final Provider<List<Withdraw>> mWithdrawsProvider;

  private final Provider<RecyclerView.Adapter> mAdapterProvider;

  public WithdrawListPresenter_MembersInjector(Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider, Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider, Provider<List<Withdraw>> mWithdrawsProvider,
      Provider<RecyclerView.Adapter> mAdapterProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mAppManagerProvider = mAppManagerProvider;
    this.mWithdrawsProvider = mWithdrawsProvider;
    this.mAdapterProvider = mAdapterProvider;
  }

  /**
   * Static entry point that builds an injector from the six providers without resolving any of
   * them.
   */
  public static MembersInjector<WithdrawListPresenter> create(
      Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider,
      Provider<List<Withdraw>> mWithdrawsProvider,
      Provider<RecyclerView.Adapter> mAdapterProvider) {
    return new WithdrawListPresenter_MembersInjector(mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider, mWithdrawsProvider, mAdapterProvider);
  }

  @Override
  public void injectMembers(WithdrawListPresenter instance) {
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
    injectMImageLoader(instance, mImageLoaderProvider.get());
    injectMAppManager(instance, mAppManagerProvider.get());
    injectMWithdraws(instance, mWithdrawsProvider.get());
    injectMAdapter(instance, mAdapterProvider.get());
  }

  public static void injectMErrorHandler(WithdrawListPresenter instance,
      RxErrorHandler mErrorHandler) {
    // Each setter overwrites whatever the field held with the given value, null included; nothing
    // is checked.
    instance.mErrorHandler = mErrorHandler;
  }

  public static void injectMApplication(WithdrawListPresenter instance, Application mApplication) {
    instance.mApplication = mApplication;
  }

  public static void injectMImageLoader(WithdrawListPresenter instance, ImageLoader mImageLoader) {
    instance.mImageLoader = mImageLoader;
  }

  public static void injectMAppManager(WithdrawListPresenter instance, AppManager mAppManager) {
    instance.mAppManager = mAppManager;
  }

  public static void injectMWithdraws(WithdrawListPresenter instance,
      List<Withdraw> mWithdraws) {
    // The list is stored by reference, so the presenter's clear and addAll act on the provided
    // list object itself.
    instance.mWithdraws = mWithdraws;
  }

  public static void injectMAdapter(WithdrawListPresenter instance,
      RecyclerView.Adapter mAdapter) {
    instance.mAdapter = mAdapter;
  }
}
