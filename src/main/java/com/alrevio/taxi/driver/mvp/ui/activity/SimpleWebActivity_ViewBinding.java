/*
 * Connects SimpleWebActivity's three view fields and its back-button click to the inflated layout,
 * and later disconnects them. Missing views or views of the wrong type fail the lookup. unbind
 * nulls the fields, detaches the click listener and can be called only once.
 */
package com.alrevio.taxi.driver.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alrevio.taxi.driver.R;

public class SimpleWebActivity_ViewBinding implements Unbinder {
  private SimpleWebActivity target;

  private View btnBackView;

  @UiThread
  public SimpleWebActivity_ViewBinding(SimpleWebActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SimpleWebActivity_ViewBinding(final SimpleWebActivity target, View source) {
    this.target = target;

    View view;
    // The back button is looked up once and serves both as the field and as the click source;
    // castView fails unless the view is an ImageView.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", ImageView.class);
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.llWebContent = Utils.findRequiredViewAsType(source, R.id.ll_web_content, "field 'llWebContent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SimpleWebActivity target = this.target;
    // The first call clears the target reference, so any second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.tvTitle = null;
    target.llWebContent = null;

    btnBackView.setOnClickListener(null);
    btnBackView = null;
  }
}
