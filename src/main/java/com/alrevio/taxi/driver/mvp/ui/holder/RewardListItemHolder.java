/*
 * Renders a reward list row, which is either a date header or a reward entry depending on the view
 * type given at construction. For entries, setData chooses the amount text, the reason label and
 * which of four status images is visible. It decides from the reward category and, for red
 * packets, from whether the reward is verified. Tapping the to-open image of an unopened packet
 * marks the bound item verified and posts an open event with the row position, so setData must
 * have run first.
 */
package com.alrevio.taxi.driver.mvp.ui.holder;

import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Optional;

import com.jess.arms.base.BaseHolder;
import com.alrevio.taxi.driver.R;
import com.alrevio.taxi.driver.app.EventBusTags;
import com.alrevio.taxi.driver.app.utils.LocalUtil;
import com.alrevio.taxi.driver.mvp.model.entity.Reward;

import org.simple.eventbus.EventBus;

import timber.log.Timber;

public class RewardListItemHolder extends BaseHolder<Reward> {

    /**
     * View types: 1 binds a day header from createdAt and 0 binds a reward entry; the constructor
     * argument selects one.
     */
    public static final int REWARD_ITEM_DATE = 1;
    public static final int REWARD_ITEM = 0;


    @BindView(R.id.tv_reward_date)
    @Nullable
    TextView tvRewardDate;
    @BindView(R.id.iv_reward_close)
    @Nullable
    ImageView ivRewardClose;
    @BindView(R.id.iv_reward_open)
    @Nullable
    ImageView ivRewardOpen;
    @BindView(R.id.iv_reward_recommend)
    @Nullable
    ImageView ivRewardRecommend;
    @BindView(R.id.tv_reward_reason)
    @Nullable
    TextView tvRewardReason;
    @BindView(R.id.tv_reward_count)
    @Nullable
    TextView tvRewardCount;
    @BindView(R.id.iv_reward_to_open)
    @Nullable
    ImageView ivRewardToOpen;

    /**
     * Last bound reward, public and read by onViewClicked.
     */
    public Reward item;


    /**
     * Position from the last bind, sent as arg1 of the open event.
     */
    public int position;

    /**
     * Holds this default only until the constructor overwrites it; any value other than the two
     * constants makes setData write nothing.
     */
    public int mViewType = REWARD_ITEM;

    public RewardListItemHolder(View itemView, int viewType) {
        super(itemView);
        mViewType = viewType;
    }

    @Override
    public void setData(Reward data, int position) {
        item = data;
        this.position = position;
        switch (mViewType) {
            case REWARD_ITEM_DATE:
                // createdAt is a numeric string parsed with Long.parseLong, and a non-numeric
                // value throws NumberFormatException.
                tvRewardDate.setText(LocalUtil.formatDateOnlyDay(Long.parseLong(data.createdAt)));
                break;
            case REWARD_ITEM:
                // For the listed categories, each case sets the count visibility and all four
                // status images, so a recycled row keeps no state from an earlier entry; a
                // category with no case leaves every view as the previous bind left it.
                switch (data.category) {
                    //高峰接单
                    case onlineorder:
                        tvRewardCount.setText("+" + data.amount);
                        tvRewardCount.setVisibility(View.VISIBLE);

                        ivRewardOpen.setVisibility(View.VISIBLE);
                        ivRewardClose.setVisibility(View.GONE);
                        ivRewardToOpen.setVisibility(View.GONE);
                        ivRewardRecommend.setVisibility(View.GONE);
                        tvRewardReason.setText("高峰接单奖励");
                        break;
                    //接单红包
                    case redpacket:
                    case redpack:
                        // An unopened packet hides the amount and shows the closed and to-open
                        // images; the amount appears only once verified is true, e.g. after a tap
                        // on the to-open image.
                        if (data.verified == false) {
                            tvRewardCount.setVisibility(View.GONE);
                            ivRewardOpen.setVisibility(View.GONE);
                            ivRewardClose.setVisibility(View.VISIBLE);
                            ivRewardToOpen.setVisibility(View.VISIBLE);
                            ivRewardRecommend.setVisibility(View.GONE);
                        } else {
                            ivRewardOpen.setVisibility(View.VISIBLE);
                            tvRewardCount.setVisibility(View.VISIBLE);
                            tvRewardCount.setText("+" + data.amount);
                            ivRewardClose.setVisibility(View.GONE);
                            ivRewardToOpen.setVisibility(View.GONE);
                            ivRewardRecommend.setVisibility(View.GONE);
                        }
                        tvRewardReason.setText("接单红包");
                        break;
                    //接单奖励
                    case reward:
                    case benefit:
                        tvRewardCount.setText("+" + data.amount);
                        tvRewardCount.setVisibility(View.VISIBLE);

                        ivRewardOpen.setVisibility(View.VISIBLE);
                        ivRewardClose.setVisibility(View.GONE);
                        ivRewardToOpen.setVisibility(View.GONE);
                        ivRewardRecommend.setVisibility(View.GONE);

                        tvRewardReason.setText("接单奖励");
                        break;
                    //推广奖励
                    case rcmd:
                    case recommend:
                        tvRewardCount.setText("+" + data.amount);
                        tvRewardCount.setVisibility(View.VISIBLE);

                        // Recommendation rewards show the recommend image in place of the open
                        // image, and first-order rewards below do the same.
                        ivRewardOpen.setVisibility(View.GONE);
                        ivRewardClose.setVisibility(View.GONE);

                        ivRewardToOpen.setVisibility(View.GONE);
                        ivRewardRecommend.setVisibility(View.VISIBLE);

                        tvRewardReason.setText("推广奖励");
                        break;
                    //首单奖励
                    case first_order:
                        tvRewardCount.setText("+" + data.amount);
                        tvRewardCount.setVisibility(View.VISIBLE);

                        ivRewardOpen.setVisibility(View.GONE);
                        ivRewardClose.setVisibility(View.GONE);

                        ivRewardToOpen.setVisibility(View.GONE);
                        ivRewardRecommend.setVisibility(View.VISIBLE);

                        tvRewardReason.setText("首单奖励");
                        break;
                    //其他奖励
                    case other:
                        tvRewardCount.setText("+" + data.amount);
                        tvRewardCount.setVisibility(View.VISIBLE);

                        ivRewardOpen.setVisibility(View.VISIBLE);
                        ivRewardClose.setVisibility(View.GONE);

                        ivRewardToOpen.setVisibility(View.GONE);
                        ivRewardRecommend.setVisibility(View.GONE);

                        tvRewardReason.setText("奖励");
                        break;
                }
                break;

        }
    }

    @Optional
    @OnClick({R.id.iv_reward_to_open})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_reward_to_open:
                // verified is set on the bound object before posting, so the next setData with
                // this object shows the amount; arg1 carries the position and obj the item.
                item.verified = true;
                Message m = new Message();
                m.what = EventBusTags.REWARD_OPEN_RED_PACKET;
                m.arg1 = position;
                m.obj = item;
                EventBus.getDefault().post(m);
                // Logs each post at error level through Timber.
                Timber.e("EventBus.getDefault().post(m): EventBusTags.REWARD_OPEN_RED_PACKET");
                break;
        }
    }
}
