/*
 * Factory building the wallet's Flow adapter: get passes the stored WalletModule and list provider
 * to provideInstance, which fetches the List<Flow> and hands it to the proxy, where the module's
 * provideFlowAdapter wraps it and a null result is rejected.
 */
package com.alrevio.taxi.driver.di.module;

import androidx.recyclerview.widget.RecyclerView;

import com.alrevio.taxi.driver.mvp.model.entity.Flow;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

public final class WalletModule_ProvideFlowAdapterFactory implements Factory<RecyclerView.Adapter> {
  private final WalletModule module;

  /**
   * Read on every get; the adapter shares data with other users of the list only if this provider
   * returns one scoped instance.
   */
  private final Provider<List<Flow>> listProvider;

  public WalletModule_ProvideFlowAdapterFactory(WalletModule module,
      Provider<List<Flow>> listProvider) {
    this.module = module;
    this.listProvider = listProvider;
  }

  @Override
  public RecyclerView.Adapter get() {
    return provideInstance(module, listProvider);
  }

  public static RecyclerView.Adapter provideInstance(WalletModule module,
      Provider<List<Flow>> listProvider) {
    return proxyProvideFlowAdapter(module, listProvider.get());
  }

  public static WalletModule_ProvideFlowAdapterFactory create(WalletModule module,
      Provider<List<Flow>> listProvider) {
    return new WalletModule_ProvideFlowAdapterFactory(module, listProvider);
  }

  /**
   * Null results raise a NullPointerException with the given message.
   */
  public static RecyclerView.Adapter proxyProvideFlowAdapter(WalletModule instance,
      List<Flow> list) {
    return Preconditions.checkNotNull(
        instance.provideFlowAdapter(list), "Cannot return null from a non-@Nullable @Provides method");
  }
}
