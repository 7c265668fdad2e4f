/*
 * Binds ProfileActivity's profile screen. The constructor looks up the text, image and animation
 * views by id under a root and stores them in the activity's fields. It then attaches debounced
 * click listeners to one image and to a series of click-only rows and buttons. Every listener
 * forwards the tapped view to target.onViewClicked, which is the single place that decides what
 * each tap does. The clicked views are also held in this object's fields so that unbind can detach
 * their listeners. unbind then nulls the activity's fields and throws if called twice.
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

import com.alrevio.taxi.driver.R;
import com.airbnb.lottie.LottieAnimationView;
import com.ruffian.library.widget.RTextView;

public class ProfileActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; set to null by unbind so a repeat call is caught.
   */
  private ProfileActivity target;

  /**
   * Views carrying a click listener; for all but ivShowSaveView these are the only references
   * kept, since the activity has no field for them.
   */
  private View ivShowSaveView;
  private View btnBackView;
  private View btnSettingView;
  private View llFlowView;
  private View llMonthDataView;
  private View llFlowDataView;
  private View llRideListView;
  private View llInviteView;
  private View llSaveView;
  private View llTaxiView;
  private View rtvBtnWithdrawView;
  private View llStudyView;
  private View llMobileView;
  private View llRewardListView;
  private View rtvBtnLogoutView;
  private View llDarkView;
  private View llServiceView;

  @UiThread
  public ProfileActivity_ViewBinding(ProfileActivity target) {
    // Uses the window's decor view as the root, so the layout must be set before this runs or the
    // required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProfileActivity_ViewBinding(final ProfileActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException with the quoted description if the id is missing or
    // the view is not a TextView.
    target.tvDriverName = Utils.findRequiredViewAsType(source, R.id.tv_driver_name, "field 'tvDriverName'", TextView.class);
    target.tvDriverMark = Utils.findRequiredViewAsType(source, R.id.tv_driver_mark, "field 'tvDriverMark'", TextView.class);
    // The id and the field name differ here; only tv_driver_number is looked up.
    target.tvDriverMobile = Utils.findRequiredViewAsType(source, R.id.tv_driver_number, "field 'tvDriverMobile'", TextView.class);
    target.rtvTaxiPlateNumber = Utils.findRequiredViewAsType(source, R.id.rtv_taxi_plate_number, "field 'rtvTaxiPlateNumber'", RTextView.class);
    target.tvRideTip = Utils.findRequiredViewAsType(source, R.id.tv_ride_tip, "field 'tvRideTip'", TextView.class);
    target.tvDriverSaving = Utils.findRequiredViewAsType(source, R.id.tv_driver_saving, "field 'tvDriverSaving'", TextView.class);
    // ivShowSave is both an ImageView field and a click target.
    view = Utils.findRequiredView(source, R.id.iv_show_save, "field 'ivShowSave' and method 'onViewClicked'");
    target.ivShowSave = Utils.castView(view, R.id.iv_show_save, "field 'ivShowSave'", ImageView.class);
    ivShowSaveView = view;
    // Debounced: a second tap before the listener re-enables is dropped, so a double tap on this
    // image is handled once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The same handler serves every click here; the view passed in is what tells the taps
        // apart.
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRedPacketCount = Utils.findRequiredViewAsType(source, R.id.tv_red_packet_count, "field 'tvRedPacketCount'", TextView.class);
    // LottieAnimationView is checked by class like the platform views, so the layout must declare
    // it at lav_redpacket.
    target.lavRedPacket = Utils.findRequiredViewAsType(source, R.id.lav_redpacket, "field 'lavRedPacket'", LottieAnimationView.class);
    target.tvRedPacketAmount = Utils.findRequiredViewAsType(source, R.id.tv_redpacket_amount, "field 'tvRedPacketAmount'", TextView.class);
    target.rlRedPacketAnimationGroup = Utils.findRequiredViewAsType(source, R.id.rl_redpacket_animation_group, "field 'rlRedPacketAnimationGroup'", RelativeLayout.class);
    // tvRedPacketCount2 uses a different id from tvRedPacketCount; both ids must exist in the
    // layout.
    target.tvRedPacketCount2 = Utils.findRequiredViewAsType(source, R.id.tv_redpacket_count, "field 'tvRedPacketCount2'", TextView.class);
    // From here on every view is click-only, so these View fields are the only references to them
    // and onViewClicked is their sole handler.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_setting, "method 'onViewClicked'");
    btnSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_flow, "method 'onViewClicked'");
    llFlowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_month_data, "method 'onViewClicked'");
    llMonthDataView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_flow_data, "method 'onViewClicked'");
    llFlowDataView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_ride_list, "method 'onViewClicked'");
    llRideListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_invite, "method 'onViewClicked'");
    llInviteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_save, "method 'onViewClicked'");
    llSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_taxi, "method 'onViewClicked'");
    llTaxiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The withdraw and logout buttons go through the same handler as the navigation rows, so what
    // they do is decided entirely inside onViewClicked.
    view = Utils.findRequiredView(source, R.id.rtv_btn_withdraw, "method 'onViewClicked'");
    rtvBtnWithdrawView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_study, "method 'onViewClicked'");
    llStudyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_mobile, "method 'onViewClicked'");
    llMobileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_reward_list, "method 'onViewClicked'");
    llRewardListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rtv_btn_logout, "method 'onViewClicked'");
    rtvBtnLogoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_dark, "method 'onViewClicked'");
    llDarkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_service, "method 'onViewClicked'");
    llServiceView = view;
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
    ProfileActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field work, so the binding counts as released even if a later step
    // throws.
    this.target = null;

    // Nulls every field the constructor set on the activity; use after unbind yields null.
    target.tvDriverName = null;
    target.tvDriverMark = null;
    target.tvDriverMobile = null;
    target.rtvTaxiPlateNumber = null;
    target.tvRideTip = null;
    target.tvDriverSaving = null;
    target.ivShowSave = null;
    target.tvTitle = null;
    target.tvRedPacketCount = null;
    target.lavRedPacket = null;
    target.tvRedPacketAmount = null;
    target.rlRedPacketAnimationGroup = null;
    target.tvRedPacketCount2 = null;

    // Removing each listener drops its captured target, so the views stop referencing the
    // activity; each stored view is then released.
    ivShowSaveView.setOnClickListener(null);
    ivShowSaveView = null;
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    btnSettingView.setOnClickListener(null);
    btnSettingView = null;
    llFlowView.setOnClickListener(null);
    llFlowView = null;
    llMonthDataView.setOnClickListener(null);
    llMonthDataView = null;
    llFlowDataView.setOnClickListener(null);
    llFlowDataView = null;
    llRideListView.setOnClickListener(null);
    llRideListView = null;
    llInviteView.setOnClickListener(null);
    llInviteView = null;
    llSaveView.setOnClickListener(null);
    llSaveView = null;
    llTaxiView.setOnClickListener(null);
    llTaxiView = null;
    rtvBtnWithdrawView.setOnClickListener(null);
    rtvBtnWithdrawView = null;
    llStudyView.setOnClickListener(null);
    llStudyView = null;
    llMobileView.setOnClickListener(null);
    llMobileView = null;
    llRewardListView.setOnClickListener(null);
    llRewardListView = null;
    rtvBtnLogoutView.setOnClickListener(null);
    rtvBtnLogoutView = null;
    llDarkView.setOnClickListener(null);
    llDarkView = null;
    llServiceView.setOnClickListener(null);
    llServiceView = null;
  }
}
