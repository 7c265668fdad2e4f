/*
 * Yields the ad view stored in a ShowAdModule by calling provideShowAdView on each get(), with a
 * null check on what comes back.
 */
package com.alrevio.taxi.driver.di.module;

import com.alrevio.taxi.driver.mvp.contract.ShowAdContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ShowAdModule_ProvideShowAdViewFactory implements Factory<ShowAdContract.View> {
  private final ShowAdModule module;

  public ShowAdModule_ProvideShowAdViewFactory(ShowAdModule module) {
    this.module = module;
  }

  @Override
  public ShowAdContract.View get() {
    return provideInstance(module);
  }

  public static ShowAdContract.View provideInstance(ShowAdModule module) {
    return proxyProvideShowAdView(module);
  }

  public static ShowAdModule_ProvideShowAdViewFactory create(ShowAdModule module) {
    return new ShowAdModule_ProvideShowAdViewFactory(module);
  }

  /**
   * Throws a NullPointerException with the given message when the module returns null, so a module
   * built without a view fails at lookup.
   */
  public static ShowAdContract.View proxyProvideShowAdView(ShowAdModule instance) {
    return Preconditions.checkNotNull(
        instance.provideShowAdView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
