/*
 * Creates the ride list's layout manager from the screen's view. get() fetches the view from
 * viewProvider, then passes it to the static RideListModule.provideLayoutManager, so no module
 * object is held; a null result raises a NullPointerException.
 */
package com.alrevio.taxi.driver.di.module;

import androidx.recyclerview.widget.RecyclerView.LayoutManager;

import com.alrevio.taxi.driver.mvp.contract.RideListContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RideListModule_ProvideLayoutManagerFactory implements Factory<LayoutManager> {
  /**
   * The view is read from this provider on each get() and getActivity() is called on it inside the
   * module, so the view must be non-null and able to return its activity when the layout manager
   * is requested.
   */
  private final Provider<RideListContract.View> viewProvider;

  public RideListModule_ProvideLayoutManagerFactory(Provider<RideListContract.View> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public LayoutManager get() {
    return provideInstance(viewProvider);
  }

  public static LayoutManager provideInstance(Provider<RideListContract.View> viewProvider) {
    return proxyProvideLayoutManager(viewProvider.get());
  }

  public static RideListModule_ProvideLayoutManagerFactory create(
      Provider<RideListContract.View> viewProvider) {
    return new RideListModule_ProvideLayoutManagerFactory(viewProvider);
  }

  public static LayoutManager proxyProvideLayoutManager(RideListContract.View view) {
    return Preconditions.checkNotNull(
        RideListModule.provideLayoutManager(view), "Cannot return null from a non-@Nullable @Provides method");
  }
}
