/*
 * Builds IndexPresenter objects for Dagger in two stages. The model and view are passed to the
 * constructor, and seven more values are then set through the static setters of
 * IndexPresenter_MembersInjector. get hands the stored providers to provideInstance, so every call
 * builds a new presenter and queries every provider again. create wires the nine providers.
 * newIndexPresenter builds a bare presenter whose injected fields stay unset.
 */
package com.alrevio.taxi.driver.mvp.presenter;

import android.app.Application;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.alrevio.taxi.driver.mvp.contract.IndexContract;
import com.alrevio.taxi.driver.mvp.model.entity.MessageItem;

import dagger.internal.Factory;

import java.util.List;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class IndexPresenter_Factory implements Factory<IndexPresenter> {
  private final Provider<IndexContract.Model> modelProvider;

  private final Provider<IndexContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  private final Provider<Gson> mGsonProvider;

  /**
   * The news list and the adapter are separate bindings. Nothing in this factory ties the adapter
   * to this list.
   */
  private final Provider<List<MessageItem>> mNewsProvider;

  private final Provider<RecyclerView.Adapter> mAdapterProvider;

  public IndexPresenter_Factory(
      Provider<IndexContract.Model> modelProvider,
      Provider<IndexContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<List<MessageItem>> mNewsProvider,
      Provider<RecyclerView.Adapter> mAdapterProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mAppManagerProvider = mAppManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mNewsProvider = mNewsProvider;
    this.mAdapterProvider = mAdapterProvider;
  }

  @Override
  public IndexPresenter get() {
    // Passes the stored providers on unchanged, so each get returns a distinct presenter built by
    // provideInstance.
    return provideInstance(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider, mGsonProvider, mNewsProvider, mAdapterProvider);
  }

  public static IndexPresenter provideInstance(
      Provider<IndexContract.Model> modelProvider,
      Provider<IndexContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<List<MessageItem>> mNewsProvider,
      Provider<RecyclerView.Adapter> mAdapterProvider) {
    // The model and view are fetched first because the constructor needs them; the other fields
    // can only be set once the object exists.
    IndexPresenter instance = new IndexPresenter(modelProvider.get(), rootViewProvider.get());
    // The setters run in the same order as in IndexPresenter_MembersInjector.injectMembers. If any
    // provider throws here, no presenter is returned.
    IndexPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    IndexPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    IndexPresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    IndexPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    IndexPresenter_MembersInjector.injectMGson(instance, mGsonProvider.get());
    IndexPresenter_MembersInjector.injectMNews(instance, mNewsProvider.get());
    IndexPresenter_MembersInjector.injectMAdapter(instance, mAdapterProvider.get());
    // The presenter is returned only after all seven fields hold the values fetched from their
    // providers.
    return instance;
  }

  /**
   * Static wiring entry that only stores the nine providers. No provider is queried until get is
   * called.
   */
  public static IndexPresenter_Factory create(
      Provider<IndexContract.Model> modelProvider,
      Provider<IndexContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<List<MessageItem>> mNewsProvider,
      Provider<RecyclerView.Adapter> mAdapterProvider) {
    return new IndexPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider, mGsonProvider, mNewsProvider, mAdapterProvider);
  }

  /**
   * Sets only the two constructor arguments. The caller must assign the seven injected fields
   * before use, for example through IndexPresenter_MembersInjector.injectMembers.
   */
  public static IndexPresenter newIndexPresenter(IndexContract.Model model,
      IndexContract.View rootView) {
    return new IndexPresenter(model, rootView);
  }
}
