/*
 * Shows one recommendation row: setData writes the user's mobile value after a fixed prefix and
 * formats the activation date with LocalUtil.formatDate.
 */
package com.alrevio.taxi.driver.mvp.ui.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.jess.arms.base.BaseHolder;
import com.alrevio.taxi.driver.R;
import com.alrevio.taxi.driver.app.utils.LocalUtil;
import com.alrevio.taxi.driver.mvp.model.entity.Recommend;

public class RecommendListItemHolder extends BaseHolder<Recommend>{

    @BindView(R.id.tv_user_number)
    TextView tvUserNumber;
    @BindView(R.id.tv_date)
    TextView tvDate;

    public RecommendListItemHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void setData(Recommend data, int position) {
        // data.user must be non-null here; the mobile string is appended as it is.
        tvUserNumber.setText("尾号"+data.user.mobile);
        tvDate.setText(LocalUtil.formatDate(data.activacatedAt));
    }
}
