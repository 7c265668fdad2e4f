/*
 * Shows a finished withdrawal. initView only names the layout. initData then sets the title and
 * the status bar, and fills the amount and card-info texts from the starting intent, so the
 * @BindView fields must be bound before it runs. The back and done buttons both close the screen.
 */
package com.alrevio.taxi.driver.mvp.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.mvp.IPresenter;
import com.alrevio.taxi.driver.R;
import com.alrevio.taxi.driver.base.BaseActivity;

/**
 * @Desc：提现成功
 * Shows the "withdrawAmount" and "withdrawCardInfo" extras. It has no presenter.
 */
public class WithdrawSuccessActivity extends BaseActivity<IPresenter> {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_withdraw_amount)
    TextView tvWithdrawAmount;
    @BindView(R.id.tv_withdraw_card_info)
    TextView tvWithdrawCardInfo;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Nothing to inject.
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_withdraw_success;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The title is fixed text, not taken from the intent.
        tvTitle.setText("提现");
        ImmersionBar.with(this).titleBar(R.id.rtl_title).statusBarDarkFont(true).init();
        // A missing extra comes back as null, which string concatenation turns into the text
        // "null元".
        tvWithdrawAmount.setText(getIntent().getStringExtra("withdrawAmount") + "元");
        // No suffix here, so a missing extra gives setText(null), which leaves the view empty.
        tvWithdrawCardInfo.setText(getIntent().getStringExtra("withdrawCardInfo"));
    }

    /**
     * Both ids share this handler and the clicked view is not looked at, so either button simply
     * closes the screen.
     */
    @OnClick({R.id.btn_back, R.id.rtv_btn_done})
    public void onViewClicked(View view) {
        killMyself();
    }

    /**
     * Only finishes; no result is set for the caller.
     */
    @Override
    public void killMyself() {
        finish();
    }
}
