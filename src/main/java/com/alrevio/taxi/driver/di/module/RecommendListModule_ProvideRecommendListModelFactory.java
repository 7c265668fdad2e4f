/*
 * Supplies RecommendListContract.Model by pulling a RecommendListModel from its provider and
 * passing it to RecommendListModule.provideRecommendListModel, which returns that same object as
 * the contract type. get() delegates to the static provideInstance to resolve the model, and
 * proxyProvideRecommendListModel then makes the module call under a null check.
 */
package com.alrevio.taxi.driver.di.module;

import com.alrevio.taxi.driver.mvp.contract.RecommendListContract;
import com.alrevio.taxi.driver.mvp.model.RecommendListModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RecommendListModule_ProvideRecommendListModelFactory implements Factory<RecommendListContract.Model> {
  private final RecommendListModule module;

  private final Provider<RecommendListModel> modelProvider;

  public RecommendListModule_ProvideRecommendListModelFactory(RecommendListModule module,
      Provider<RecommendListModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public RecommendListContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static RecommendListContract.Model provideInstance(RecommendListModule module,
      Provider<RecommendListModel> modelProvider) {
    // The provider is queried on every call; no model is held between calls.
    return proxyProvideRecommendListModel(module, modelProvider.get());
  }

  public static RecommendListModule_ProvideRecommendListModelFactory create(
      RecommendListModule module, Provider<RecommendListModel> modelProvider) {
    return new RecommendListModule_ProvideRecommendListModelFactory(module, modelProvider);
  }

  public static RecommendListContract.Model proxyProvideRecommendListModel(
      RecommendListModule instance, RecommendListModel model) {
    // Since the module returns its argument unchanged, this throws only when the provider gave
    // null.
    return Preconditions.checkNotNull(instance.provideRecommendListModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
