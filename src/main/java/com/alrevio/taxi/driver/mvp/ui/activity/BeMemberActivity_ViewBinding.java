/*
 * Binds five views of a BeMemberActivity to its fields and routes clicks on four views (back, the
 * two payment-route rows and pay) to the activity's single onViewClicked, which switches on the
 * view id. The clickable views are kept in fields so unbind can detach their listeners. Unbind
 * also nulls the view fields and may be called only once. Lookups need the layout already in
 * place, and a missing or wrongly typed required view makes construction fail.
 */
package com.alrevio.taxi.driver.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alrevio.taxi.driver.R;

public class BeMemberActivity_ViewBinding implements Unbinder {
  private BeMemberActivity target;

  private View view2131230788;

  private View view2131231203;

  private View view2131231204;

  private View view2131231528;

  @UiThread
  public BeMemberActivity_ViewBinding(BeMemberActivity target) {
    // Passes the decor view as the search root, so views anywhere in the activity's window can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BeMemberActivity_ViewBinding(final BeMemberActivity target, View source) {
    this.target = target;

    // One local variable is reused for each clickable view, and each view is copied into its own
    // field before its listener is set.
    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvBenefit = Utils.findRequiredViewAsType(source, R.id.tv_benefit, "field 'tvBenefit'", TextView.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
    target.ivAliChecked = Utils.findRequiredViewAsType(source, R.id.iv_ali_checked, "field 'ivAliChecked'", ImageView.class);
    target.ivWechatChecked = Utils.findRequiredViewAsType(source, R.id.iv_wechat_checked, "field 'ivWechatChecked'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
    view2131230788 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // All four listeners forward the clicked view itself, so onViewClicked can tell the two route
    // rows apart by getId.
    view = Utils.findRequiredView(source, R.id.rl_payway_ali, "method 'onViewClicked'");
    view2131231203 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_payway_wechat, "method 'onViewClicked'");
    view2131231204 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pay, "method 'onViewClicked'");
    view2131231528 = view;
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
    BeMemberActivity target = this.target;
    // A second unbind finds target null and throws, instead of touching views that were already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvBenefit = null;
    target.tvAmount = null;
    target.ivAliChecked = null;
    target.ivWechatChecked = null;

    // Listeners are removed before the references are dropped, so the views stop holding the
    // anonymous listeners that capture target.
    view2131230788.setOnClickListener(null);
    view2131230788 = null;
    view2131231203.setOnClickListener(null);
    view2131231203 = null;
    view2131231204.setOnClickListener(null);
    view2131231204 = null;
    view2131231528.setOnClickListener(null);
    view2131231528 = null;
  }
}
