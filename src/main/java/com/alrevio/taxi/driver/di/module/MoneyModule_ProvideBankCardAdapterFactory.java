/*
 * Produces the money screen's RecyclerView.Adapter by fetching the bank-card list from its
 * provider and handing it to MoneyModule.provideBankCardAdapter, which wraps it in a
 * BankCardPopAdapter. get() goes through the static provideInstance, which resolves the list, then
 * proxyProvideBankCardAdapter, which makes the module call and throws if it returns null.
 */
package com.alrevio.taxi.driver.di.module;

import androidx.recyclerview.widget.RecyclerView;

import com.alrevio.taxi.driver.mvp.model.entity.BankCard;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

public final class MoneyModule_ProvideBankCardAdapterFactory implements Factory<RecyclerView.Adapter> {
  private final MoneyModule module;

  private final Provider<List<BankCard>> listProvider;

  public MoneyModule_ProvideBankCardAdapterFactory(MoneyModule module,
      Provider<List<BankCard>> listProvider) {
    this.module = module;
    this.listProvider = listProvider;
  }

  @Override
  public RecyclerView.Adapter get() {
    return provideInstance(module, listProvider);
  }

  public static RecyclerView.Adapter provideInstance(MoneyModule module,
      Provider<List<BankCard>> listProvider) {
    // The list is fetched before the module call and again on every call; whether the same list
    // comes back each time depends on the provider given to create().
    return proxyProvideBankCardAdapter(module, listProvider.get());
  }

  public static MoneyModule_ProvideBankCardAdapterFactory create(MoneyModule module,
      Provider<List<BankCard>> listProvider) {
    return new MoneyModule_ProvideBankCardAdapterFactory(module, listProvider);
  }

  public static RecyclerView.Adapter proxyProvideBankCardAdapter(MoneyModule instance,
      List<BankCard> list) {
    // Guards the module result with a NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.provideBankCardAdapter(list), "Cannot return null from a non-@Nullable @Provides method");
  }
}
