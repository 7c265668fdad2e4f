/*
 * Factory that returns the View stored in a ShowPayCodeModule: get delegates to provideInstance,
 * which delegates to the proxy, which calls provideShowCodeView and checks the result for null.
 */
package com.alrevio.taxi.driver.di.module;

import com.alrevio.taxi.driver.mvp.contract.ShowPayCodeContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ShowPayCodeModule_ProvideShowCodeViewFactory implements Factory<ShowPayCodeContract.View> {
  private final ShowPayCodeModule module;

  public ShowPayCodeModule_ProvideShowCodeViewFactory(ShowPayCodeModule module) {
    this.module = module;
  }

  @Override
  public ShowPayCodeContract.View get() {
    return provideInstance(module);
  }

  public static ShowPayCodeContract.View provideInstance(ShowPayCodeModule module) {
    return proxyProvideShowCodeView(module);
  }

  public static ShowPayCodeModule_ProvideShowCodeViewFactory create(
      ShowPayCodeModule module) {
    return new ShowPayCodeModule_ProvideShowCodeViewFactory(module);
  }

  /**
   * A module built with a null view makes this throw a NullPointerException carrying the given
   * message rather than return null.
   */
  public static ShowPayCodeContract.View proxyProvideShowCodeView(ShowPayCodeModule instance) {
    return Preconditions.checkNotNull(
        instance.provideShowCodeView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
