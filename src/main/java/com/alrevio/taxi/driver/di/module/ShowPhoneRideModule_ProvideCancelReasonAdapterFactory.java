/*
 * Factory that builds the cancel-reason RecyclerView adapter: get asks the list provider for the
 * List<CancelReason> and passes it through the proxy to the module's static
 * provideCancelReasonAdapter, so no module instance is needed.
 */
package com.alrevio.taxi.driver.di.module;

import androidx.recyclerview.widget.RecyclerView;

import com.alrevio.taxi.driver.mvp.model.entity.CancelReason;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

public final class ShowPhoneRideModule_ProvideCancelReasonAdapterFactory implements Factory<RecyclerView.Adapter> {
  /**
   * Read on every get, so the adapter shares its list with others only if this provider returns
   * the same scoped instance.
   */
  private final Provider<List<CancelReason>> listProvider;

  public ShowPhoneRideModule_ProvideCancelReasonAdapterFactory(
      Provider<List<CancelReason>> listProvider) {
    this.listProvider = listProvider;
  }

  @Override
  public RecyclerView.Adapter get() {
    return provideInstance(listProvider);
  }

  public static RecyclerView.Adapter provideInstance(
      Provider<List<CancelReason>> listProvider) {
    return proxyProvideCancelReasonAdapter(listProvider.get());
  }

  public static ShowPhoneRideModule_ProvideCancelReasonAdapterFactory create(
      Provider<List<CancelReason>> listProvider) {
    return new ShowPhoneRideModule_ProvideCancelReasonAdapterFactory(listProvider);
  }

  /**
   * Fails with a NullPointerException carrying the given message if the module method returns
   * null.
   */
  public static RecyclerView.Adapter proxyProvideCancelReasonAdapter(List<CancelReason> list) {
    return Preconditions.checkNotNull(
        ShowPhoneRideModule.provideCancelReasonAdapter(list), "Cannot return null from a non-@Nullable @Provides method");
  }
}
