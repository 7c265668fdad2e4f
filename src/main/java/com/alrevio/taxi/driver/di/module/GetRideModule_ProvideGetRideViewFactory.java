/*
 * Hands out the view stored in a GetRideModule by calling provideGetRideView on each get(). It
 * takes no provider, only the module instance, so it always returns the view the module was built
 * with. If that view is null, the null check throws NullPointerException.
 */
package com.alrevio.taxi.driver.di.module;

import com.alrevio.taxi.driver.mvp.contract.GetRideContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GetRideModule_ProvideGetRideViewFactory implements Factory<GetRideContract.View> {
  private final GetRideModule module;

  public GetRideModule_ProvideGetRideViewFactory(GetRideModule module) {
    this.module = module;
  }

  @Override
  public GetRideContract.View get() {
    return provideInstance(module);
  }

  public static GetRideContract.View provideInstance(GetRideModule module) {
    return proxyProvideGetRideView(module);
  }

  public static GetRideModule_ProvideGetRideViewFactory create(GetRideModule module) {
    return new GetRideModule_ProvideGetRideViewFactory(module);
  }

  public static GetRideContract.View proxyProvideGetRideView(GetRideModule instance) {
    return Preconditions.checkNotNull(instance.provideGetRideView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
