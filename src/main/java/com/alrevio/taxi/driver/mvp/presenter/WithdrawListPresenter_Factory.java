/*
 * Creates WithdrawListPresenter objects from eight providers. The constructor receives the model
 * and view, then the six field dependencies are set through the static methods of
 * WithdrawListPresenter_MembersInjector. get and the static provideInstance share this path,
 * create wraps the providers in a reusable factory, and newWithdrawListPresenter builds a
 * presenter with no fields set.
 */
package com.alrevio.taxi.driver.mvp.presenter;

import android.app.Application;

import androidx.recyclerview.widget.RecyclerView;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.alrevio.taxi.driver.mvp.contract.WithdrawListContract;
import com.alrevio.taxi.driver.mvp.model.entity.Withdraw;

import dagger.internal.Factory;

import java.util.List;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Holds providers only, so each get call asks every provider again and yields a new presenter;
 * whether the dependencies themselves are shared depends on how each provider is bound.
 */
public final class WithdrawListPresenter_Factory implements Factory<WithdrawListPresenter> {
  private final Provider<WithdrawListContract.Model> modelProvider;

  private final Provider<WithdrawListContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  private final Provider<List<Withdraw>> mWithdrawsProvider;

  private final Provider<RecyclerView.Adapter> mAdapterProvider;

  public WithdrawListPresenter_Factory(Provider<WithdrawListContract.Model> modelProvider,
      Provider<WithdrawListContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<List<Withdraw>> mWithdrawsProvider,
      Provider<RecyclerView.Adapter> mAdapterProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mAppManagerProvider = mAppManagerProvider;
    this.mWithdrawsProvider = mWithdrawsProvider;
    this.mAdapterProvider = mAdapterProvider;
  }

  @Override
  public WithdrawListPresenter get() {
    // Delegates to provideInstance so the construction steps live in one static place.
    return provideInstance(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider, mWithdrawsProvider, mAdapterProvider);
  }

  public static WithdrawListPresenter provideInstance(
      Provider<WithdrawListContract.Model> modelProvider,
      Provider<WithdrawListContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<List<Withdraw>> mWithdrawsProvider,
      Provider<RecyclerView.Adapter> mAdapterProvider) {
    // Construction comes first and field injection after, so the constructor cannot use the
    // injected fields; they are still null when super(model, rootView) runs.
    WithdrawListPresenter instance = new WithdrawListPresenter(modelProvider.get(), rootViewProvider.get());
    WithdrawListPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    WithdrawListPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    WithdrawListPresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    WithdrawListPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    // mWithdraws and mAdapter are assigned after the handler, application, image loader and app
    // manager; getWithdrawList must not run before this method returns.
    WithdrawListPresenter_MembersInjector.injectMWithdraws(instance, mWithdrawsProvider.get());
    WithdrawListPresenter_MembersInjector.injectMAdapter(instance, mAdapterProvider.get());
    return instance;
  }

  /**
   * Takes the providers without resolving them; nothing is fetched until get is called.
   */
  public static WithdrawListPresenter_Factory create(
      Provider<WithdrawListContract.Model> modelProvider,
      Provider<WithdrawListContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<List<Withdraw>> mWithdrawsProvider,
      Provider<RecyclerView.Adapter> mAdapterProvider) {
    return new WithdrawListPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider, mWithdrawsProvider, mAdapterProvider);
  }

  public static WithdrawListPresenter newWithdrawListPresenter(WithdrawListContract.Model model,
      WithdrawListContract.View rootView) {
    return new WithdrawListPresenter(model, rootView);
  }
}
