/*
 * Fills RewardPresenter's six @Inject fields from providers. It can set them all at once through
 * injectMembers, or one at a time through the static inject methods, which RewardPresenter_Factory
 * also calls. Each field is assigned directly, which works because the presenter's fields are
 * package-private and this class is in the same package.
 */
package com.alrevio.taxi.driver.mvp.presenter;

import android.app.Application;

import androidx.recyclerview.widget.RecyclerView;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.alrevio.taxi.driver.mvp.model.entity.Reward;

import dagger.MembersInjector;

import java.util.List;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class RewardPresenter_MembersInjector implements MembersInjector<RewardPresenter> {
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  private final Provider<List<Reward>> mRewardsProvider;

  private final Provider<RecyclerView.Adapter> mAdapterProvider;

  /**
   * Only stores the providers; they are queried when injectMembers runs.
   */
  public RewardPresenter_MembersInjector(
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<List<Reward>> mRewardsProvider,
      Provider<RecyclerView.Adapter> mAdapterProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mAppManagerProvider = mAppManagerProvider;
    this.mRewardsProvider = mRewardsProvider;
    this.mAdapterProvider = mAdapterProvider;
  }

  public static MembersInjector<RewardPresenter> create(
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<List<Reward>> mRewardsProvider,
      Provider<RecyclerView.Adapter> mAdapterProvider) {
    return new RewardPresenter_MembersInjector(
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider,
        mRewardsProvider,
        mAdapterProvider);
  }

  @Override
  public void injectMembers(RewardPresenter instance) {
    // Each provider is queried once per call. Calling this again on the same presenter replaces
    // all six references, including the list and adapter its paging state refers to.
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
    injectMImageLoader(instance, mImageLoaderProvider.get());
    injectMAppManager(instance, mAppManagerProvider.get());
    injectMRewards(instance, mRewardsProvider.get());
    injectMAdapter(instance, mAdapterProvider.get());
  }

  /**
   * These setters assign whatever they are given, null included, with no checks, just as the
   * presenter's onDestroy nulls four of these fields.
   */
  public static void injectMErrorHandler(
      RewardPresenter instance, RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }

  public static void injectMApplication(RewardPresenter instance, Application mApplication) {
    instance.mApplication = mApplication;
  }

  public static void injectMImageLoader(RewardPresenter instance, ImageLoader mImageLoader) {
    instance.mImageLoader = mImageLoader;
  }

  public static void injectMAppManager(RewardPresenter instance, AppManager mAppManager) {
    instance.mAppManager = mAppManager;
  }

  /**
   * Changing mRewards alone would leave mAdapter notified about a list it may not display, so the
   * two are injected as a pair.
   */
  public static void injectMRewards(RewardPresenter instance, List<Reward> mRewards) {
    instance.mRewards = mRewards;
  }

  public static void injectMAdapter(RewardPresenter instance, RecyclerView.Adapter mAdapter) {
    instance.mAdapter = mAdapter;
  }
}
