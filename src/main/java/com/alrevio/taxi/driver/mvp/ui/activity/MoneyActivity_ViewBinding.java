/*
 * Wires a MoneyActivity to its layout. Each required view is found by id, cast to its type and
 * stored in the activity's field. Debounced click listeners are attached that all forward to the
 * one onViewClicked method, which must tell views apart by the clicked view. Views with listeners
 * are also kept in this object's own fields so that unbind can detach them. unbind clears the
 * activity's fields and those listeners, and it may run only once, because a second call throws.
 */
package com.alrevio.taxi.driver.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alrevio.taxi.driver.R;
import com.alrevio.taxi.driver.mvp.ui.widget.CardSaveBankCard;
import com.alrevio.taxi.driver.mvp.ui.widget.CardWithdrawOption;
import com.alrevio.taxi.driver.mvp.ui.widget.VerifyMobileCodePop;
import com.ruffian.library.widget.RLinearLayout;

public class MoneyActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind, where setting it to null marks the bindings as cleared and makes any later
   * unbind throw.
   */
  private MoneyActivity target;

  /**
   * Views that received click listeners are kept here so unbind can remove them. This also covers
   * views the activity has no field for, such as btn_back.
   */
  private View viewAddBankCard;

  private View viewIvPopBg;

  private View viewTvAddNewCard;

  private View viewTvOption;

  private View viewIvClose;

  private View viewBtnBack;

  @UiThread
  public MoneyActivity_ViewBinding(MoneyActivity target) {
    // Uses the window's decor view as the search root, so it should run after the activity's
    // layout is set; otherwise the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MoneyActivity_ViewBinding(final MoneyActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is missing from source or the view has another type, and
    // the quoted text names the field in the error.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.saveBankCard = Utils.findRequiredViewAsType(source, R.id.save_bank_card, "field 'saveBankCard'", CardSaveBankCard.class);
    target.withdrawOption = Utils.findRequiredViewAsType(source, R.id.withdraw_option, "field 'withdrawOption'", CardWithdrawOption.class);
    // Views that also take a click are found once and then cast, so the same View object both
    // fills the activity field and receives the listener.
    view = Utils.findRequiredView(source, R.id.add_bank_card, "field 'addBankCard' and method 'onViewClicked'");
    target.addBankCard = Utils.castView(view, R.id.add_bank_card, "field 'addBankCard'", CardView.class);
    viewAddBankCard = view;
    // The debouncing listener filters rapid repeat clicks, so a quick double tap reaches
    // onViewClicked once instead of twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.verifyMobileCodePop = Utils.findRequiredViewAsType(source, R.id.verify_mobile_code_pop, "field 'verifyMobileCodePop'", VerifyMobileCodePop.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_pop_bg, "field 'ivPopBg' and method 'onViewClicked'");
    target.ivPopBg = Utils.castView(view, R.id.iv_pop_bg, "field 'ivPopBg'", ImageView.class);
    viewIvPopBg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvCard = Utils.findRequiredViewAsType(source, R.id.rv_card, "field 'rvCard'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_add_new_card, "field 'tvAddNewCard' and method 'onViewClicked'");
    target.tvAddNewCard = Utils.castView(view, R.id.tv_add_new_card, "field 'tvAddNewCard'", TextView.class);
    viewTvAddNewCard = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.popBankCard = Utils.findRequiredViewAsType(source, R.id.pop_bank_card, "field 'popBankCard'", RLinearLayout.class);
    target.rlMoneyActivity = Utils.findRequiredViewAsType(source, R.id.rl_money_activity, "field 'rlMoneyActivity'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_option, "field 'tvOption' and method 'onViewClicked'");
    target.tvOption = Utils.castView(view, R.id.tv_option, "field 'tvOption'", TextView.class);
    viewTvOption = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    viewIvClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTipTitle = Utils.findRequiredViewAsType(source, R.id.tv_tip_title, "field 'tvTipTitle'", TextView.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
    // btn_back is bound only for its click and gets no activity field, so viewBtnBack is the only
    // reference this object keeps to it.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
    viewBtnBack = view;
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
    // Copied to a local before the field is nulled so the activity's fields can still be cleared
    // below; a null here means unbind already ran.
    MoneyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.saveBankCard = null;
    target.withdrawOption = null;
    target.addBankCard = null;
    target.verifyMobileCodePop = null;
    target.llContent = null;
    target.ivPopBg = null;
    target.rvCard = null;
    target.tvAddNewCard = null;
    target.popBankCard = null;
    target.rlMoneyActivity = null;
    target.tvOption = null;
    target.ivClose = null;
    target.tvTipTitle = null;
    target.tvTip = null;

    // Removing the listeners drops the anonymous classes that capture the activity, so the views
    // no longer reach it after unbind.
    viewAddBankCard.setOnClickListener(null);
    viewAddBankCard = null;
    viewIvPopBg.setOnClickListener(null);
    viewIvPopBg = null;
    viewTvAddNewCard.setOnClickListener(null);
    viewTvAddNewCard = null;
    viewTvOption.setOnClickListener(null);
    viewTvOption = null;
    viewIvClose.setOnClickListener(null);
    viewIvClose = null;
    viewBtnBack.setOnClickListener(null);
    viewBtnBack = null;
  }
}
