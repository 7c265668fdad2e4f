/*
 * Wires the reset-password activity to its layout: it looks up each view by id from a root view,
 * stores it in the activity's field, and attaches listeners that forward to the activity. The four
 * edit fields share one handler, afterTextChanged, through separate watchers, and the three step
 * buttons and the back button share onViewClicked through debouncing click listeners. References
 * to the listened views and watchers are kept here so unbind can detach exactly what was attached
 * and then clear the activity's fields. A second unbind throws.
 */
package com.alrevio.taxi.driver.mvp.ui.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alrevio.taxi.driver.R;
import com.ruffian.library.widget.RTextView;

public class ResetPasswordActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; it is null after unbind, which is how a repeated unbind is detected.
   */
  private ResetPasswordActivity target;

  /**
   * Kept apart from the activity's fields because unbind nulls those first and still needs these
   * views to remove the listeners.
   */
  private View etVerifyMobileView;
  private TextWatcher etVerifyMobileWatcher;
  private View rtvBtnSmsView;
  private View etVerifyCodeView;
  private TextWatcher etVerifyCodeWatcher;
  private View rtvBtnStepOneView;
  private View etNewPasswordView;
  private TextWatcher etNewPasswordWatcher;
  private View etRepeatNewPasswordView;
  private TextWatcher etRepeatNewPasswordWatcher;
  private View rtvBtnStepTwoView;
  private View btnBackView;

  @UiThread
  public ResetPasswordActivity_ViewBinding(ResetPasswordActivity target) {
    // Uses the window's decor view as the root, so every id is searched in the whole content of
    // the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ResetPasswordActivity_ViewBinding(final ResetPasswordActivity target, View source) {
    this.target = target;

    View view;
    // The quoted description names the field or method in the error thrown when the id is not
    // found.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The view is found once and then cast, so one lookup serves both the field and the listener.
    view = Utils.findRequiredView(source, R.id.et_verify_mobile, "field 'etVerifyMobile' and method 'afterTextChanged'");
    target.etVerifyMobile = Utils.castView(view, R.id.et_verify_mobile, "field 'etVerifyMobile'", EditText.class);
    etVerifyMobileView = view;
    // Only afterTextChanged forwards, and the other two callbacks are empty; the same target
    // method receives the Editable of whichever field changed, which is how the activity tells a
    // mobile edit apart.
    etVerifyMobileWatcher = new TextWatcher() {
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
    ((TextView) view).addTextChangedListener(etVerifyMobileWatcher);
    view = Utils.findRequiredView(source, R.id.rtv_btn_sms, "field 'rtvBtnSms' and method 'onViewClicked'");
    target.rtvBtnSms = Utils.castView(view, R.id.rtv_btn_sms, "field 'rtvBtnSms'", RTextView.class);
    rtvBtnSmsView = view;
    // The debouncing listener ignores a click that arrives while an earlier one is still being
    // debounced, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_verify_code, "field 'etVerifyCode' and method 'afterTextChanged'");
    target.etVerifyCode = Utils.castView(view, R.id.et_verify_code, "field 'etVerifyCode'", EditText.class);
    etVerifyCodeView = view;
    etVerifyCodeWatcher = new TextWatcher() {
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
    ((TextView) view).addTextChangedListener(etVerifyCodeWatcher);
    // The two panels are only stored, with no listener, so unbind just nulls them.
    target.rtlVerify = Utils.findRequiredViewAsType(source, R.id.rtl_verify, "field 'rtlVerify'", RelativeLayout.class);
    target.rtlNewPassword = Utils.findRequiredViewAsType(source, R.id.rtl_new_password, "field 'rtlNewPassword'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.rtv_btn_step_one, "field 'rtvBtnStepOne' and method 'onViewClicked'");
    target.rtvBtnStepOne = Utils.castView(view, R.id.rtv_btn_step_one, "field 'rtvBtnStepOne'", RTextView.class);
    rtvBtnStepOneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_new_password, "field 'etNewPassword' and method 'afterTextChanged'");
    target.etNewPassword = Utils.castView(view, R.id.et_new_password, "field 'etNewPassword'", EditText.class);
    etNewPasswordView = view;
    etNewPasswordWatcher = new TextWatcher() {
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
    ((TextView) view).addTextChangedListener(etNewPasswordWatcher);
    view = Utils.findRequiredView(source, R.id.et_repeat_new_password, "field 'etRepeatNewPassword' and method 'afterTextChanged'");
    target.etRepeatNewPassword = Utils.castView(view, R.id.et_repeat_new_password, "field 'etRepeatNewPassword'", EditText.class);
    etRepeatNewPasswordView = view;
    etRepeatNewPasswordWatcher = new TextWatcher() {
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
    ((TextView) view).addTextChangedListener(etRepeatNewPasswordWatcher);
    view = Utils.findRequiredView(source, R.id.rtv_btn_step_two, "field 'rtvBtnStepTwo' and method 'onViewClicked'");
    target.rtvBtnStepTwo = Utils.castView(view, R.id.rtv_btn_step_two, "field 'rtvBtnStepTwo'", RTextView.class);
    rtvBtnStepTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back button has no field in the activity, only a click handler, so only the view is kept
    // here for unbinding.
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
    ResetPasswordActivity target = this.target;
    // A second call finds target null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the rest of the work so the binding no longer holds the activity.
    this.target = null;

    // The activity's field references are cleared before the listeners are removed; the removal
    // uses the views kept in this binding.
    target.tvTitle = null;
    target.etVerifyMobile = null;
    target.rtvBtnSms = null;
    target.etVerifyCode = null;
    target.rtlVerify = null;
    target.rtlNewPassword = null;
    target.rtvBtnStepOne = null;
    target.etNewPassword = null;
    target.etRepeatNewPassword = null;
    target.rtvBtnStepTwo = null;

    ((TextView) etVerifyMobileView).removeTextChangedListener(etVerifyMobileWatcher);
    etVerifyMobileWatcher = null;
    etVerifyMobileView = null;
    // Setting a null listener detaches the debouncing listener that forwarded clicks to the
    // activity.
    rtvBtnSmsView.setOnClickListener(null);
    rtvBtnSmsView = null;
    ((TextView) etVerifyCodeView).removeTextChangedListener(etVerifyCodeWatcher);
    etVerifyCodeWatcher = null;
    etVerifyCodeView = null;
    rtvBtnStepOneView.setOnClickListener(null);
    rtvBtnStepOneView = null;
    ((TextView) etNewPasswordView).removeTextChangedListener(etNewPasswordWatcher);
    etNewPasswordWatcher = null;
    etNewPasswordView = null;
    ((TextView) etRepeatNewPasswordView).removeTextChangedListener(etRepeatNewPasswordWatcher);
    etRepeatNewPasswordWatcher = null;
    etRepeatNewPasswordView = null;
    rtvBtnStepTwoView.setOnClickListener(null);
    rtvBtnStepTwoView = null;
    // The back button's listener is detached last, after which the binding holds no view or
    // listener references.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
  }
}
