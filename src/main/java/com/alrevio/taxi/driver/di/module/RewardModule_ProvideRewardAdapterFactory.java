/*
 * Builds the reward list adapter from a RewardModule and a provider of the reward list. On each
 * get(), the list is fetched from listProvider first and then passed to the module's
 * provideRewardAdapter, whose non-null result is returned.
 */
package com.alrevio.taxi.driver.di.module;

import androidx.recyclerview.widget.RecyclerView.Adapter;

import com.alrevio.taxi.driver.mvp.model.entity.Reward;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

public final class RewardModule_ProvideRewardAdapterFactory implements Factory<Adapter> {
  private final RewardModule module;

  /**
   * Resolved at get() time, so the list binding is looked up only when an adapter is requested; if
   * that provider is scoped, the adapter is handed the shared list instance.
   */
  private final Provider<List<Reward>> listProvider;

  public RewardModule_ProvideRewardAdapterFactory(RewardModule module,
      Provider<List<Reward>> listProvider) {
    this.module = module;
    this.listProvider = listProvider;
  }

  @Override
  public Adapter get() {
    return provideInstance(module, listProvider);
  }

  public static Adapter provideInstance(RewardModule module,
      Provider<List<Reward>> listProvider) {
    return proxyProvideRewardAdapter(module, listProvider.get());
  }

  public static RewardModule_ProvideRewardAdapterFactory create(RewardModule module,
      Provider<List<Reward>> listProvider) {
    return new RewardModule_ProvideRewardAdapterFactory(module, listProvider);
  }

  public static Adapter proxyProvideRewardAdapter(RewardModule instance,
      List<Reward> list) {
    return Preconditions.checkNotNull(
        instance.provideRewardAdapter(list), "Cannot return null from a non-@Nullable @Provides method");
  }
}
