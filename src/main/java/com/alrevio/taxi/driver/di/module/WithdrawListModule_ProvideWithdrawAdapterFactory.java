/*
 * Builds the RecyclerView.Adapter through WithdrawListModule.provideWithdrawAdapter, giving it the
 * List<Withdraw> that listProvider returns on each get. The module wraps that list in a
 * WithdrawAdapter, so the adapter shows whatever list instance the provider yields. With the
 * module's scoped list, that is the same instance the component gives to other injection sites.
 */
package com.alrevio.taxi.driver.di.module;

import androidx.recyclerview.widget.RecyclerView;

import com.alrevio.taxi.driver.mvp.model.entity.Withdraw;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

public final class WithdrawListModule_ProvideWithdrawAdapterFactory implements Factory<RecyclerView.Adapter> {
  private final WithdrawListModule module;

  /**
   * Resolved inside provideInstance rather than in the constructor, so a list is requested only
   * when an adapter is.
   */
  private final Provider<List<Withdraw>> listProvider;

  public WithdrawListModule_ProvideWithdrawAdapterFactory(
      WithdrawListModule module, Provider<List<Withdraw>> listProvider) {
    this.module = module;
    this.listProvider = listProvider;
  }

  @Override
  public RecyclerView.Adapter get() {
    return provideInstance(module, listProvider);
  }

  public static RecyclerView.Adapter provideInstance(
      WithdrawListModule module, Provider<List<Withdraw>> listProvider) {
    return proxyProvideWithdrawAdapter(module, listProvider.get());
  }

  public static WithdrawListModule_ProvideWithdrawAdapterFactory create(
      WithdrawListModule module, Provider<List<Withdraw>> listProvider) {
    return new WithdrawListModule_ProvideWithdrawAdapterFactory(module, listProvider);
  }

  public static RecyclerView.Adapter proxyProvideWithdrawAdapter(
      WithdrawListModule instance, List<Withdraw> beans) {
    return Preconditions.checkNotNull(
        instance.provideWithdrawAdapter(beans),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
