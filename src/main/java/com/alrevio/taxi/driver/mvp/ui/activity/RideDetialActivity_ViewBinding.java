/*
 * Finds the ride-detail screen's views in a view tree, assigns thirty-five of them to the
 * activity's fields, and routes clicks on seven views to the activity's onViewClicked(View), which
 * gets the clicked view to tell them apart. The constructor does every lookup and listener
 * registration in one pass, and unbind nulls the same thirty-five fields and detaches the same
 * seven listeners. Only the change-pay-info view is both an activity field and a click target.
 * Because unbind clears the target first, it can run only once per binding.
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
import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RRelativeLayout;
import com.ruffian.library.widget.RTextView;

public class RideDetialActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. It is nulled in unbind, and a null here is how a repeated unbind is
   * detected.
   */
  private RideDetialActivity target;

  /**
   * Each of these seven fields keeps one click target found in the constructor. Its only use is to
   * pair that listener registration with its removal in unbind.
   */
  private View view7f080068;

  private View view7f080152;

  private View view7f0800fb;

  private View view7f08021e;

  private View view7f08021f;

  private View view7f080224;

  private View view7f0802d5;

  @UiThread
  public RideDetialActivity_ViewBinding(RideDetialActivity target) {
    // Searches from the window's decor view, so setContentView must already have run or the
    // required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RideDetialActivity_ViewBinding(final RideDetialActivity target, View source) {
    this.target = target;

    // Reused holder for each click-target lookup before the view is stored in its own field.
    View view;
    // Each required lookup throws with this field description when the id is absent or the view is
    // of another type. A layout change therefore shows up here at bind time rather than as a null
    // later.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRideType = Utils.findRequiredViewAsType(source, R.id.rtv_ride_type, "field 'tvRideType'", RTextView.class);
    target.llMakeCall = Utils.findRequiredViewAsType(source, R.id.rrl_make_call, "field 'llMakeCall'", RRelativeLayout.class);
    target.tvOrderItemTime = Utils.findRequiredViewAsType(source, R.id.tv_order_item_time, "field 'tvOrderItemTime'", TextView.class);
    target.tvStart = Utils.findRequiredViewAsType(source, R.id.tv_start, "field 'tvStart'", TextView.class);
    target.tvEnd = Utils.findRequiredViewAsType(source, R.id.tv_end, "field 'tvEnd'", TextView.class);
    target.tvOrderMoney = Utils.findRequiredViewAsType(source, R.id.tv_order_money, "field 'tvOrderMoney'", TextView.class);
    target.tvOrderMoneyAll = Utils.findRequiredViewAsType(source, R.id.tv_order_money_all, "field 'tvOrderMoneyAll'", TextView.class);
    // The view is found once as a plain View and then cast, because it serves both as the
    // tvChangePayInfo field and as a click target. The description names both uses so a failure
    // message points at either.
    view = Utils.findRequiredView(source, R.id.tv_change_pay_info, "field 'tvChangePayInfo' and method 'onViewClicked'");
    target.tvChangePayInfo = Utils.castView(view, R.id.tv_change_pay_info, "field 'tvChangePayInfo'", TextView.class);
    view7f0802d5 = view;
    // The debouncing listener ignores further clicks until the main thread has handled the first
    // one, so a quick double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view so onViewClicked can branch on its id. All seven listeners call
        // this same method.
        target.onViewClicked(p0);
      }
    });
    target.tvRideNumber = Utils.findRequiredViewAsType(source, R.id.tv_ride_number, "field 'tvRideNumber'", TextView.class);
    target.llRideNumber = Utils.findRequiredViewAsType(source, R.id.ll_ride_number, "field 'llRideNumber'", LinearLayout.class);
    target.tvRideState = Utils.findRequiredViewAsType(source, R.id.tv_ride_state, "field 'tvRideState'", TextView.class);
    target.llRideState = Utils.findRequiredViewAsType(source, R.id.ll_ride_state, "field 'llRideState'", LinearLayout.class);
    target.tvRidePaid = Utils.findRequiredViewAsType(source, R.id.tv_ride_paid, "field 'tvRidePaid'", TextView.class);
    target.llRidePaid = Utils.findRequiredViewAsType(source, R.id.ll_ride_paid, "field 'llRidePaid'", LinearLayout.class);
    target.tvRidePayMethod = Utils.findRequiredViewAsType(source, R.id.tv_ride_pay_method, "field 'tvRidePayMethod'", TextView.class);
    target.llRidePayMethod = Utils.findRequiredViewAsType(source, R.id.ll_ride_pay_method, "field 'llRidePayMethod'", LinearLayout.class);
    target.tvRidePunish = Utils.findRequiredViewAsType(source, R.id.tv_ride_punish, "field 'tvRidePunish'", TextView.class);
    target.llRidePunish = Utils.findRequiredViewAsType(source, R.id.ll_ride_punish, "field 'llRidePunish'", LinearLayout.class);
    target.rllRideDetail = Utils.findRequiredViewAsType(source, R.id.rll_ride_detail, "field 'rllRideDetail'", RLinearLayout.class);
    target.llAppointOption = Utils.findRequiredViewAsType(source, R.id.rll_appointment_option, "field 'llAppointOption'", RLinearLayout.class);
    target.ivOrderPayway = Utils.findRequiredViewAsType(source, R.id.iv_order_payway, "field 'ivOrderPayway'", ImageView.class);
    target.rllOrderDetail = Utils.findRequiredViewAsType(source, R.id.rll_order_detail, "field 'rllOrderDetail'", RLinearLayout.class);
    target.tvAppointmentStartTime = Utils.findRequiredViewAsType(source, R.id.tv_appointment_start_time, "field 'tvAppointmentStartTime'", TextView.class);
    target.llOrderMoneyIsu = Utils.findRequiredViewAsType(source, R.id.ll_order_money_isu, "field 'llOrderMoneyIsu'", LinearLayout.class);
    target.tvOrderMoneyIsu = Utils.findRequiredViewAsType(source, R.id.tv_order_money_isu, "field 'tvOrderMoneyIsu'", TextView.class);
    target.llOrderMoneyReward = Utils.findRequiredViewAsType(source, R.id.ll_order_money_reward, "field 'llOrderMoneyReward'", LinearLayout.class);
    target.tvOrderMoneyReward = Utils.findRequiredViewAsType(source, R.id.tv_order_money_reward, "field 'tvOrderMoneyReward'", TextView.class);
    target.llOrderMoneyCustomer = Utils.findRequiredViewAsType(source, R.id.ll_order_money_customer, "field 'llOrderMoneyCustomer'", LinearLayout.class);
    target.tvOrderMoneyCustomer = Utils.findRequiredViewAsType(source, R.id.tv_order_money_customer, "field 'tvOrderMoneyCustomer'", TextView.class);
    target.llOrderMoneyTollfee = Utils.findRequiredViewAsType(source, R.id.ll_order_money_tollfee, "field 'llOrderMoneyTollfee'", LinearLayout.class);
    target.tvOrderMoneyTollfee = Utils.findRequiredViewAsType(source, R.id.tv_order_money_tollfee, "field 'tvOrderMoneyTollfee'", TextView.class);
    target.llOrderMoneyOtherfee = Utils.findRequiredViewAsType(source, R.id.ll_order_money_otherfee, "field 'llOrderMoneyOtherfee'", LinearLayout.class);
    target.tvOrderMoneyOtherfee = Utils.findRequiredViewAsType(source, R.id.tv_order_money_otherfee, "field 'tvOrderMoneyOtherfee'", TextView.class);
    target.rtvDetailTip = Utils.findRequiredViewAsType(source, R.id.rtv_detail_tip, "field 'rtvDetailTip'", TextView.class);
    // The remaining six click targets are found by id only and are not stored on the activity.
    // Their descriptions name just the method.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
    view7f080068 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This id is not the rrl_make_call id bound to llMakeCall above, so the field and this click
    // target are two separate lookups.
    view = Utils.findRequiredView(source, R.id.ll_make_call, "method 'onViewClicked'");
    view7f080152 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rtv_appoint_cancel, "method 'onViewClicked'");
    view7f08021e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rtv_appoint_start, "method 'onViewClicked'");
    view7f08021f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_contact_service, "method 'onViewClicked'");
    view7f0800fb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rtv_btn_contact_customer, "method 'onViewClicked'");
    view7f080224 = view;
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
    RideDetialActivity target = this.target;
    // Reached when unbind is called a second time. It fails loudly rather than nulling
    // already-cleared fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so any later unbind hits the check above.
    this.target = null;

    // Nulling the activity's view fields lets the view tree be released while the activity object
    // lives on. Code that reads these fields after unbind sees null.
    target.tvTitle = null;
    target.tvRideType = null;
    target.llMakeCall = null;
    target.tvOrderItemTime = null;
    target.tvStart = null;
    target.tvEnd = null;
    target.tvOrderMoney = null;
    target.tvOrderMoneyAll = null;
    target.tvChangePayInfo = null;
    target.tvRideNumber = null;
    target.llRideNumber = null;
    target.tvRideState = null;
    target.llRideState = null;
    target.tvRidePaid = null;
    target.llRidePaid = null;
    target.tvRidePayMethod = null;
    target.llRidePayMethod = null;
    target.tvRidePunish = null;
    target.llRidePunish = null;
    target.rllRideDetail = null;
    target.llAppointOption = null;
    target.ivOrderPayway = null;
    target.rllOrderDetail = null;
    target.tvAppointmentStartTime = null;
    target.llOrderMoneyIsu = null;
    target.tvOrderMoneyIsu = null;
    target.llOrderMoneyReward = null;
    target.tvOrderMoneyReward = null;
    target.llOrderMoneyCustomer = null;
    target.tvOrderMoneyCustomer = null;
    target.llOrderMoneyTollfee = null;
    target.tvOrderMoneyTollfee = null;
    target.llOrderMoneyOtherfee = null;
    target.tvOrderMoneyOtherfee = null;
    target.rtvDetailTip = null;

    // Each listener is removed before its field is nulled. This breaks the listener's captured
    // reference to the activity, and afterward the binding no longer holds the view.
    view7f0802d5.setOnClickListener(null);
    view7f0802d5 = null;
    view7f080068.setOnClickListener(null);
    view7f080068 = null;
    view7f080152.setOnClickListener(null);
    view7f080152 = null;
    view7f08021e.setOnClickListener(null);
    view7f08021e = null;
    view7f08021f.setOnClickListener(null);
    view7f08021f = null;
    view7f0800fb.setOnClickListener(null);
    view7f0800fb = null;
    view7f080224.setOnClickListener(null);
    view7f080224 = null;
  }
}
