/*
 * Binds the pay-code screen's views to ShowPayCodeActivity through ButterKnife. The constructor
 * finds the code image, code name and title views in the given root and stores them in the
 * activity's fields. It also wires the back button to onViewClicked through a debouncing listener.
 * unbind reverses all of this and can run once; a second call throws IllegalStateException.
 */
package com.alrevio.taxi.driver.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alrevio.taxi.driver.R;

public class ShowPayCodeActivity_ViewBinding implements Unbinder {
  private ShowPayCodeActivity target;

  private View btnBackView;

  @UiThread
  public ShowPayCodeActivity_ViewBinding(ShowPayCodeActivity target) {
    // Uses the window's decor view as the lookup root, so ids are searched across the activity's
    // whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShowPayCodeActivity_ViewBinding(final ShowPayCodeActivity target, View source) {
    this.target = target;

    View view;
    target.ivCode = Utils.findRequiredViewAsType(source, R.id.iv_code, "field 'ivCode'", ImageView.class);
    target.tvCodeName = Utils.findRequiredViewAsType(source, R.id.tv_code_name, "field 'tvCodeName'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The back button has no activity field, only a click handler; the view is kept in btnBackView
    // so unbind can detach its listener.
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
    ShowPayCodeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCode = null;
    target.tvCodeName = null;
    target.tvTitle = null;

    btnBackView.setOnClickListener(null);
    btnBackView = null;
  }
}
