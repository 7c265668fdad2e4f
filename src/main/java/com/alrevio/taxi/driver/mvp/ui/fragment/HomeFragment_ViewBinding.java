/*
 * Wires the views of a fragment's layout into fields of a HomeFragment and routes clicks on eleven
 * views to its single onViewClicked method, then undoes all of it on request. The constructor
 * looks up each view under the given root, stores it on the target, and installs a debouncing
 * listener on each clickable view while keeping that view in a private field. unbind later nulls
 * the target's view fields, detaches those listeners and forgets the kept views, so it must run
 * once, after construction and before the fragment's views are discarded.
 */
package com.alrevio.taxi.driver.mvp.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alrevio.taxi.driver.R;
import com.warkiz.widget.IndicatorSeekBar;

import de.hdodenhof.circleimageview.CircleImageView;

public class HomeFragment_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled as the first effect of unbind; a null value here is how a
     * second unbind call is detected.
     */
    private HomeFragment target;

    /**
     * Each of the eleven view fields below keeps one clickable view only so unbind can remove the
     * listener installed on it; none is read anywhere else in this class.
     */
    private View view7f08018b;

    private View view7f080223;

    private View view7f080224;

    private View view7f080225;

    private View view7f080227;

    private View view7f0801fc;

    private View view7f080200;

    private View view7f08015b;

    private View view7f0801bf;

    private View view7f080189;

    private View view7f080226;

    /**
     * Must run on the UI thread with source being the inflated root that contains every listed id;
     * any id not found under source makes Butter Knife throw IllegalStateException naming the
     * field or method from the description string, so a layout missing a view fails here rather
     * than later as a null field.
     */
    @UiThread
    public HomeFragment_ViewBinding(final HomeFragment target, View source) {
        this.target = target;

        // Scratch reference reused for each clickable view before it is copied into its own field.
        View view;
        // findRequiredViewAsType also casts to the given class, so a layout element of another
        // type at this id fails with an exception instead of binding.
        target.llNoVip = Utils.findRequiredViewAsType(source, R.id.ll_no_vip, "field 'llNoVip'", LinearLayout.class);
        target.civHead = Utils.findRequiredViewAsType(source, R.id.civ_head, "field 'civHead'", CircleImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.civHeadCardOpen = Utils
                .findRequiredViewAsType(source, R.id.civ_head_card_open, "field 'civHeadCardOpen'", CircleImageView.class);
        target.tvNameCardOpen = Utils.findRequiredViewAsType(source, R.id.tv_name_card_open, "field 'tvNameCardOpen'", TextView.class);
        target.tvVipLevel = Utils.findRequiredViewAsType(source, R.id.tv_vip_level, "field 'tvVipLevel'", TextView.class);
        target.rlUserInfo = Utils.findRequiredViewAsType(source, R.id.rl_user_info, "field 'rlUserInfo'", RelativeLayout.class);
        target.isbVipGrowth = Utils
                .findRequiredViewAsType(source, R.id.isb_vip_growth, "field 'isbVipGrowth'", IndicatorSeekBar.class);
        target.rlVip = Utils.findRequiredViewAsType(source, R.id.rl_vip, "field 'rlVip'", RelativeLayout.class);
        target.tvNextLevel = Utils.findRequiredViewAsType(source, R.id.tv_next_level, "field 'tvNextLevel'", TextView.class);
        target.llPointMission = Utils.findRequiredViewAsType(source, R.id.ll_point_mission, "field 'llPointMission'", LinearLayout.class);
        target.rlLevelZeroTip = Utils.findRequiredViewAsType(source, R.id.rl_level_zero_tip, "field 'rlLevelZeroTip'", RelativeLayout.class);
        target.llVipPart = Utils.findRequiredViewAsType(source, R.id.ll_vip_part, "field 'llVipPart'", LinearLayout.class);
        target.llVipRight = Utils.findRequiredViewAsType(source, R.id.ll_vip_right, "field 'llVipRight'", LinearLayout.class);
        target.tvLevel1Name = Utils.findRequiredViewAsType(source, R.id.tv_level_1_name, "field 'tvLevel1Name'", TextView.class);
        target.tvLevel1Text = Utils.findRequiredViewAsType(source, R.id.tv_level_1_text, "field 'tvLevel1Text'", TextView.class);
        target.tvLevel2Name = Utils.findRequiredViewAsType(source, R.id.tv_level_2_name, "field 'tvLevel2Name'", TextView.class);
        target.tvLevel2Text = Utils.findRequiredViewAsType(source, R.id.tv_level_2_text, "field 'tvLevel2Text'", TextView.class);
        target.tvLevel3Name = Utils.findRequiredViewAsType(source, R.id.tv_level_3_name, "field 'tvLevel3Name'", TextView.class);
        target.tvLevel3Text = Utils.findRequiredViewAsType(source, R.id.tv_level_3_text, "field 'tvLevel3Text'", TextView.class);
        target.tvTodayIncome = Utils.findRequiredViewAsType(source, R.id.tv_today_income, "field 'tvTodayIncome'", TextView.class);
        target.tvFirstLevelTip = Utils.findRequiredViewAsType(source, R.id.tv_first_level_tip, "field 'tvFirstLevelTip'", TextView.class);
        target.tvInviteRule = Utils.findRequiredViewAsType(source, R.id.tv_invite_rule, "field 'tvInviteRule'", TextView.class);
        target.tvRideRule = Utils.findRequiredViewAsType(source, R.id.tv_ride_rule, "field 'tvRideRule'", TextView.class);
        target.tvMarkRule = Utils.findRequiredViewAsType(source, R.id.tv_mark_rule, "field 'tvMarkRule'", TextView.class);
        target.tvPoints = Utils.findRequiredViewAsType(source, R.id.tv_points, "field 'tvPoints'", TextView.class);
        // Views from here on are bound only for clicks and are not stored on the fragment; each is
        // kept in this class's field so its listener can be removed later.
        view = Utils.findRequiredView(source, R.id.rl_become_vip, "method 'onViewClicked'");
        view7f08018b = view;
        // DebouncingOnClickListener drops clicks that arrive before its re-enable step, posted to
        // the main thread on each accepted click, has run, so two taps in quick succession reach
        // onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All eleven listeners call the same method with the clicked view, so
                // onViewClicked must tell them apart by that view; a tap on ll_level_2, for
                // example, arrives as onViewClicked with the ll_level_2 view.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_level_1, "method 'onViewClicked'");
        view7f080223 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_level_2, "method 'onViewClicked'");
        view7f080224 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_level_3, "method 'onViewClicked'");
        view7f080225 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_level_rights, "method 'onViewClicked'");
        view7f080227 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_vip_market, "method 'onViewClicked'");
        view7f0801fc = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_vip_rebate, "method 'onViewClicked'");
        view7f080200 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_invite_customer, "method 'onViewClicked'");
        view7f08015b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_invite_shoper, "method 'onViewClicked'");
        view7f0801bf = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_get_mark, "method 'onViewClicked'");
        view7f080189 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Last of the eleven click-only views; adding a clickable view means adding a field, a
        // block like this, and the matching two lines in unbind.
        view = Utils.findRequiredView(source, R.id.tv_vip_level_right, "method 'onViewClicked'");
        view7f080226 = view;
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
        HomeFragment target = this.target;
        // A second call throws rather than silently doing nothing, since the first call already
        // nulled the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields below so the binding drops its fragment reference, while the
        // rest of the method keeps working through the local copy.
        this.target = null;

        // After this the fragment's view fields are null, so code in HomeFragment that touches
        // them after unbind gets a NullPointerException rather than a stale view.
        target.llNoVip = null;
        target.civHead = null;
        target.tvName = null;
        target.civHeadCardOpen = null;
        target.tvNameCardOpen = null;
        target.tvVipLevel = null;
        target.rlUserInfo = null;
        target.isbVipGrowth = null;
        target.rlVip = null;
        target.tvNextLevel = null;
        target.llPointMission = null;
        target.rlLevelZeroTip = null;
        target.llVipPart = null;
        target.llVipRight = null;
        target.tvLevel1Name = null;
        target.tvLevel1Text = null;
        target.tvLevel2Name = null;
        target.tvLevel2Text = null;
        target.tvLevel3Name = null;
        target.tvLevel3Text = null;
        target.tvTodayIncome = null;
        target.tvFirstLevelTip = null;
        target.tvInviteRule = null;
        target.tvRideRule = null;
        target.tvMarkRule = null;
        target.tvPoints = null;

        // Removing each listener matters because the anonymous listener captures target; left on a
        // view that outlives this binding it would keep the fragment reachable and could still
        // call onViewClicked.
        view7f08018b.setOnClickListener(null);
        view7f08018b = null;
        view7f080223.setOnClickListener(null);
        view7f080223 = null;
        view7f080224.setOnClickListener(null);
        view7f080224 = null;
        view7f080225.setOnClickListener(null);
        view7f080225 = null;
        view7f080227.setOnClickListener(null);
        view7f080227 = null;
        view7f0801fc.setOnClickListener(null);
        view7f0801fc = null;
        view7f080200.setOnClickListener(null);
        view7f080200 = null;
        view7f08015b.setOnClickListener(null);
        view7f08015b = null;
        view7f0801bf.setOnClickListener(null);
        view7f0801bf = null;
        view7f080189.setOnClickListener(null);
        view7f080189 = null;
        view7f080226.setOnClickListener(null);
        view7f080226 = null;
    }
}
