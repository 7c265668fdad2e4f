/*
 * Connects RewardActivity's view fields and click handler to its layout, and undoes that on
 * unbind. The one-argument constructor searches the window's decor view, and the two-argument one
 * searches a given root. Every lookup is a required one, so a missing id or a view of the wrong
 * type throws instead of leaving a field null. Five views get a debouncing click listener that
 * forwards to onViewClicked, and their references are kept so unbind can remove those listeners.
 * unbind works once: it clears the target, and a second call throws IllegalStateException.
 */
package com.alrevio.taxi.driver.mvp.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.alrevio.taxi.driver.R;
import com.ruffian.library.widget.RTextView;

public class RewardActivity_ViewBinding implements Unbinder {
  /**
   * Kept only so unbind can clear the activity's fields; null after unbind.
   */
  private RewardActivity target;

  private View viewRtvPacketCount;

  private View viewBtnBack;

  private View viewRtvLastestNews;

  private View viewTvClickToLoadMore;

  private View viewTvRecommendList;

  @UiThread
  public RewardActivity_ViewBinding(RewardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RewardActivity_ViewBinding(final RewardActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRewardSum = Utils.findRequiredViewAsType(source, R.id.tv_reward_sum, "field 'tvRewardSum'", TextView.class);
    target.tvRecommendSum = Utils.findRequiredViewAsType(source, R.id.tv_recommend_sum, "field 'tvRecommendSum'", TextView.class);
    target.llNoRewards = Utils.findRequiredViewAsType(source, R.id.ll_no_reward, "field 'llNoRewards'", LinearLayout.class);
    target.rlReward = Utils.findRequiredViewAsType(source, R.id.rl_reward, "field 'rlReward'", RecyclerView.class);
    target.srlReward = Utils.findRequiredViewAsType(source, R.id.srl_reward, "field 'srlReward'", SwipeRefreshLayout.class);
    // rtv_packet_count is both a field and a click source, so it is looked up once as a plain
    // View, cast for the field, and reused for the listener.
    view = Utils.findRequiredView(source, R.id.rtv_packet_count, "field 'rtvPacketCount' and method 'onViewClicked'");
    target.rtvPacketCount = Utils.castView(view, R.id.rtv_packet_count, "field 'rtvPacketCount'", RTextView.class);
    viewRtvPacketCount = view;
    // DebouncingOnClickListener ignores a click that follows another too closely, which helps keep
    // a fast double tap on the badge from starting two open requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.lavRedPacket = Utils.findRequiredViewAsType(source, R.id.lav_redpacket, "field 'lavRedPacket'", LottieAnimationView.class);
    target.tvRedPacketCount = Utils.findRequiredViewAsType(source, R.id.tv_redpacket_count, "field 'tvRedPacketCount'", TextView.class);
    target.tvRedPacketAmount = Utils.findRequiredViewAsType(source, R.id.tv_redpacket_amount, "field 'tvRedPacketAmount'", TextView.class);
    target.rlRedPacketAnimationGroup = Utils.findRequiredViewAsType(source, R.id.rl_redpacket_animation_group, "field 'rlRedPacketAnimationGroup'", RelativeLayout.class);
    // The remaining ids are click-only: no activity field is set, and only the View is kept so its
    // listener can be removed later.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
    viewBtnBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rtv_lastest_news, "method 'onViewClicked'");
    viewRtvLastestNews = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_click_to_load_more, "method 'onViewClicked'");
    viewTvClickToLoadMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_recommend_list, "method 'onViewClicked'");
    viewTvRecommendList = view;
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
    RewardActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields so that a repeated unbind hits the check above.
    this.target = null;

    target.tvTitle = null;
    target.tvRewardSum = null;
    target.tvRecommendSum = null;
    target.llNoRewards = null;
    target.rlReward = null;
    target.srlReward = null;
    target.rtvPacketCount = null;
    target.lavRedPacket = null;
    target.tvRedPacketCount = null;
    target.tvRedPacketAmount = null;
    target.rlRedPacketAnimationGroup = null;

    // The listeners are removed because each one captures the activity, and a view that outlives
    // the binding would otherwise keep it reachable.
    viewRtvPacketCount.setOnClickListener(null);
    viewRtvPacketCount = null;
    viewBtnBack.setOnClickListener(null);
    viewBtnBack = null;
    viewRtvLastestNews.setOnClickListener(null);
    viewRtvLastestNews = null;
    viewTvClickToLoadMore.setOnClickListener(null);
    viewTvClickToLoadMore = null;
    viewTvRecommendList.setOnClickListener(null);
    viewTvRecommendList = null;
  }
}
