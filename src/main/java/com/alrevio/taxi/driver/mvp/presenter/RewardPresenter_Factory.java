/*
 * Builds RewardPresenter instances for dependency injection. It holds one Provider for each
 * constructor argument and each injected field. Each get() creates a new presenter through the
 * constructor and then fills its six fields through RewardPresenter_MembersInjector. create is the
 * static way to obtain the factory, while newRewardPresenter builds a presenter with no field
 * injection.
 */
package com.alrevio.taxi.driver.mvp.presenter;

import android.app.Application;

import androidx.recyclerview.widget.RecyclerView;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.alrevio.taxi.driver.mvp.contract.RewardContract;
import com.alrevio.taxi.driver.mvp.model.entity.Reward;

import dagger.internal.Factory;

import java.util.List;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class RewardPresenter_Factory implements Factory<RewardPresenter> {
  private final Provider<RewardContract.Model> modelProvider;

  private final Provider<RewardContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  private final Provider<List<Reward>> mRewardsProvider;

  private final Provider<RecyclerView.Adapter> mAdapterProvider;

  /**
   * Only stores the providers; none is queried until get() runs.
   */
  public RewardPresenter_Factory(
      Provider<RewardContract.Model> modelProvider,
      Provider<RewardContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<List<Reward>> mRewardsProvider,
      Provider<RecyclerView.Adapter> mAdapterProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mAppManagerProvider = mAppManagerProvider;
    this.mRewardsProvider = mRewardsProvider;
    this.mAdapterProvider = mAdapterProvider;
  }

  @Override
  public RewardPresenter get() {
    // Each call builds a new presenter and queries every provider again.
    return provideInstance(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider,
        mRewardsProvider,
        mAdapterProvider);
  }

  public static RewardPresenter provideInstance(
      Provider<RewardContract.Model> modelProvider,
      Provider<RewardContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<List<Reward>> mRewardsProvider,
      Provider<RecyclerView.Adapter> mAdapterProvider) {
    // The constructor runs first so the model and view reach the base class. The six fields stay
    // null until the calls below assign them, so no presenter method may run in between.
    RewardPresenter instance =
        new RewardPresenter(modelProvider.get(), rootViewProvider.get());
    RewardPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    RewardPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    RewardPresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    RewardPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    // The list and the adapter come from separate providers. The presenter edits this list and
    // then notifies this adapter, so the two bindings have to refer to the same data.
    RewardPresenter_MembersInjector.injectMRewards(instance, mRewardsProvider.get());
    RewardPresenter_MembersInjector.injectMAdapter(instance, mAdapterProvider.get());
    return instance;
  }

  public static RewardPresenter_Factory create(
      Provider<RewardContract.Model> modelProvider,
      Provider<RewardContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<List<Reward>> mRewardsProvider,
      Provider<RecyclerView.Adapter> mAdapterProvider) {
    return new RewardPresenter_Factory(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider,
        mRewardsProvider,
        mAdapterProvider);
  }

  /**
   * Leaves all six injected fields null. Before the presenter is used, injectMembers has to run;
   * for example, getRewardList reads mRewards and mAdapter.
   */
  public static RewardPresenter newRewardPresenter(
      RewardContract.Model model, RewardContract.View rootView) {
    return new RewardPresenter(model, rootView);
  }
}
