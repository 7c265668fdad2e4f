/*
 * Binds the withdrawal-success screen's three text views into the activity. Clicks on the back and
 * done buttons both go to the activity's single onViewClicked, which receives the clicked view.
 * The one-argument constructor searches the activity's decor view, and a missing id or wrong view
 * type throws there. Both button views are kept so that unbind can remove their listeners. unbind
 * nulls the target first, so calling it a second time throws.
 */
package com.alrevio.taxi.driver.mvp.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alrevio.taxi.driver.R;

public class WithdrawSuccessActivity_ViewBinding implements Unbinder {
  private WithdrawSuccessActivity target;

  /**
   * These two views are held only so that unbind can detach their listeners.
   */
  private View btnBackView;
  private View rtvBtnDoneView;

  @UiThread
  public WithdrawSuccessActivity_ViewBinding(WithdrawSuccessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WithdrawSuccessActivity_ViewBinding(final WithdrawSuccessActivity target, View source) {
    this.target = target;

    // One local is reused for both buttons. It is stored in its field before its listener is set,
    // then reassigned to the next button.
    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvWithdrawAmount = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_amount, "field 'tvWithdrawAmount'", TextView.class);
    target.tvWithdrawCardInfo = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_card_info, "field 'tvWithdrawCardInfo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Same handler as the back button; only the view passed in differs between the two.
    view = Utils.findRequiredView(source, R.id.rtv_btn_done, "method 'onViewClicked'");
    rtvBtnDoneView = view;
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
    WithdrawSuccessActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled first, so a repeat call hits the exception above.
    this.target = null;

    target.tvTitle = null;
    target.tvWithdrawAmount = null;
    target.tvWithdrawCardInfo = null;

    // Each listener is removed before its reference is dropped, so the buttons no longer reach the
    // activity through it.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    rtvBtnDoneView.setOnClickListener(null);
    rtvBtnDoneView = null;
  }
}
