/*
 * Binds the views of AutoOnlineActivity. The constructor looks up each id inside source, assigns
 * the two view fields and gives seven views debounced listeners that all forward to onViewClicked,
 * which tells them apart by id. Each clicked view is kept in its own field so unbind can later
 * remove its listener. The one-argument constructor searches the window's decor view, so the
 * layout must already be set; unbind clears the activity's fields, and a second call throws.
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
import com.ruffian.library.widget.RRelativeLayout;

public class AutoOnlineActivity_ViewBinding implements Unbinder {
  private AutoOnlineActivity target;

  /**
   * These references are kept only so unbind can detach the listeners; this first one is also the
   * view assigned to rrlAppointmentStartPop.
   */
  private View view7f0801fd;

  private View view7f08008d;

  private View view7f080090;

  private View view7f08008e;

  private View view7f08008f;

  private View view7f08008c;

  private View view7f080237;

  @UiThread
  public AutoOnlineActivity_ViewBinding(AutoOnlineActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AutoOnlineActivity_ViewBinding(final AutoOnlineActivity target, View source) {
    this.target = target;

    View view;
    // If an id is missing from source, findRequiredView throws an exception naming the field
    // instead of leaving the field null.
    target.tvTitleTip = Utils.findRequiredViewAsType(source, R.id.tv_title_tip, "field 'tvTitleTip'", TextView.class);
    // This view is both a field and a click target, so one lookup serves both.
    view = Utils.findRequiredView(source, R.id.rrl_appointment_start_pop, "field 'rrlAppointmentStartPop' and method 'onViewClicked'");
    target.rrlAppointmentStartPop = Utils.castView(view, R.id.rrl_appointment_start_pop, "field 'rrlAppointmentStartPop'", RRelativeLayout.class);
    view7f0801fd = view;
    // Debouncing drops a click that arrives right after another, so a quick double tap launches
    // one screen rather than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cv_auto_profile, "method 'onViewClicked'");
    view7f08008d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cv_auto_study, "method 'onViewClicked'");
    view7f080090 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cv_auto_recommend, "method 'onViewClicked'");
    view7f08008e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cv_auto_search, "method 'onViewClicked'");
    view7f08008f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cv_auto_exit, "method 'onViewClicked'");
    view7f08008c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rtv_contact, "method 'onViewClicked'");
    view7f080237 = view;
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
    AutoOnlineActivity target = this.target;
    // A null target means unbind already ran; failing here prevents clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleTip = null;
    target.rrlAppointmentStartPop = null;

    // Listeners are removed before the references are dropped, so the views no longer call back
    // into the released activity.
    view7f0801fd.setOnClickListener(null);
    view7f0801fd = null;
    view7f08008d.setOnClickListener(null);
    view7f08008d = null;
    view7f080090.setOnClickListener(null);
    view7f080090 = null;
    view7f08008e.setOnClickListener(null);
    view7f08008e = null;
    view7f08008f.setOnClickListener(null);
    view7f08008f = null;
    view7f08008c.setOnClickListener(null);
    view7f08008c = null;
    view7f080237.setOnClickListener(null);
    view7f080237 = null;
  }
}
