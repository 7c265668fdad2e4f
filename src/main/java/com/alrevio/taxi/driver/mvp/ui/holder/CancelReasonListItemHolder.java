/*
 * Shows one cancel-reason row by writing CancelReason.reason into its label. Both views are bound
 * as required, so the row layout must contain the reason text view and the choose image.
 */
package com.alrevio.taxi.driver.mvp.ui.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.jess.arms.base.BaseHolder;
import com.alrevio.taxi.driver.R;
import com.alrevio.taxi.driver.mvp.model.entity.CancelReason;

public class CancelReasonListItemHolder extends BaseHolder<CancelReason> {

    /**
     * 取消原因
     */
    @BindView(R.id.tv_reason)
    TextView tvReason;

    /**
     * 选中状态
     */
    @BindView(R.id.iv_reason_choose)
    ImageView ivReasonChoose;

    public CancelReasonListItemHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void setData(CancelReason data, int position) {
        tvReason.setText(data.reason);
    }
}
