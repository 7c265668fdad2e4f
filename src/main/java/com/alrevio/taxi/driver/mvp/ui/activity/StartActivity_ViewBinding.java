/*
 * Connects StartActivity's startup-ad image, countdown text and cancel-ad layout to its fields,
 * looking each up under a source view. Clicks on the image and on the cancel layout both go to
 * target.onViewClicked through debounced listeners. unbind clears these fields and listeners and
 * may run only once.
 */
package com.alrevio.taxi.driver.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alrevio.taxi.driver.R;

public class StartActivity_ViewBinding implements Unbinder {
  private StartActivity target;

  private View ivStartupAdView;

  private View llCancelAdView;

  @UiThread
  public StartActivity_ViewBinding(StartActivity target) {
    // The one-argument form searches the activity's window decor view, so the content layout must
    // already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StartActivity_ViewBinding(final StartActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent under source, so a layout without iv_startup_ad
    // fails at bind time rather than leaving the field null.
    view = Utils.findRequiredView(source, R.id.iv_startup_ad, "field 'ivStartupAd' and method 'onViewClicked'");
    target.ivStartupAd = Utils.castView(view, R.id.iv_startup_ad, "field 'ivStartupAd'", ImageView.class);
    // Kept so unbind can remove this listener later.
    ivStartupAdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCountTimer = Utils.findRequiredViewAsType(source, R.id.tv_count_timer, "field 'tvCountTimer'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_cancel_ad, "field 'llCancelAd' and method 'onViewClicked'");
    target.llCancelAd = Utils.castView(view, R.id.ll_cancel_ad, "field 'llCancelAd'", LinearLayout.class);
    llCancelAdView = view;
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
    StartActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the rest makes a repeated unbind fail on the check above.
    this.target = null;

    target.ivStartupAd = null;
    target.tvCountTimer = null;
    target.llCancelAd = null;

    ivStartupAdView.setOnClickListener(null);
    ivStartupAdView = null;
    llCancelAdView.setOnClickListener(null);
    llCancelAdView = null;
  }
}
