/*
 * Binds SettingActivity's six view fields and attaches a click listener to each of five views. All
 * five listeners forward to onViewClicked, which tells them apart by id. Each lookup uses
 * ButterKnife's required-view helpers, which fail with the quoted name if an id is missing or has
 * the wrong type. The five clickable views are kept in their own fields only so that unbind can
 * detach their listeners. unbind clears everything and can run only once.
 */
package com.alrevio.taxi.driver.mvp.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alrevio.taxi.driver.R;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  private View btnBackView;
  private View llChangePasswordView;
  private View llCheckVersionView;
  private View llCustomerServiceView;
  private View rtvBtnLogoutView;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // Searches ids across the whole window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    // One local variable is reused for each clickable view before its reference is saved to a
    // field.
    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvCurrentVersion = Utils.findRequiredViewAsType(source, R.id.tv_current_version, "field 'tvCurrentVersion'", TextView.class);
    target.llSettingDownload = Utils.findRequiredViewAsType(source, R.id.ll_setting_download, "field 'llSettingDownload'", LinearLayout.class);
    target.pbSettingDownload = Utils.findRequiredViewAsType(source, R.id.pb_setting_download, "field 'pbSettingDownload'", ProgressBar.class);
    target.tvSettingDownloadInfo = Utils.findRequiredViewAsType(source, R.id.tv_setting_download_info, "field 'tvSettingDownloadInfo'", TextView.class);
    target.tvSettingDownloadTips = Utils.findRequiredViewAsType(source, R.id.tv_setting_download_tips, "field 'tvSettingDownloadTips'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
    btnBackView = view;
    // The debouncing listener suppresses taps that arrive in immediate succession before
    // forwarding to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_change_password, "method 'onViewClicked'");
    llChangePasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_check_version, "method 'onViewClicked'");
    llCheckVersionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_customer_service, "method 'onViewClicked'");
    llCustomerServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The logout view also goes to onViewClicked, where the switch picks the presenter call.
    view = Utils.findRequiredView(source, R.id.rtv_btn_logout, "method 'onViewClicked'");
    rtvBtnLogoutView = view;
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
    SettingActivity target = this.target;
    // A cleared target means the binding was already released, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the activity drop its views after unbinding.
    target.tvTitle = null;
    target.tvCurrentVersion = null;
    target.llSettingDownload = null;
    target.pbSettingDownload = null;
    target.tvSettingDownloadInfo = null;
    target.tvSettingDownloadTips = null;

    // Each listener is removed so that the listener objects, which reference the activity, no
    // longer stay attached to the views.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    llChangePasswordView.setOnClickListener(null);
    llChangePasswordView = null;
    llCheckVersionView.setOnClickListener(null);
    llCheckVersionView = null;
    llCustomerServiceView.setOnClickListener(null);
    llCustomerServiceView = null;
    rtvBtnLogoutView.setOnClickListener(null);
    rtvBtnLogoutView = null;
  }
}
