/*
 * Produces the recommendation RecyclerView.Adapter by fetching the Recommend list from its
 * provider and passing it to RecommendListModule.provideRecommendAdapter, which wraps it in a
 * RecommendAdapter. get() calls the static provideInstance to resolve the list, then
 * proxyProvideRecommendAdapter makes the module call and throws on a null result.
 */
package com.alrevio.taxi.driver.di.module;

import androidx.recyclerview.widget.RecyclerView;

import com.alrevio.taxi.driver.mvp.model.entity.Recommend;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

public final class RecommendListModule_ProvideRecommendAdapterFactory implements Factory<RecyclerView.Adapter> {
  private final RecommendListModule module;

  private final Provider<List<Recommend>> listProvider;

  public RecommendListModule_ProvideRecommendAdapterFactory(RecommendListModule module,
      Provider<List<Recommend>> listProvider) {
    this.module = module;
    this.listProvider = listProvider;
  }

  @Override
  public RecyclerView.Adapter get() {
    return provideInstance(module, listProvider);
  }

  public static RecyclerView.Adapter provideInstance(RecommendListModule module,
      Provider<List<Recommend>> listProvider) {
    // The list is resolved before the module call and on every call; whether the same list is
    // reused depends on the provider supplied to create().
    return proxyProvideRecommendAdapter(module, listProvider.get());
  }

  public static RecommendListModule_ProvideRecommendAdapterFactory create(
      RecommendListModule module, Provider<List<Recommend>> listProvider) {
    return new RecommendListModule_ProvideRecommendAdapterFactory(module, listProvider);
  }

  public static RecyclerView.Adapter proxyProvideRecommendAdapter(RecommendListModule instance,
      List<Recommend> list) {
    // A null adapter from the module turns into a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideRecommendAdapter(list), "Cannot return null from a non-@Nullable @Provides method");
  }
}
