/*
 * Supplies the List<BankCard> binding by calling MoneyModule.provideBankCardList, which returns a
 * new empty ArrayList each time. get() reaches it through provideInstance and
 * proxyProvideBankCardList; the class holds only the module reference.
 */
package com.alrevio.taxi.driver.di.module;

import com.alrevio.taxi.driver.mvp.model.entity.BankCard;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

public final class MoneyModule_ProvideBankCardListFactory implements Factory<List<BankCard>> {
  private final MoneyModule module;

  public MoneyModule_ProvideBankCardListFactory(MoneyModule module) {
    this.module = module;
  }

  @Override
  public List<BankCard> get() {
    return provideInstance(module);
  }

  public static List<BankCard> provideInstance(MoneyModule module) {
    return proxyProvideBankCardList(module);
  }

  public static MoneyModule_ProvideBankCardListFactory create(MoneyModule module) {
    return new MoneyModule_ProvideBankCardListFactory(module);
  }

  public static List<BankCard> proxyProvideBankCardList(MoneyModule instance) {
    // Because the module method builds a fresh list, repeated calls here yield distinct empty
    // lists. Any sharing must come from scoping outside this class.
    return Preconditions.checkNotNull(instance.provideBankCardList(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
