/*
 * Loads flow entries from the presenter into a RecyclerView under two filters, "ride_order" and
 * "simple_call_ride_order". Tab taps, swipe-to-refresh and endless paging all query the filter
 * stored in currentType. initData must run its steps in order: it sets the refresh listener and
 * layout manager, attaches the injected adapter, builds the Paginate helper, and only then loads
 * the first filter, because updateFilter uses mPaginate. The presenter reports back through
 * showLoading/hideLoading, startLoadMore/endLoadMore, hasRequest and setIsLoadingAll, and the
 * Paginate callbacks read the flags these set.
 */
package com.alrevio.taxi.driver.mvp.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SpanUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.alrevio.taxi.driver.R;
import com.alrevio.taxi.driver.base.BaseActivity;
import com.alrevio.taxi.driver.di.component.DaggerCashFlowComponent;
import com.alrevio.taxi.driver.mvp.contract.CashFlowContract;
import com.alrevio.taxi.driver.mvp.presenter.CashFlowPresenter;
import com.paginate.Paginate;
import com.ruffian.library.widget.RTextView;

import javax.inject.Inject;

public class CashFlowActivity extends BaseActivity<CashFlowPresenter> implements CashFlowContract.View, SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.iv_no_flow)
    ImageView ivNoFlow;
    @BindView(R.id.ll_no_flow)
    LinearLayout llNoFlow;
    @BindView(R.id.srl_flow)
    SwipeRefreshLayout srlFlow;
    @BindView(R.id.rl_flow)
    RecyclerView rlFlow;
    @BindView(R.id.tv_no_flow)
    TextView tvNoFlow;
    @BindView(R.id.tv_order)
    TextView tvOrder;
    @BindView(R.id.tv_simple)
    TextView tvSimple;
    @BindView(R.id.rtv_order)
    RTextView rtvOrder;
    @BindView(R.id.rtv_simple)
    RTextView rtvSimple;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    /**
     * Both fields are set by the injector, so they hold values only after setupActivityComponent
     * has injected this activity.
     */
    @Inject
    RecyclerView.LayoutManager mLayoutManager;
    @Inject
    RecyclerView.Adapter mAdapter;

    private Paginate mPaginate;
    /**
     * The presenter sets this around a page load through startLoadMore/endLoadMore; Paginate reads
     * it through isLoading, so no second onLoadMore fires while a page is in flight.
     */
    private boolean isLoadingMore;
    /**
     * Reported through hasLoadedAllItems; while it is true, Paginate stops asking for more pages.
     */
    private boolean isLoadingAll = false;
    /**
     * Holds the active filter, starting at "ride_order". updateFilter, onRefresh and onLoadMore
     * all use it, so they query the same list.
     */
    private String currentType = "ride_order";

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_cash_flow;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerCashFlowComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        tvTitle.setText(R.string.activity_wallet);
        ImmersionBar.with(this).titleBar(R.id.rtl_title).init();
        initRecyclerView();
        rlFlow.setAdapter(mAdapter);
        initPaginate();
        // Loads the default filter; this must come after initPaginate because updateFilter calls
        // setIsLoadingAll, which uses mPaginate.
        updateFilter(currentType);
    }

    @OnClick({R.id.rl_order, R.id.rl_simple, R.id.btn_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_order:
                updateFilter("ride_order");
                break;
            case R.id.rl_simple:
                updateFilter("simple_call_ride_order");
                break;
            case R.id.btn_back:
                killMyself();
                break;
        }
    }

    /**
     * Stores the type before querying, so later refresh and load-more requests use it. It then
     * resets the all-loaded flag and restyles the two tabs. Any type other than the two handled
     * strings still triggers a query but leaves the tab text and markers unchanged.
     */
    public void updateFilter(String type) {
        currentType = type;
        mPresenter.getFlowList(type, null);
        setIsLoadingAll(false);

        switch (type) {
            case "ride_order":
                SpanUtils.with(tvOrder)
                        .append("现金收款")
                        .setForegroundColor(ContextCompat.getColor(this, R.color.pay_item_text_tip_light))
                        .create();
                SpanUtils.with(tvSimple)
                        .append("一键叫车")
                        .setForegroundColor(ContextCompat.getColor(this, R.color.pay_item_text_tip_light))
                        .create();
                // Only the marker under the selected tab is visible; the other is set to GONE so
                // it takes no space.
                rtvOrder.setVisibility(View.VISIBLE);
                rtvSimple.setVisibility(View.GONE);
                break;
            case "simple_call_ride_order":
                SpanUtils.with(tvOrder)
                        .append("现金收款")
                        .setBold()
                        .setForegroundColor(ContextCompat.getColor(this, R.color.ride_pop_text))
                        .create();
                SpanUtils.with(tvSimple)
                        .append("一键叫车")
                        .setForegroundColor(ContextCompat.getColor(this, R.color.pay_item_text_tip_light))
                        .create();
                rtvOrder.setVisibility(View.GONE);
                rtvSimple.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public void showLoading() {
        // The isRefreshing check skips setting the spinner again when a user's swipe has already
        // started it.
        if (!srlFlow.isRefreshing())
            srlFlow.setRefreshing(true);
    }

    @Override
    public void hideLoading() {
        if (srlFlow.isRefreshing())
            srlFlow.setRefreshing(false);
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
    public void hasRequest(boolean has) {
        // The empty-state icon and text are set on every call. has=false shows the empty block,
        // and has=true hides it.
        ivNoFlow.setImageResource(R.drawable.svg_no_flow);
        tvNoFlow.setText("暂无现金明细");
        llNoFlow.setVisibility(has ? View.GONE : View.VISIBLE);
    }

    @Override
    public void setIsLoadingAll(boolean isLoadingAll) {
        this.isLoadingAll = isLoadingAll;
        mPaginate.setHasMoreDataToLoad(false);
    }

    private void initRecyclerView() {
        srlFlow.setOnRefreshListener(this);
        ArmsUtils.configRecyclerView(rlFlow, mLayoutManager);
    }

    /**
     * The null check means a repeat call keeps the existing Paginate and its callbacks instead of
     * attaching a second one to the list.
     */
    private void initPaginate() {
        if (mPaginate == null) {
            Paginate.Callbacks callbacks = new Paginate.Callbacks() {
                @Override
                public void onLoadMore() {
                    // onLoadMore passes false as the first argument, while onRefresh passes true,
                    // and both use the same currentType.
                    mPresenter.getFlowList(false, currentType, null);
                }

                @Override
                public boolean isLoading() {
                    return isLoadingMore;
                }

                @Override
                public boolean hasLoadedAllItems() {
                    return isLoadingAll;
                }
            };
            // A trigger threshold of 2 requests the next page once the list is scrolled to within
            // two items of its end.
            mPaginate = Paginate.with(rlFlow, callbacks)
                    .setLoadingTriggerThreshold(2)
                    .build();
            mPaginate.setHasMoreDataToLoad(!isLoadingAll);
        }
    }

    @Override
    public void onRefresh() {
        // Clears the all-loaded flag before reloading, so paging is not left blocked for the
        // refreshed list.
        setIsLoadingAll(false);
        mPresenter.getFlowList(true, currentType, null);
    }

    @Override
    public Activity getActivity() {
        return this;
    }
}
