/*
 * Creates the cash flow adapter when asked. get() fetches a Flow list from its provider and passes
 * it to CashFlowModule.provideFlowAdapter, rejecting a null result. The adapter wraps exactly the
 * list that provider returns, and with no caching in this factory each get() yields a new adapter.
 */
package com.alrevio.taxi.driver.di.module;

import androidx.recyclerview.widget.RecyclerView;

import com.alrevio.taxi.driver.mvp.model.entity.Flow;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

public final class CashFlowModule_ProvideFlowAdapterFactory implements Factory<RecyclerView.Adapter> {
  private final Provider<List<Flow>> listProvider;

  public CashFlowModule_ProvideFlowAdapterFactory(Provider<List<Flow>> listProvider) {
    this.listProvider = listProvider;
  }

  @Override
  public RecyclerView.Adapter get() {
    return provideInstance(listProvider);
  }

  public static RecyclerView.Adapter provideInstance(Provider<List<Flow>> listProvider) {
    return proxyProvideFlowAdapter(listProvider.get());
  }

  public static CashFlowModule_ProvideFlowAdapterFactory create(
      Provider<List<Flow>> listProvider) {
    return new CashFlowModule_ProvideFlowAdapterFactory(listProvider);
  }

  public static RecyclerView.Adapter proxyProvideFlowAdapter(List<Flow> list) {
    // Throws NullPointerException with this message if the module method returns null.
    return Preconditions.checkNotNull(CashFlowModule.provideFlowAdapter(list), "Cannot return null from a non-@Nullable @Provides method");
  }
}
