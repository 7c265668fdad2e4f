/*
 * Wires MainActivity's views to its fields and its click handler. The constructor looks up each
 * view by resource id under a root view, checks its class and stores it in a field of the
 * activity. It also attaches debounced click listeners, and every one of them forwards to
 * target.onViewClicked. The View fields declared here hold each clicked view so that unbind can
 * detach its listener later. unbind undoes the constructor once: it nulls the activity's view
 * fields, removes the listeners it set and throws on a second call.
 */
package com.alrevio.taxi.driver.mvp.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alrevio.taxi.driver.R;
import com.alrevio.taxi.driver.mvp.ui.widget.TTSProgressBar;
import com.ruffian.library.widget.RRelativeLayout;
import com.ruffian.library.widget.RTextView;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity, set to null by unbind; that null is how a repeated unbind is detected.
   */
  private MainActivity target;

  /**
   * Views that received a click listener. Some of them are bound with 'method' only and have no
   * field on the activity, so unbind needs these references to clear each listener.
   */
  private View flMoreMenuGroupBgView;
  private View llNotifyIconView;
  private View llHomeMeIconView;
  private View ivNotifyCloseView;
  private View llTitleMenuView;
  private View llPageIndexView;
  private View llPageHomeView;
  private View llAutoCodeView;
  private View llWalletView;
  private View llAutoScannerView;
  private View llNotifyInfoView;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Searches from the window's decor view, so the activity must have set its content view first
    // or every required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException when the id is missing under source; the
    // quoted description names the field and method in that error message.
    view = Utils.findRequiredView(source, R.id.fl_more_menu_group_bg, "field 'flMoreMenuGroupBg' and method 'onViewClicked'");
    // castView checks the found view against FrameLayout and throws with the description on a
    // mismatch, so a changed widget type in the layout fails at bind time rather than at first
    // use.
    target.flMoreMenuGroupBg = Utils.castView(view, R.id.fl_more_menu_group_bg, "field 'flMoreMenuGroupBg'", FrameLayout.class);
    flMoreMenuGroupBgView = view;
    // DebouncingOnClickListener drops a click that arrives before its posted re-enable runs, so a
    // rapid double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view through; because every listener here calls the same method,
        // onViewClicked has to tell the views apart itself, for example by id.
        target.onViewClicked(p0);
      }
    });
    // findRequiredViewAsType does the lookup and the class check in one call, for views that need
    // a field but no listener.
    target.tvPageIndex = Utils.findRequiredViewAsType(source, R.id.tv_page_index, "field 'tvPageIndex'", TextView.class);
    // The id and the field name differ here; only the id and the RTextView class are checked at
    // runtime.
    target.ivPageIndex = Utils.findRequiredViewAsType(source, R.id.rtv_page_index, "field 'ivPageIndex'", RTextView.class);
    target.tvPageHome = Utils.findRequiredViewAsType(source, R.id.tv_page_home, "field 'tvPageHome'", TextView.class);
    target.ivPageHome = Utils.findRequiredViewAsType(source, R.id.rtv_page_home, "field 'ivPageHome'", RTextView.class);
    view = Utils.findRequiredView(source, R.id.ll_notify_icon, "field 'llNotifyIcon' and method 'onViewClicked'");
    target.llNotifyIcon = Utils.castView(view, R.id.ll_notify_icon, "field 'llNotifyIcon'", LinearLayout.class);
    llNotifyIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_home_me_icon, "field 'llHomeMeIcon' and method 'onViewClicked'");
    target.llHomeMeIcon = Utils.castView(view, R.id.ll_home_me_icon, "field 'llHomeMeIcon'", LinearLayout.class);
    llHomeMeIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivNotifyType = Utils.findRequiredViewAsType(source, R.id.iv_notify_type, "field 'ivNotifyType'", ImageView.class);
    target.tvNotifyTitle = Utils.findRequiredViewAsType(source, R.id.tv_notify_title, "field 'tvNotifyTitle'", TextView.class);
    target.pbTTS = Utils.findRequiredViewAsType(source, R.id.pb_tts, "field 'pbTTS'", TTSProgressBar.class);
    target.tvClickTip = Utils.findRequiredViewAsType(source, R.id.tv_click_tip, "field 'tvClickTip'", RTextView.class);
    view = Utils.findRequiredView(source, R.id.iv_notify_close, "field 'ivNotifyClose' and method 'onViewClicked'");
    target.ivNotifyClose = Utils.castView(view, R.id.iv_notify_close, "field 'ivNotifyClose'", ImageView.class);
    ivNotifyCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlNotifyProgress = Utils.findRequiredViewAsType(source, R.id.rl_notify_progress, "field 'rlNotifyProgress'", RelativeLayout.class);
    target.rrlNotify = Utils.findRequiredViewAsType(source, R.id.rrl_notify, "field 'rrlNotify'", RRelativeLayout.class);
    target.ivNotifyUnreadRedDot = Utils.findRequiredViewAsType(source, R.id.iv_notify_unread, "field 'ivNotifyUnreadRedDot'", ImageView.class);
    // Click-only binding: the activity gets no field for ll_title_menu, so llTitleMenuView is the
    // only reference kept to it.
    view = Utils.findRequiredView(source, R.id.ll_title_menu, "method 'onViewClicked'");
    llTitleMenuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_page_index, "method 'onViewClicked'");
    llPageIndexView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_page_home, "method 'onViewClicked'");
    llPageHomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_auto_code, "method 'onViewClicked'");
    llAutoCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_wallet, "method 'onViewClicked'");
    llWalletView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_auto_scanner, "method 'onViewClicked'");
    llAutoScannerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_notify_info, "method 'onViewClicked'");
    llNotifyInfoView = view;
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
    MainActivity target = this.target;
    // A second unbind finds target already null and throws instead of touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the steps below, so the binding counts as released even if one of them
    // throws.
    this.target = null;

    // Nulling the activity's view fields lets the views be collected while the activity object
    // lives on, and any use after unbind surfaces as a NullPointerException.
    target.flMoreMenuGroupBg = null;
    target.tvPageIndex = null;
    target.ivPageIndex = null;
    target.tvPageHome = null;
    target.ivPageHome = null;
    target.llNotifyIcon = null;
    target.llHomeMeIcon = null;
    target.ivNotifyType = null;
    target.tvNotifyTitle = null;
    target.pbTTS = null;
    target.tvClickTip = null;
    target.ivNotifyClose = null;
    target.rlNotifyProgress = null;
    target.rrlNotify = null;
    target.ivNotifyUnreadRedDot = null;

    // Each anonymous listener captured the final target parameter, so clearing it removes the
    // view's path back to the activity; the stored view reference is dropped right after.
    flMoreMenuGroupBgView.setOnClickListener(null);
    flMoreMenuGroupBgView = null;
    llNotifyIconView.setOnClickListener(null);
    llNotifyIconView = null;
    llHomeMeIconView.setOnClickListener(null);
    llHomeMeIconView = null;
    ivNotifyCloseView.setOnClickListener(null);
    ivNotifyCloseView = null;
    llTitleMenuView.setOnClickListener(null);
    llTitleMenuView = null;
    llPageIndexView.setOnClickListener(null);
    llPageIndexView = null;
    llPageHomeView.setOnClickListener(null);
    llPageHomeView = null;
    llAutoCodeView.setOnClickListener(null);
    llAutoCodeView = null;
    llWalletView.setOnClickListener(null);
    llWalletView = null;
    llAutoScannerView.setOnClickListener(null);
    llAutoScannerView = null;
    llNotifyInfoView.setOnClickListener(null);
    llNotifyInfoView = null;
  }
}
