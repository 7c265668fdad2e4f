/*
 * Looks up fourteen views under a source view and assigns them to WalletActivity's fields. It
 * attaches debounced click listeners to five views (tv_option, btn_back, rl_i_o, rl_i, rl_o), and
 * all of them forward to onViewClicked, which tells them apart by view id. The clickable views are
 * kept here so unbind can detach their listeners. unbind may run once; it nulls target, so a
 * second call throws.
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

public class WalletActivity_ViewBinding implements Unbinder {
  private WalletActivity target;

  private View tvOptionView;

  private View btnBackView;

  private View rlIOView;

  private View rlIView;

  private View rlOView;

  @UiThread
  public WalletActivity_ViewBinding(WalletActivity target) {
    // Searches the activity's decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WalletActivity_ViewBinding(final WalletActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // tv_option is both a field and a click target, so it is found once and cast, and the same
    // View serves the field and the listener.
    view = Utils.findRequiredView(source, R.id.tv_option, "field 'tvOption' and method 'onViewClicked'");
    target.tvOption = Utils.castView(view, R.id.tv_option, "field 'tvOption'", TextView.class);
    tvOptionView = view;
    // ButterKnife's debouncing ignores a click that arrives before it re-enables clicks on the
    // main thread, so a quick double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvIO = Utils.findRequiredViewAsType(source, R.id.tv_i_o, "field 'tvIO'", TextView.class);
    target.tvI = Utils.findRequiredViewAsType(source, R.id.tv_i, "field 'tvI'", TextView.class);
    target.tvO = Utils.findRequiredViewAsType(source, R.id.tv_o, "field 'tvO'", TextView.class);
    target.rtvIO = Utils.findRequiredViewAsType(source, R.id.rtv_i_o, "field 'rtvIO'", RTextView.class);
    target.rtvI = Utils.findRequiredViewAsType(source, R.id.rtv_i, "field 'rtvI'", RTextView.class);
    target.rtvO = Utils.findRequiredViewAsType(source, R.id.rtv_o, "field 'rtvO'", RTextView.class);
    target.rlFlow = Utils.findRequiredViewAsType(source, R.id.rl_flow, "field 'rlFlow'", RecyclerView.class);
    target.srlFlow = Utils.findRequiredViewAsType(source, R.id.srl_flow, "field 'srlFlow'", SwipeRefreshLayout.class);
    target.ivNoFlow = Utils.findRequiredViewAsType(source, R.id.iv_no_flow, "field 'ivNoFlow'", ImageView.class);
    target.tvNoFlow = Utils.findRequiredViewAsType(source, R.id.tv_no_flow, "field 'tvNoFlow'", TextView.class);
    target.llNoFlow = Utils.findRequiredViewAsType(source, R.id.ll_no_flow, "field 'llNoFlow'", LinearLayout.class);
    target.tvTodayFlow = Utils.findRequiredViewAsType(source, R.id.tv_today_flow, "field 'tvTodayFlow'", TextView.class);
    // These four views bind only a click, not a field. The activity holds no reference to them, so
    // the View kept here exists only for unbind.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_i_o, "method 'onViewClicked'");
    rlIOView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_i, "method 'onViewClicked'");
    rlIView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_o, "method 'onViewClicked'");
    rlOView = view;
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
    WalletActivity target = this.target;
    // A second unbind throws here instead of failing on the already-nulled views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the activity's view fields are null, so any later callback that touches them,
    // such as hideLoading using srlFlow, throws NullPointerException.
    target.tvTitle = null;
    target.tvOption = null;
    target.tvIO = null;
    target.tvI = null;
    target.tvO = null;
    target.rtvIO = null;
    target.rtvI = null;
    target.rtvO = null;
    target.rlFlow = null;
    target.srlFlow = null;
    target.ivNoFlow = null;
    target.tvNoFlow = null;
    target.llNoFlow = null;
    target.tvTodayFlow = null;

    // Removing the listeners drops the anonymous classes, each of which captures target.
    tvOptionView.setOnClickListener(null);
    tvOptionView = null;
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    rlIOView.setOnClickListener(null);
    rlIOView = null;
    rlIView.setOnClickListener(null);
    rlIView = null;
    rlOView.setOnClickListener(null);
    rlOView = null;
  }
}
