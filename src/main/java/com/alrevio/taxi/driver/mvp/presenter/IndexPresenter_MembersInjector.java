/*
 * Assigns seven fields of an existing IndexPresenter from Dagger providers. injectMembers fetches
 * one value per provider and passes it to the matching static setter. IndexPresenter_Factory calls
 * the same setters directly after it constructs the presenter, so both paths leave the fields in
 * the same state. The fields are only written here, never read or validated, so the presenter
 * holds exactly what the providers return.
 */
package com.alrevio.taxi.driver.mvp.presenter;

import android.app.Application;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.alrevio.taxi.driver.mvp.model.entity.MessageItem;

import dagger.MembersInjector;

import java.util.List;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class IndexPresenter_MembersInjector implements MembersInjector<IndexPresenter> {
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  private final Provider<Gson> mGsonProvider;

  /**
   * The provider supplies the list itself; injectMNews stores that reference.
   */
  private final Provider<List<MessageItem>> mNewsProvider;

  private final Provider<RecyclerView.Adapter> mAdapterProvider;

  public IndexPresenter_MembersInjector(
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<List<MessageItem>> mNewsProvider,
      Provider<RecyclerView.Adapter> mAdapterProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mAppManagerProvider = mAppManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mNewsProvider = mNewsProvider;
    this.mAdapterProvider = mAdapterProvider;
  }

  /**
   * Only stores the providers. Calling injectMembers is what actually fetches and assigns the
   * values.
   */
  public static MembersInjector<IndexPresenter> create(
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<List<MessageItem>> mNewsProvider,
      Provider<RecyclerView.Adapter> mAdapterProvider) {
    return new IndexPresenter_MembersInjector(
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider,
        mGsonProvider,
        mNewsProvider,
        mAdapterProvider);
  }

  /**
   * Calling this twice on the same presenter replaces every field with newly fetched values.
   */
  @Override
  public void injectMembers(IndexPresenter instance) {
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
    injectMImageLoader(instance, mImageLoaderProvider.get());
    injectMAppManager(instance, mAppManagerProvider.get());
    // Gson, the news list and the adapter are set after the four framework fields, which matches
    // the order used by IndexPresenter_Factory.
    injectMGson(instance, mGsonProvider.get());
    injectMNews(instance, mNewsProvider.get());
    injectMAdapter(instance, mAdapterProvider.get());
  }

  public static void injectMErrorHandler(IndexPresenter instance, RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }

  public static void injectMApplication(IndexPresenter instance, Application mApplication) {
    instance.mApplication = mApplication;
  }

  public static void injectMImageLoader(IndexPresenter instance, ImageLoader mImageLoader) {
    instance.mImageLoader = mImageLoader;
  }

  public static void injectMAppManager(IndexPresenter instance, AppManager mAppManager) {
    instance.mAppManager = mAppManager;
  }

  public static void injectMGson(IndexPresenter instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMNews(IndexPresenter instance, List<MessageItem> mNews) {
    // Plain reference assignment, so the presenter and any other holder of the provided list see
    // the same contents.
    instance.mNews = mNews;
  }

  public static void injectMAdapter(IndexPresenter instance, RecyclerView.Adapter mAdapter) {
    // The raw RecyclerView.Adapter type is stored as given, with no item type checked here.
    instance.mAdapter = mAdapter;
  }
}
