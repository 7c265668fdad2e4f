/*
 * Attaches the info text view and the check-mark image of BankCardPopListItemHolder to the
 * matching views in one row, using optional lookups by id. unbind clears both references and can
 * run only once for each binding object.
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

public class BankCardPopListItemHolder_ViewBinding implements Unbinder {
  private BankCardPopListItemHolder target;

  @UiThread
  public BankCardPopListItemHolder_ViewBinding(BankCardPopListItemHolder target, View source) {
    this.target = target;

    // If the layout lacks the id, the optional lookup returns null instead of failing, so the
    // holder field stays null.
    target.tvCardInfo = Utils.findOptionalViewAsType(source, R.id.tv_card_info, "field 'tvCardInfo'", TextView.class);
    target.ivChooseOn = Utils.findOptionalViewAsType(source, R.id.iv_choose_on, "field 'ivChooseOn'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BankCardPopListItemHolder target = this.target;
    // The stored target is nulled first, so calling unbind a second time throws instead of
    // silently clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCardInfo = null;
    target.ivChooseOn = null;
  }
}
