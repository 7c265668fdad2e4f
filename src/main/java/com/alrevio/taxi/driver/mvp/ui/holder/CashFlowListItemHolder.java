/*
 * Renders one row of a cash-flow list in which date headers and entries share this holder. A Flow
 * whose type equals FLOW_ITEM_DATE draws a header with rounded top corners and the day parsed from
 * dateDetail.date. Any other row draws an entry showing its time, the amount with a plus sign and
 * a fixed label. Entries marked isBottom round their bottom corners, so each day reads as one
 * card.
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

public class CashFlowListItemHolder extends BaseHolder<Flow> {
    /**
     * 流水明细item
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
     * 日期
     */
    @BindView(R.id.rll_flow_date)
    @Nullable
    RLinearLayout rllFlowDate;

    /**
     * 日期内容
     */
    @BindView(R.id.tv_flow_date)
    @Nullable
    TextView tvFlowDate;

    /**
     * dfItem prints an entry's time as 24-hour hours and minutes, and dfDate parses the header's
     * date string. Both use the default locale and time zone.
     */
    SimpleDateFormat dfItem = new SimpleDateFormat("HH:mm");
    SimpleDateFormat dfDate = new SimpleDateFormat("yyyy-MM-dd");

    /**
     * These are the row kinds compared against Flow.type. Only FLOW_ITEM_DATE is tested, so any
     * other value is drawn as an entry.
     */
    public static final int FLOW_ITEM = 0;
    public static final int FLOW_ITEM_DATE = 1;

    public CashFlowListItemHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void setData(Flow data, int position) {
        if (data.type == FLOW_ITEM_DATE) {
            // date
            rllFlowDate.getHelper().setCornerRadiusTopLeft(SizeUtils.dp2px(8));
            rllFlowDate.getHelper().setCornerRadiusTopRight(SizeUtils.dp2px(8));

            /**获取日期*/
            long dateUnix = TimeUtils.getMillis(data.dateDetail.date, dfDate, 0L, 1);
            // The string is parsed with dfDate and a zero time span, so the value is the start of
            // that day in local time, in milliseconds, before LocalUtil formats it.
            tvFlowDate.setText(LocalUtil.formatDateOnlyDay(dateUnix));
        } else {
            // item
            if (data.isBottom) {
                rllFlowItem.getHelper().setCornerRadiusBottomLeft(SizeUtils.dp2px(8));
                rllFlowItem.getHelper().setCornerRadiusBottomRight(SizeUtils.dp2px(8));
            } else {
                // Non-bottom rows also set their bottom corners, because a reused holder may still
                // carry the rounded corners of an earlier bottom row.
                rllFlowItem.getHelper().setCornerRadiusBottomLeft(-1.0f);
                rllFlowItem.getHelper().setCornerRadiusBottomRight(-1.0f);
            }
            tvFlowTime.setText(dfItem.format(data.date));
            tvFlowAmount.setText("+" + data.amount);
            // Only simple_call_ride_order gets its own label; every other category, null included,
            // shows the generic fare label.
            if (data.category == EnumEntity.FlowCategory.simple_call_ride_order) {
                tvFlowInfo.setText("收到一键叫车单车费");
            } else {
                tvFlowInfo.setText("收到订单车费");
            }
        }
    }
}
