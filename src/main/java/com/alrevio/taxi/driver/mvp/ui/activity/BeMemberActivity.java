/*
 * Screen for buying a membership. On start it asks the presenter to compute the amount for the
 * default payment route. It lets the user switch between the alipay and wechat routes and passes
 * the chosen route to the presenter when pay is tapped. The presenter reports back through
 * setCompute, which fills in the amount and an optional benefit text. payThrough alone holds the
 * selected route, and the two check icons are updated alongside it to show the choice.
 */
package com.alrevio.taxi.driver.mvp.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.jess.arms.di.component.AppComponent;
import com.alrevio.taxi.driver.R;
import com.alrevio.taxi.driver.base.BaseActivity;
import com.alrevio.taxi.driver.di.component.DaggerBeMemberComponent;
import com.alrevio.taxi.driver.mvp.contract.BeMemberContract;
import com.alrevio.taxi.driver.mvp.model.entity.EnumEntity;
import com.alrevio.taxi.driver.mvp.model.entity.ResponseEntity;
import com.alrevio.taxi.driver.mvp.presenter.BeMemberPresenter;

public class BeMemberActivity extends BaseActivity<BeMemberPresenter> implements BeMemberContract.View {
    @BindView(R.id.tv_amount)
    TextView tvAmount;
    @BindView(R.id.tv_benefit)
    TextView tvBenefit;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_ali_checked)
    ImageView ivAliChecked;
    @BindView(R.id.iv_wechat_checked)
    ImageView ivWechatChecked;

    /**
     * Defaults to alipay, and initData computes with this value, so the first amount shown is for
     * alipay even before any tap.
     */
    private EnumEntity.PayThrough payThrough = EnumEntity.PayThrough.alipay;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_be_member;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerBeMemberComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        tvTitle.setText("开通会员");
        ImmersionBar.with(this).titleBar(R.id.rtl_title).init();
        // Compute runs only here, with the default route; later route switches in onViewClicked
        // change payThrough and the icons but do not recompute.
        mPresenter.compute(payThrough);
    }

    @OnClick({R.id.btn_back, R.id.rl_payway_ali, R.id.rl_payway_wechat, R.id.tv_pay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                killMyself();
                break;
            case R.id.rl_payway_ali:
                // Each route case sets both icons so that exactly one of them shows as checked.
                payThrough = EnumEntity.PayThrough.alipay;
                ivAliChecked.setImageResource(R.drawable.svg_checked_icon);
                ivWechatChecked.setImageResource(R.drawable.svg_unchecked_icon);
                break;
            case R.id.rl_payway_wechat:
                payThrough = EnumEntity.PayThrough.wechat;
                ivWechatChecked.setImageResource(R.drawable.svg_checked_icon);
                ivAliChecked.setImageResource(R.drawable.svg_unchecked_icon);
                break;
            case R.id.tv_pay:
                // pay receives the route the user picked last, or alipay if no route row was
                // tapped.
                mPresenter.pay(payThrough);
                break;
        }
    }

    @Override
    public View getRootView() {
        return tvBenefit.getRootView();
    }

    @Override
    public void setCompute(ResponseEntity.MemberComputePaymentResponseEntity response) {
        // A null response leaves the amount and benefit views unchanged.
        if (response != null) {
            String text = "";
            if (!TextUtils.isEmpty(response.deduction))
                text += String.format("活动优惠：%s", response.deduction);
            // The empty check runs first, so parseDouble never sees null or an empty string. A
            // balance of "0" or "0.00" parses to zero and adds no line. For example, deduction "5"
            // with balanceAmount "3.5" yields two lines joined by a newline, while deduction ""
            // with balanceAmount "0" yields no text.
            if (!(TextUtils.isEmpty(response.balanceAmount)) && Double.parseDouble(response.balanceAmount) != 0) {
                if (!TextUtils.isEmpty(text))
                    text += "\n";
                text += String.format("余额抵扣：-%s元", response.balanceAmount);
            }
            // The benefit view is only made visible here. When no text was built, it keeps
            // whatever visibility it already had.
            if (!TextUtils.isEmpty(text)) {
                tvBenefit.setVisibility(View.VISIBLE);
                tvBenefit.setText(text);
            }
            // fareAmount is shown as received, without formatting or a currency suffix.
            tvAmount.setText(response.fareAmount);
        }
    }

    @Override
    public Activity getActivity() {
        return this;
    }
}
