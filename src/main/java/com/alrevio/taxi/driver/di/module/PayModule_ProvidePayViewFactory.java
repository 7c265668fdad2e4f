/*
 * Supplies PayContract.View by calling PayModule.providePayView on the stored module. The call
 * path is get(), then provideInstance, then proxyProvidePayView, each a one-step delegation.
 */
package com.alrevio.taxi.driver.di.module;

import com.alrevio.taxi.driver.mvp.contract.PayContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PayModule_ProvidePayViewFactory implements Factory<PayContract.View> {
  private final PayModule module;

  public PayModule_ProvidePayViewFactory(PayModule module) {
    this.module = module;
  }

  @Override
  public PayContract.View get() {
    return provideInstance(module);
  }

  public static PayContract.View provideInstance(PayModule module) {
    return proxyProvidePayView(module);
  }

  public static PayModule_ProvidePayViewFactory create(PayModule module) {
    return new PayModule_ProvidePayViewFactory(module);
  }

  public static PayContract.View proxyProvidePayView(PayModule instance) {
    // The module's result is checked here, so a null view is never handed to callers.
    return Preconditions.checkNotNull(instance.providePayView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
