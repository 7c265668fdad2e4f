/*
 * Binds the ad image as both a field and a click source, and the close icon as a click source
 * only; both forward to onViewClicked. unbind clears the field and detaches both listeners, and it
 * can run only once.
 */
package com.alrevio.taxi.driver.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alrevio.taxi.driver.R;

public class ShowAdActivity_ViewBinding implements Unbinder {
  private ShowAdActivity target;

  private View ivAdView;
  private View ivAdCloseView;

  @UiThread
  public ShowAdActivity_ViewBinding(ShowAdActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShowAdActivity_ViewBinding(final ShowAdActivity target, View source) {
    this.target = target;

    View view;
    // One lookup serves both bindings. The view is found once and then cast to ImageView for the
    // field, which fails if it is another type.
    view = Utils.findRequiredView(source, R.id.iv_ad, "field 'ivAd' and method 'onViewClicked'");
    target.ivAd = Utils.castView(view, R.id.iv_ad, "field 'ivAd'", ImageView.class);
    ivAdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_ad_close, "method 'onViewClicked'");
    ivAdCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShowAdActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAd = null;

    // The ad image's listener is detached through ivAdView, which refers to the same view as the
    // cleared ivAd field.
    ivAdView.setOnClickListener(null);
    ivAdView = null;
    ivAdCloseView.setOnClickListener(null);
    ivAdCloseView = null;
  }
}
