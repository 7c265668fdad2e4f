/*
 * Supplies the ride item list binding from the static RideListModule.provideRideList, which
 * returns a new empty ArrayList on every call.
 */
package com.alrevio.taxi.driver.di.module;

import com.alrevio.taxi.driver.mvp.model.entity.ResponseEntity.RideListItem;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

public final class RideListModule_ProvideRideListFactory implements Factory<List<RideListItem>> {
  /**
   * The factory has no dependencies, so create() returns this one shared instance instead of
   * allocating a new factory; the lists it yields are still distinct per get().
   */
  private static final RideListModule_ProvideRideListFactory INSTANCE = new RideListModule_ProvideRideListFactory();

  @Override
  public List<RideListItem> get() {
    return provideInstance();
  }

  public static List<RideListItem> provideInstance() {
    return proxyProvideRideList();
  }

  public static RideListModule_ProvideRideListFactory create() {
    return INSTANCE;
  }

  public static List<RideListItem> proxyProvideRideList() {
    return Preconditions.checkNotNull(
        RideListModule.provideRideList(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
