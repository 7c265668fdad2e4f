/*
 * Attaches the six views of FlowListItemHolder to one row: the header container and its date text,
 * and the entry container with its time, info and amount texts. All lookups are optional, so
 * header layouts and entry layouts can each omit the other kind's views, leaving those fields
 * null. unbind clears every field once.
 */
package com.alrevio.taxi.driver.mvp.ui.holder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alrevio.taxi.driver.R;
import com.ruffian.library.widget.RLinearLayout;

public class FlowListItemHolder_ViewBinding implements Unbinder {
  private FlowListItemHolder target;

  @UiThread
  public FlowListItemHolder_ViewBinding(FlowListItemHolder target, View source) {
    this.target = target;

    // A missing id yields null rather than an exception, which lets one holder class serve both
    // the header row and the entry row.
    target.tvFlowTime = Utils.findOptionalViewAsType(source, R.id.tv_flow_time, "field 'tvFlowTime'", TextView.class);
    target.tvFlowInfo = Utils.findOptionalViewAsType(source, R.id.tv_flow_info, "field 'tvFlowInfo'", TextView.class);
    target.tvFlowAmount = Utils.findOptionalViewAsType(source, R.id.tv_flow_amount, "field 'tvFlowAmount'", TextView.class);
    target.tvFlowDate = Utils.findOptionalViewAsType(source, R.id.tv_flow_date, "field 'tvFlowDate'", TextView.class);
    target.rllFlowItem = Utils.findOptionalViewAsType(source, R.id.rll_flow_item, "field 'rllFlowItem'", RLinearLayout.class);
    target.rllFlowDate = Utils.findOptionalViewAsType(source, R.id.rll_flow_date, "field 'rllFlowDate'", RLinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FlowListItemHolder target = this.target;
    // unbind fails on a second call because this.target is set to null before the view fields are
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvFlowTime = null;
    target.tvFlowInfo = null;
    target.tvFlowAmount = null;
    target.tvFlowDate = null;
    target.rllFlowItem = null;
    target.rllFlowDate = null;
  }
}
