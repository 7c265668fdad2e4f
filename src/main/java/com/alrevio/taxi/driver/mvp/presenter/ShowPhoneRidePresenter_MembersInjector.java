/*
 * Fills the six field-injected dependencies of an existing ShowPhoneRidePresenter. It holds one
 * provider per field. injectMembers pulls a value from each provider and passes it to the matching
 * static setter. ShowPhoneRidePresenter_Factory.provideInstance calls the same static setters, so
 * both ways of building a presenter assign fields through these methods. The model and view are
 * not handled here; they arrive through the presenter's constructor.
 */
package com.alrevio.taxi.driver.mvp.presenter;

import android.app.Application;

import androidx.recyclerview.widget.RecyclerView;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.alrevio.taxi.driver.mvp.model.entity.CancelReason;

import dagger.MembersInjector;

import java.util.List;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ShowPhoneRidePresenter_MembersInjector implements MembersInjector<ShowPhoneRidePresenter> {
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  // The list and adapter supplied here are what the presenter appends reasons to and refreshes.
  private final Provider<List<CancelReason>> mReasonsProvider;

  private final Provider<RecyclerView.Adapter> mAdapterProvider;

  public ShowPhoneRidePresenter_MembersInjector(Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider, Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider, Provider<List<CancelReason>> mReasonsProvider,
      Provider<RecyclerView.Adapter> mAdapterProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mAppManagerProvider = mAppManagerProvider;
    this.mReasonsProvider = mReasonsProvider;
    this.mAdapterProvider = mAdapterProvider;
  }

  // Gives the same result as calling the constructor directly.
  public static MembersInjector<ShowPhoneRidePresenter> create(
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider, Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider, Provider<List<CancelReason>> mReasonsProvider,
      Provider<RecyclerView.Adapter> mAdapterProvider) {
    return new ShowPhoneRidePresenter_MembersInjector(mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider, mReasonsProvider, mAdapterProvider);
  }

  @Override
  public void injectMembers(ShowPhoneRidePresenter instance) {
    // Each call queries every provider again. Injecting the same presenter twice replaces all six
    // fields with whatever the providers return at that moment.
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
    injectMImageLoader(instance, mImageLoaderProvider.get());
    injectMAppManager(instance, mAppManagerProvider.get());
    injectMReasons(instance, mReasonsProvider.get());
    injectMAdapter(instance, mAdapterProvider.get());
  }

  public static void injectMErrorHandler(ShowPhoneRidePresenter instance,
      RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }

  public static void injectMApplication(ShowPhoneRidePresenter instance, Application mApplication) {
    instance.mApplication = mApplication;
  }

  public static void injectMImageLoader(ShowPhoneRidePresenter instance, ImageLoader mImageLoader) {
    instance.mImageLoader = mImageLoader;
  }

  public static void injectMAppManager(ShowPhoneRidePresenter instance, AppManager mAppManager) {
    instance.mAppManager = mAppManager;
  }

  // The reference is stored, not copied. Reasons the presenter appends are therefore visible to
  // any other holder of this list.
  public static void injectMReasons(ShowPhoneRidePresenter instance,
      List<CancelReason> mReasons) {
    instance.mReasons = mReasons;
  }

  // Uses the raw Adapter type to match the field. The class annotation suppresses the resulting
  // warnings.
  public static void injectMAdapter(ShowPhoneRidePresenter instance,
      RecyclerView.Adapter mAdapter) {
    instance.mAdapter = mAdapter;
  }
}
