/*
 * Connects ShowPhoneRideActivity's annotated view fields and its click handler to the inflated
 * layout through ButterKnife. The constructor finds each id in the root view, casts it to the
 * field's type and stores it on the activity. Seven clickable views get a
 * DebouncingOnClickListener that forwards to onViewClicked, and each of them is also kept here.
 * unbind clears the activity's fields and those listeners and can run once; a second call throws
 * IllegalStateException.
 */
package com.alrevio.taxi.driver.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.alrevio.taxi.driver.R;
import com.alrevio.taxi.driver.mvp.ui.widget.SlideLockView;
import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RTextView;

public class ShowPhoneRideActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; the null check at the start of unbind relies on this to refuse a second
   * call.
   */
  private ShowPhoneRideActivity target;

  /**
   * The seven click views are held so unbind can remove their listeners, including the four with
   * no field on the activity.
   */
  private View rtvBtnCancelView;

  private View rlStartVoiceView;

  private View llCallInfoView;

  private View rtvBtnContactView;

  private View tvBtnCancelView;

  private View tvBtnWaitView;

  private View rlNaviVoiceView;

  @UiThread
  public ShowPhoneRideActivity_ViewBinding(ShowPhoneRideActivity target) {
    // Uses the window's decor view, so ids are searched across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShowPhoneRideActivity_ViewBinding(final ShowPhoneRideActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // string names the field in that error.
    target.slvRide = Utils.findRequiredViewAsType(source, R.id.slv_ride, "field 'slvRide'", SlideLockView.class);
    target.tvCustomer = Utils.findRequiredViewAsType(source, R.id.tv_customer, "field 'tvCustomer'", TextView.class);
    target.etStart = Utils.findRequiredViewAsType(source, R.id.et_start, "field 'etStart'", TextView.class);
    // This view is both a field and a click target, so it is found once, cast for the field and
    // kept for its listener.
    view = Utils.findRequiredView(source, R.id.rtv_btn_cancel, "field 'rtvBtnCancel' and method 'onViewClicked'");
    target.rtvBtnCancel = Utils.castView(view, R.id.rtv_btn_cancel, "field 'rtvBtnCancel'", RTextView.class);
    rtvBtnCancelView = view;
    // The debouncing listener drops rapid repeat taps, so one tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivVoiceIcon = Utils.findRequiredViewAsType(source, R.id.iv_voice_icon, "field 'ivVoiceIcon'", ImageView.class);
    target.lavStartVoice = Utils.findRequiredViewAsType(source, R.id.lav_start_voice, "field 'lavStartVoice'", LottieAnimationView.class);
    target.tvStart = Utils.findRequiredViewAsType(source, R.id.tv_start, "field 'tvStart'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_start_voice, "field 'rlStartVoice' and method 'onViewClicked'");
    target.rlStartVoice = Utils.castView(view, R.id.rl_start_voice, "field 'rlStartVoice'", RLinearLayout.class);
    rlStartVoiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llCancelPart = Utils.findRequiredViewAsType(source, R.id.ll_cancel_part, "field 'llCancelPart'", LinearLayout.class);
    target.rvReason = Utils.findRequiredViewAsType(source, R.id.rv_reason, "field 'rvReason'", RecyclerView.class);
    target.llReasonPart = Utils.findRequiredViewAsType(source, R.id.ll_reason_part, "field 'llReasonPart'", LinearLayout.class);
    target.rlCancelGroup = Utils.findRequiredViewAsType(source, R.id.rl_cancel_group, "field 'rlCancelGroup'", RelativeLayout.class);
    target.tvRideStateTip = Utils.findRequiredViewAsType(source, R.id.tv_ride_state_tip, "field 'tvRideStateTip'", TextView.class);
    // Views bound only for clicks are looked up without a cast and kept solely for unbind.
    view = Utils.findRequiredView(source, R.id.ll_call_info, "method 'onViewClicked'");
    llCallInfoView = view;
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
    view = Utils.findRequiredView(source, R.id.tv_btn_cancel, "method 'onViewClicked'");
    tvBtnCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_btn_wait, "method 'onViewClicked'");
    tvBtnWaitView = view;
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
  }

  @Override
  @CallSuper
  public void unbind() {
    ShowPhoneRideActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every view field so the activity stops referencing the views after unbind.
    target.slvRide = null;
    target.tvCustomer = null;
    target.etStart = null;
    target.rtvBtnCancel = null;
    target.ivVoiceIcon = null;
    target.lavStartVoice = null;
    target.tvStart = null;
    target.rlStartVoice = null;
    target.llCancelPart = null;
    target.rvReason = null;
    target.llReasonPart = null;
    target.rlCancelGroup = null;
    target.tvRideStateTip = null;

    // Each listener is removed before its view reference is dropped, so no view keeps a path back
    // to the activity.
    rtvBtnCancelView.setOnClickListener(null);
    rtvBtnCancelView = null;
    rlStartVoiceView.setOnClickListener(null);
    rlStartVoiceView = null;
    llCallInfoView.setOnClickListener(null);
    llCallInfoView = null;
    rtvBtnContactView.setOnClickListener(null);
    rtvBtnContactView = null;
    tvBtnCancelView.setOnClickListener(null);
    tvBtnCancelView = null;
    tvBtnWaitView.setOnClickListener(null);
    tvBtnWaitView = null;
    rlNaviVoiceView.setOnClickListener(null);
    rlNaviVoiceView = null;
  }
}
