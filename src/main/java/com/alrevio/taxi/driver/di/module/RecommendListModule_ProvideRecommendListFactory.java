/*
 * Supplies the List<Recommend> binding through RecommendListModule.provideRecommendList, which
 * returns a new empty ArrayList. Calls run from get() through provideInstance to
 * proxyProvideRecommendList, and the factory keeps only the module.
 */
package com.alrevio.taxi.driver.di.module;

import com.alrevio.taxi.driver.mvp.model.entity.Recommend;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

public final class RecommendListModule_ProvideRecommendListFactory implements Factory<List<Recommend>> {
  private final RecommendListModule module;

  public RecommendListModule_ProvideRecommendListFactory(RecommendListModule module) {
    this.module = module;
  }

  @Override
  public List<Recommend> get() {
    return provideInstance(module);
  }

  public static List<Recommend> provideInstance(RecommendListModule module) {
    return proxyProvideRecommendList(module);
  }

  public static RecommendListModule_ProvideRecommendListFactory create(
      RecommendListModule module) {
    return new RecommendListModule_ProvideRecommendListFactory(module);
  }

  public static List<Recommend> proxyProvideRecommendList(RecommendListModule instance) {
    // The module builds a fresh list each time, so two calls here return different empty lists
    // unless a scope outside this class caches one.
    return Preconditions.checkNotNull(instance.provideRecommendList(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
