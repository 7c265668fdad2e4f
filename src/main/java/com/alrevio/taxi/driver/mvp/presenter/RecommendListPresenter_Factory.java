/*
 * Dagger Factory that builds a RecommendListPresenter. get delegates to provideInstance, which
 * passes the model and view providers to the constructor. It then sets six fields through
 * RecommendListPresenter_MembersInjector: the error handler, application, image loader, app
 * manager, recommendation list and adapter. Each call pulls a fresh value from every provider, so
 * the providers passed to create decide whether instances are shared. newRecommendListPresenter
 * builds a presenter with no field injection.
 */
package com.alrevio.taxi.driver.mvp.presenter;

import android.app.Application;

import androidx.recyclerview.widget.RecyclerView;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.alrevio.taxi.driver.mvp.contract.RecommendListContract;
import com.alrevio.taxi.driver.mvp.model.entity.Recommend;

import dagger.internal.Factory;

import java.util.List;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RecommendListPresenter_Factory implements Factory<RecommendListPresenter> {
  private final Provider<RecommendListContract.Model> modelProvider;

  private final Provider<RecommendListContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  // Supplies the list the presenter fills with loaded rows.
  private final Provider<List<Recommend>> mWithdrawsProvider;

  // Supplies the adapter that the presenter notifies after changing the list; it is declared as a
  // raw type.
  private final Provider<RecyclerView.Adapter> mAdapterProvider;

  public RecommendListPresenter_Factory(Provider<RecommendListContract.Model> modelProvider,
      Provider<RecommendListContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider,
      Provider<List<Recommend>> mWithdrawsProvider,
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
  public RecommendListPresenter get() {
    // get does no work of its own; it forwards the stored providers to provideInstance.
    return provideInstance(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider, mWithdrawsProvider, mAdapterProvider);
  }

  public static RecommendListPresenter provideInstance(
      Provider<RecommendListContract.Model> modelProvider,
      Provider<RecommendListContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider,
      Provider<List<Recommend>> mWithdrawsProvider,
      Provider<RecyclerView.Adapter> mAdapterProvider) {
    // The constructor runs first, and the six fields are set only afterwards, so none of them can
    // be used during construction.
    RecommendListPresenter instance = new RecommendListPresenter(modelProvider.get(), rootViewProvider.get());
    RecommendListPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    RecommendListPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    RecommendListPresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    RecommendListPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    // The list and the adapter come from separate providers. The adapter's notifications match the
    // presenter's list only if the adapter is backed by the same list instance that this provider
    // returns.
    RecommendListPresenter_MembersInjector.injectMWithdraws(instance, mWithdrawsProvider.get());
    RecommendListPresenter_MembersInjector.injectMAdapter(instance, mAdapterProvider.get());
    return instance;
  }

  // Static entry point that wraps the eight providers in a new factory without calling any of them
  // yet.
  public static RecommendListPresenter_Factory create(
      Provider<RecommendListContract.Model> modelProvider,
      Provider<RecommendListContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider,
      Provider<List<Recommend>> mWithdrawsProvider,
      Provider<RecyclerView.Adapter> mAdapterProvider) {
    return new RecommendListPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider, mWithdrawsProvider, mAdapterProvider);
  }

  // Builds a presenter with only the model and view. Its list and adapter stay null, so
  // getRecommendList cannot run until those fields are injected.
  public static RecommendListPresenter newRecommendListPresenter(
      RecommendListContract.Model model, RecommendListContract.View rootView) {
    return new RecommendListPresenter(model, rootView);
  }
}
