/*
 * Supplies MainContract.View by calling MainModule.provideMainView on the module held since
 * construction, with no other dependency. get() routes through provideInstance to
 * proxyProvideMainView, and create() is a static alternative to the constructor.
 */
package com.alrevio.taxi.driver.di.module;

import com.alrevio.taxi.driver.mvp.contract.MainContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MainModule_ProvideMainViewFactory implements Factory<MainContract.View> {
  private final MainModule module;

  public MainModule_ProvideMainViewFactory(MainModule module) {
    this.module = module;
  }

  @Override
  public MainContract.View get() {
    return provideInstance(module);
  }

  public static MainContract.View provideInstance(MainModule module) {
    return proxyProvideMainView(module);
  }

  public static MainModule_ProvideMainViewFactory create(MainModule module) {
    return new MainModule_ProvideMainViewFactory(module);
  }

  public static MainContract.View proxyProvideMainView(MainModule instance) {
    // A null view from the module surfaces here as a NullPointerException carrying this message
    // instead of being returned.
    return Preconditions.checkNotNull(instance.provideMainView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
