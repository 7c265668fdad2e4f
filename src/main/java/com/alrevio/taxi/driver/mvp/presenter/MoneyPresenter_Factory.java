/*
 * Builds a fully injected MoneyPresenter from eight providers: the model and view go to the
 * constructor, and the other six values are written into its fields. The instance method get() and
 * the static provideInstance share one construction path, so both yield the same kind of
 * presenter. No instance is cached here, so every get() call asks each provider again and returns
 * a new presenter. Field writes are delegated to the static setters of
 * MoneyPresenter_MembersInjector rather than done here.
 */
package com.alrevio.taxi.driver.mvp.presenter;

import android.app.Application;

import androidx.recyclerview.widget.RecyclerView;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.alrevio.taxi.driver.mvp.contract.MoneyContract;
import com.alrevio.taxi.driver.mvp.model.entity.BankCard;

import dagger.internal.Factory;

import java.util.List;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class MoneyPresenter_Factory implements Factory<MoneyPresenter> {
  /**
   * Providers are stored instead of their values, so each presenter built later receives whatever
   * the providers yield at that moment.
   */
  private final Provider<MoneyContract.Model> modelProvider;

  private final Provider<MoneyContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  private final Provider<List<BankCard>> mBankCardsProvider;

  private final Provider<RecyclerView.Adapter> mAdapterProvider;

  public MoneyPresenter_Factory(Provider<MoneyContract.Model> modelProvider,
      Provider<MoneyContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<List<BankCard>> mBankCardsProvider,
      Provider<RecyclerView.Adapter> mAdapterProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mAppManagerProvider = mAppManagerProvider;
    this.mBankCardsProvider = mBankCardsProvider;
    this.mAdapterProvider = mAdapterProvider;
  }

  @Override
  public MoneyPresenter get() {
    // Delegates to the static provideInstance so instance and static callers follow one
    // construction order.
    return provideInstance(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider, mBankCardsProvider, mAdapterProvider);
  }

  public static MoneyPresenter provideInstance(Provider<MoneyContract.Model> modelProvider,
      Provider<MoneyContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<List<BankCard>> mBankCardsProvider,
      Provider<RecyclerView.Adapter> mAdapterProvider) {
    // The constructor runs before any field is set, so the six injected fields are still null
    // inside it and must not be used there.
    MoneyPresenter instance = new MoneyPresenter(modelProvider.get(), rootViewProvider.get());
    // The six setters run in a fixed order, each calling get() on its provider once per presenter
    // built.
    MoneyPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    MoneyPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    MoneyPresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    MoneyPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    MoneyPresenter_MembersInjector.injectMBankCards(instance, mBankCardsProvider.get());
    MoneyPresenter_MembersInjector.injectMAdapter(instance, mAdapterProvider.get());
    return instance;
  }

  public static MoneyPresenter_Factory create(Provider<MoneyContract.Model> modelProvider,
      Provider<MoneyContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<List<BankCard>> mBankCardsProvider,
      Provider<RecyclerView.Adapter> mAdapterProvider) {
    // Only stores the providers; nothing is resolved until get() is called.
    return new MoneyPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider, mBankCardsProvider, mAdapterProvider);
  }

  public static MoneyPresenter newMoneyPresenter(MoneyContract.Model model,
      MoneyContract.View rootView) {
    // Builds a presenter with only the constructor arguments; all six injected fields stay null
    // until a MembersInjector fills them, so methods such as getBankCardList would fail on
    // mBankCards before that.
    return new MoneyPresenter(model, rootView);
  }
}
