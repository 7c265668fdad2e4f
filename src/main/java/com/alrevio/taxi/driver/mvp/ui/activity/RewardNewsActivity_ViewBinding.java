/*
 * Looks up the reward-news screen's two title texts and its zoomable image in a view tree, stores
 * them on the activity, and sends back-button clicks to the activity's no-argument onViewClicked.
 * The constructor does every lookup and listener registration; unbind undoes them and can run only
 * once per binding.
 */
package com.alrevio.taxi.driver.mvp.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alrevio.taxi.driver.R;
import com.alrevio.taxi.driver.mvp.ui.widget.ZoomImageView;

public class RewardNewsActivity_ViewBinding implements Unbinder {
  private RewardNewsActivity target;

  /**
   * Keeps the back-button view found in the constructor so unbind can detach its listener from it.
   */
  private View view7f080068;

  @UiThread
  public RewardNewsActivity_ViewBinding(RewardNewsActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set or
    // the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RewardNewsActivity_ViewBinding(final RewardNewsActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvNewsTitle = Utils.findRequiredViewAsType(source, R.id.tv_news_title, "field 'tvNewsTitle'", TextView.class);
    target.ivNewsContent = Utils.findRequiredViewAsType(source, R.id.iv_news_content, "field 'ivNewsContent'", ZoomImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
    view7f080068 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RewardNewsActivity target = this.target;
    // A second unbind finds the target already cleared and throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvNewsTitle = null;
    target.ivNewsContent = null;

    // Removing the listener drops the anonymous listener's captured reference to the activity.
    view7f080068.setOnClickListener(null);
    view7f080068 = null;
  }
}
