/*
 * Attaches the three text-view fields of BankCardListItemHolder to the views inside one row,
 * looking each one up by id under the row's root view. unbind later drops those references and can
 * succeed only once for each binding object.
 */
package com.alrevio.taxi.driver.mvp.ui.holder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alrevio.taxi.driver.R;

public class BankCardListItemHolder_ViewBinding implements Unbinder {
  private BankCardListItemHolder target;

  @UiThread
  public BankCardListItemHolder_ViewBinding(BankCardListItemHolder target, View source) {
    this.target = target;

    // This is an optional lookup, so a layout without this id leaves the field null instead of
    // throwing.
    target.tvCardBank = Utils.findOptionalViewAsType(source, R.id.tv_card_bank, "field 'tvCardBank'", TextView.class);
    target.tvCardName = Utils.findOptionalViewAsType(source, R.id.tv_card_name, "field 'tvCardName'", TextView.class);
    target.tvCardNumber = Utils.findOptionalViewAsType(source, R.id.tv_card_number, "field 'tvCardNumber'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BankCardListItemHolder target = this.target;
    // The target is cleared before the view fields, so a second unbind finds it null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCardBank = null;
    target.tvCardName = null;
    target.tvCardNumber = null;
  }
}
