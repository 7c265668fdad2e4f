/*
 * Supplies the empty Flow list through a single shared factory instance, because it takes no
 * inputs, and create() always returns it. Every get() calls CashFlowModule.provideFlowList, which
 * makes a new empty ArrayList, and a null result fails.
 */
package com.alrevio.taxi.driver.di.module;

import com.alrevio.taxi.driver.mvp.model.entity.Flow;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

public final class CashFlowModule_ProvideFlowListFactory implements Factory<List<Flow>> {
  private static final CashFlowModule_ProvideFlowListFactory INSTANCE = new CashFlowModule_ProvideFlowListFactory();

  @Override
  public List<Flow> get() {
    return provideInstance();
  }

  public static List<Flow> provideInstance() {
    return proxyProvideFlowList();
  }

  public static CashFlowModule_ProvideFlowListFactory create() {
    return INSTANCE;
  }

  public static List<Flow> proxyProvideFlowList() {
    return Preconditions.checkNotNull(CashFlowModule.provideFlowList(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
