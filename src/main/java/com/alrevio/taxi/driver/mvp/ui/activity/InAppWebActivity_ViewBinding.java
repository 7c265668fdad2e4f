/*
 * Binds the activity's views and toolbar clicks by id. The constructor looks up each required view
 * in the given root, failing if one is missing or of the wrong type, and routes clicks on both
 * toolbar icons to onViewClicked. unbind clears those fields and listeners and works only once.
 */
package com.alrevio.taxi.driver.mvp.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alrevio.taxi.driver.R;

public class InAppWebActivity_ViewBinding implements Unbinder {
  private InAppWebActivity target;

  /**
   * The two click-target views are kept so that unbind can detach their listeners.
   */
  private View view7f0802a8;

  private View view7f0802a9;

  @UiThread
  public InAppWebActivity_ViewBinding(InAppWebActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InAppWebActivity_ViewBinding(final InAppWebActivity target, View source) {
    this.target = target;

    View view;
    target.ivToolbarLeftIcon = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_left_icon, "field 'ivToolbarLeftIcon'", ImageView.class);
    target.ivToolbarLeftIcon2 = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_left_icon2, "field 'ivToolbarLeftIcon2'", ImageView.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.rtlTitle = Utils.findRequiredViewAsType(source, R.id.rtl_title, "field 'rtlTitle'", RelativeLayout.class);
    target.llWebContent = Utils.findRequiredViewAsType(source, R.id.ll_web_content, "field 'llWebContent'", LinearLayout.class);
    target.flFull = Utils.findRequiredViewAsType(source, R.id.fl_full, "field 'flFull'", FrameLayout.class);
    target.tvWeather = Utils.findRequiredViewAsType(source, R.id.tv_weather, "field 'tvWeather'", TextView.class);
    // The click targets are toolbar_left_icon and toolbar_left_icon2, ids separate from the iv_
    // image fields bound above.
    view = Utils.findRequiredView(source, R.id.toolbar_left_icon, "method 'onViewClicked'");
    view7f0802a8 = view;
    // The debouncing listener ignores rapid repeat clicks, so one burst of taps cannot go back or
    // close twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.toolbar_left_icon2, "method 'onViewClicked'");
    view7f0802a9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    InAppWebActivity target = this.target;
    // Because target is cleared on the first call, a second unbind throws instead of running
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivToolbarLeftIcon = null;
    target.ivToolbarLeftIcon2 = null;
    target.toolbarTitle = null;
    target.rtlTitle = null;
    target.llWebContent = null;
    target.flFull = null;
    target.tvWeather = null;

    // Listeners are detached before the references are dropped, so the views no longer hold the
    // activity.
    view7f0802a8.setOnClickListener(null);
    view7f0802a8 = null;
    view7f0802a9.setOnClickListener(null);
    view7f0802a9 = null;
  }
}
