/*
 * Lets the graph obtain WalletContract.View from WalletModule.provideWalletView. get passes
 * through provideInstance to the static proxy, which turns a null result into a
 * NullPointerException carrying the shown message.
 */
package com.alrevio.taxi.driver.di.module;

import com.alrevio.taxi.driver.mvp.contract.WalletContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WalletModule_ProvideWalletViewFactory implements Factory<WalletContract.View> {
  private final WalletModule module;

  public WalletModule_ProvideWalletViewFactory(WalletModule module) {
    this.module = module;
  }

  @Override
  public WalletContract.View get() {
    return provideInstance(module);
  }

  public static WalletContract.View provideInstance(WalletModule module) {
    return proxyProvideWalletView(module);
  }

  public static WalletModule_ProvideWalletViewFactory create(WalletModule module) {
    return new WalletModule_ProvideWalletViewFactory(module);
  }

  /**
   * Static entry point that needs only the module, so callers holding a module can get the view
   * without creating a factory instance.
   */
  public static WalletContract.View proxyProvideWalletView(WalletModule instance) {
    return Preconditions.checkNotNull(
        instance.provideWalletView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
