/*
 * Shows a driver's reward screen: a total amount and a referral count taken from the launching
 * Intent, a pull-to-refresh paged reward list, and a badge that opens red packets with a Lottie
 * reveal. The presenter drives it through the RewardContract.View callbacks. startLoadMore,
 * endLoadMore and setIsLoadingAll feed the Paginate callbacks, while setDriverCount and onResume
 * keep notOpenRedPacket and the badge in step. Both openRedPacket overloads share
 * isShowingAnimation, so only one reveal runs at a time. The badge count, and in the batch form
 * the total and the list, change only in the animation's end listener.
 */
package com.alrevio.taxi.driver.mvp.ui.activity;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.transition.Fade;
import androidx.transition.TransitionManager;
import androidx.transition.TransitionSet;

import butterknife.BindView;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.gyf.immersionbar.ImmersionBar;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.alrevio.taxi.driver.R;
import com.alrevio.taxi.driver.app.utils.LocalUtil;
import com.alrevio.taxi.driver.app.utils.MediaPlayerUtil;
import com.alrevio.taxi.driver.base.BaseActivity;
import com.alrevio.taxi.driver.di.component.DaggerRewardComponent;
import com.alrevio.taxi.driver.di.module.RewardModule;
import com.alrevio.taxi.driver.mvp.contract.RewardContract;
import com.alrevio.taxi.driver.mvp.model.entity.ResponseEntity;
import com.alrevio.taxi.driver.mvp.presenter.RewardPresenter;
import com.paginate.Paginate;
import com.ruffian.library.widget.RTextView;
import com.transitionseverywhere.extra.Scale;

import javax.inject.Inject;

public class RewardActivity extends BaseActivity<RewardPresenter> implements RewardContract.View, SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_reward_sum)
    TextView tvRewardSum;
    @BindView(R.id.tv_recommend_sum)
    TextView tvRecommendSum;
    @BindView(R.id.ll_no_reward)
    LinearLayout llNoRewards;
    @BindView(R.id.rl_reward)
    RecyclerView rlReward;
    @BindView(R.id.srl_reward)
    SwipeRefreshLayout srlReward;
    @BindView(R.id.rtv_packet_count)
    RTextView rtvPacketCount;
    @BindView(R.id.lav_redpacket)
    LottieAnimationView lavRedPacket;
    @BindView(R.id.tv_redpacket_count)
    TextView tvRedPacketCount;
    @BindView(R.id.tv_redpacket_amount)
    TextView tvRedPacketAmount;
    @BindView(R.id.rl_redpacket_animation_group)
    RelativeLayout rlRedPacketAnimationGroup;
    @Inject
    RecyclerView.LayoutManager mLayoutManager;
    @Inject
    RecyclerView.Adapter mAdapter;
    private Paginate mPaginate;
    /**
     * Set through setIsLoadingAll and returned by the paginator's hasLoadedAllItems callback;
     * onRefresh resets it to false before reloading.
     */
    private boolean isLoadingAll = false;
    /**
     * True between startLoadMore and endLoadMore; the paginator's isLoading reads it, so
     * onLoadMore is not fired again while a page is being fetched.
     */
    private boolean isLoadingMore;
    /**
     * Total shown in tvRewardSum; seeded from the Intent and raised by the fee of each batch
     * opening.
     */
    double rewardSum;
    private int recommendCount;
    /**
     * Unopened packet count shown on the badge as "x" plus the number; zero means the badge is
     * hidden and onResume asks the presenter for a fresh count.
     */
    public int notOpenRedPacket;
    /**
     * Guard shared by both openRedPacket overloads; set when a reveal starts and cleared only in
     * the end listener, so calls made during a reveal are dropped.
     */
    boolean isShowingAnimation = false;


    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerRewardComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .rewardModule(new RewardModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_reward;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        ImmersionBar.with(this).titleBar(R.id.rtl_title).init();
        // Missing extras fall back to 0, so a launch without them shows 0.0 and 0 until other
        // callbacks change the values.
        rewardSum = getIntent().getDoubleExtra("rewardSum", 0);
        recommendCount = getIntent().getIntExtra("rewardRecommendSum", 0);
        notOpenRedPacket = getIntent().getIntExtra("rewardNotOpenCount", 0);
        tvTitle.setText(R.string.activity_reward);
        // Plain String.valueOf is used here, e.g. 12.5 shows as "12.5" plus the suffix, while the
        // batch opening later reformats the total through LocalUtil.formatNumber.
        tvRewardSum.setText(String.valueOf(rewardSum)+"元");
        tvRecommendSum.setText(String.valueOf(recommendCount)+"人");
        // The layout manager is configured and the adapter set before initPaginate, because
        // Paginate wraps the RecyclerView's current adapter; the presenter's init runs last, once
        // the list is ready to receive data.
        initRecyclerView();
        rlReward.setAdapter(mAdapter);
        initPaginate();
        mPresenter.init();
    }

    /**
     * The badge click only asks the presenter to open packets; the badge count itself changes when
     * a reveal animation ends, not here.
     */
    @OnClick({R.id.btn_back, R.id.rtv_lastest_news, R.id.tv_click_to_load_more, R.id.tv_recommend_list, R.id.rtv_packet_count})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                killMyself();
                break;
            case R.id.rtv_lastest_news:
                launchActivity(new Intent(this, RewardNewsActivity.class));
                break;
            case R.id.tv_recommend_list:
                launchActivity(new Intent(this, RecommendListActivity.class));
                break;
            case R.id.rtv_packet_count:
                mPresenter.driverOpenRedpacket();
                break;
            default:
                break;
        }
    }

    @Override
    public void startLoadMore() {
        isLoadingMore = true;
    }

    @Override
    public void endLoadMore() {
        isLoadingMore = false;
    }

    /**
     * Hides the empty-state layout; nothing in this class makes it visible again.
     */
    @Override
    public void hasRequest() {
        llNoRewards.setVisibility(View.GONE);
    }

    /**
     * Reveals a single packet: the fee is written before the animation starts, the Lottie view
     * plays with a coin sound, and the end listener hides the overlay and counts notOpenRedPacket
     * down by one.
     */
    @Override
    public void openRedPacket(float redpacketFee) {
        if (isShowingAnimation) {
            return;
        }
        isShowingAnimation = true;
        tvRedPacketAmount.setText(String.valueOf(redpacketFee));
        tvRedPacketCount.setText("恭喜你获得");
        rlRedPacketAnimationGroup.setVisibility(View.VISIBLE);
        lavRedPacket.setVisibility(View.VISIBLE);
        // Listeners from an earlier reveal, including the batch overload's, are removed first;
        // otherwise several end handlers would run after this animation and update the count more
        // than once.
        lavRedPacket.removeAllAnimatorListeners();
        lavRedPacket.addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                TransitionManager.beginDelayedTransition(rlRedPacketAnimationGroup, new Fade().setDuration(300));
                tvRedPacketAmount.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Acts only while the overlay is still showing, so the hide, count-down and flag
                // reset happen once per reveal.
                if (rlRedPacketAnimationGroup.getVisibility() == View.VISIBLE) {
                    // The delayed transition is begun before the visibility change so that change
                    // is animated: after a 1500 ms start delay the group fades out while the
                    // packet and amount scale down.
                    TransitionManager.beginDelayedTransition(rlRedPacketAnimationGroup, new TransitionSet().addTransition(new Fade().setDuration(500).addTarget(rlRedPacketAnimationGroup)).addTransition(new Scale().setDuration(300).addTarget(lavRedPacket).addTarget(tvRedPacketAmount)).setDuration(500).setStartDelay(1500));
                    rlRedPacketAnimationGroup.setVisibility(View.GONE);
                    lavRedPacket.setVisibility(View.GONE);
                    isShowingAnimation = false;
                    // Example: with 3 unopened the badge reads x2 afterwards; starting from 1 the
                    // count reaches 0 and the badge is hidden.
                    notOpenRedPacket--;
                    if(notOpenRedPacket<=0){
                        rtvPacketCount.setVisibility(View.GONE);
                    }else{
                        rtvPacketCount.setText("x"+notOpenRedPacket);
                    }
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
        lavRedPacket.playAnimation();
        MediaPlayerUtil.playLocaleSound(this, R.raw.coins, null);
    }

    /**
     * Reveals a batch: the count label ticks up from 1 and the amount counts from 0 to
     * redPacketFee, both over 1000 ms while the Lottie view plays. At the end every packet is
     * treated as opened: the badge is hidden, the fee is added to rewardSum, and the list is
     * reloaded from its first page.
     */
    @Override
    public void openRedPacket(int count, float redPacketFee) {
        if (isShowingAnimation) {
            return;
        }
        isShowingAnimation = true;
        tvRedPacketAmount.setText("0.0");
        tvRedPacketCount.setText("恭喜你获得");
        rlRedPacketAnimationGroup.setVisibility(View.VISIBLE);
        lavRedPacket.setVisibility(View.VISIBLE);
        lavRedPacket.removeAllAnimatorListeners();
        lavRedPacket.addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                TransitionManager.beginDelayedTransition(rlRedPacketAnimationGroup, new Fade().setDuration(300));
                tvRedPacketAmount.setVisibility(View.VISIBLE);
                // A count of 0 makes the animation use the stored notOpenRedPacket instead, e.g.
                // count 0 with 4 stored ticks 1, 2, 3, 4, while count 5 ticks 1 to 5.
                final ValueAnimator animator = ValueAnimator.ofInt(1, count == 0 ? notOpenRedPacket : count);
                animator.setDuration(1000);
                animator.addUpdateListener(animation1 -> tvRedPacketCount.setText("恭喜你获得" + animator.getAnimatedValue() + "个"));
                animator.start();
                final ValueAnimator animator1 = ValueAnimator.ofFloat(0, redPacketFee);
                animator1.setDuration(1000);
                // The animated Float is parsed back as a double from its string form before
                // formatting, e.g. 2.5f becomes 2.5.
                animator1.addUpdateListener(animation1 -> tvRedPacketAmount.setText(LocalUtil.formatNumber(Double.parseDouble(animator1.getAnimatedValue().toString()))));
                animator1.start();
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (rlRedPacketAnimationGroup.getVisibility() == View.VISIBLE) {
                    TransitionManager.beginDelayedTransition(rlRedPacketAnimationGroup, new TransitionSet().addTransition(new Fade().setDuration(500).addTarget(rlRedPacketAnimationGroup)).addTransition(new Scale().setDuration(300).addTarget(lavRedPacket).addTarget(tvRedPacketAmount)).setDuration(500).setStartDelay(1500));
                    rlRedPacketAnimationGroup.setVisibility(View.GONE);
                    lavRedPacket.setVisibility(View.GONE);
                    isShowingAnimation = false;
                    // Unlike the single overload, this sets the count straight to 0, because the
                    // whole batch was opened at once.
                    notOpenRedPacket = 0;
                    rtvPacketCount.setVisibility(View.GONE);
                    // Example: a total of 10.0 plus a fee of 2.5 shows 12.5 with the suffix;
                    // getRewardList(true) is the same reload call that onRefresh makes.
                    rewardSum += redPacketFee;
                    tvRewardSum.setText(LocalUtil.formatNumber(rewardSum).append("元"));
                    mPresenter.getRewardList(true);
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
        lavRedPacket.playAnimation();
        MediaPlayerUtil.playLocaleSound(this, R.raw.coins, null);
    }

    /**
     * Stores the flag for hasLoadedAllItems and switches off Paginate's loading row whatever value
     * is passed.
     */
    @Override
    public void setIsLoadingAll(boolean isLoadingAll) {
        this.isLoadingAll = isLoadingAll;
        mPaginate.setHasMoreDataToLoad(false);
    }


    /**
     * A null entity and a zero count are handled the same way: both clear the stored count and
     * hide the badge. Otherwise the badge shows "x" and the count, e.g. x3.
     */
    @Override
    public void setDriverCount(ResponseEntity.ProfileDriverCount driverCount) {
        if (driverCount == null||driverCount.notOpenRedPacket == 0) {
            notOpenRedPacket = 0;
            rtvPacketCount.setVisibility(View.GONE);
            return;
        }
        rtvPacketCount.setVisibility(View.VISIBLE);
        notOpenRedPacket = driverCount.notOpenRedPacket;
        rtvPacketCount.setText("x"+notOpenRedPacket);
    }

    private void initRecyclerView() {
        srlReward.setOnRefreshListener(this);
        ArmsUtils.configRecyclerView(rlReward, mLayoutManager);
    }

    /**
     * Built only once, so a repeated call cannot attach a second paginator to the list. Paginate
     * calls onLoadMore when the list scrolls within 2 items of its end, unless isLoading or
     * hasLoadedAllItems returns true, and onLoadMore asks for the next page with
     * getRewardList(false).
     */
    private void initPaginate() {
        if (mPaginate == null) {
            Paginate.Callbacks callbacks = new Paginate.Callbacks() {
                @Override
                public void onLoadMore() {
                    mPresenter.getRewardList(false);
                }

                @Override
                public boolean isLoading() {
                    return isLoadingMore;
                }

                @Override
                public boolean hasLoadedAllItems() {
                    return isLoadingAll;
                }
            };
            mPaginate = Paginate.with(rlReward, callbacks)
                    .setLoadingTriggerThreshold(2)
                    .build();
            mPaginate.setHasMoreDataToLoad(!isLoadingAll);
        }
    }

    /**
     * Called by the swipe gesture; it clears the all-loaded state before requesting the first page
     * again.
     */
    @Override
    public void onRefresh() {
        setIsLoadingAll(false);
        mPresenter.getRewardList(true);
    }

    /**
     * The isRefreshing checks avoid setting the spinner to the state it already has.
     */
    @Override
    public void showLoading() {
        if (!srlReward.isRefreshing()) {
            srlReward.setRefreshing(true);
        }
    }

    @Override
    public void hideLoading() {
        if (srlReward.isRefreshing()) {
            srlReward.setRefreshing(false);
        }
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    /**
     * A zero count is the initial value, or the value after a batch opening or a single opening
     * that used up the last packet; in that case the presenter fetches the count again and it
     * arrives through setDriverCount. A non-zero count, from the Intent or an earlier fetch, is
     * shown directly without a request.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (notOpenRedPacket == 0) {
            mPresenter.driverCount();
        } else {
            rtvPacketCount.setVisibility(View.VISIBLE);
            rtvPacketCount.setText("x"+notOpenRedPacket);
        }
    }
}
