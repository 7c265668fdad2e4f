/*
 * Binds the withdraw-list screen's title, empty-state layout, refresh layout and list into the
 * activity's fields, and routes back-button clicks to onViewClicked. unbind undoes all of it. The
 * one-argument constructor searches the activity's decor view, so it only works once the content
 * view is set. Every lookup is required, so a missing id or a view of the wrong type throws during
 * construction. The target and the back-button view are held so that unbind can undo exactly what
 * the constructor set.
 */
package com.alrevio.taxi.driver.mvp.ui.activity;

import android.view.View;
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

public class WithdrawListActivity_ViewBinding implements Unbinder {
  private WithdrawListActivity target;

  /**
   * Held only so that unbind can detach the click listener set on it.
   */
  private View btnBackView;

  @UiThread
  public WithdrawListActivity_ViewBinding(WithdrawListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WithdrawListActivity_ViewBinding(final WithdrawListActivity target, View source) {
    this.target = target;

    View view;
    // The quoted description names the member in the exception thrown when the id is not found or
    // has the wrong type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.llNoWithdraw = Utils.findRequiredViewAsType(source, R.id.ll_no_withdraw, "field 'llNoWithdraw'", LinearLayout.class);
    target.srlWithdraw = Utils.findRequiredViewAsType(source, R.id.srl_withdraw, "field 'srlWithdraw'", SwipeRefreshLayout.class);
    target.rvWithdraw = Utils.findRequiredViewAsType(source, R.id.rv_withdraw, "field 'rvWithdraw'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
    btnBackView = view;
    // The debouncing listener ignores a click that follows too closely on another, so a quick
    // double tap does not call onViewClicked twice.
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
    WithdrawListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so a second unbind fails the null check above instead of
    // clearing views twice.
    this.target = null;

    target.tvTitle = null;
    target.llNoWithdraw = null;
    target.srlWithdraw = null;
    target.rvWithdraw = null;

    // Removing the listener means the back view no longer calls into the activity after unbind.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
  }
}
