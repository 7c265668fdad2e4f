/*
 * Binds CashFlowActivity's views with ButterKnife. Ten fields are looked up in the given root
 * view, and three clickable views are wired to the activity's onViewClicked. References to the
 * clickable views are kept so unbind can remove their listeners. unbind clears the fields and
 * listeners and may run only once; a second call throws.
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
import com.ruffian.library.widget.RTextView;

public class CashFlowActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private CashFlowActivity target;

  /**
   * These three references exist only so unbind can detach the listeners from these views.
   */
  private View rlOrderView;
  private View rlSimpleView;
  private View btnBackView;

  /**
   * Uses the window's decor view as the root, so the activity's content must already be set when
   * this runs.
   */
  @UiThread
  public CashFlowActivity_ViewBinding(CashFlowActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws if the id is missing or, for typed lookups, if the view has
   * another type. A layout change that drops one of these ids therefore fails here rather than
   * later.
   */
  @UiThread
  public CashFlowActivity_ViewBinding(final CashFlowActivity target, View source) {
    this.target = target;

    View view;
    target.ivNoFlow = Utils.findRequiredViewAsType(source, R.id.iv_no_flow, "field 'ivNoFlow'", ImageView.class);
    target.llNoFlow = Utils.findRequiredViewAsType(source, R.id.ll_no_flow, "field 'llNoFlow'", LinearLayout.class);
    target.srlFlow = Utils.findRequiredViewAsType(source, R.id.srl_flow, "field 'srlFlow'", SwipeRefreshLayout.class);
    target.rlFlow = Utils.findRequiredViewAsType(source, R.id.rl_flow, "field 'rlFlow'", RecyclerView.class);
    target.tvNoFlow = Utils.findRequiredViewAsType(source, R.id.tv_no_flow, "field 'tvNoFlow'", TextView.class);
    target.tvOrder = Utils.findRequiredViewAsType(source, R.id.tv_order, "field 'tvOrder'", TextView.class);
    target.tvSimple = Utils.findRequiredViewAsType(source, R.id.tv_simple, "field 'tvSimple'", TextView.class);
    target.rtvOrder = Utils.findRequiredViewAsType(source, R.id.rtv_order, "field 'rtvOrder'", RTextView.class);
    target.rtvSimple = Utils.findRequiredViewAsType(source, R.id.rtv_simple, "field 'rtvSimple'", RTextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // All three clickable views route to the same onViewClicked, which receives the clicked view
    // so the activity can tell them apart.
    view = Utils.findRequiredView(source, R.id.rl_order, "method 'onViewClicked'");
    rlOrderView = view;
    // DebouncingOnClickListener ignores clicks that follow in quick succession, so a fast double
    // tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_simple, "method 'onViewClicked'");
    rlSimpleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears the bindings once. Afterwards the activity's bound fields are null, so later code must
   * not touch them.
   */
  @Override
  @CallSuper
  public void unbind() {
    CashFlowActivity target = this.target;
    // target is cleared on the first call, so a null here means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All ten bound fields on the activity are nulled so it stops holding the view tree.
    target.ivNoFlow = null;
    target.llNoFlow = null;
    target.srlFlow = null;
    target.rlFlow = null;
    target.tvNoFlow = null;
    target.tvOrder = null;
    target.tvSimple = null;
    target.rtvOrder = null;
    target.rtvSimple = null;
    target.tvTitle = null;

    // Each listener is removed before its view reference is dropped, so the views no longer reach
    // the activity through the anonymous listeners.
    rlOrderView.setOnClickListener(null);
    rlOrderView = null;
    rlSimpleView.setOnClickListener(null);
    rlSimpleView = null;
    btnBackView.setOnClickListener(null);
    btnBackView = null;
  }
}
