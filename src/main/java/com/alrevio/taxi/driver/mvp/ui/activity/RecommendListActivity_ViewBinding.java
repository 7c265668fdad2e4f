/*
 * Binds RecommendListActivity's eight view fields and its back-button click with ButterKnife, and
 * undoes all of it in unbind. The constructor looks up each id in the source view and fails with
 * the quoted field name if an id is missing or has the wrong type. The back click is wrapped so
 * that it calls onViewClicked. unbind clears every field and the click listener, and it can run
 * only once.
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

public class RecommendListActivity_ViewBinding implements Unbinder {
  private RecommendListActivity target;

  private View btnBackView;

  @UiThread
  public RecommendListActivity_ViewBinding(RecommendListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RecommendListActivity_ViewBinding(final RecommendListActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRecommendToday = Utils.findRequiredViewAsType(source, R.id.tv_recommend_today, "field 'tvRecommendToday'", TextView.class);
    target.tvRecommendYesterday = Utils.findRequiredViewAsType(source, R.id.tv_recommend_yesterday, "field 'tvRecommendYesterday'", TextView.class);
    target.tvRecommendThisMonth = Utils.findRequiredViewAsType(source, R.id.tv_recommend_this_month, "field 'tvRecommendThisMonth'", TextView.class);
    target.tvRecommendLastMonth = Utils.findRequiredViewAsType(source, R.id.tv_recommend_last_month, "field 'tvRecommendLastMonth'", TextView.class);
    target.llNoRecommend = Utils.findRequiredViewAsType(source, R.id.ll_no_recommend, "field 'llNoRecommend'", LinearLayout.class);
    target.srlRecommend = Utils.findRequiredViewAsType(source, R.id.srl_recommend, "field 'srlRecommend'", SwipeRefreshLayout.class);
    target.rvRecommend = Utils.findRequiredViewAsType(source, R.id.rv_recommend, "field 'rvRecommend'", RecyclerView.class);
    // The back button is not a field of the activity; its view is kept here only so that unbind
    // can detach the listener.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
    btnBackView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks before forwarding to onViewClicked.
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
    // Nulling target marks the binding as released, so a second unbind throws instead of clearing
    // the activity again.
    RecommendListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvRecommendToday = null;
    target.tvRecommendYesterday = null;
    target.tvRecommendThisMonth = null;
    target.tvRecommendLastMonth = null;
    target.llNoRecommend = null;
    target.srlRecommend = null;
    target.rvRecommend = null;

    // Removing the listener drops the anonymous listener's reference to the activity, so the
    // button no longer holds on to it.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
  }
}
