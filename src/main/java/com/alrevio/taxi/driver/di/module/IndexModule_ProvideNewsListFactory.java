/*
 * Supplies the empty news list through one shared factory instance, since it needs no inputs, and
 * create() always returns that instance. Each get() calls IndexModule.provideNewsList, which
 * returns a new empty ArrayList, and a null result is rejected.
 */
package com.alrevio.taxi.driver.di.module;

import com.alrevio.taxi.driver.mvp.model.entity.MessageItem;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

public final class IndexModule_ProvideNewsListFactory implements Factory<List<MessageItem>> {
  private static final IndexModule_ProvideNewsListFactory INSTANCE = new IndexModule_ProvideNewsListFactory();

  @Override
  public List<MessageItem> get() {
    return provideInstance();
  }

  public static List<MessageItem> provideInstance() {
    return proxyProvideNewsList();
  }

  public static IndexModule_ProvideNewsListFactory create() {
    return INSTANCE;
  }

  public static List<MessageItem> proxyProvideNewsList() {
    return Preconditions.checkNotNull(IndexModule.provideNewsList(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
