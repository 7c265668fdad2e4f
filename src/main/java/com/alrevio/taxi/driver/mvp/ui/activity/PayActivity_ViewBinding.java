/*
 * Binds PayActivity's payment screen. The constructor looks up its views by id under a root and
 * stores them in the activity's fields. It attaches a TextWatcher to each of the three fee inputs,
 * forwarding afterTextChanged to the activity, and adds debounced click listeners on the back
 * button and the money row that forward to onViewClicked. Each watcher is kept alongside its view
 * because removal needs the same instance. unbind nulls the activity's fields, removes the
 * watchers and listeners, and throws on a second call.
 */
package com.alrevio.taxi.driver.mvp.ui.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alrevio.taxi.driver.R;
import com.alrevio.taxi.driver.mvp.ui.widget.SlideLockView;

public class PayActivity_ViewBinding implements Unbinder {
  private PayActivity target;

  private View etMoneyView;
  /**
   * Stored so unbind can pass the identical watcher to removeTextChangedListener; a new instance
   * would not match, and the old one would stay attached.
   */
  private TextWatcher etMoneyWatcher;
  private View etTollFeeView;
  private TextWatcher etTollFeeWatcher;
  private View etOtherFeeView;
  private TextWatcher etOtherFeeWatcher;
  private View btnBackView;
  private View rtlMoneyView;

  @UiThread
  public PayActivity_ViewBinding(PayActivity target) {
    // Searches the decor view, so the content view must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayActivity_ViewBinding(final PayActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if slv_pay_cash is missing or is not a SlideLockView.
    target.slvPayCash = Utils.findRequiredViewAsType(source, R.id.slv_pay_cash, "field 'slvPayCash'", SlideLockView.class);
    target.slvPayOnline = Utils.findRequiredViewAsType(source, R.id.slv_pay_online, "field 'slvPayOnline'", SlideLockView.class);
    target.tvAmountMark = Utils.findRequiredViewAsType(source, R.id.tv_amount_mark, "field 'tvAmountMark'", TextView.class);
    target.tvAmountToll = Utils.findRequiredViewAsType(source, R.id.tv_amount_toll, "field 'tvAmountToll'", TextView.class);
    target.tvAmountOther = Utils.findRequiredViewAsType(source, R.id.tv_amount_other, "field 'tvAmountOther'", TextView.class);
    target.tvAmountPrice = Utils.findRequiredViewAsType(source, R.id.tv_amount_price, "field 'tvAmountPrice'", TextView.class);
    target.tvAmountAll = Utils.findRequiredViewAsType(source, R.id.tv_amount_all, "field 'tvAmountAll'", TextView.class);
    view = Utils.findRequiredView(source, R.id.et_money, "field 'etMoney' and method 'afterTextChanged'");
    target.etMoney = Utils.castView(view, R.id.et_money, "field 'etMoney'", EditText.class);
    etMoneyView = view;
    // The watcher forwards only the Editable, not the view. target.afterTextChanged therefore gets
    // the same call from all three inputs and cannot tell from the argument alone which one
    // changed.
    etMoneyWatcher = new TextWatcher() {
      @Override
      public void afterTextChanged(Editable p0) {
        target.afterTextChanged(p0);
      }

      // Before-change and during-change events are ignored; only the finished text is passed on.
      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }
    };
    ((TextView) view).addTextChangedListener(etMoneyWatcher);
    // tvTitle is bound between the inputs; the order of lookups only decides which missing id
    // throws first.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.et_toll_fee, "field 'etTollFee' and method 'afterTextChanged'");
    target.etTollFee = Utils.castView(view, R.id.et_toll_fee, "field 'etTollFee'", EditText.class);
    etTollFeeView = view;
    etTollFeeWatcher = new TextWatcher() {
      @Override
      public void afterTextChanged(Editable p0) {
        target.afterTextChanged(p0);
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }
    };
    ((TextView) view).addTextChangedListener(etTollFeeWatcher);
    view = Utils.findRequiredView(source, R.id.et_other_fee, "field 'etOtherFee' and method 'afterTextChanged'");
    target.etOtherFee = Utils.castView(view, R.id.et_other_fee, "field 'etOtherFee'", EditText.class);
    etOtherFeeView = view;
    etOtherFeeWatcher = new TextWatcher() {
      @Override
      public void afterTextChanged(Editable p0) {
        target.afterTextChanged(p0);
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }
    };
    ((TextView) view).addTextChangedListener(etOtherFeeWatcher);
    // btnBack is both an ImageView field and a click target.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", ImageView.class);
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rtl_money is click-only, so rtlMoneyView is the only reference to it.
    view = Utils.findRequiredView(source, R.id.rtl_money, "method 'onViewClicked'");
    rtlMoneyView = view;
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
    PayActivity target = this.target;
    // Throws on a repeat call, since the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.slvPayCash = null;
    target.slvPayOnline = null;
    target.tvAmountMark = null;
    target.tvAmountToll = null;
    target.tvAmountOther = null;
    target.tvAmountPrice = null;
    target.tvAmountAll = null;
    target.etMoney = null;
    target.tvTitle = null;
    target.etTollFee = null;
    target.etOtherFee = null;
    target.btnBack = null;

    ((TextView) etMoneyView).removeTextChangedListener(etMoneyWatcher);
    // The watcher and view references are dropped after removal, so the inputs no longer hold the
    // closure that captured the activity.
    etMoneyWatcher = null;
    etMoneyView = null;
    ((TextView) etTollFeeView).removeTextChangedListener(etTollFeeWatcher);
    etTollFeeWatcher = null;
    etTollFeeView = null;
    ((TextView) etOtherFeeView).removeTextChangedListener(etOtherFeeWatcher);
    etOtherFeeWatcher = null;
    etOtherFeeView = null;
    // Clearing the click listeners releases their captured target in the same way.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    rtlMoneyView.setOnClickListener(null);
    rtlMoneyView = null;
  }
}
