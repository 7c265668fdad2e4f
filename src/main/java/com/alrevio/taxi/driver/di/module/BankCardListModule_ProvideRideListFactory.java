/*
 * Supplies the empty bank card list through one shared factory instance, since it needs no inputs,
 * and create() always returns that instance. Each get() still calls
 * BankCardListModule.provideRideList, which makes a new empty ArrayList, and a null result is
 * rejected.
 */
package com.alrevio.taxi.driver.di.module;

import com.alrevio.taxi.driver.mvp.model.entity.BankCard;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

public final class BankCardListModule_ProvideRideListFactory implements Factory<List<BankCard>> {
  private static final BankCardListModule_ProvideRideListFactory INSTANCE = new BankCardListModule_ProvideRideListFactory();

  @Override
  public List<BankCard> get() {
    return provideInstance();
  }

  public static List<BankCard> provideInstance() {
    return proxyProvideRideList();
  }

  public static BankCardListModule_ProvideRideListFactory create() {
    return INSTANCE;
  }

  public static List<BankCard> proxyProvideRideList() {
    return Preconditions.checkNotNull(BankCardListModule.provideRideList(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
