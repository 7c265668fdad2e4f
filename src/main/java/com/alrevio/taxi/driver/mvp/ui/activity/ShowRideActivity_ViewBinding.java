/*
 * Binds ShowRideActivity's view fields, among them the AMap navigation view, the slide lock and
 * the address texts, to views found under a root view. It also routes clicks from four views to
 * onViewClicked through debounced listeners. Fields are looked up by id and type-checked as they
 * are assigned, and click-only views are kept in this object just so unbind can remove their
 * listeners. unbind nulls every field it set, detaches all four listeners, and throws if called a
 * second time.
 */
package com.alrevio.taxi.driver.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.navi.AMapNaviView;
import com.alrevio.taxi.driver.R;
import com.alrevio.taxi.driver.mvp.ui.widget.SlideLockView;
import com.ruffian.library.widget.RTextView;

public class ShowRideActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value means the bindings are already gone.
   */
  private ShowRideActivity target;

  /**
   * Click sources kept for unbind; only rtv_btn_cancel also backs an activity field.
   */
  private View rtvBtnCancelView;

  private View llCallInfoView;

  private View rlNaviVoiceView;

  private View rtvBtnContactView;

  @UiThread
  public ShowRideActivity_ViewBinding(ShowRideActivity target) {
    // Searches the whole window by using its decor view as the root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShowRideActivity_ViewBinding(final ShowRideActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or its view is not the requested class, so a layout
    // change that drops or retypes one of these views fails here at binding time.
    target.etStart = Utils.findRequiredViewAsType(source, R.id.et_start, "field 'etStart'", TextView.class);
    target.etEnd = Utils.findRequiredViewAsType(source, R.id.et_end, "field 'etEnd'", TextView.class);
    target.ivNaviVoice = Utils.findRequiredViewAsType(source, R.id.iv_navi_voice, "field 'ivNaviVoice'", ImageView.class);
    target.tvCustomer = Utils.findRequiredViewAsType(source, R.id.tv_customer, "field 'tvCustomer'", TextView.class);
    target.tvNotice = Utils.findRequiredViewAsType(source, R.id.tv_notice, "field 'tvNotice'", TextView.class);
    target.mAMapNaviView = Utils.findRequiredViewAsType(source, R.id.map, "field 'mAMapNaviView'", AMapNaviView.class);
    target.slvRide = Utils.findRequiredViewAsType(source, R.id.slv_ride, "field 'slvRide'", SlideLockView.class);
    target.tvGoingTo = Utils.findRequiredViewAsType(source, R.id.tv_going_to, "field 'tvGoingTo'", TextView.class);
    target.tvExpectMeter = Utils.findRequiredViewAsType(source, R.id.tv_expect_meter, "field 'tvExpectMeter'", TextView.class);
    target.tvExpectTime = Utils.findRequiredViewAsType(source, R.id.tv_expect_time, "field 'tvExpectTime'", TextView.class);
    target.rtlAddressStartEndGroup = Utils.findRequiredViewAsType(source, R.id.rtl_address_start_end_group, "field 'rtlAddressStartEndGroup'", RelativeLayout.class);
    target.tvClickPopTip = Utils.findRequiredViewAsType(source, R.id.tv_click_pop_tip, "field 'tvClickPopTip'", TextView.class);
    target.rtvSimpleCallTip = Utils.findRequiredViewAsType(source, R.id.rtv_simple_call_tip, "field 'rtvSimpleCallTip'", RTextView.class);
    // The cancel button is both a field and a click source, so it is cast and then given a
    // listener.
    view = Utils.findRequiredView(source, R.id.rtv_btn_cancel, "field 'rtvBtnCancel' and method 'onViewClicked'");
    target.rtvBtnCancel = Utils.castView(view, R.id.rtv_btn_cancel, "field 'rtvBtnCancel'", RTextView.class);
    rtvBtnCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Found only to attach a listener; no activity field receives this view.
    view = Utils.findRequiredView(source, R.id.ll_call_info, "method 'onViewClicked'");
    llCallInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_navi_voice, "method 'onViewClicked'");
    rlNaviVoiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rtv_btn_contact, "method 'onViewClicked'");
    rtvBtnContactView = view;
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
    ShowRideActivity target = this.target;
    // A second unbind is rejected, since the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etStart = null;
    target.etEnd = null;
    target.ivNaviVoice = null;
    target.tvCustomer = null;
    target.tvNotice = null;
    target.mAMapNaviView = null;
    target.slvRide = null;
    target.tvGoingTo = null;
    target.tvExpectMeter = null;
    target.tvExpectTime = null;
    target.rtlAddressStartEndGroup = null;
    target.tvClickPopTip = null;
    target.rtvSimpleCallTip = null;
    target.rtvBtnCancel = null;

    // Detaching the listeners stops the views from calling back into the released activity.
    rtvBtnCancelView.setOnClickListener(null);
    rtvBtnCancelView = null;
    llCallInfoView.setOnClickListener(null);
    llCallInfoView = null;
    rlNaviVoiceView.setOnClickListener(null);
    rlNaviVoiceView = null;
    rtvBtnContactView.setOnClickListener(null);
    rtvBtnContactView = null;
  }
}
