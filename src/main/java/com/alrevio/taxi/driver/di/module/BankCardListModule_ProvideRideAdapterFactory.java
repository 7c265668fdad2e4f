/*
 * Creates the bank card adapter when asked. get() takes a list from the list provider and hands it
 * to BankCardListModule.provideRideAdapter, failing on a null result. The adapter is built over
 * whatever list that provider yields. Nothing is cached here, so each get() builds a new adapter.
 */
package com.alrevio.taxi.driver.di.module;

import androidx.recyclerview.widget.RecyclerView;

import com.alrevio.taxi.driver.mvp.model.entity.BankCard;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

public final class BankCardListModule_ProvideRideAdapterFactory implements Factory<RecyclerView.Adapter> {
  private final Provider<List<BankCard>> listProvider;

  public BankCardListModule_ProvideRideAdapterFactory(Provider<List<BankCard>> listProvider) {
    this.listProvider = listProvider;
  }

  @Override
  public RecyclerView.Adapter get() {
    return provideInstance(listProvider);
  }

  public static RecyclerView.Adapter provideInstance(Provider<List<BankCard>> listProvider) {
    return proxyProvideRideAdapter(listProvider.get());
  }

  public static BankCardListModule_ProvideRideAdapterFactory create(
      Provider<List<BankCard>> listProvider) {
    return new BankCardListModule_ProvideRideAdapterFactory(listProvider);
  }

  public static RecyclerView.Adapter proxyProvideRideAdapter(List<BankCard> list) {
    // A null from the module method raises NullPointerException here rather than reaching the
    // caller.
    return Preconditions.checkNotNull(BankCardListModule.provideRideAdapter(list), "Cannot return null from a non-@Nullable @Provides method");
  }
}
