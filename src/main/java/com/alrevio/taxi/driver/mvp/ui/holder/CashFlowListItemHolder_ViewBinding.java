/*
 * Attaches the six views of CashFlowListItemHolder to one row: the date header container and its
 * text, and the entry container with its time, info and amount texts. Every lookup is optional, so
 * a row layout may hold only the header views or only the entry views, and the absent fields stay
 * null. unbind clears all six once.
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

public class CashFlowListItemHolder_ViewBinding implements Unbinder {
  private CashFlowListItemHolder target;

  @UiThread
  public CashFlowListItemHolder_ViewBinding(CashFlowListItemHolder target, View source) {
    this.target = target;

    // Optional lookups return null for an id the row lacks. setData then touches only the views of
    // the branch that the row's type selects.
    target.tvFlowTime = Utils.findOptionalViewAsType(source, R.id.tv_flow_time, "field 'tvFlowTime'", TextView.class);
    target.tvFlowInfo = Utils.findOptionalViewAsType(source, R.id.tv_flow_info, "field 'tvFlowInfo'", TextView.class);
    target.tvFlowAmount = Utils.findOptionalViewAsType(source, R.id.tv_flow_amount, "field 'tvFlowAmount'", TextView.class);
    target.tvFlowDate = Utils.findOptionalViewAsType(source, R.id.tv_flow_date, "field 'tvFlowDate'", TextView.class);
    target.rllFlowDate = Utils.findOptionalViewAsType(source, R.id.rll_flow_date, "field 'rllFlowDate'", RLinearLayout.class);
    target.rllFlowItem = Utils.findOptionalViewAsType(source, R.id.rll_flow_item, "field 'rllFlowItem'", RLinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CashFlowListItemHolder target = this.target;
    // unbind is allowed once. The target is nulled before the fields, so a repeated call fails
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvFlowTime = null;
    target.tvFlowInfo = null;
    target.tvFlowAmount = null;
    target.tvFlowDate = null;
    target.rllFlowDate = null;
    target.rllFlowItem = null;
  }
}
