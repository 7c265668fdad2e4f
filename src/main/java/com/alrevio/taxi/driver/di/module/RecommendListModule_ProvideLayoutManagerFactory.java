/*
 * Supplies RecyclerView.LayoutManager for the recommendation list through
 * RecommendListModule.provideLayoutManager, which builds a vertical, non-reversed
 * WrapContentLinearLayoutManager from the view's activity. get() passes through provideInstance to
 * proxyProvideLayoutManager.
 */
package com.alrevio.taxi.driver.di.module;

import androidx.recyclerview.widget.RecyclerView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RecommendListModule_ProvideLayoutManagerFactory implements Factory<RecyclerView.LayoutManager> {
  private final RecommendListModule module;

  public RecommendListModule_ProvideLayoutManagerFactory(RecommendListModule module) {
    this.module = module;
  }

  @Override
  public RecyclerView.LayoutManager get() {
    return provideInstance(module);
  }

  public static RecyclerView.LayoutManager provideInstance(RecommendListModule module) {
    return proxyProvideLayoutManager(module);
  }

  public static RecommendListModule_ProvideLayoutManagerFactory create(RecommendListModule module) {
    return new RecommendListModule_ProvideLayoutManagerFactory(module);
  }

  public static RecyclerView.LayoutManager proxyProvideLayoutManager(RecommendListModule instance) {
    // Each call builds a new layout manager and needs the module's view to be set; a null result
    // throws with this message.
    return Preconditions.checkNotNull(instance.provideLayoutManager(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
