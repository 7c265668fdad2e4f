/*
 * Binds a recommend-list row's user-number and date text views from the row's view into its
 * holder, and clears both on unbind. There is no click handling, and a second unbind throws.
 */
package com.alrevio.taxi.driver.mvp.ui.holder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alrevio.taxi.driver.R;

public class RecommendListItemHolder_ViewBinding implements Unbinder {
  private RecommendListItemHolder target;

  @UiThread
  public RecommendListItemHolder_ViewBinding(RecommendListItemHolder target, View source) {
    this.target = target;

    // Both lookups are required, so a row layout without these ids, or with views of another type,
    // throws here.
    target.tvUserNumber = Utils.findRequiredViewAsType(source, R.id.tv_user_number, "field 'tvUserNumber'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecommendListItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target first makes a repeat unbind fail the check above.
    this.target = null;

    target.tvUserNumber = null;
    target.tvDate = null;
  }
}
