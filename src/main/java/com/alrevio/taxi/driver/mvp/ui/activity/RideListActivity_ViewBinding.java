/*
 * Binds RideListActivity's views to its fields and sends clicks on five views to onViewClicked,
 * then undoes all of it in unbind. The constructor resolves each id with Utils.findRequiredView or
 * findRequiredViewAsType, which fail with the quoted field description when a view is missing or
 * has another type. Views that carry a click handler are also kept in the view fields so unbind
 * can detach their listeners. unbind may run only once.
 */
package com.alrevio.taxi.driver.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alrevio.taxi.driver.R;
import com.ruffian.library.widget.RRelativeLayout;
import com.ruffian.library.widget.RTextView;

public class RideListActivity_ViewBinding implements Unbinder {
  private RideListActivity target;

  private View viewTvOption;

  private View viewTvRideRealtime;

  private View viewTvRideAppointment;

  private View viewRrlWaitPay;

  private View viewBtnBack;

  @UiThread
  public RideListActivity_ViewBinding(RideListActivity target) {
    // Searches the activity's window decor view, so the content layout must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RideListActivity_ViewBinding(final RideListActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The same view object fills the field and receives the listener, so the two always refer to
    // one widget.
    view = Utils.findRequiredView(source, R.id.tv_option, "field 'tvOption' and method 'onViewClicked'");
    target.tvOption = Utils.castView(view, R.id.tv_option, "field 'tvOption'", TextView.class);
    viewTvOption = view;
    // DebouncingOnClickListener drops a click that follows another too closely, so a quick double
    // tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ride_realtime, "field 'tvRideRealtime' and method 'onViewClicked'");
    target.tvRideRealtime = Utils.castView(view, R.id.tv_ride_realtime, "field 'tvRideRealtime'", TextView.class);
    viewTvRideRealtime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ride_appointment, "field 'tvRideAppointment' and method 'onViewClicked'");
    target.tvRideAppointment = Utils.castView(view, R.id.tv_ride_appointment, "field 'tvRideAppointment'", TextView.class);
    viewTvRideAppointment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rtvBottomLine = Utils.findRequiredViewAsType(source, R.id.rtv_bottom_line, "field 'rtvBottomLine'", RTextView.class);
    target.tvRideCount = Utils.findRequiredViewAsType(source, R.id.tv_ride_count, "field 'tvRideCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rrl_wait_pay, "field 'rrlWaitPay' and method 'onViewClicked'");
    target.rrlWaitPay = Utils.castView(view, R.id.rrl_wait_pay, "field 'rrlWaitPay'", RRelativeLayout.class);
    viewRrlWaitPay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlRide = Utils.findRequiredViewAsType(source, R.id.rl_ride, "field 'rlRide'", RecyclerView.class);
    target.srlRide = Utils.findRequiredViewAsType(source, R.id.srl_ride, "field 'srlRide'", SwipeRefreshLayout.class);
    target.llNoRide = Utils.findRequiredViewAsType(source, R.id.ll_no_ride, "field 'llNoRide'", LinearLayout.class);
    target.ivNoRide = Utils.findRequiredViewAsType(source, R.id.iv_no_ride, "field 'ivNoRide'", ImageView.class);
    target.tvNoRide = Utils.findRequiredViewAsType(source, R.id.tv_no_ride, "field 'tvNoRide'", TextView.class);
    target.llChooseGroup = Utils.findRequiredViewAsType(source, R.id.ll_choose_group, "field 'llChooseGroup'", LinearLayout.class);
    // The back button has no field in the activity; only its listener is bound, and viewBtnBack
    // keeps it for unbind.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
    viewBtnBack = view;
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
    RideListActivity target = this.target;
    // A null target means unbind already ran; a second call fails here instead of clearing fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are reset, so any later unbind call hits the check above.
    this.target = null;

    // Nulling every bound field stops the activity from holding its views after unbinding.
    target.tvTitle = null;
    target.tvOption = null;
    target.tvRideRealtime = null;
    target.tvRideAppointment = null;
    target.rtvBottomLine = null;
    target.tvRideCount = null;
    target.rrlWaitPay = null;
    target.rlRide = null;
    target.srlRide = null;
    target.llNoRide = null;
    target.ivNoRide = null;
    target.tvNoRide = null;
    target.llChooseGroup = null;

    // Removing each listener drops its reference to the activity along with the stored view.
    viewTvOption.setOnClickListener(null);
    viewTvOption = null;
    viewTvRideRealtime.setOnClickListener(null);
    viewTvRideRealtime = null;
    viewTvRideAppointment.setOnClickListener(null);
    viewTvRideAppointment = null;
    viewRrlWaitPay.setOnClickListener(null);
    viewRrlWaitPay = null;
    viewBtnBack.setOnClickListener(null);
    viewBtnBack = null;
  }
}
