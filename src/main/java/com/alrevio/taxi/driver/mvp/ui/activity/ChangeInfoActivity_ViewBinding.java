/*
 * Binds ChangeInfoActivity's title, radio group and input field from a root view, and routes the
 * back and submit clicks to onViewClicked through debouncing listeners. The two clickable views
 * are kept so unbind can remove their listeners. unbind clears everything once and throws if
 * called again.
 */
package com.alrevio.taxi.driver.mvp.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alrevio.taxi.driver.R;

public class ChangeInfoActivity_ViewBinding implements Unbinder {
  private ChangeInfoActivity target;

  private View btnBackView;
  private View rtvBtnSubmitView;

  /**
   * Takes the window's decor view as the root, so the layout must already be in place.
   */
  @UiThread
  public ChangeInfoActivity_ViewBinding(ChangeInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Required lookups throw on a missing id or a wrong view type, so layout mismatches fail at bind
   * time.
   */
  @UiThread
  public ChangeInfoActivity_ViewBinding(final ChangeInfoActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rgChangeInfo = Utils.findRequiredViewAsType(source, R.id.rg_change_info, "field 'rgChangeInfo'", RadioGroup.class);
    target.etChangeValue = Utils.findRequiredViewAsType(source, R.id.et_change_value, "field 'etChangeValue'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Submit shares onViewClicked with back; the debouncing listener drops rapid repeat taps, so
    // one tap sends one change request.
    view = Utils.findRequiredView(source, R.id.rtv_btn_submit, "method 'onViewClicked'");
    rtvBtnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * target is nulled first, so a second call fails the check below.
   */
  @Override
  @CallSuper
  public void unbind() {
    ChangeInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rgChangeInfo = null;
    target.etChangeValue = null;

    // Listeners are detached before the references are dropped, so the views stop pointing back at
    // the activity.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    rtvBtnSubmitView.setOnClickListener(null);
    rtvBtnSubmitView = null;
  }
}
