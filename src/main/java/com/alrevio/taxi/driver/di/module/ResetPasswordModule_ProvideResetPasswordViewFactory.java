/*
 * Supplies the reset-password screen's view to the dependency graph by asking a
 * ResetPasswordModule for it on each get() call. The lookup runs get, then provideInstance, then
 * the proxy method, which calls the module and rejects a null result.
 */
package com.alrevio.taxi.driver.di.module;

import com.alrevio.taxi.driver.mvp.contract.ResetPasswordContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ResetPasswordModule_ProvideResetPasswordViewFactory implements Factory<ResetPasswordContract.View> {
  private final ResetPasswordModule module;

  public ResetPasswordModule_ProvideResetPasswordViewFactory(ResetPasswordModule module) {
    this.module = module;
  }

  @Override
  public ResetPasswordContract.View get() {
    return provideInstance(module);
  }

  public static ResetPasswordContract.View provideInstance(ResetPasswordModule module) {
    return proxyProvideResetPasswordView(module);
  }

  public static ResetPasswordModule_ProvideResetPasswordViewFactory create(
      ResetPasswordModule module) {
    return new ResetPasswordModule_ProvideResetPasswordViewFactory(module);
  }

  public static ResetPasswordContract.View proxyProvideResetPasswordView(
      ResetPasswordModule instance) {
    // Preconditions.checkNotNull throws a NullPointerException carrying this message if the module
    // returns null, so a missing view fails here at injection time rather than later when it is
    // used.
    return Preconditions.checkNotNull(
        instance.provideResetPasswordView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
