/*
 * Factory returning the ride-screen View held by a ShowRideModule, going from get to
 * provideInstance to the proxy, which calls provideShowRideView and checks the result for null.
 */
package com.alrevio.taxi.driver.di.module;

import com.alrevio.taxi.driver.mvp.contract.ShowRideContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ShowRideModule_ProvideShowRideViewFactory implements Factory<ShowRideContract.View> {
  private final ShowRideModule module;

  public ShowRideModule_ProvideShowRideViewFactory(ShowRideModule module) {
    this.module = module;
  }

  @Override
  public ShowRideContract.View get() {
    return provideInstance(module);
  }

  public static ShowRideContract.View provideInstance(ShowRideModule module) {
    return proxyProvideShowRideView(module);
  }

  public static ShowRideModule_ProvideShowRideViewFactory create(ShowRideModule module) {
    return new ShowRideModule_ProvideShowRideViewFactory(module);
  }

  /**
   * If the module was constructed with a null view, this throws a NullPointerException with the
   * given message instead of returning null.
   */
  public static ShowRideContract.View proxyProvideShowRideView(ShowRideModule instance) {
    return Preconditions.checkNotNull(
        instance.provideShowRideView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
