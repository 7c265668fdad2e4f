/*
 * Renders one row of the account flow list, where date headers and entries share this holder.
 * FLOW_ITEM_DATE rows draw a header with rounded top corners and the formatted day. Other rows
 * draw an entry showing createdAt as hours and minutes, the amount as given, and a label picked
 * first by inOut and then by category. isBottom rounds the entry's bottom corners to close each
 * day's group.
 */
package com.alrevio.taxi.driver.mvp.ui.holder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.jess.arms.base.BaseHolder;
import com.alrevio.taxi.driver.R;
import com.alrevio.taxi.driver.app.utils.LocalUtil;
import com.alrevio.taxi.driver.mvp.model.entity.EnumEntity;
import com.alrevio.taxi.driver.mvp.model.entity.Flow;
import com.ruffian.library.widget.RLinearLayout;

import java.text.SimpleDateFormat;

public class FlowListItemHolder extends BaseHolder<Flow> {

    /**
     * date
     */
    @BindView(R.id.rll_flow_date)
    @Nullable
    RLinearLayout rllFlowDate;

    @BindView(R.id.tv_flow_date)
    @Nullable
    TextView tvFlowDate;

    /**
     * These are the values of Flow.type. setData tests only FLOW_ITEM_DATE, so every other value,
     * FLOW_ITEM included, is drawn as an entry.
     */
    public static final int FLOW_ITEM = 0;
    public static final int FLOW_ITEM_DATE = 1;

    /**
     * 流水明细
     */
    @BindView(R.id.rll_flow_item)
    @Nullable
    RLinearLayout rllFlowItem;

    /**
     * 流水时间
     */
    @BindView(R.id.tv_flow_time)
    @Nullable
    TextView tvFlowTime;

    /**
     * 流水信息
     */
    @BindView(R.id.tv_flow_info)
    @Nullable
    TextView tvFlowInfo;

    /**
     * 流水金额
     */
    @BindView(R.id.tv_flow_amount)
    @Nullable
    TextView tvFlowAmount;

    /**
     * dfItem formats an entry's createdAt as 24-hour hours and minutes, and dfDate parses the
     * header's yyyy-MM-dd string. Both depend on the default locale and time zone.
     */
    SimpleDateFormat dfItem = new SimpleDateFormat("HH:mm");
    SimpleDateFormat dfDate = new SimpleDateFormat("yyyy-MM-dd");

    public FlowListItemHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void setData(Flow data, int position) {
        if (data.type == FLOW_ITEM_DATE) {
            // date
            rllFlowDate.getHelper().setCornerRadiusTopLeft(SizeUtils.dp2px(8));
            rllFlowDate.getHelper().setCornerRadiusTopRight(SizeUtils.dp2px(8));
            
            /**获取日期*/
            long dateUnix = TimeUtils.getMillis(data.dateDetail.date, dfDate, 0l, 1);
            // The date string is parsed with a zero time span, so the milliseconds passed on mark
            // the start of that day in local time.
            tvFlowDate.setText(LocalUtil.formatDateOnlyDay(dateUnix));
        } else {
            // item
            if (data.isBottom) {
                rllFlowItem.getHelper().setCornerRadiusBottomLeft(SizeUtils.dp2px(8));
                rllFlowItem.getHelper().setCornerRadiusBottomRight(SizeUtils.dp2px(8));
            } else {
                // The bottom corners are reset for non-bottom rows, because a recycled holder may
                // have shown a bottom row before.
                rllFlowItem.getHelper().setCornerRadiusBottomLeft(-1.0f);
                rllFlowItem.getHelper().setCornerRadiusBottomRight(-1.0f);
            }
            // Income rows print the amount without a sign and take their label from the income
            // categories. Outgoing rows, and any inOut that is not income, including null, go to
            // the else branch below.
            if (data.inOut == EnumEntity.FlowInOut.income) {
                tvFlowTime.setText(dfItem.format(data.createdAt));
                tvFlowAmount.setText(data.amount);
                if (data.category == EnumEntity.FlowCategory.order || data.category == EnumEntity.FlowCategory.customer_fine) {
                    // order and customer_fine share one branch, and the ternary picks between the
                    // fare label and the cancellation-penalty label.
                    tvFlowInfo.setText(data.category == EnumEntity.FlowCategory.order?"车费-订单":"有责取消订单");
                }else if(data.category == EnumEntity.FlowCategory.promotion){
                    tvFlowInfo.setText("推广奖励");
                }else if(data.category == EnumEntity.FlowCategory.promotion_first_order){
                    tvFlowInfo.setText("首单奖励");
                }else if (data.category == EnumEntity.FlowCategory.online_order_reward) {
                    tvFlowInfo.setText("高峰接单奖励");
                } else if (data.category == EnumEntity.FlowCategory.h5_order) {
                    // h5_order and scan_ride_order map to the same scan fare label, so the list
                    // does not distinguish between them.
                    tvFlowInfo.setText("车费-扫码");
                } else if (data.category == EnumEntity.FlowCategory.redpack) {
                    tvFlowInfo.setText("收到红包奖励");
                } else if (data.category == EnumEntity.FlowCategory.rebate) {
                    tvFlowInfo.setText("推广消费返利");
                } else if (data.category == EnumEntity.FlowCategory.scan_ride_order) {
                    tvFlowInfo.setText("车费-扫码");
                } else if (data.category == EnumEntity.FlowCategory.designated_call_ride_order) {
                    tvFlowInfo.setText("车费-代驾");
                } else {
                    // Writing an empty label, rather than skipping the call, stops a recycled row
                    // from keeping the previous row's text.
                    tvFlowInfo.setText("");
                }
            }else{
                // An unlisted category shows an empty label.
                tvFlowTime.setText(dfItem.format(data.createdAt));
                tvFlowAmount.setText(data.amount);
                // Only withdraw and admin_deduction get a label here; income categories that
                // arrive with a non-income inOut fall through to the empty label.
                if (data.category == EnumEntity.FlowCategory.withdraw) {
                    tvFlowInfo.setText("提现");
                }else if(data.category == EnumEntity.FlowCategory.admin_deduction){
                    tvFlowInfo.setText("平台扣款");
                } else {
                    tvFlowInfo.setText("");
                }
            }
        }
    }
}
