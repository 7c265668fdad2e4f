/*
 * Returns the view stored in WithdrawListModule by calling provideWithdrawListView through
 * provideInstance and the static proxy. The module returns its constructor argument as is, so a
 * module built with a null view makes every get throw a NullPointerException from
 * Preconditions.checkNotNull instead of returning null.
 */
package com.alrevio.taxi.driver.di.module;

import com.alrevio.taxi.driver.mvp.contract.WithdrawListContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WithdrawListModule_ProvideWithdrawListViewFactory implements Factory<WithdrawListContract.View> {
  private final WithdrawListModule module;

  public WithdrawListModule_ProvideWithdrawListViewFactory(WithdrawListModule module) {
    this.module = module;
  }

  @Override
  public WithdrawListContract.View get() {
    return provideInstance(module);
  }

  public static WithdrawListContract.View provideInstance(WithdrawListModule module) {
    return proxyProvideWithdrawListView(module);
  }

  public static WithdrawListModule_ProvideWithdrawListViewFactory create(
      WithdrawListModule module) {
    return new WithdrawListModule_ProvideWithdrawListViewFactory(module);
  }

  public static WithdrawListContract.View proxyProvideWithdrawListView(WithdrawListModule instance) {
    return Preconditions.checkNotNull(
        instance.provideWithdrawListView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
