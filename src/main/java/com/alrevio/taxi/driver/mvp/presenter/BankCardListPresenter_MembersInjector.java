/*
 * Fills the six injectable fields of an existing BankCardListPresenter. injectMembers reads each
 * provider once and hands the value to a matching static setter, and the factory reuses those same
 * setters after it constructs a presenter. Each setter writes the field directly, so the fields
 * must be visible within this package.
 */
package com.alrevio.taxi.driver.mvp.presenter;

import android.app.Application;

import androidx.recyclerview.widget.RecyclerView;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.alrevio.taxi.driver.mvp.model.entity.BankCard;

import dagger.MembersInjector;

import java.util.List;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Serves an instance that already exists, unlike the factory, which also runs the constructor.
 */
public final class BankCardListPresenter_MembersInjector implements MembersInjector<BankCardListPresenter> {
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  private final Provider<List<BankCard>> mBankCardsProvider;

  private final Provider<RecyclerView.Adapter> mAdapterProvider;

  /**
   * Stores the providers only; no dependency is resolved until injectMembers runs.
   */
  public BankCardListPresenter_MembersInjector(Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider, Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider, Provider<List<BankCard>> mBankCardsProvider,
      Provider<RecyclerView.Adapter> mAdapterProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mAppManagerProvider = mAppManagerProvider;
    this.mBankCardsProvider = mBankCardsProvider;
    this.mAdapterProvider = mAdapterProvider;
  }

  /**
   * Returns the injector as the MembersInjector interface, so callers need only that interface.
   */
  public static MembersInjector<BankCardListPresenter> create(
      Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider,
      Provider<List<BankCard>> mBankCardsProvider,
      Provider<RecyclerView.Adapter> mAdapterProvider) {
    return new BankCardListPresenter_MembersInjector(mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider, mBankCardsProvider, mAdapterProvider);
  }

  @Override
  public void injectMembers(BankCardListPresenter instance) {
    // Values are fetched on every call, so injecting the same presenter twice replaces all six
    // fields with whatever the providers return then.
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
    injectMImageLoader(instance, mImageLoaderProvider.get());
    injectMAppManager(instance, mAppManagerProvider.get());
    injectMBankCards(instance, mBankCardsProvider.get());
    injectMAdapter(instance, mAdapterProvider.get());
  }

  /**
   * Each static setter is a single assignment with no null check, so passing null clears that
   * field.
   */
  public static void injectMErrorHandler(BankCardListPresenter instance,
      RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }

  public static void injectMApplication(BankCardListPresenter instance, Application mApplication) {
    instance.mApplication = mApplication;
  }

  public static void injectMImageLoader(BankCardListPresenter instance, ImageLoader mImageLoader) {
    instance.mImageLoader = mImageLoader;
  }

  public static void injectMAppManager(BankCardListPresenter instance, AppManager mAppManager) {
    instance.mAppManager = mAppManager;
  }

  /**
   * Stores the given list reference itself, so later changes made through either reference show up
   * in both places.
   */
  public static void injectMBankCards(BankCardListPresenter instance, List<BankCard> mBankCards) {
    instance.mBankCards = mBankCards;
  }

  /**
   * The adapter arrives as a raw RecyclerView.Adapter, so no item type is checked here.
   */
  public static void injectMAdapter(BankCardListPresenter instance, RecyclerView.Adapter mAdapter) {
    instance.mAdapter = mAdapter;
  }
}
