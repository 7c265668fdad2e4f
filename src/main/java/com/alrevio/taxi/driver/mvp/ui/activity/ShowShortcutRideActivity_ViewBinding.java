/*
 * Connects ShowShortcutRideActivity's fields and click handling to its inflated views, and later
 * disconnects them. The constructor looks up the three fields by id and fails if a view is missing
 * or has the wrong type. It then routes three clickable views to onViewClicked and keeps
 * references to them so unbind can detach the listeners. unbind nulls both the activity's fields
 * and these references, and it may run only once.
 */
package com.alrevio.taxi.driver.mvp.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alrevio.taxi.driver.R;
import com.alrevio.taxi.driver.mvp.ui.widget.SlideLockView;

public class ShowShortcutRideActivity_ViewBinding implements Unbinder {
  private ShowShortcutRideActivity target;

  private View rtvBtnContact;

  private View llCallInfo;

  private View rlNaviVoice;

  @UiThread
  public ShowShortcutRideActivity_ViewBinding(ShowShortcutRideActivity target) {
    // The one-argument form searches the window's decor view, so the activity's whole view tree is
    // the source.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShowShortcutRideActivity_ViewBinding(final ShowShortcutRideActivity target, View source) {
    this.target = target;

    View view;
    target.slvRide = Utils.findRequiredViewAsType(source, R.id.slv_ride, "field 'slvRide'", SlideLockView.class);
    target.tvCustomer = Utils.findRequiredViewAsType(source, R.id.tv_customer, "field 'tvCustomer'", TextView.class);
    target.etStart = Utils.findRequiredViewAsType(source, R.id.et_start, "field 'etStart'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rtv_btn_contact, "method 'onViewClicked'");
    rtvBtnContact = view;
    // Each listener hands the clicked view to onViewClicked, which switches on its id.
    // DebouncingOnClickListener drops clicks that arrive while an earlier one is still pending.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_call_info, "method 'onViewClicked'");
    llCallInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_navi_voice, "method 'onViewClicked'");
    rlNaviVoice = view;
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
    ShowShortcutRideActivity target = this.target;
    // The first call clears the target reference, so any second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.slvRide = null;
    target.tvCustomer = null;
    target.etStart = null;

    rtvBtnContact.setOnClickListener(null);
    rtvBtnContact = null;
    llCallInfo.setOnClickListener(null);
    llCallInfo = null;
    rlNaviVoice.setOnClickListener(null);
    rlNaviVoice = null;
  }
}
