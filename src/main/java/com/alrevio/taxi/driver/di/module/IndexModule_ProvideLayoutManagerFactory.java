/*
 * Builds the index screen's layout manager when asked. get() takes the view from its provider,
 * passes it to IndexModule.provideLayoutManager, and rejects a null result. No instance is held
 * here, so each call reads the view provider again and returns a new manager.
 */
package com.alrevio.taxi.driver.di.module;

import androidx.recyclerview.widget.RecyclerView;

import com.alrevio.taxi.driver.mvp.contract.IndexContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class IndexModule_ProvideLayoutManagerFactory implements Factory<RecyclerView.LayoutManager> {
  private final Provider<IndexContract.View> viewProvider;

  public IndexModule_ProvideLayoutManagerFactory(Provider<IndexContract.View> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public RecyclerView.LayoutManager get() {
    return provideInstance(viewProvider);
  }

  public static RecyclerView.LayoutManager provideInstance(
      Provider<IndexContract.View> viewProvider) {
    return proxyProvideLayoutManager(viewProvider.get());
  }

  public static IndexModule_ProvideLayoutManagerFactory create(
      Provider<IndexContract.View> viewProvider) {
    return new IndexModule_ProvideLayoutManagerFactory(viewProvider);
  }

  public static RecyclerView.LayoutManager proxyProvideLayoutManager(IndexContract.View view) {
    // If the module method returns null, this throws NullPointerException with this message.
    return Preconditions.checkNotNull(IndexModule.provideLayoutManager(view), "Cannot return null from a non-@Nullable @Provides method");
  }
}
