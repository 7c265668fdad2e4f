/*
 * Connects GetRideActivity's annotated view fields and click handler to its inflated layout. The
 * constructor finds each id under a root view, checks its type and stores it in the activity; the
 * grab button and the title back area get debouncing listeners that forward to onViewClicked.
 * unbind reverses this, nulling every field and detaching both listeners, and may run only once
 * per binding.
 */
package com.alrevio.taxi.driver.mvp.ui.activity;

import android.view.View;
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
import com.ruffian.library.widget.RRelativeLayout;
import com.ruffian.library.widget.RTextView;

public class GetRideActivity_ViewBinding implements Unbinder {
  private GetRideActivity target;

  /**
   * The grab button and back area are kept so unbind can remove their listeners.
   */
  private View view7f080210;

  private View view7f080182;

  @UiThread
  public GetRideActivity_ViewBinding(GetRideActivity target) {
    // Uses the window's decor view as root, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GetRideActivity_ViewBinding(final GetRideActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or wrong view type throws IllegalStateException at once, naming the field in
    // the message.
    target.rrlGrtRideBg = Utils.findRequiredViewAsType(source, R.id.rrl_get_ride_bg, "field 'rrlGrtRideBg'", RRelativeLayout.class);
    target.tvFirstValue = Utils.findRequiredViewAsType(source, R.id.tv_first_value, "field 'tvFirstValue'", TextView.class);
    target.tvFirst = Utils.findRequiredViewAsType(source, R.id.tv_first, "field 'tvFirst'", TextView.class);
    target.tvSecondValue = Utils.findRequiredViewAsType(source, R.id.tv_second_value, "field 'tvSecondValue'", TextView.class);
    target.tvSecond = Utils.findRequiredViewAsType(source, R.id.tv_second, "field 'tvSecond'", TextView.class);
    target.tvThirdValue = Utils.findRequiredViewAsType(source, R.id.tv_third_value, "field 'tvThirdValue'", TextView.class);
    target.tvThird = Utils.findRequiredViewAsType(source, R.id.tv_third, "field 'tvThird'", TextView.class);
    target.ivDivider = Utils.findRequiredViewAsType(source, R.id.iv_divider_2_3, "field 'ivDivider'", ImageView.class);
    target.llDistancePart3 = Utils.findRequiredViewAsType(source, R.id.ll_distance_part_3, "field 'llDistancePart3'", LinearLayout.class);
    target.tvRideType = Utils.findRequiredViewAsType(source, R.id.tv_ride_type, "field 'tvRideType'", RTextView.class);
    target.tvRideTip = Utils.findRequiredViewAsType(source, R.id.tv_ride_tip, "field 'tvRideTip'", TextView.class);
    target.tvStart = Utils.findRequiredViewAsType(source, R.id.tv_start, "field 'tvStart'", TextView.class);
    target.tvEnd = Utils.findRequiredViewAsType(source, R.id.tv_end, "field 'tvEnd'", TextView.class);
    target.tvTimeLast = Utils.findRequiredViewAsType(source, R.id.tv_time_last, "field 'tvTimeLast'", TextView.class);
    target.tvGetRideTip = Utils.findRequiredViewAsType(source, R.id.tv_get_ride_tip, "field 'tvGetRideTip'", TextView.class);
    // rtlGetRide is both a field and a click target, so the view is found first, then cast, and
    // kept for unbind.
    view = Utils.findRequiredView(source, R.id.rtl_get_ride, "field 'rtlGetRide' and method 'onViewClicked'");
    target.rtlGetRide = Utils.castView(view, R.id.rtl_get_ride, "field 'rtlGetRide'", RelativeLayout.class);
    view7f080210 = view;
    // The debouncing listener ignores a second click arriving before it re-arms, so a quick double
    // tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvStartDetail = Utils.findRequiredViewAsType(source, R.id.tv_start_detail, "field 'tvStartDetail'", TextView.class);
    target.tvEndDetail = Utils.findRequiredViewAsType(source, R.id.tv_end_detail, "field 'tvEndDetail'", TextView.class);
    target.llRideReward = Utils.findRequiredViewAsType(source, R.id.ll_ride_reward, "field 'llRideReward'", LinearLayout.class);
    target.ivRewardShadow = Utils.findRequiredViewAsType(source, R.id.iv_reward_shadow, "field 'ivRewardShadow'", ImageView.class);
    target.tvRideReward = Utils.findRequiredViewAsType(source, R.id.tv_ride_reward, "field 'tvRideReward'", TextView.class);
    // The back area has no field; only its listener is bound.
    view = Utils.findRequiredView(source, R.id.ll_title_back, "method 'onViewClicked'");
    view7f080182 = view;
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
    GetRideActivity target = this.target;
    // A second unbind fails fast instead of acting on a cleared binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any view access from the activity, such as a countdown tick, throws
    // NullPointerException.
    target.rrlGrtRideBg = null;
    target.tvFirstValue = null;
    target.tvFirst = null;
    target.tvSecondValue = null;
    target.tvSecond = null;
    target.tvThirdValue = null;
    target.tvThird = null;
    target.ivDivider = null;
    target.llDistancePart3 = null;
    target.tvRideType = null;
    target.tvRideTip = null;
    target.tvStart = null;
    target.tvEnd = null;
    target.tvTimeLast = null;
    target.tvGetRideTip = null;
    target.rtlGetRide = null;
    target.tvStartDetail = null;
    target.tvEndDetail = null;
    target.llRideReward = null;
    target.ivRewardShadow = null;
    target.tvRideReward = null;

    // Detaching the listeners drops the views' references to the activity.
    view7f080210.setOnClickListener(null);
    view7f080210 = null;
    view7f080182.setOnClickListener(null);
    view7f080182 = null;
  }
}
