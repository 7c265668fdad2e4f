/*
 * Creates the news adapter when asked. get() fetches a MessageItem list from its provider and
 * hands it to IndexModule.provideNewsAdapter, failing on a null result. The adapter wraps whatever
 * list the provider returns, and since this factory caches nothing, each get() builds a new
 * adapter.
 */
package com.alrevio.taxi.driver.di.module;

import androidx.recyclerview.widget.RecyclerView;

import com.alrevio.taxi.driver.mvp.model.entity.MessageItem;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

public final class IndexModule_ProvideNewsAdapterFactory implements Factory<RecyclerView.Adapter> {
  private final Provider<List<MessageItem>> listProvider;

  public IndexModule_ProvideNewsAdapterFactory(Provider<List<MessageItem>> listProvider) {
    this.listProvider = listProvider;
  }

  @Override
  public RecyclerView.Adapter get() {
    return provideInstance(listProvider);
  }

  public static RecyclerView.Adapter provideInstance(Provider<List<MessageItem>> listProvider) {
    return proxyProvideNewsAdapter(listProvider.get());
  }

  public static IndexModule_ProvideNewsAdapterFactory create(
      Provider<List<MessageItem>> listProvider) {
    return new IndexModule_ProvideNewsAdapterFactory(listProvider);
  }

  public static RecyclerView.Adapter proxyProvideNewsAdapter(List<MessageItem> list) {
    // A null from the module method throws NullPointerException here.
    return Preconditions.checkNotNull(IndexModule.provideNewsAdapter(list), "Cannot return null from a non-@Nullable @Provides method");
  }
}
