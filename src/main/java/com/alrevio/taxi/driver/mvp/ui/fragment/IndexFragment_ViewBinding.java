/*
 * Wires the views of a fragment's layout into twenty-eight fields of an IndexFragment and sends
 * clicks on nine views to its one onViewClicked method, undoing both in unbind. The constructor
 * resolves each view under the given root and, for clickable ones, installs a debouncing listener
 * and remembers that view in a private field. Four views are both stored on the fragment and
 * clickable; the other five clickable views are kept only here. unbind must come once, after
 * construction, and it nulls the fragment's fields and detaches every listener.
 */
package com.alrevio.taxi.driver.mvp.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.alrevio.taxi.driver.R;
import com.alrevio.taxi.driver.mvp.ui.widget.WaveView;
import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RRelativeLayout;
import com.ruffian.library.widget.RTextView;
import com.youth.banner.Banner;

public class IndexFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind nulls it first and treats an already null
     * value as a repeated call.
     */
    private IndexFragment target;

    /**
     * Each of the nine view fields keeps a clickable view solely so unbind can detach its
     * listener; none is read for anything else here.
     */
    private View view7f0800aa;

    private View view7f0800a9;

    private View view7f080168;

    private View view7f08015e;

    private View view7f0800d8;

    private View view7f0801d4;

    private View view7f0801ce;

    private View view7f0801d2;

    private View view7f0801d0;

    /**
     * Every id must exist under source: a missing view or one of the wrong class makes Butter
     * Knife throw IllegalStateException with the quoted field or method text, so a layout change
     * surfaces here on the UI thread.
     */
    @UiThread
    public IndexFragment_ViewBinding(final IndexFragment target, View source) {
        this.target = target;

        View view;
        target.rllMenus = Utils.findRequiredViewAsType(source, R.id.rll_menus, "field 'rllMenus'", RLinearLayout.class);
        target.tvMark = Utils.findRequiredViewAsType(source, R.id.tv_mark, "field 'tvMark'", TextView.class);
        target.tvRideCount = Utils.findRequiredViewAsType(source, R.id.tv_ride_count, "field 'tvRideCount'", TextView.class);
        target.tvCashEarning = Utils.findRequiredViewAsType(source, R.id.tv_cash_earning, "field 'tvCashEarning'", TextView.class);
        target.tvRewardEarning = Utils
                .findRequiredViewAsType(source, R.id.tv_reward_earning, "field 'tvRewardEarning'", TextView.class);
        // For a view that is both a field and a click target, the view is looked up once with
        // findRequiredView and then cast, so the same instance backs the field and the listener;
        // the combined description string names both uses for the error message.
        view = Utils.findRequiredView(source, R.id.rtv_btn_start, "field 'rtvBtnStart' and method 'onViewClicked'");
        // castView checks only the type; the lookup above already guaranteed the view exists.
        target.rtvBtnStart = Utils.castView(view, R.id.rtv_btn_start, "field 'rtvBtnStart'", RTextView.class);
        view7f0800aa = view;
        // DebouncingOnClickListener ignores a click that comes before its re-enable step, posted
        // to the main thread by the last accepted click, has run, so a rapid double tap reaches
        // onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All nine listeners pass the clicked view to the same method, which must branch
                // on it; tapping rtv_btn_stop, for example, calls onViewClicked with the
                // rtvBtnStop view.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rtv_btn_stop, "field 'rtvBtnStop' and method 'onViewClicked'");
        target.rtvBtnStop = Utils.castView(view, R.id.rtv_btn_stop, "field 'rtvBtnStop'", RTextView.class);
        view7f0800a9 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.cvStartGetRide = Utils.findRequiredViewAsType(source, R.id.cv_start_get_ride, "field 'cvStartGetRide'", CardView.class);
        target.tvGetRideStatus = Utils
                .findRequiredViewAsType(source, R.id.tv_get_ride_status, "field 'tvGetRideStatus'", TextView.class);
        target.wvWaving = Utils.findRequiredViewAsType(source, R.id.wv_waving, "field 'wvWaving'", WaveView.class);
        target.rlNews = Utils.findRequiredViewAsType(source, R.id.rl_news, "field 'rlNews'", RecyclerView.class);
        target.srlNews = Utils.findRequiredViewAsType(source, R.id.srl_news, "field 'srlNews'", SwipeRefreshLayout.class);
        target.bannerAd = Utils.findRequiredViewAsType(source, R.id.banner_ad, "field 'bannerAd'", Banner.class);
        target.lavReward = Utils.findRequiredViewAsType(source, R.id.lav_reward, "field 'lavReward'", LottieAnimationView.class);
        target.tvOrderRewardAmount = Utils
                .findRequiredViewAsType(source, R.id.tv_order_reward_amount, "field 'tvOrderRewardAmount'", TextView.class);
        // Of the reward, rebate and red packet groups only this one is clickable;
        // rlRebateAnimationGroup and rlRedPacketAnimationGroup below are bound as plain fields.
        view = Utils.findRequiredView(source, R.id.rl_reward_animation_group, "field 'rlRewardAnimationGroup' and method 'onViewClicked'");
        target.rlRewardAnimationGroup = Utils
                .castView(view, R.id.rl_reward_animation_group, "field 'rlRewardAnimationGroup'", RelativeLayout.class);
        view7f0800d8 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.llRewardAnimationGroup = Utils
                .findRequiredViewAsType(source, R.id.ll_reward_animation_group, "field 'llRewardAnimationGroup'", LinearLayout.class);
        target.lavRebate = Utils.findRequiredViewAsType(source, R.id.lav_rebate, "field 'lavRebate'", LottieAnimationView.class);
        target.tvOrderRebateAmount = Utils
                .findRequiredViewAsType(source, R.id.tv_order_rebate_amount, "field 'tvOrderRebateAmount'", TextView.class);
        target.rlRebateAnimationGroup = Utils
                .findRequiredViewAsType(source, R.id.rl_rebate_animation_group, "field 'rlRebateAnimationGroup'", RelativeLayout.class);
        target.lavRedPacket = Utils
                .findRequiredViewAsType(source, R.id.lav_redpacket, "field 'lavRedPacket'", LottieAnimationView.class);
        target.tvRedPacketAmount = Utils
                .findRequiredViewAsType(source, R.id.tv_redpacket_amount, "field 'tvRedPacketAmount'", TextView.class);
        target.rlRedPacketAnimationGroup = Utils
                .findRequiredViewAsType(source, R.id.rl_redpacket_animation_group, "field 'rlRedPacketAnimationGroup'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.rrl_top_message, "field 'rrlTopMessage' and method 'onViewClicked'");
        target.rrlTopMessage = Utils.castView(view, R.id.rrl_top_message, "field 'rrlTopMessage'", RRelativeLayout.class);
        view7f08015e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvTopMessageType = Utils
                .findRequiredViewAsType(source, R.id.tv_top_message_type, "field 'tvTopMessageType'", TextView.class);
        target.tvTopMessageContent = Utils
                .findRequiredViewAsType(source, R.id.tv_top_message_content, "field 'tvTopMessageContent'", TextView.class);
        target.cvStop = Utils.findRequiredViewAsType(source, R.id.cv_stop, "field 'cvStop'", CardView.class);
        target.tvDuring = Utils.findRequiredViewAsType(source, R.id.tv_during, "field 'tvDuring'", TextView.class);
        // From here on the views are click targets only and are not exposed to the fragment; their
        // sole reference is kept in this class.
        view = Utils.findRequiredView(source, R.id.rtv_btn_set_mode, "method 'onViewClicked'");
        view7f080168 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_mark, "method 'onViewClicked'");
        view7f0801d4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_today_reward, "method 'onViewClicked'");
        view7f0801ce = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_today_ride, "method 'onViewClicked'");
        view7f0801d2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Adding a click target means a new view field, a block like this, and the matching clear
        // in unbind, or that listener would never be removed.
        view = Utils.findRequiredView(source, R.id.rl_today_earning, "method 'onViewClicked'");
        view7f0801d0 = view;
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
        IndexFragment target = this.target;
        // Calling unbind twice throws because the first call already nulled the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fragment's fields releases its references to the discarded view tree and
        // turns any later use of them into a NullPointerException.
        target.rllMenus = null;
        target.tvMark = null;
        target.tvRideCount = null;
        target.tvCashEarning = null;
        target.tvRewardEarning = null;
        target.rtvBtnStart = null;
        target.rtvBtnStop = null;
        target.cvStartGetRide = null;
        target.tvGetRideStatus = null;
        target.wvWaving = null;
        target.rlNews = null;
        target.srlNews = null;
        target.bannerAd = null;
        target.lavReward = null;
        target.tvOrderRewardAmount = null;
        target.rlRewardAnimationGroup = null;
        target.llRewardAnimationGroup = null;
        target.lavRebate = null;
        target.tvOrderRebateAmount = null;
        target.rlRebateAnimationGroup = null;
        target.lavRedPacket = null;
        target.tvRedPacketAmount = null;
        target.rlRedPacketAnimationGroup = null;
        target.rrlTopMessage = null;
        target.tvTopMessageType = null;
        target.tvTopMessageContent = null;
        target.cvStop = null;
        target.tvDuring = null;

        // Each anonymous listener captures target, so it is detached here to stop a view that
        // outlives this binding from reaching the fragment; the order of these pairs does not
        // matter since each touches only its own view.
        view7f0800aa.setOnClickListener(null);
        view7f0800aa = null;
        view7f0800a9.setOnClickListener(null);
        view7f0800a9 = null;
        view7f0800d8.setOnClickListener(null);
        view7f0800d8 = null;
        view7f08015e.setOnClickListener(null);
        view7f08015e = null;
        view7f080168.setOnClickListener(null);
        view7f080168 = null;
        view7f0801d4.setOnClickListener(null);
        view7f0801d4 = null;
        view7f0801ce.setOnClickListener(null);
        view7f0801ce = null;
        view7f0801d2.setOnClickListener(null);
        view7f0801d2 = null;
        view7f0801d0.setOnClickListener(null);
        view7f0801d0 = null;
    }
}
