/*
 * Stateless factory for the cancel-reason list; each get goes through the proxy to the module's
 * static provideCancelReasonList, which returns a new empty ArrayList.
 */
package com.alrevio.taxi.driver.di.module;

import com.alrevio.taxi.driver.mvp.model.entity.CancelReason;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

public final class ShowPhoneRideModule_ProvideCancelReasonListFactory implements Factory<List<CancelReason>> {
  /**
   * The factory holds no state, so create always returns this single shared instance.
   */
  private static final ShowPhoneRideModule_ProvideCancelReasonListFactory INSTANCE = new ShowPhoneRideModule_ProvideCancelReasonListFactory();

  @Override
  public List<CancelReason> get() {
    return provideInstance();
  }

  public static List<CancelReason> provideInstance() {
    return proxyProvideCancelReasonList();
  }

  public static ShowPhoneRideModule_ProvideCancelReasonListFactory create() {
    return INSTANCE;
  }

  /**
   * Throws a NullPointerException with the given message on a null result.
   */
  public static List<CancelReason> proxyProvideCancelReasonList() {
    return Preconditions.checkNotNull(
        ShowPhoneRideModule.provideCancelReasonList(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
