/*
 * Connects ShowRecommendCodeActivity's annotated fields and click handler to views under a root
 * view. The constructor looks up each id, assigns the typed view to the activity, and gives the
 * four clickable views a debounced listener that forwards to onViewClicked. unbind reverses this
 * by nulling the fields and removing those listeners. unbind may run only once, since it nulls
 * target and fails on a second call.
 */
package com.alrevio.taxi.driver.mvp.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alrevio.taxi.driver.R;
import com.ruffian.library.widget.RTextView;

public class ShowRecommendCodeActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses it as its already-cleared check.
   */
  private ShowRecommendCodeActivity target;

  /**
   * Views holding listeners, kept so unbind can detach them, including btn_back, which has no
   * field in the activity.
   */
  private View tvAppRecView;

  private View tvWxappRecView;

  private View rtvSaleDetailView;

  private View btnBackView;

  @UiThread
  public ShowRecommendCodeActivity_ViewBinding(ShowRecommendCodeActivity target) {
    // Uses the window's decor view as the root, so ids are found anywhere in the activity's
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShowRecommendCodeActivity_ViewBinding(final ShowRecommendCodeActivity target,
      View source) {
    this.target = target;

    View view;
    // A missing id makes findRequiredView throw, with the quoted text naming the field and method
    // that needed it.
    view = Utils.findRequiredView(source, R.id.tv_app_rec, "field 'tvAppRec' and method 'onViewClicked'");
    target.tvAppRec = Utils.castView(view, R.id.tv_app_rec, "field 'tvAppRec'", TextView.class);
    tvAppRecView = view;
    // The debouncing listener ignores a click that arrives before the previous debounced click has
    // been released on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wxapp_rec, "field 'tvWxappRec' and method 'onViewClicked'");
    target.tvWxappRec = Utils.castView(view, R.id.tv_wxapp_rec, "field 'tvWxappRec'", TextView.class);
    tvWxappRecView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.vpPager = Utils.findRequiredViewAsType(source, R.id.vp_pager, "field 'vpPager'", ViewPager.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rtv_sale_detail, "field 'rtvSaleDetail' and method 'onViewClicked'");
    target.rtvSaleDetail = Utils.castView(view, R.id.rtv_sale_detail, "field 'rtvSaleDetail'", RTextView.class);
    rtvSaleDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Only a listener is attached here, because the activity declares no field for the back
    // button.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
    btnBackView = view;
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
    ShowRecommendCodeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAppRec = null;
    target.tvWxappRec = null;
    target.vpPager = null;
    target.tvTitle = null;
    target.tvType = null;
    target.rtvSaleDetail = null;

    // Clearing the listeners drops the views' references to the activity held through target.
    tvAppRecView.setOnClickListener(null);
    tvAppRecView = null;
    tvWxappRecView.setOnClickListener(null);
    tvWxappRecView = null;
    rtvSaleDetailView.setOnClickListener(null);
    rtvSaleDetailView = null;
    btnBackView.setOnClickListener(null);
    btnBackView = null;
  }
}
