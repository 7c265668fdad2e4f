/*
 * Factory returning the web-screen View held by a SimpleWebModule: get calls provideInstance,
 * which calls the proxy, which asks the module's provideSimpleWebView and checks the result.
 */
package com.alrevio.taxi.driver.di.module;

import com.alrevio.taxi.driver.mvp.contract.SimpleWebContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SimpleWebModule_ProvideSimpleWebViewFactory implements Factory<SimpleWebContract.View> {
  /**
   * The module instance whose stored view is returned on every get.
   */
  private final SimpleWebModule module;

  public SimpleWebModule_ProvideSimpleWebViewFactory(SimpleWebModule module) {
    this.module = module;
  }

  @Override
  public SimpleWebContract.View get() {
    return provideInstance(module);
  }

  public static SimpleWebContract.View provideInstance(SimpleWebModule module) {
    return proxyProvideSimpleWebView(module);
  }

  public static SimpleWebModule_ProvideSimpleWebViewFactory create(SimpleWebModule module) {
    return new SimpleWebModule_ProvideSimpleWebViewFactory(module);
  }

  /**
   * Throws a NullPointerException carrying the given message when the module holds a null view.
   */
  public static SimpleWebContract.View proxyProvideSimpleWebView(SimpleWebModule instance) {
    return Preconditions.checkNotNull(
        instance.provideSimpleWebView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
