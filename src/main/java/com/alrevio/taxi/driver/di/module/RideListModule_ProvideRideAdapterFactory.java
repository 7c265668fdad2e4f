/*
 * Builds the ride list adapter: each get() obtains the ride item list from listProvider and passes
 * it to the static RideListModule.provideRideAdapter, which wraps it in a RideAdapterRebuild.
 * Because the module method is static, the factory keeps only the list provider and no module
 * reference.
 */
package com.alrevio.taxi.driver.di.module;

import androidx.recyclerview.widget.RecyclerView.Adapter;

import com.alrevio.taxi.driver.mvp.model.entity.ResponseEntity.RideListItem;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

public final class RideListModule_ProvideRideAdapterFactory implements Factory<Adapter> {
  private final Provider<List<RideListItem>> listProvider;

  public RideListModule_ProvideRideAdapterFactory(Provider<List<RideListItem>> listProvider) {
    this.listProvider = listProvider;
  }

  @Override
  public Adapter get() {
    return provideInstance(listProvider);
  }

  public static Adapter provideInstance(Provider<List<RideListItem>> listProvider) {
    return proxyProvideRideAdapter(listProvider.get());
  }

  public static RideListModule_ProvideRideAdapterFactory create(
      Provider<List<RideListItem>> listProvider) {
    return new RideListModule_ProvideRideAdapterFactory(listProvider);
  }

  /**
   * Non-null is enforced on the returned adapter, not on the list argument passed in.
   */
  public static Adapter proxyProvideRideAdapter(List<RideListItem> list) {
    return Preconditions.checkNotNull(
        RideListModule.provideRideAdapter(list), "Cannot return null from a non-@Nullable @Provides method");
  }
}
