/*
 * Binds ModeSettingActivity's settings screen. The constructor finds each view by id under a root
 * and checks its class, then stores many of the views in the activity's fields. It puts debounced
 * click listeners on the radius choices, the range choices, the switch rows and the back controls,
 * and all of them forward to target.onViewClicked. Views that got a listener are also kept in this
 * object's own fields, which are unbind's only reference to those without an activity field.
 * unbind nulls the activity's fields, detaches every listener and throws if run twice.
 */
package com.alrevio.taxi.driver.mvp.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alrevio.taxi.driver.R;
import com.alrevio.taxi.driver.mvp.ui.widget.ModeSettingRoleView;
import com.ruffian.library.widget.RImageView;
import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RTextView;

public class ModeSettingActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; null after unbind, which makes a repeat unbind throw.
   */
  private ModeSettingActivity target;

  /**
   * Views that carry a listener, kept so unbind can clear their click listeners.
   */
  private View tvRadius1View;
  private View tvRadius2View;
  private View tvRadius3View;
  private View tvRadius4View;
  private View rlAutoSwitchView;
  private View tvRange1View;
  private View tvRange2View;
  private View tvRange3View;
  private View tvRange4View;
  private View btnBackView;
  private View rtvSubBackView;
  private View rlAppointmentSwitchView;
  /**
   * These two are named after the literal ids they were looked up with, since no R.id name is used
   * for them.
   */
  private View view2131231123;
  private View view2131231308;

  @UiThread
  public ModeSettingActivity_ViewBinding(ModeSettingActivity target) {
    // Searches from the window's decor view; call it after setContentView, or the required lookups
    // throw IllegalStateException.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModeSettingActivity_ViewBinding(final ModeSettingActivity target, View source) {
    this.target = target;

    View view;
    // Field-only binding: findRequiredViewAsType throws if the id is absent or the view is not of
    // the given class, so a layout without tv_title fails at bind time.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.btnSaveOption = Utils.findRequiredViewAsType(source, R.id.rtv_btn_save_option, "field 'btnSaveOption'", RTextView.class);
    // The custom ModeSettingRoleView is checked like any platform class; the layout must declare
    // that view, or a subclass of it, at this id.
    target.roleView = Utils.findRequiredViewAsType(source, R.id.mode_setting_role_view, "field 'roleView'", ModeSettingRoleView.class);
    target.llTaxiDriver = Utils.findRequiredViewAsType(source, R.id.ll_taxi_driver, "field 'llTaxiDriver'", LinearLayout.class);
    target.llSubDriver = Utils.findRequiredViewAsType(source, R.id.ll_sub_driver, "field 'llSubDriver'", RLinearLayout.class);
    target.rivAppointmentSwitch = Utils.findRequiredViewAsType(source, R.id.riv_appointment_switch, "field 'rivAppointmentSwitch'", RImageView.class);
    target.appointGroup = Utils.findRequiredViewAsType(source, R.id.rl_appoint_range_group, "field 'appointGroup'", RelativeLayout.class);
    target.llAppointRange = Utils.findRequiredViewAsType(source, R.id.ll_appoint_range, "field 'llAppointRange'", LinearLayout.class);
    // The radius options are bound both as fields and as click targets; all four share
    // onViewClicked, which receives the tapped view to tell them apart.
    view = Utils.findRequiredView(source, R.id.tv_radius_1, "field 'tvRadius1' and method 'onViewClicked'");
    target.tvRadius1 = Utils.castView(view, R.id.tv_radius_1, "field 'tvRadius1'", RTextView.class);
    tvRadius1View = view;
    // The debounce drops a second click that lands before the listener re-enables, so a quick
    // double tap on an option is handled once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_radius_2, "field 'tvRadius2' and method 'onViewClicked'");
    target.tvRadius2 = Utils.castView(view, R.id.tv_radius_2, "field 'tvRadius2'", RTextView.class);
    tvRadius2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_radius_3, "field 'tvRadius3' and method 'onViewClicked'");
    target.tvRadius3 = Utils.castView(view, R.id.tv_radius_3, "field 'tvRadius3'", RTextView.class);
    tvRadius3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_radius_4, "field 'tvRadius4' and method 'onViewClicked'");
    target.tvRadius4 = Utils.castView(view, R.id.tv_radius_4, "field 'tvRadius4'", RTextView.class);
    tvRadius4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvAuto = Utils.findRequiredViewAsType(source, R.id.tv_auto, "field 'tvAuto'", TextView.class);
    // rlAutoSwitch gets the click listener; rivAutoSwitch below is bound as a field only, with no
    // listener of its own.
    view = Utils.findRequiredView(source, R.id.rl_auto_switch, "field 'rlAutoSwitch' and method 'onViewClicked'");
    target.rlAutoSwitch = Utils.castView(view, R.id.rl_auto_switch, "field 'rlAutoSwitch'", RelativeLayout.class);
    rlAutoSwitchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rivAutoSwitch = Utils.findRequiredViewAsType(source, R.id.riv_auto_switch, "field 'rivAutoSwitch'", RImageView.class);
    target.autoGroup = Utils.findRequiredViewAsType(source, R.id.ll_auto_group, "field 'autoGroup'", LinearLayout.class);
    target.llAutoRange = Utils.findRequiredViewAsType(source, R.id.ll_auto_range, "field 'llAutoRange'", LinearLayout.class);
    // The range options follow the radius options: each gets a field plus a listener, all routed
    // to the same handler.
    view = Utils.findRequiredView(source, R.id.tv_range_1, "field 'tvRange1' and method 'onViewClicked'");
    target.tvRange1 = Utils.castView(view, R.id.tv_range_1, "field 'tvRange1'", RTextView.class);
    tvRange1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_range_2, "field 'tvRange2' and method 'onViewClicked'");
    target.tvRange2 = Utils.castView(view, R.id.tv_range_2, "field 'tvRange2'", RTextView.class);
    tvRange2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_range_3, "field 'tvRange3' and method 'onViewClicked'");
    target.tvRange3 = Utils.castView(view, R.id.tv_range_3, "field 'tvRange3'", RTextView.class);
    tvRange3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_range_4, "field 'tvRange4' and method 'onViewClicked'");
    target.tvRange4 = Utils.castView(view, R.id.tv_range_4, "field 'tvRange4'", RTextView.class);
    tvRange4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvAllowAuto = Utils.findRequiredViewAsType(source, R.id.tv_allow_auto, "field 'tvAllowAuto'", TextView.class);
    // btn_back and rtv_sub_back are click-only, so the activity holds no field for them, and
    // btnBackView and rtvSubBackView are the only references kept.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rtv_sub_back, "method 'onViewClicked'");
    rtvSubBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rl_appointment_switch likewise has no activity field; the appointment switch image is bound
    // separately as rivAppointmentSwitch.
    view = Utils.findRequiredView(source, R.id.rl_appointment_switch, "method 'onViewClicked'");
    rlAppointmentSwitchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Looked up by a literal integer id instead of an R.id constant; the lookup still throws if
    // that id is not present under source.
    view = Utils.findRequiredView(source, 2131231123, "method 'onViewClicked'");
    view2131231123 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131231308, "method 'onViewClicked'");
    view2131231308 = view;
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
    ModeSettingActivity target = this.target;
    // Guards against a second unbind, since the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so even if a later step throws the binding counts as released.
    this.target = null;

    // Drops every view field the constructor filled on the activity; code that touches them after
    // unbind gets null.
    target.tvTitle = null;
    target.btnSaveOption = null;
    target.roleView = null;
    target.llTaxiDriver = null;
    target.llSubDriver = null;
    target.rivAppointmentSwitch = null;
    target.appointGroup = null;
    target.llAppointRange = null;
    target.tvRadius1 = null;
    target.tvRadius2 = null;
    target.tvRadius3 = null;
    target.tvRadius4 = null;
    target.tvAuto = null;
    target.rlAutoSwitch = null;
    target.rivAutoSwitch = null;
    target.autoGroup = null;
    target.llAutoRange = null;
    target.tvRange1 = null;
    target.tvRange2 = null;
    target.tvRange3 = null;
    target.tvRange4 = null;
    target.tvAllowAuto = null;

    // Removing each listener releases the closure that captured target, so the views no longer
    // point back at the activity.
    tvRadius1View.setOnClickListener(null);
    tvRadius1View = null;
    tvRadius2View.setOnClickListener(null);
    tvRadius2View = null;
    tvRadius3View.setOnClickListener(null);
    tvRadius3View = null;
    tvRadius4View.setOnClickListener(null);
    tvRadius4View = null;
    rlAutoSwitchView.setOnClickListener(null);
    rlAutoSwitchView = null;
    tvRange1View.setOnClickListener(null);
    tvRange1View = null;
    tvRange2View.setOnClickListener(null);
    tvRange2View = null;
    tvRange3View.setOnClickListener(null);
    tvRange3View = null;
    tvRange4View.setOnClickListener(null);
    tvRange4View = null;
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    rtvSubBackView.setOnClickListener(null);
    rtvSubBackView = null;
    rlAppointmentSwitchView.setOnClickListener(null);
    rlAppointmentSwitchView = null;
    // The literal-id views are released the same way as the named ones.
    view2131231123.setOnClickListener(null);
    view2131231123 = null;
    view2131231308.setOnClickListener(null);
    view2131231308 = null;
  }
}
