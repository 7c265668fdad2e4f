/*
 * Factory that builds the phone-ride list's layout manager: get takes the View from the provider
 * and passes it through the proxy to the module's static provideLayoutManager, which hands the
 * View's activity to a vertical WrapContentLinearLayoutManager.
 */
package com.alrevio.taxi.driver.di.module;

import androidx.recyclerview.widget.RecyclerView;

import com.alrevio.taxi.driver.mvp.contract.ShowPhoneRideContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ShowPhoneRideModule_ProvideLayoutManagerFactory implements Factory<RecyclerView.LayoutManager> {
  /**
   * Queried on each get; the View must already be available then, since its activity is passed to
   * the layout manager it builds.
   */
  private final Provider<ShowPhoneRideContract.View> viewProvider;

  public ShowPhoneRideModule_ProvideLayoutManagerFactory(
      Provider<ShowPhoneRideContract.View> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public RecyclerView.LayoutManager get() {
    return provideInstance(viewProvider);
  }

  public static RecyclerView.LayoutManager provideInstance(
      Provider<ShowPhoneRideContract.View> viewProvider) {
    return proxyProvideLayoutManager(viewProvider.get());
  }

  public static ShowPhoneRideModule_ProvideLayoutManagerFactory create(
      Provider<ShowPhoneRideContract.View> viewProvider) {
    return new ShowPhoneRideModule_ProvideLayoutManagerFactory(viewProvider);
  }

  /**
   * Null results raise a NullPointerException with the given message.
   */
  public static RecyclerView.LayoutManager proxyProvideLayoutManager(ShowPhoneRideContract.View view) {
    return Preconditions.checkNotNull(
        ShowPhoneRideModule.provideLayoutManager(view), "Cannot return null from a non-@Nullable @Provides method");
  }
}
