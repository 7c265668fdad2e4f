/*
 * Builds WalletPresenter instances for dagger from eight providers. The two constructor arguments
 * come first, then the six field values are set through WalletPresenter_MembersInjector's static
 * setters. create() wraps the providers in a factory, and get() builds a fresh presenter each time
 * it is called. newWalletPresenter skips field injection entirely.
 */
package com.alrevio.taxi.driver.mvp.presenter;

import android.app.Application;

import androidx.recyclerview.widget.RecyclerView;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.alrevio.taxi.driver.mvp.contract.WalletContract;
import com.alrevio.taxi.driver.mvp.model.entity.Flow;

import dagger.internal.Factory;

import java.util.List;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Holds one provider per constructor argument and per injected field; each is read once per get().
 */
public final class WalletPresenter_Factory implements Factory<WalletPresenter> {
  private final Provider<WalletContract.Model> modelProvider;

  private final Provider<WalletContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  private final Provider<List<Flow>> mFlowsProvider;

  private final Provider<RecyclerView.Adapter> mAdapterProvider;

  public WalletPresenter_Factory(Provider<WalletContract.Model> modelProvider,
      Provider<WalletContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider,
      Provider<List<Flow>> mFlowsProvider, Provider<RecyclerView.Adapter> mAdapterProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mAppManagerProvider = mAppManagerProvider;
    this.mFlowsProvider = mFlowsProvider;
    this.mAdapterProvider = mAdapterProvider;
  }

  @Override
  public WalletPresenter get() {
    // Delegates so that get() and the static provideInstance share one construction path.
    return provideInstance(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider, mFlowsProvider, mAdapterProvider);
  }

  public static WalletPresenter provideInstance(
      Provider<WalletContract.Model> modelProvider,
      Provider<WalletContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider,
      Provider<List<Flow>> mFlowsProvider, Provider<RecyclerView.Adapter> mAdapterProvider) {
    // The constructor runs first, so the injected fields are still null inside it. Field
    // assignment follows in declaration order: error handler, application, image loader, app
    // manager, list, adapter.
    WalletPresenter instance = new WalletPresenter(modelProvider.get(), rootViewProvider.get());
    WalletPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    WalletPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    WalletPresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    WalletPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    WalletPresenter_MembersInjector.injectMFlows(instance, mFlowsProvider.get());
    WalletPresenter_MembersInjector.injectMAdapter(instance, mAdapterProvider.get());
    return instance;
  }

  /**
   * Only stores the providers; nothing is resolved until get() is called.
   */
  public static WalletPresenter_Factory create(Provider<WalletContract.Model> modelProvider,
      Provider<WalletContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider,
      Provider<List<Flow>> mFlowsProvider, Provider<RecyclerView.Adapter> mAdapterProvider) {
    return new WalletPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider, mFlowsProvider, mAdapterProvider);
  }

  /**
   * Returns a presenter whose six injected fields stay null. getFlowList would then fail on mFlows
   * or mAdapter unless they are set some other way.
   */
  public static WalletPresenter newWalletPresenter(WalletContract.Model model,
      WalletContract.View rootView) {
    return new WalletPresenter(model, rootView);
  }
}
