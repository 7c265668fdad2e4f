/*
 * Binds three views of a BankCardListActivity to its fields and sends back-button clicks to the
 * activity's onViewClicked; unbind undoes both. Lookups search the view given as source, and each
 * required view that is missing or of the wrong type makes construction fail. Unbind may run only
 * once; a second call throws.
 */
package com.alrevio.taxi.driver.mvp.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alrevio.taxi.driver.R;

public class BankCardListActivity_ViewBinding implements Unbinder {
  private BankCardListActivity target;

  private View view2131230788;

  @UiThread
  public BankCardListActivity_ViewBinding(BankCardListActivity target) {
    // The one-argument form searches the whole window, so the activity's layout must already be
    // set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BankCardListActivity_ViewBinding(final BankCardListActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rvBankCard = Utils.findRequiredViewAsType(source, R.id.rv_bank_card, "field 'rvBankCard'", RecyclerView.class);
    target.srlBankCard = Utils.findRequiredViewAsType(source, R.id.srl_bank_card, "field 'srlBankCard'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
    // The back button is kept in a field so that unbind can remove the listener from the same view
    // later.
    view2131230788 = view;
    // The debouncing listener suppresses rapid repeated clicks before forwarding the clicked view
    // to the activity.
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
    BankCardListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first marks this binding as spent, so any later unbind call hits the null
    // check above.
    this.target = null;

    target.tvTitle = null;
    target.rvBankCard = null;
    target.srlBankCard = null;

    // Removing the listener drops the view's hold on the anonymous listener, which captures the
    // activity.
    view2131230788.setOnClickListener(null);
    view2131230788 = null;
  }
}
