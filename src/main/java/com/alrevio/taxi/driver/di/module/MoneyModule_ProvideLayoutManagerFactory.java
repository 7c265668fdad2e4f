/*
 * Supplies RecyclerView.LayoutManager through MoneyModule.provideLayoutManager, which builds a
 * vertical, non-reversed WrapContentLinearLayoutManager from the view's activity. Calls flow from
 * get() through provideInstance to proxyProvideLayoutManager.
 */
package com.alrevio.taxi.driver.di.module;

import androidx.recyclerview.widget.RecyclerView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MoneyModule_ProvideLayoutManagerFactory implements Factory<RecyclerView.LayoutManager> {
  private final MoneyModule module;

  public MoneyModule_ProvideLayoutManagerFactory(MoneyModule module) {
    this.module = module;
  }

  @Override
  public RecyclerView.LayoutManager get() {
    return provideInstance(module);
  }

  public static RecyclerView.LayoutManager provideInstance(MoneyModule module) {
    return proxyProvideLayoutManager(module);
  }

  public static MoneyModule_ProvideLayoutManagerFactory create(MoneyModule module) {
    return new MoneyModule_ProvideLayoutManagerFactory(module);
  }

  public static RecyclerView.LayoutManager proxyProvideLayoutManager(MoneyModule instance) {
    // Each call makes a new layout manager, and the module's view must be non-null when it runs; a
    // null result throws with this message.
    return Preconditions.checkNotNull(instance.provideLayoutManager(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
