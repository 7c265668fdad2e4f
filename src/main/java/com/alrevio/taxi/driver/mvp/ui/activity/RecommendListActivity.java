/*
 * Shows four recommendation counts and a paged, pull-to-refresh list of recommended passengers.
 * The presenter does the fetching and calls back through the contract's View methods. initData
 * wires the swipe layout, the injected layout manager and adapter, and Paginate, then asks for the
 * counts and the first page; a swipe repeats both requests. Two flags are shared with the Paginate
 * callbacks and gate paging: isLoadingMore, set and cleared by startLoadMore and endLoadMore, and
 * isLoadingAll, set by setIsLoadingAll. The swipe spinner also serves as the indicator for
 * showLoading and hideLoading.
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
import com.alrevio.taxi.driver.di.component.DaggerRecommendListComponent;
import com.alrevio.taxi.driver.di.module.RecommendListModule;
import com.alrevio.taxi.driver.mvp.contract.RecommendListContract;
import com.alrevio.taxi.driver.mvp.presenter.RecommendListPresenter;
import com.paginate.Paginate;

import javax.inject.Inject;

/**
 * @Desc：推荐列表
 * Recommendation counts for today, yesterday, this month and last month, and the paged list of
 * recommended passengers with pull-to-refresh.
 */
public class RecommendListActivity extends BaseActivity<RecommendListPresenter> implements RecommendListContract.View, SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_recommend_today)
    TextView tvRecommendToday;
    @BindView(R.id.tv_recommend_yesterday)
    TextView tvRecommendYesterday;
    @BindView(R.id.tv_recommend_this_month)
    TextView tvRecommendThisMonth;
    @BindView(R.id.tv_recommend_last_month)
    TextView tvRecommendLastMonth;
    @BindView(R.id.ll_no_recommend)
    LinearLayout llNoRecommend;
    @BindView(R.id.srl_recommend)
    SwipeRefreshLayout srlRecommend;
    @BindView(R.id.rv_recommend)
    RecyclerView rvRecommend;
    /**
     * Supplied by the Dagger component built in setupActivityComponent; initData uses both, so
     * injection must have happened before it runs.
     */
    @Inject
    RecyclerView.LayoutManager mLayoutManager;
    @Inject
    RecyclerView.Adapter mAdapter;
    /**
     * Read by Paginate's hasLoadedAllItems; once true, reaching the end of the list requests no
     * more pages until setIsLoadingAll sets it false again.
     */
    private boolean isLoadingAll = false;
    /**
     * Read by Paginate's isLoading so that a second page request is not triggered while one is
     * running; it starts false.
     */
    private boolean isLoadingMore;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the component with this activity as the View given to RecommendListModule, then
        // fills mPresenter, mLayoutManager and mAdapter.
        DaggerRecommendListComponent
                .builder()
                .appComponent(appComponent)
                .recommendListModule(new RecommendListModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_recommend_list;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        tvTitle.setText("推荐列表");
        ImmersionBar.with(this).titleBar(R.id.rtl_title).statusBarDarkFont(true).init();
        srlRecommend.setOnRefreshListener(this);
        ArmsUtils.configRecyclerView(rvRecommend, mLayoutManager);
        rvRecommend.setAdapter(mAdapter);
        // No loading row: the list only asks for the next page near its end.
        Paginate.with(rvRecommend, new Paginate.Callbacks() {
            // Paginate calls this when the user scrolls within 2 items of the end and neither flag
            // blocks it. Passing false asks for the next page, while initData and onRefresh pass
            // true.
            @Override
            public void onLoadMore() {
                mPresenter.getRecommendList(false);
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
        // The counts and the first page are requested independently, and each result comes back
        // through its own View callback.
        mPresenter.getRecommendCount();
        mPresenter.getRecommendList(true);
    }

    @OnClick(R.id.btn_back)
    public void onViewClicked(View view) {
        killMyself();
    }

    /**
     * A swipe reloads both the counts and the list from the first page, the same two calls
     * initData makes.
     */
    @Override
    public void onRefresh() {
        mPresenter.getRecommendCount();
        mPresenter.getRecommendList(true);
    }

    /**
     * The parameters arrive in the order today, this month, yesterday, last month, and are written
     * to the views in display order. For example, (3, 40, 5, 52) shows 3 today, 5 yesterday, 40
     * this month and 52 last month.
     */
    @Override
    public void setDayMonthData(int thisDay, int thisMonth, int lastDay, int lastMonth) {
        tvRecommendToday.setText(String.valueOf(thisDay));
        tvRecommendYesterday.setText(String.valueOf(lastDay));
        tvRecommendThisMonth.setText(String.valueOf(thisMonth));
        tvRecommendLastMonth.setText(String.valueOf(lastMonth));
    }

    @Override
    public void startLoadMore() {
        isLoadingMore = true;
    }

    @Override
    public void endLoadMore() {
        isLoadingMore = false;
    }

    /**
     * Only hides the empty-state layout; no method in this class makes it visible.
     */
    @Override
    public void hasRequest() {
        llNoRecommend.setVisibility(View.GONE);
    }

    @Override
    public void setIsLoadingAll(boolean allLoaded) {
        this.isLoadingAll = allLoaded;
    }

    /**
     * The swipe spinner doubles as the loading indicator, so a load started by the presenter shows
     * the same spinner as a user swipe.
     */
    @Override
    public void showLoading() {
        srlRecommend.setRefreshing(true);
    }

    @Override
    public void hideLoading() {
        srlRecommend.setRefreshing(false);
    }

    /**
     * Gives the presenter this activity as the Activity the contract asks for.
     */
    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public void killMyself() {
        finish();
    }
}
