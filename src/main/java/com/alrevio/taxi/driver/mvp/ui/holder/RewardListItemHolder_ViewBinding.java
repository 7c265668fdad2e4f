/*
 * Fills RewardListItemHolder's seven view fields from a row's root view and forwards clicks on the
 * to-open image to onViewClicked; unbind reverses both. Every lookup is optional, so a layout may
 * lack any of these ids and the matching field stays null.
 */
package com.alrevio.taxi.driver.mvp.ui.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alrevio.taxi.driver.R;

public class RewardListItemHolder_ViewBinding implements Unbinder {
  private RewardListItemHolder target;

  /**
   * The to-open view that received a listener; null when the layout lacks it.
   */
  private View view2131231004;

  @UiThread
  public RewardListItemHolder_ViewBinding(final RewardListItemHolder target, View source) {
    this.target = target;

    View view;
    target.tvRewardDate = Utils.findOptionalViewAsType(source, R.id.tv_reward_date, "field 'tvRewardDate'", TextView.class);
    target.ivRewardClose = Utils.findOptionalViewAsType(source, R.id.iv_reward_close, "field 'ivRewardClose'", ImageView.class);
    target.ivRewardOpen = Utils.findOptionalViewAsType(source, R.id.iv_reward_open, "field 'ivRewardOpen'", ImageView.class);
    target.ivRewardRecommend = Utils.findOptionalViewAsType(source, R.id.iv_reward_recommend, "field 'ivRewardRecommend'", ImageView.class);
    target.tvRewardReason = Utils.findOptionalViewAsType(source, R.id.tv_reward_reason, "field 'tvRewardReason'", TextView.class);
    target.tvRewardCount = Utils.findOptionalViewAsType(source, R.id.tv_reward_count, "field 'tvRewardCount'", TextView.class);
    // Looked up once for two uses: castView checks its type and lets null through for the field,
    // and the same view gets the listener when present.
    view = source.findViewById(R.id.iv_reward_to_open);
    target.ivRewardToOpen = Utils.castView(view, R.id.iv_reward_to_open, "field 'ivRewardToOpen'", ImageView.class);
    if (view != null) {
      view2131231004 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    RewardListItemHolder target = this.target;
    // Throws on a second unbind because target is cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRewardDate = null;
    target.ivRewardClose = null;
    target.ivRewardOpen = null;
    target.ivRewardRecommend = null;
    target.tvRewardReason = null;
    target.tvRewardCount = null;
    target.ivRewardToOpen = null;

    // Detaching the listener drops its reference to the holder.
    if (view2131231004 != null) {
      view2131231004.setOnClickListener(null);
      view2131231004 = null;
    }
  }
}
