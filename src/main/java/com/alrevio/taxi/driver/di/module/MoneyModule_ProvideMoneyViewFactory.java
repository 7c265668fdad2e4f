/*
 * Supplies MoneyContract.View by returning the view that MoneyModule was constructed with, through
 * get(), provideInstance and proxyProvideMoneyView in turn. create() is a static alternative to
 * the constructor.
 */
package com.alrevio.taxi.driver.di.module;

import com.alrevio.taxi.driver.mvp.contract.MoneyContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MoneyModule_ProvideMoneyViewFactory implements Factory<MoneyContract.View> {
  private final MoneyModule module;

  public MoneyModule_ProvideMoneyViewFactory(MoneyModule module) {
    this.module = module;
  }

  @Override
  public MoneyContract.View get() {
    return provideInstance(module);
  }

  public static MoneyContract.View provideInstance(MoneyModule module) {
    return proxyProvideMoneyView(module);
  }

  public static MoneyModule_ProvideMoneyViewFactory create(MoneyModule module) {
    return new MoneyModule_ProvideMoneyViewFactory(module);
  }

  public static MoneyContract.View proxyProvideMoneyView(MoneyModule instance) {
    // If MoneyModule was built with a null view, this throws NullPointerException with this
    // message on every call.
    return Preconditions.checkNotNull(instance.provideMoneyView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
