/*
 * Shows the withdraw history as a paged, pull-to-refresh list. The presenter fetches the pages and
 * reports back through the contract's View methods. initData attaches the injected layout manager
 * and adapter, sets up Paginate and requests the first page, and a swipe requests the first page
 * again. isLoadingMore and isLoadingAll are shared with the Paginate callbacks and set by
 * startLoadMore, endLoadMore and setIsLoadingAll. Paging pauses while a page is loading and stops
 * once the presenter reports that everything is loaded.
 */
package com.alrevio.taxi.driver.mvp.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.alrevio.taxi.driver.R;
import com.alrevio.taxi.driver.base.BaseActivity;
import com.alrevio.taxi.driver.di.component.DaggerWithdrawListComponent;
import com.alrevio.taxi.driver.di.module.WithdrawListModule;
import com.alrevio.taxi.driver.mvp.contract.WithdrawListContract;
import com.alrevio.taxi.driver.mvp.presenter.WithdrawListPresenter;
import com.paginate.Paginate;

import javax.inject.Inject;

/**
 * @Desc：提现记录
 * Paged withdraw history with pull-to-refresh.
 */
public class WithdrawListActivity extends BaseActivity<WithdrawListPresenter> implements WithdrawListContract.View, SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_no_withdraw)
    LinearLayout llNoWithdraw;
    @BindView(R.id.srl_withdraw)
    SwipeRefreshLayout srlWithdraw;
    @BindView(R.id.rv_withdraw)
    RecyclerView rvWithdraw;
    /**
     * Supplied by the component built in setupActivityComponent; initData uses both, so injection
     * must have run first.
     */
    @Inject
    RecyclerView.LayoutManager mLayoutManager;
    @Inject
    RecyclerView.Adapter mAdapter;
    /**
     * Once setIsLoadingAll sets this true, scrolling to the end triggers no more requests until it
     * is set false again.
     */
    private boolean isLoadingAll = false;
    /**
     * Blocks another load-more request while one is running; it is false by default.
     */
    private boolean isLoadingMore;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerWithdrawListComponent
                .builder()
                .appComponent(appComponent)
                .withdrawListModule(new WithdrawListModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_withdraw_list;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        tvTitle.setText("提现记录");
        ImmersionBar.with(this).titleBar(R.id.rtl_title).statusBarDarkFont(true).init();
        srlWithdraw.setOnRefreshListener(this);
        ArmsUtils.configRecyclerView(rvWithdraw, mLayoutManager);
        rvWithdraw.setAdapter(mAdapter);
        // No loading row: the list only asks for the next page near its end.
        Paginate.with(rvWithdraw, new Paginate.Callbacks() {
            // Paginate calls this when the user scrolls within 2 items of the end and neither flag
            // blocks it. Passing false requests the next page, whereas initData and onRefresh pass
            // true.
            @Override
            public void onLoadMore() {
                mPresenter.getWithdrawList(false);
            }

            @Override
            public boolean isLoading() {
                return isLoadingMore;
            }

            @Override
            public boolean hasLoadedAllItems() {
                return isLoadingAll;
            }
        }).setLoadingTriggerThreshold(2).addLoadingListItem(false).build();
        // The first page is the only request made at startup.
        mPresenter.getWithdrawList(true);
    }

    @OnClick(R.id.btn_back)
    public void onViewClicked(View view) {
        killMyself();
    }

    @Override
    public void onRefresh() {
        // A swipe reloads from the first page. Resetting isLoadingAll is left to the presenter,
        // through setIsLoadingAll.
        mPresenter.getWithdrawList(true);
    }

    @Override
    public void startLoadMore() {
        isLoadingMore = true;
    }

    @Override
    public void endLoadMore() {
        isLoadingMore = false;
    }

    @Override
    public void hasRequest() {
        // Only hides the empty-state layout; nothing in this class makes it visible.
        llNoWithdraw.setVisibility(View.GONE);
    }

    @Override
    public void setIsLoadingAll(boolean b) {
        this.isLoadingAll = b;
    }

    @Override
    public void showLoading() {
        // The swipe spinner is the loading indicator for both presenter loads and user swipes.
        srlWithdraw.setRefreshing(true);
    }

    @Override
    public void hideLoading() {
        srlWithdraw.setRefreshing(false);
    }

    @Override
    public Activity getActivity() {
        // Gives the presenter this activity as the Activity the contract asks for.
        return this;
    }

    @Override
    public void killMyself() {
        finish();
    }
}
