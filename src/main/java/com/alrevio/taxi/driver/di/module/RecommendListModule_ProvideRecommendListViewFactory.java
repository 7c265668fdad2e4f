/*
 * Supplies RecommendListContract.View by returning the view that RecommendListModule was built
 * with, reached through get(), provideInstance and proxyProvideRecommendListView in turn. create()
 * offers the same construction as a static call.
 */
package com.alrevio.taxi.driver.di.module;

import com.alrevio.taxi.driver.mvp.contract.RecommendListContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RecommendListModule_ProvideRecommendListViewFactory implements Factory<RecommendListContract.View> {
  private final RecommendListModule module;

  public RecommendListModule_ProvideRecommendListViewFactory(RecommendListModule module) {
    this.module = module;
  }

  @Override
  public RecommendListContract.View get() {
    return provideInstance(module);
  }

  public static RecommendListContract.View provideInstance(RecommendListModule module) {
    return proxyProvideRecommendListView(module);
  }

  public static RecommendListModule_ProvideRecommendListViewFactory create(
      RecommendListModule module) {
    return new RecommendListModule_ProvideRecommendListViewFactory(module);
  }

  public static RecommendListContract.View proxyProvideRecommendListView(
      RecommendListModule instance) {
    // A module built with a null view makes every call here throw NullPointerException with this
    // message.
    return Preconditions.checkNotNull(instance.provideRecommendListView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
