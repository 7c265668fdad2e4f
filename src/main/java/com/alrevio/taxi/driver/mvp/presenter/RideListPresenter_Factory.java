/*
 * Builds RideListPresenter instances for Dagger. Each provider is read only when an instance is
 * requested. The constructor gets the model and the view, and the six remaining dependencies are
 * then set through the members injector's static setters. The presenter's fields are therefore
 * filled only after its constructor has returned.
 */
package com.alrevio.taxi.driver.mvp.presenter;

import android.app.Application;

import androidx.recyclerview.widget.RecyclerView;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.alrevio.taxi.driver.mvp.contract.RideListContract;
import com.alrevio.taxi.driver.mvp.model.entity.ResponseEntity;

import dagger.internal.Factory;

import java.util.List;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Holds one provider per dependency: two for the constructor and six for the injected fields.
 */
public final class RideListPresenter_Factory implements Factory<RideListPresenter> {
  private final Provider<RideListContract.Model> modelProvider;

  private final Provider<RideListContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  private final Provider<List<ResponseEntity.RideListItem>> mRidesProvider;

  private final Provider<RecyclerView.Adapter> mAdapterProvider;

  /**
   * Only stores the providers; none is read until get is called.
   */
  public RideListPresenter_Factory(Provider<RideListContract.Model> modelProvider,
      Provider<RideListContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider,
      Provider<List<ResponseEntity.RideListItem>> mRidesProvider,
      Provider<RecyclerView.Adapter> mAdapterProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mAppManagerProvider = mAppManagerProvider;
    this.mRidesProvider = mRidesProvider;
    this.mAdapterProvider = mAdapterProvider;
  }

  /**
   * Each call reads every provider again, so a presenter's scope has to come from the component
   * rather than from this factory.
   */
  @Override
  public RideListPresenter get() {
    return provideInstance(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider, mRidesProvider, mAdapterProvider);
  }

  public static RideListPresenter provideInstance(
      Provider<RideListContract.Model> modelProvider,
      Provider<RideListContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider,
      Provider<List<ResponseEntity.RideListItem>> mRidesProvider,
      Provider<RecyclerView.Adapter> mAdapterProvider) {
    // The constructor runs first and then the fields are set, in the same order injectMembers
    // uses; code in the constructor therefore cannot use these fields.
    RideListPresenter instance = new RideListPresenter(modelProvider.get(), rootViewProvider.get());
    RideListPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    RideListPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    RideListPresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    RideListPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    // The same list instance goes to the presenter and, through its own provider, to whoever
    // builds the adapter, but only if the module provides one shared list.
    RideListPresenter_MembersInjector.injectMRides(instance, mRidesProvider.get());
    RideListPresenter_MembersInjector.injectMAdapter(instance, mAdapterProvider.get());
    return instance;
  }

  /**
   * Static entry point the component uses to get a factory bound to its providers.
   */
  public static RideListPresenter_Factory create(
      Provider<RideListContract.Model> modelProvider,
      Provider<RideListContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider,
      Provider<List<ResponseEntity.RideListItem>> mRidesProvider,
      Provider<RecyclerView.Adapter> mAdapterProvider) {
    return new RideListPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider, mRidesProvider, mAdapterProvider);
  }

  /**
   * Builds a presenter with only the constructor arguments and leaves all six injected fields null
   * until they are set.
   */
  public static RideListPresenter newRideListPresenter(RideListContract.Model model,
      RideListContract.View rootView) {
    return new RideListPresenter(model, rootView);
  }
}
