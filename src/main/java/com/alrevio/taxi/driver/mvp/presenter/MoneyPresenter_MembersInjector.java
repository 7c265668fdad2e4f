/*
 * Fills the six field-injected members of an already constructed MoneyPresenter from their
 * providers. injectMembers resolves every provider once and hands each value to a static setter,
 * and those setters are also what MoneyPresenter_Factory uses after calling the constructor. The
 * setters write straight into the presenter's package-private fields, which is why this class must
 * stay in the presenter's package.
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

public final class MoneyPresenter_MembersInjector implements MembersInjector<MoneyPresenter> {
  /**
   * Each provider is held rather than its value, so every injectMembers call can receive fresh
   * instances.
   */
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  private final Provider<List<BankCard>> mBankCardsProvider;

  private final Provider<RecyclerView.Adapter> mAdapterProvider;

  public MoneyPresenter_MembersInjector(Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<List<BankCard>> mBankCardsProvider,
      Provider<RecyclerView.Adapter> mAdapterProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mAppManagerProvider = mAppManagerProvider;
    this.mBankCardsProvider = mBankCardsProvider;
    this.mAdapterProvider = mAdapterProvider;
  }

  public static MembersInjector<MoneyPresenter> create(
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<List<BankCard>> mBankCardsProvider,
      Provider<RecyclerView.Adapter> mAdapterProvider) {
    // Only wraps the providers; no value is fetched until injectMembers runs.
    return new MoneyPresenter_MembersInjector(mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider, mBankCardsProvider, mAdapterProvider);
  }

  @Override
  public void injectMembers(MoneyPresenter instance) {
    // Order matches the factory's: error handler, application, image loader, app manager, card
    // list, adapter; each provider's get() runs once per call.
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
    injectMImageLoader(instance, mImageLoaderProvider.get());
    injectMAppManager(instance, mAppManagerProvider.get());
    injectMBankCards(instance, mBankCardsProvider.get());
    injectMAdapter(instance, mAdapterProvider.get());
  }

  public static void injectMErrorHandler(MoneyPresenter instance, RxErrorHandler mErrorHandler) {
    // Direct assignment with no null check, so whatever the provider yields, null included, is
    // stored as is.
    instance.mErrorHandler = mErrorHandler;
  }

  public static void injectMApplication(MoneyPresenter instance, Application mApplication) {
    instance.mApplication = mApplication;
  }

  public static void injectMImageLoader(MoneyPresenter instance, ImageLoader mImageLoader) {
    instance.mImageLoader = mImageLoader;
  }

  public static void injectMAppManager(MoneyPresenter instance, AppManager mAppManager) {
    instance.mAppManager = mAppManager;
  }

  public static void injectMBankCards(MoneyPresenter instance, List<BankCard> mBankCards) {
    // Assigns the list reference, so the presenter works on the very list object the provider
    // returned and later clears and refills that object.
    instance.mBankCards = mBankCards;
  }

  public static void injectMAdapter(MoneyPresenter instance, RecyclerView.Adapter mAdapter) {
    instance.mAdapter = mAdapter;
  }
}
