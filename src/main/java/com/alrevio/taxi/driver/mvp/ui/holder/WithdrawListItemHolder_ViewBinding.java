/*
 * Connects WithdrawListItemHolder's four text fields to the views in a row, using ButterKnife: the
 * constructor looks up each required view by id and assigns it, and unbind clears them again and
 * may run only once.
 */
package com.alrevio.taxi.driver.mvp.ui.holder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alrevio.taxi.driver.R;

public class WithdrawListItemHolder_ViewBinding implements Unbinder {
  private WithdrawListItemHolder target;

  @UiThread
  public WithdrawListItemHolder_ViewBinding(WithdrawListItemHolder target, View source) {
    this.target = target;

    // Each lookup throws when its id is missing from the row layout.
    target.tvBankInfo = Utils.findRequiredViewAsType(source, R.id.tv_bank_info, "field 'tvBankInfo'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WithdrawListItemHolder target = this.target;
    // Nulling target first makes a second unbind call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBankInfo = null;
    target.tvTime = null;
    target.tvMoney = null;
    target.tvStatus = null;
  }
}
