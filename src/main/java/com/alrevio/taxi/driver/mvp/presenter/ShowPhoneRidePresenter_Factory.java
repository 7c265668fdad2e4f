/*
 * Builds a ShowPhoneRidePresenter from eight providers. The model and view providers feed the
 * constructor. The other six fill fields through the static setters of
 * ShowPhoneRidePresenter_MembersInjector. get delegates to provideInstance, so every call builds a
 * new presenter and queries every provider again. newShowPhoneRidePresenter builds one with only
 * the model and view, and leaves field injection to the caller.
 */
package com.alrevio.taxi.driver.mvp.presenter;

import android.app.Application;

import androidx.recyclerview.widget.RecyclerView;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.alrevio.taxi.driver.mvp.contract.ShowPhoneRideContract;
import com.alrevio.taxi.driver.mvp.model.entity.CancelReason;

import dagger.internal.Factory;

import java.util.List;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ShowPhoneRidePresenter_Factory implements Factory<ShowPhoneRidePresenter> {
  // This provider and rootViewProvider are used only by the constructor. The remaining six are
  // used only by the field setters.
  private final Provider<ShowPhoneRideContract.Model> modelProvider;

  private final Provider<ShowPhoneRideContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  private final Provider<List<CancelReason>> mReasonsProvider;

  private final Provider<RecyclerView.Adapter> mAdapterProvider;

  public ShowPhoneRidePresenter_Factory(Provider<ShowPhoneRideContract.Model> modelProvider,
      Provider<ShowPhoneRideContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider,
      Provider<List<CancelReason>> mReasonsProvider,
      Provider<RecyclerView.Adapter> mAdapterProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mAppManagerProvider = mAppManagerProvider;
    this.mReasonsProvider = mReasonsProvider;
    this.mAdapterProvider = mAdapterProvider;
  }

  @Override
  public ShowPhoneRidePresenter get() {
    // Nothing is cached here. Each get returns a newly built presenter.
    return provideInstance(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider, mReasonsProvider, mAdapterProvider);
  }

  public static ShowPhoneRidePresenter provideInstance(
      Provider<ShowPhoneRideContract.Model> modelProvider,
      Provider<ShowPhoneRideContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider, Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider, Provider<List<CancelReason>> mReasonsProvider,
      Provider<RecyclerView.Adapter> mAdapterProvider) {
    // Construction must happen first because the setters need an existing instance. Until the six
    // calls below run, the injected fields are null.
    ShowPhoneRidePresenter instance = new ShowPhoneRidePresenter(modelProvider.get(), rootViewProvider.get());
    // These setters run in the same order as injectMembers in the members injector.
    ShowPhoneRidePresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    ShowPhoneRidePresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    ShowPhoneRidePresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    ShowPhoneRidePresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    // getCancelReason uses both mReasons and mAdapter, so they must be set before that method is
    // called.
    ShowPhoneRidePresenter_MembersInjector.injectMReasons(instance, mReasonsProvider.get());
    ShowPhoneRidePresenter_MembersInjector.injectMAdapter(instance, mAdapterProvider.get());
    return instance;
  }

  public static ShowPhoneRidePresenter_Factory create(
      Provider<ShowPhoneRideContract.Model> modelProvider,
      Provider<ShowPhoneRideContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider,
      Provider<List<CancelReason>> mReasonsProvider,
      Provider<RecyclerView.Adapter> mAdapterProvider) {
    // Only stores the providers. No presenter is built until get is called.
    return new ShowPhoneRidePresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider, mReasonsProvider, mAdapterProvider);
  }

  // The six injected fields are left null. The caller must fill them, for example with
  // ShowPhoneRidePresenter_MembersInjector.injectMembers, before the presenter handles reasons or
  // errors.
  public static ShowPhoneRidePresenter newShowPhoneRidePresenter(
      ShowPhoneRideContract.Model model, ShowPhoneRideContract.View rootView) {
    return new ShowPhoneRidePresenter(model, rootView);
  }
}
