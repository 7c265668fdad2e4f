/*
 * Binds AutoQRCodeSignInActivity. The constructor looks up four required views inside source and
 * assigns them to the activity, then attaches a debounced listener to the back button that
 * forwards to onViewClicked. The button is kept in a field so unbind can detach it; unbind nulls
 * all bound fields and throws on a second call. The one-argument form searches the window's decor
 * view, so it must run after setContentView, as the ButterKnife.bind call in onCreate does.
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

public class AutoQRCodeSignInActivity_ViewBinding implements Unbinder {
  private AutoQRCodeSignInActivity target;

  private View view7f080068;

  @UiThread
  public AutoQRCodeSignInActivity_ViewBinding(AutoQRCodeSignInActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AutoQRCodeSignInActivity_ViewBinding(final AutoQRCodeSignInActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivCode = Utils.findRequiredViewAsType(source, R.id.iv_code, "field 'ivCode'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTaxi = Utils.findRequiredViewAsType(source, R.id.tv_taxi, "field 'tvTaxi'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
    view7f080068 = view;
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
    AutoQRCodeSignInActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivCode = null;
    target.tvName = null;
    target.tvTaxi = null;

    // Detaches the listener so the button no longer reaches the released activity.
    view7f080068.setOnClickListener(null);
    view7f080068 = null;
  }
}
