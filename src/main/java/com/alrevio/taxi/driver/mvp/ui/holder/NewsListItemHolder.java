/*
 * Binds one message row of a list to a MessageItem and turns taps on it into EventBus posts.
 * setData stores the item and its position. It then fills the content and amount from either plain
 * text or the JSON body, picks a type label and icon from the event category, and formats the
 * creation time. onViewClicked reads the stored item and position, so it relies on setData having
 * run for the current row. The close icon posts a read event, while the row body posts an Android
 * Message whose what tag and obj payload depend on the category and the link category.
 */
package com.alrevio.taxi.driver.mvp.ui.holder;

import android.os.Message;
import android.text.TextUtils;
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
import com.alrevio.taxi.driver.mvp.model.entity.EnumEntity;
import com.alrevio.taxi.driver.mvp.model.entity.MessageItem;

import org.simple.eventbus.EventBus;

public class NewsListItemHolder extends BaseHolder<MessageItem> {


    /**
     * Required binding: setData sets its image without a null check, and the generated binding
     * throws if the layout lacks this id.
     */
    @BindView(R.id.iv_message_icon)
    ImageView ivMessageIcon;

    /**
     * Optional binding, left null when the inflated layout has no such id, so text is written
     * through setTextViewText.
     */
    @BindView(R.id.tv_message_type)
    @Nullable
    TextView tvMessageType;

    /**
     * Required; the date is written directly on every bind.
     */
    @BindView(R.id.tv_message_date)
    TextView tvMessageDate;

    /**
     * Optional; shown for JSON content and hidden for plain-text messages.
     */
    @BindView(R.id.tv_message_amount)
    @Nullable
    TextView tvMessageAmount;

    @BindView(R.id.tv_message_content)
    @Nullable
    TextView tvMessageContent;

    @BindView(R.id.iv_message_red_packet)
    @Nullable
    ImageView ivMessageRedPacket;

    /**
     * Last bound item, kept for onViewClicked; a tap on an unopened red packet marks this same
     * object as verified.
     */
    private MessageItem item;

    /**
     * Adapter position from the last bind, sent as arg1 when a red packet is opened.
     */
    private int position;

    public NewsListItemHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void setData(MessageItem data, int position) {
        item = data;
        this.position = position;
        // Plain-text messages show contentStr and hide the amount; otherwise the amount is
        // contentJson.main with a plus sign, e.g. main 12.50 shows +12.50.
        if (data.isPlainText) {
            setTextViewText(tvMessageContent, data.contentStr);
            if (tvMessageAmount != null)
                tvMessageAmount.setVisibility(View.GONE);
        } else {
            if (tvMessageAmount != null)
                tvMessageAmount.setVisibility(View.VISIBLE);
            String str = "+" + data.contentJson.main;
            setTextViewText(tvMessageAmount, str);
            // An empty secondary clears the content view, so it does not keep the text from the
            // previous bind.
            if (!TextUtils.isEmpty(data.contentJson.secondary)) {
                setTextViewText(tvMessageContent, data.contentJson.secondary);
            } else {
                setTextViewText(tvMessageContent, "");
            }
        }

        // Reset on each bind so a recycled view that last showed an unopened red packet does not
        // keep its image; only the online_red_packet case turns it back on.
        if (ivMessageRedPacket != null)
            ivMessageRedPacket.setVisibility(View.GONE);
        // A missing category gets the same label and icon as the system case.
        if (data.eventCategory == null) {
            setTextViewText(tvMessageType, "系统消息");
            ivMessageIcon.setImageResource(R.drawable.svg_message_system_icon);
        } else {
            // A category with no case here keeps the label and icon that this view showed for its
            // previous row.
            switch (data.eventCategory) {
                case cancel_order:
                case designated_call_ride_cancellation:
                    setTextViewText(tvMessageType, "收到空驶费");
                    ivMessageIcon.setImageResource(R.drawable.svg_message_payment_cancel_icon);
                    break;
                case scan_ride_order:
                case ride_order:
                case simple_call_ride_order:
                case designated_call_ride_order:
                    setTextViewText(tvMessageType, "收到车费");
                    ivMessageIcon.setImageResource(R.drawable.svg_message_payment_icon);
                    break;
                case peak_order_reward:
                    setTextViewText(tvMessageType, "高峰奖励");
                    ivMessageIcon.setImageResource(R.drawable.svg_message_peak_reward_icon);
                    break;
                case online_red_packet:
                    setTextViewText(tvMessageType, "接单红包");
                    ivMessageIcon.setImageResource(R.drawable.svg_message_red_packet_icon);
                    // Overrides the amount visibility set above: an unopened packet hides the
                    // amount and shows the packet image, while an opened one shows the amount.
                    if (!data.extra.isVerified) {
                        tvMessageAmount.setVisibility(View.GONE);
                        ivMessageRedPacket.setVisibility(View.VISIBLE);
                    } else {
                        tvMessageAmount.setVisibility(View.VISIBLE);
                        ivMessageRedPacket.setVisibility(View.GONE);
                    }
                    break;
                case recommend_registration:
                    setTextViewText(tvMessageType, "推广注册");
                    ivMessageIcon.setImageResource(R.drawable.svg_message_register_icon);
                    break;
                case recommend_general_activation:
                    setTextViewText(tvMessageType, "推广奖励");
                    ivMessageIcon.setImageResource(R.drawable.svg_message_active_icon);
                    break;
                case recommend_combine_activation:
                    setTextViewText(tvMessageType, "推广奖励");
                    ivMessageIcon.setImageResource(R.drawable.svg_message_first_order_from_customer_icon);
                    break;
                case recommend_combine_first_order:
                    setTextViewText(tvMessageType, "首单奖励");
                    ivMessageIcon.setImageResource(R.drawable.svg_message_first_order_from_driver_icon);
                    break;
                case marketing_rebate:
                    setTextViewText(tvMessageType, "推广返利");
                    ivMessageIcon.setImageResource(R.drawable.svg_message_marketing_icon);
                    break;
                case appointment:
                case appoint_phone:
                    setTextViewText(tvMessageType, "预约消息");
                    ivMessageIcon.setImageResource(R.drawable.svg_message_appoint_icon);
                    break;
                case withdraw:
                    setTextViewText(tvMessageType, "提现");
                    ivMessageIcon.setImageResource(R.drawable.svg_message_withdraw_icon);
                    break;
                case deduct:
                    setTextViewText(tvMessageType, "平台扣款");
                    ivMessageIcon.setImageResource(R.drawable.svg_message_deduct_icon);
                    break;
                case system:
                    setTextViewText(tvMessageType, "系统消息");
                    ivMessageIcon.setImageResource(R.drawable.svg_message_system_icon);
                    break;
            }
        }
        // createTimestamp is converted by formatTimestamp first, and that result is passed to
        // formatDate.
        tvMessageDate.setText(LocalUtil.formatDate(LocalUtil.formatTimestamp(data.createTimestamp)));
    }

    @Optional
    @OnClick({R.id.iv_message_close, R.id.ll_message_item})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_message_close://删除消息
                Message m3 = new Message();
                m3.what = EventBusTags.MESSAGE_OR_NEWS_READ;
                // Only the message id is sent, so a subscriber can tell which message to mark.
                m3.obj = item.messageId;
                EventBus.getDefault().post(m3);
                break;
            case R.id.ll_message_item://查看消息详情
                Message m = new Message();
                // Default tag: any category not matched below, such as system, withdraw or a
                // payment, is posted with this tag and a null obj unless the link check sets one.
                m.what = EventBusTags.MESSAGE_OR_NEWS_TYPE_SYSTEM;
                // A message without a category posts nothing when its body is tapped.
                if (item.eventCategory == null)
                    return;
                switch (item.eventCategory) {
                    case online_red_packet:
                        // First tap on an unopened packet: verified is set on the bound item
                        // before posting, so a later bind of this item shows the amount instead of
                        // the packet image.
                        if (!item.extra.isVerified) {
                            item.extra.isVerified = true;
                            Message message = new Message();
                            message.what = EventBusTags.REWARD_OPEN_RED_PACKET;
                            message.arg1 = position;
                            message.obj = item;

                            EventBus.getDefault().post(message);
                            break;
                        }
                        // an opened red packet is shown like the reward messages below
                    case peak_order_reward:
                    case recommend_registration:
                    case recommend_general_activation:
                    case recommend_combine_activation:
                    case recommend_combine_first_order:
                        // Reward-style messages send refId as the payload.
                        m.what = EventBusTags.MESSAGE_OR_NEWS_TYPE_REWARD;
                        m.obj = item.refId;
                        break;
                    case marketing_rebate:
                        m.what = EventBusTags.MESSAGE_OR_NEWS_TYPE_REBATE;
                        // The rebate entry is addressed by linkTo rather than refId.
                        m.obj = item.linkTo;
                        break;
                    case appointment:
                        m.what = EventBusTags.MESSAGE_OR_NEWS_TYPE_APPOINT;
                        m.obj = item.refId;
                        break;
                    case appoint_phone:
                        m.what = EventBusTags.MESSAGE_OR_NEWS_TYPE_APPOINT_PHONE;
                        m.obj = item.refId;
                        break;
                }
                // An h5 link replaces the payload chosen above with linkTo but keeps the tag; e.g.
                // an appointment with an h5 link posts the appointment tag with linkTo.
                if (item.linkCategory == EnumEntity.MessageLinkCategory.h5) {//判断是否需要跳转H5
                    m.obj = item.linkTo;
                } else if (item.linkCategory == EnumEntity.MessageLinkCategory.self) {//判断是否跳转app指定页面
                } else if (item.linkCategory == EnumEntity.MessageLinkCategory.advertise) {//判断是否为广告信息
                }
                EventBus.getDefault().post(m);
                break;
        }
    }

    /**
     * Skips null views, which is what the optional bindings hold when the layout lacks their ids.
     */
    private void setTextViewText(TextView tv, String s) {
        if (tv != null)
            tv.setText(s);
    }
}
