/*
 * Sets a fixed title and shows the "driverName" value from MMKVUtil's "account" store; the back
 * button is the only action. The presenter is injected, but no method here calls it, and nothing
 * here writes to the code image view.
 */
package com.alrevio.taxi.driver.mvp.ui.activity;

import android.os.Bundle;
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
import com.alrevio.taxi.driver.app.utils.MMKVUtil;
import com.alrevio.taxi.driver.base.BaseActivity;
import com.alrevio.taxi.driver.di.component.DaggerShowPayCodeComponent;
import com.alrevio.taxi.driver.di.module.ShowPayCodeModule;
import com.alrevio.taxi.driver.mvp.contract.ShowPayCodeContract;
import com.alrevio.taxi.driver.mvp.presenter.ShowPayCodePresenter;

/**
 * @Desc：收款码
 * Shows the title and the driver's name. Nothing in the app opens this screen, and neither an
 * extra nor the contract supplies the code image, so iv_code keeps what the layout gives it.
 */
public class ShowPayCodeActivity extends BaseActivity<ShowPayCodePresenter> implements ShowPayCodeContract.View {
    @BindView(R.id.iv_code)
    ImageView ivCode;
    @BindView(R.id.tv_code_name)
    TextView tvCodeName;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerShowPayCodeComponent
                .builder()
                .appComponent(appComponent)
                .showPayCodeModule(new ShowPayCodeModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_show_pay_code;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        tvTitle.setText("收款码");
        ImmersionBar.with(this).titleBar(R.id.rtl_title).statusBarDarkFont(true).init();
        // Read once per initData, so a name changed elsewhere shows only the next time the screen
        // is set up. What a missing key returns depends on MMKVUtil.
        tvCodeName.setText(MMKVUtil.getInstance("account").getString("driverName"));
    }

    @OnClick(R.id.btn_back)
    public void onViewClicked(View view) {
        killMyself();
    }

    @Override
    public void killMyself() {
        finish();
    }
}
