/*
 * Provides the List<Withdraw> from WithdrawListModule.provideWithdrawList, which creates a new
 * empty ArrayList on each call. This factory calls the module on every get, so sharing one list
 * between the adapter and other consumers depends on the module's ActivityScope being applied
 * around this factory.
 */
package com.alrevio.taxi.driver.di.module;

import com.alrevio.taxi.driver.mvp.model.entity.Withdraw;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

public final class WithdrawListModule_ProvideWithdrawListFactory implements Factory<List<Withdraw>> {
  private final WithdrawListModule module;

  public WithdrawListModule_ProvideWithdrawListFactory(WithdrawListModule module) {
    this.module = module;
  }

  @Override
  public List<Withdraw> get() {
    return provideInstance(module);
  }

  public static List<Withdraw> provideInstance(WithdrawListModule module) {
    return proxyProvideWithdrawList(module);
  }

  public static WithdrawListModule_ProvideWithdrawListFactory create(WithdrawListModule module) {
    return new WithdrawListModule_ProvideWithdrawListFactory(module);
  }

  public static List<Withdraw> proxyProvideWithdrawList(WithdrawListModule instance) {
    return Preconditions.checkNotNull(
        instance.provideWithdrawList(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
