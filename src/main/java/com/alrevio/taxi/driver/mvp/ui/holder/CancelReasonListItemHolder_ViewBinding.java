/*
 * Attaches the reason text view and the choose image of CancelReasonListItemHolder to one row.
 * Unlike the card holders, both lookups are required, so a row layout missing either id fails at
 * bind time. unbind clears both fields once.
 */
package com.alrevio.taxi.driver.mvp.ui.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alrevio.taxi.driver.R;

public class CancelReasonListItemHolder_ViewBinding implements Unbinder {
  private CancelReasonListItemHolder target;

  @UiThread
  public CancelReasonListItemHolder_ViewBinding(CancelReasonListItemHolder target, View source) {
    this.target = target;

    // Required lookups throw an IllegalStateException naming the field when the id is absent,
    // which surfaces a layout mismatch as soon as the holder is created.
    target.tvReason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'tvReason'", TextView.class);
    target.ivReasonChoose = Utils.findRequiredViewAsType(source, R.id.iv_reason_choose, "field 'ivReasonChoose'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CancelReasonListItemHolder target = this.target;
    // A second call finds target already cleared and throws, because the reference is nulled
    // before the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvReason = null;
    target.ivReasonChoose = null;
  }
}
