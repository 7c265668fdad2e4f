/*
 * Factory returning the start screen's View from a StartModule: get delegates to provideInstance,
 * which delegates to the proxy, which calls provideStartView and rejects null.
 */
package com.alrevio.taxi.driver.di.module;

import com.alrevio.taxi.driver.mvp.contract.StartContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StartModule_ProvideStartViewFactory implements Factory<StartContract.View> {
  private final StartModule module;

  public StartModule_ProvideStartViewFactory(StartModule module) {
    this.module = module;
  }

  @Override
  public StartContract.View get() {
    return provideInstance(module);
  }

  public static StartContract.View provideInstance(StartModule module) {
    return proxyProvideStartView(module);
  }

  public static StartModule_ProvideStartViewFactory create(StartModule module) {
    return new StartModule_ProvideStartViewFactory(module);
  }

  /**
   * A null view from the module raises a NullPointerException with the given message.
   */
  public static StartContract.View proxyProvideStartView(StartModule instance) {
    return Preconditions.checkNotNull(
        instance.provideStartView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
