/*
 * Connects RideListItemHolderRebuild's annotated fields and click handler to the views inside a
 * row, using ButterKnife. The constructor looks up each required view by id, casts it and assigns
 * it to the holder. It also attaches debouncing click listeners to the row and the state text, and
 * both call OnViewClicked. unbind reverses this by clearing the holder's view fields and removing
 * both listeners, and it may run only once.
 */
package com.alrevio.taxi.driver.mvp.ui.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alrevio.taxi.driver.R;
import com.ruffian.library.widget.RTextView;

public class RideListItemHolderRebuild_ViewBinding implements Unbinder {
  private RideListItemHolderRebuild target;

  /**
   * Kept only so unbind can remove the listener set on the state text.
   */
  private View view7f080351;

  /**
   * Kept only so unbind can remove the listener set on the row container.
   */
  private View view7f080172;

  @UiThread
  public RideListItemHolderRebuild_ViewBinding(final RideListItemHolderRebuild target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing from the row, so every bound id must
    // exist in the inflated layout.
    target.tvStart = Utils.findRequiredViewAsType(source, R.id.tv_start, "field 'tvStart'", TextView.class);
    target.tvEnd = Utils.findRequiredViewAsType(source, R.id.tv_end, "field 'tvEnd'", TextView.class);
    target.tvOrderItemTime = Utils.findRequiredViewAsType(source, R.id.tv_order_item_time, "field 'tvOrderItemTime'", TextView.class);
    target.tvOrderMoney = Utils.findRequiredViewAsType(source, R.id.tv_order_money, "field 'tvOrderMoney'", TextView.class);
    // The state text is both a field and a click target, so it is looked up once, then cast and
    // given a listener.
    view = Utils.findRequiredView(source, R.id.tv_ride_status, "field 'tvRideStatus' and method 'OnViewClicked'");
    target.tvRideStatus = Utils.castView(view, R.id.tv_ride_status, "field 'tvRideStatus'", TextView.class);
    view7f080351 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnViewClicked(clicked);
      }
    });
    target.rtvRideType = Utils.findRequiredViewAsType(source, R.id.rtv_ride_type, "field 'rtvRideType'", RTextView.class);
    target.ivNext = Utils.findRequiredViewAsType(source, R.id.iv_next, "field 'ivNext'", ImageView.class);
    target.ivOrderPayway = Utils.findRequiredViewAsType(source, R.id.iv_order_payway, "field 'ivOrderPayway'", ImageView.class);
    target.rtvUnpaidCall = Utils.findRequiredViewAsType(source, R.id.rtv_unpaid_call, "field 'rtvUnpaidCall'", RTextView.class);
    // The row container is only a click target; no holder field keeps it.
    view = Utils.findRequiredView(source, R.id.ll_ride_order_item, "method 'OnViewClicked'");
    view7f080172 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RideListItemHolderRebuild target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvStart = null;
    target.tvEnd = null;
    target.tvOrderItemTime = null;
    target.tvOrderMoney = null;
    target.tvRideStatus = null;
    target.rtvRideType = null;
    target.ivNext = null;
    target.ivOrderPayway = null;
    target.rtvUnpaidCall = null;

    // Listeners are removed so the views no longer hold the listeners that capture this holder.
    view7f080351.setOnClickListener(null);
    view7f080351 = null;
    view7f080172.setOnClickListener(null);
    view7f080172 = null;
  }
}
