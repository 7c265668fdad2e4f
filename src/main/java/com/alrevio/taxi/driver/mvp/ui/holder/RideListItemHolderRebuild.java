/*
 * Binds one ride record to a list row and opens its detail screen on tap. setData first splits
 * rides by category: the simple, simple-phone and designated_call group shows a visible type tag
 * and takes its time from createdAt and its price from amount with a currency sign. Every other
 * category reads createAt and orderAmount and shows the tag only when unpaid. In both groups the
 * price decides the layout: a nonzero price shows the payment icon or an unpaid prompt, while no
 * price shows the ride state. getPayMethodIcon and getRideStateString supply the icon and the
 * colored state text, and the bound item is kept for OnViewClicked.
 */
package com.alrevio.taxi.driver.mvp.ui.holder;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.Utils;
import com.jess.arms.base.BaseHolder;
import com.jess.arms.utils.ArmsUtils;
import com.alrevio.taxi.driver.R;
import com.alrevio.taxi.driver.app.utils.LocalUtil;
import com.alrevio.taxi.driver.mvp.model.entity.EnumEntity;
import com.alrevio.taxi.driver.mvp.model.entity.ResponseEntity;
import com.alrevio.taxi.driver.mvp.ui.activity.RideDetialActivity;
import com.ruffian.library.widget.RTextView;

import java.text.DecimalFormat;

/**
 * 行程列表item holder
 */
public class RideListItemHolderRebuild extends BaseHolder<ResponseEntity.RideListItem> {
    /**
     * Last item passed to setData; OnViewClicked sends this one to the detail screen, so a tap
     * opens the ride the row currently shows.
     */
    private ResponseEntity.RideListItem item;
    private Context mContext;

    @BindView(R.id.tv_start)
    TextView tvStart;
    @BindView(R.id.tv_end)
    TextView tvEnd;
    @BindView(R.id.tv_order_item_time)
    TextView tvOrderItemTime;
    @BindView(R.id.tv_order_money)
    TextView tvOrderMoney;
    @BindView(R.id.tv_ride_status)
    TextView tvRideStatus;
    @BindView(R.id.rtv_ride_type)
    RTextView rtvRideType;
    @BindView(R.id.iv_next)
    ImageView ivNext;
    @BindView(R.id.iv_order_payway)
    ImageView ivOrderPayway;
    @BindView(R.id.rtv_unpaid_call)
    RTextView rtvUnpaidCall;

    private DecimalFormat priceDF = new DecimalFormat("######0.00");

    public RideListItemHolderRebuild(View itemView) {
        super(itemView);
        mContext = itemView.getContext();
    }

    @Override
    public void setData(ResponseEntity.RideListItem data, int position) {
        item = data;

        // Both simple-category checks plus designated_call take this branch; any other category,
        // such as appointment, falls to the else branch below.
        if (EnumEntity.isRideCategorySimple(item.category)||EnumEntity.isRideCategorySimplePhone(item.category)||item.category == EnumEntity.RideCategory.designated_call) {
            // 类型处理
            if (item.category == EnumEntity.RideCategory.designated_call) {
                rtvRideType.setText("代驾单");
            } else if (item.category == EnumEntity.RideCategory.phone) {
                rtvRideType.setText("电召单");
            } else if (item.category == EnumEntity.RideCategory.appoint_phone) {
                rtvRideType.setText("电召预约单");
            } else if (EnumEntity.isRideCategorySimple(item.category)) {
                rtvRideType.setText("一键叫车");
            }
            rtvRideType.setVisibility(View.VISIBLE);

            // 设置支付相关信息
            tvOrderItemTime.setText(LocalUtil.formatDate(item.createdAt));
            // Rows are reused by the list, so each view's visibility is reset here before the
            // price checks; otherwise a view shown for a previous ride would stay visible.
            tvRideStatus.setVisibility(View.VISIBLE);
            ivNext.setVisibility(View.GONE);
            ivOrderPayway.setVisibility(View.GONE);
            rtvUnpaidCall.setVisibility(View.GONE);
            // A price counts only when it parses to a nonzero number, so "0" or "0.00" take the
            // no-price branch. A non-numeric string makes Double.parseDouble throw
            // NumberFormatException out of setData.
            if (!TextUtils.isEmpty(item.amount) && Double.parseDouble(item.amount) != 0) {

                tvOrderMoney.setVisibility(View.VISIBLE);
                SpanUtils.with(tvOrderMoney)
                        .append("￥"+item.amount)
                        .setBold()
                        .setFontSize(SizeUtils.dp2px(22), false)
                        .create();

                // getPayMethodIcon returns a drawable id on every path, including null, so isPaid
                // decides this test. An unpaid ride hides both the icon and the price just drawn.
                if (item.isPaid && getPayMethodIcon(item.paymentChannel) != 0) {
                    ivOrderPayway.setVisibility(View.VISIBLE);
                    ivOrderPayway.setImageResource(getPayMethodIcon(item.paymentChannel));
                } else {
                    ivOrderPayway.setVisibility(View.GONE);
                    tvOrderMoney.setVisibility(View.GONE);
                }
                // Unpaid rides swap the state text for the next arrow and the unpaid prompt.
                if (!item.isPaid) {
                    tvRideStatus.setVisibility(View.GONE);
                    ivNext.setVisibility(View.VISIBLE);
                    rtvUnpaidCall.setVisibility(View.VISIBLE);
                } else {
                    tvRideStatus.setEnabled(false);
                    tvRideStatus.setText(getRideStateString(item.state, true));
                    tvRideStatus.setTextColor(ContextCompat.getColor(Utils.getApp(), R.color.ride_item_state_completed));
                }
            } else {
                // Without a price the row shows only the state text.
                ivOrderPayway.setVisibility(View.GONE);
                tvOrderMoney.setVisibility(View.GONE);
                tvRideStatus.setEnabled(false);
                if (item.state == EnumEntity.RideState.cancelled || item.state == EnumEntity.RideState.forcecancelled) {
                    tvRideStatus.setText("已取消");
                    tvRideStatus.setTextColor(ContextCompat.getColor(Utils.getApp(), R.color.ride_item_state_canceled));
                } else {
                    EnumEntity.RideState state = item.state;
                    // An appoint_phone ride still in pickuping gets the contracted label instead
                    // of the pickuping one.
                    if (item.category == EnumEntity.RideCategory.appoint_phone && item.state == EnumEntity.RideState.pickuping) {
                        state = EnumEntity.RideState.contracted;
                    }
                    tvRideStatus.setText(getRideStateString(state, true));
                    tvRideStatus.setTextColor(ContextCompat.getColor(Utils.getApp(), R.color.ride_item_state_uncompleted));
                }
            }

        } else {
            // Unlike the first group, this one takes its time from createAt and its price from
            // orderAmount, shown without the currency sign.
            if (item.category == EnumEntity.RideCategory.appointment) {
                rtvRideType.setText("预约单");
            } else {
                rtvRideType.setText("实时单");
            }
            // The tag text is set above, but the tag stays hidden unless the unpaid branch below
            // shows it.
            rtvRideType.setVisibility(View.GONE);

            // 设置支付相关信息
            tvOrderItemTime.setText(LocalUtil.formatDate(item.createAt));
            tvRideStatus.setVisibility(View.VISIBLE);
            ivNext.setVisibility(View.GONE);
            rtvUnpaidCall.setVisibility(View.GONE);
            // Same price rule as the first group: an empty or zero orderAmount shows the state
            // text instead, and non-numeric text throws NumberFormatException.
            if (!TextUtils.isEmpty(item.orderAmount) && Double.parseDouble(item.orderAmount) != 0) {
                tvOrderMoney.setVisibility(View.VISIBLE);
                SpanUtils.with(tvOrderMoney)
                        .append(item.orderAmount)
                        .setBold()
                        .setFontSize(SizeUtils.dp2px(22), false)
                        .create();
                if (item.isPaid && getPayMethodIcon(item.paymentChannel) != 0) {
                    ivOrderPayway.setVisibility(View.VISIBLE);
                    ivOrderPayway.setImageResource(getPayMethodIcon(item.paymentChannel));
                } else {
                    ivOrderPayway.setVisibility(View.GONE);
                    tvOrderMoney.setVisibility(View.GONE);
                }
                if (!item.isPaid) {
                    tvRideStatus.setVisibility(View.GONE);
                    ivNext.setVisibility(View.VISIBLE);
                    rtvUnpaidCall.setVisibility(View.VISIBLE);
                    // Only on this path does this group show its type tag.
                    rtvRideType.setVisibility(View.VISIBLE);
                } else {
                    tvRideStatus.setEnabled(false);
                    // With pay false, an ended state gets the unpaid label; the first group passes
                    // true and gets the paid label.
                    tvRideStatus.setText(getRideStateString(item.state, false));
                    tvRideStatus.setTextColor(ContextCompat.getColor(Utils.getApp(), R.color.ride_item_state_completed));
                }
            } else {
                ivOrderPayway.setVisibility(View.GONE);
                tvOrderMoney.setVisibility(View.GONE);
                tvRideStatus.setEnabled(false);
                if (item.state == EnumEntity.RideState.cancelled || item.state == EnumEntity.RideState.forcecancelled) {
                    tvRideStatus.setText("已取消");
                    tvRideStatus.setTextColor(ContextCompat.getColor(Utils.getApp(), R.color.ride_item_state_canceled));
                } else {
                    tvOrderMoney.setVisibility(View.GONE);
                    tvRideStatus.setEnabled(false);
                    if (item.state == EnumEntity.RideState.cancelled || item.state == EnumEntity.RideState.forcecancelled) {
                        tvRideStatus.setText("已取消");
                        tvRideStatus.setTextColor(ContextCompat.getColor(Utils.getApp(), R.color.ride_item_state_canceled));
                    } else {
                        // Cancelled states were handled above, so this call gets any other state,
                        // with pay false.
                        tvRideStatus.setText(getRideStateString(item.state, false));
                        tvRideStatus.setTextColor(ContextCompat.getColor(Utils.getApp(), R.color.ride_item_state_uncompleted));
                    }
                }
            }
        }


        // 设置起点和终点
        tvStart.setText(TextUtils.isEmpty(item.originName) ? item.callOriginName : item.originName);
        // As with the start above, the destination falls back to callDestinationName when
        // destinationName is null or empty.
        tvEnd.setText(TextUtils.isEmpty(item.destinationName) ? item.callDestinationName : item.destinationName);


    }


    /**
     * 获取支付方式文本
     */
    private String getPayMethodString(EnumEntity.PayThrough payThrough) {

        // Switching on a null payThrough throws NullPointerException, unlike getPayMethodIcon,
        // which checks for null. Any channel not listed returns an empty string.
        switch (payThrough) {
            case wallet:
            case recharge:
            case saving:
                return "· 余额";
            case wechat:
            case wx_pay:
            case wxpay:
            case wxapp:
            case jybwxapp:
                return "· 微信";
            case alipay:
                return "· 支付宝";
            case unionpay:
                return "· 云闪付";
            case cash:
                return "· 现金";
            default:
                return "";
        }

    }

    /**
     * 获取支付方式icon
     */
    private int getPayMethodIcon(EnumEntity.PayThrough payThrough) {
        // Starts at the bank icon so a null channel returns it; every path returns one of the
        // drawable ids.
        int id = R.drawable.payway_bank;
        if (payThrough == null) {
            return id;
        }
        switch (payThrough) {
            case wechat:
            case wxapp:
            case jybwxapp:
            case wx_pay:
            case wxpay:
                id = R.drawable.payway_wechat;
                break;
            case alipay:
                id = R.drawable.payway_ali;
                break;
            case unionpay:
                id = R.drawable.payway_bank;
                break;
            // Every other channel, wallet and cash among them, gets the save icon.
            default:
                id = R.drawable.payway_save;
                break;
        }
        return id;
    }

    /**
     * 获取订单状态文字
     *
     * @param pay 为true时已结束订单显示已支付
     */
    private SpannableStringBuilder getRideStateString(EnumEntity.RideState state, boolean pay) {

        // Each case colors its whole label: the span end equals the label length, for example 5
        // for the five-character pickuping label. Changing a label's length needs a matching end,
        // since an end past the text makes setSpan throw IndexOutOfBoundsException.
        SpannableStringBuilder stateString = new SpannableStringBuilder();
        switch (state) {
            case contracted:
                stateString.append("待出发").setSpan(new ForegroundColorSpan(Color.parseColor("#FF8138")), 0, 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                break;
            case pickuping:
                stateString.append("出发接乘客").setSpan(new ForegroundColorSpan(Color.parseColor("#FF8138")), 0, 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                break;
            case inarea:
                stateString.append("到达上车点").setSpan(new ForegroundColorSpan(Color.parseColor("#FF8138")), 0, 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                break;
            case started:
                stateString.append("已上车").setSpan(new ForegroundColorSpan(Color.parseColor("#FF8138")), 0, 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                break;
            case cancelled:
            case forcecancelled:
                stateString.append("已取消").setSpan(new ForegroundColorSpan(Color.parseColor("#989898")), 0, 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                break;
            case ended:
                // pay selects both the text and its color, paid or unpaid.
                stateString.append(pay ? "已支付" : "未支付").setSpan(new ForegroundColorSpan(Color.parseColor(pay ? "#14B281" : "#FF5E30")), 0, 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                break;
            case marked:
                stateString.append("已评价").setSpan(new ForegroundColorSpan(Color.parseColor("#3096FF")), 0, 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                break;
            // Any state without its own case also gets the paid label; a null state throws
            // NullPointerException at the switch.
            default:
                stateString.append("已支付").setSpan(new ForegroundColorSpan(Color.parseColor("#14B281")), 0, 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                break;
        }
        return stateString;
    }

    /**
     * Both the whole row and the state text open the detail screen.
     */
    @OnClick({R.id.ll_ride_order_item, R.id.tv_ride_status})
    public void OnViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_ride_order_item:
            case R.id.tv_ride_status:
                Intent intent = new Intent(itemView.getContext(), RideDetialActivity.class);
                // The item goes into a Bundle under "resetRide", and that Bundle goes into the
                // Intent under "rideBundle", so reading it back means getting "rideBundle" first
                // and then "resetRide".
                Bundle bundle = new Bundle();
                bundle.putSerializable("resetRide", item);
                intent.putExtra("rideBundle", bundle);
                ArmsUtils.startActivity(intent);
                break;
        }
    }
}
