/*
 * Builds BankCardListPresenter instances for Dagger from one Provider per dependency. Each get()
 * constructs a presenter from the model and view providers, then fills six more fields through the
 * static setters of BankCardListPresenter_MembersInjector. create() wraps a set of providers in a
 * factory, and newBankCardListPresenter builds a presenter from plain arguments without filling
 * any field.
 */
package com.alrevio.taxi.driver.mvp.presenter;

import android.app.Application;

import androidx.recyclerview.widget.RecyclerView;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.alrevio.taxi.driver.mvp.contract.BankCardListContract;
import com.alrevio.taxi.driver.mvp.model.entity.BankCard;

import dagger.internal.Factory;

import java.util.List;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Holds no state beyond its providers, so one factory can be asked for many presenters.
 */
public final class BankCardListPresenter_Factory implements Factory<BankCardListPresenter> {
  /**
   * Constructor arguments come from these first two providers, and the remaining six feed field
   * injection.
   */
  private final Provider<BankCardListContract.Model> modelProvider;

  private final Provider<BankCardListContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  /**
   * The bank-card list and the adapter are supplied from outside, so the presenter and whatever
   * else receives them from these providers may end up sharing the same objects.
   */
  private final Provider<List<BankCard>> mBankCardsProvider;

  private final Provider<RecyclerView.Adapter> mAdapterProvider;

  public BankCardListPresenter_Factory(Provider<BankCardListContract.Model> modelProvider,
      Provider<BankCardListContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider,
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
  public BankCardListPresenter get() {
    // Each call asks every provider again, so whether two presenters share a dependency is up to
    // how that provider is scoped.
    return provideInstance(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider, mBankCardsProvider, mAdapterProvider);
  }

  public static BankCardListPresenter provideInstance(
      Provider<BankCardListContract.Model> modelProvider,
      Provider<BankCardListContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<List<BankCard>> mBankCardsProvider,
      Provider<RecyclerView.Adapter> mAdapterProvider) {
    // The constructor runs before any field is set, so code in the presenter's constructor sees
    // all six injected fields as null.
    BankCardListPresenter instance = new BankCardListPresenter(modelProvider.get(), rootViewProvider.get());
    // Fields are filled in a fixed order: error handler, application, image loader, app manager,
    // card list, adapter. Each provider's get() is called exactly once per presenter.
    BankCardListPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    BankCardListPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    BankCardListPresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    BankCardListPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    BankCardListPresenter_MembersInjector.injectMBankCards(instance, mBankCardsProvider.get());
    BankCardListPresenter_MembersInjector.injectMAdapter(instance, mAdapterProvider.get());
    return instance;
  }

  /**
   * Static entry point that only stores the eight providers; no dependency is resolved until get()
   * is called.
   */
  public static BankCardListPresenter_Factory create(
      Provider<BankCardListContract.Model> modelProvider,
      Provider<BankCardListContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider,
      Provider<List<BankCard>> mBankCardsProvider,
      Provider<RecyclerView.Adapter> mAdapterProvider) {
    return new BankCardListPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider, mBankCardsProvider, mAdapterProvider);
  }

  /**
   * Runs only the constructor, so the caller must set all six injected fields itself before the
   * presenter uses them.
   */
  public static BankCardListPresenter newBankCardListPresenter(BankCardListContract.Model model,
      BankCardListContract.View rootView) {
    return new BankCardListPresenter(model, rootView);
  }
}
