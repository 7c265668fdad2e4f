/*
 * Factory for the wallet's List<Flow>: get goes through provideInstance and the proxy to the
 * module's provideFlowList, which returns a new empty ArrayList each time it is called.
 */
package com.alrevio.taxi.driver.di.module;

import com.alrevio.taxi.driver.mvp.model.entity.Flow;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

public final class WalletModule_ProvideFlowListFactory implements Factory<List<Flow>> {
  /**
   * Kept because provideFlowList is an instance method, unlike the static cancel-reason list
   * method.
   */
  private final WalletModule module;

  public WalletModule_ProvideFlowListFactory(WalletModule module) {
    this.module = module;
  }

  @Override
  public List<Flow> get() {
    return provideInstance(module);
  }

  public static List<Flow> provideInstance(WalletModule module) {
    return proxyProvideFlowList(module);
  }

  public static WalletModule_ProvideFlowListFactory create(WalletModule module) {
    return new WalletModule_ProvideFlowListFactory(module);
  }

  /**
   * Throws a NullPointerException with the given message on a null result.
   */
  public static List<Flow> proxyProvideFlowList(WalletModule instance) {
    return Preconditions.checkNotNull(
        instance.provideFlowList(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
