/*
 * Lists the driver's bank cards in a pull-to-refresh RecyclerView whose adapter and layout manager
 * come from Dagger. The presenter reloads the list on every onResume and on each pull, reporting
 * progress through showLoading and hideLoading, which drive the refresh spinner. Tapping a card
 * opens MoneyActivity in card-management mode.
 */
package com.alrevio.taxi.driver.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.GsonUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.alrevio.taxi.driver.R;
import com.alrevio.taxi.driver.base.BaseActivity;
import com.alrevio.taxi.driver.di.component.DaggerBankCardListComponent;
import com.alrevio.taxi.driver.mvp.contract.BankCardListContract;
import com.alrevio.taxi.driver.mvp.model.entity.BankCard;
import com.alrevio.taxi.driver.mvp.presenter.BankCardListPresenter;
import com.alrevio.taxi.driver.mvp.ui.adapter.BankCardAdapter;

import javax.inject.Inject;

public class BankCardListActivity extends BaseActivity<BankCardListPresenter> implements BankCardListContract.View, SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.srl_bank_card)
    SwipeRefreshLayout srlBankCard;
    @BindView(R.id.rv_bank_card)
    RecyclerView rvBankCard;
    /**
     * Injected as a plain Adapter but cast to BankCardAdapter in initData, so the binding must
     * provide that class or a ClassCastException follows.
     */
    @Inject
    RecyclerView.Adapter mAdapter;
    @Inject
    RecyclerView.LayoutManager mLayoutManager;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerBankCardListComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_bank_card_list;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        tvTitle.setText("银行卡");
        ImmersionBar.with(this).titleBar(R.id.rtl_title).statusBarDarkFont(true).init();

        // Attaches the layout manager before the adapter is set.
        initRecyclerView();
        rvBankCard.setAdapter(mAdapter);
        ((BankCardAdapter)mAdapter).setOnItemClickListener((view, viewType, data, position) -> {
            if (data instanceof BankCard) {
                // Items flagged isEnd send only the manage flag; other items also pass the card as
                // Gson JSON under bankCardManageCard. SINGLE_TOP reuses MoneyActivity if it is
                // already on top.
                if (data.isEnd) {
                    launchActivity(new Intent(this, MoneyActivity.class).setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP).putExtra("bankCardManage", true));
                } else {
                    launchActivity(new Intent(this, MoneyActivity.class).setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP).putExtra("bankCardManage", true).putExtra("bankCardManageCard", GsonUtils.toJson(data)));
                }
            }
        });
    }

    /**
     * Reloads on first show and every time the screen returns, so changes made on other screens
     * appear when this one comes back.
     */
    @Override
    protected void onResume() {
        super.onResume();
        mPresenter.getBankCardList(true);
    }

    @Override
    public void showLoading() {
        srlBankCard.setRefreshing(true);
    }

    @Override
    public void hideLoading() {
        srlBankCard.setRefreshing(false);
    }

    /**
     * Gives the presenter this activity as its context.
     */
    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public void onRefresh() {
        mPresenter.getBankCardList(true);
    }

    private void initRecyclerView() {
        srlBankCard.setOnRefreshListener(this);
        ArmsUtils.configRecyclerView(rvBankCard, mLayoutManager);
    }

    @OnClick(R.id.btn_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                killMyself();
                break;
        }
    }
}
