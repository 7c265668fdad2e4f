/*
 * Loads a driver's wallet flow (transaction) list page by page for three categories (all, income,
 * expense) and flattens it into the shared mFlows list. Each day becomes a header Flow followed by
 * that day's detail Flows, and the adapter is told about each change. Each category keeps its own
 * offset, page count and last-requested offset, so switching tabs does not disturb another tab's
 * paging. After each successful page, the whole displayed list is copied into that category's
 * cache. The two-argument getFlowList replays that cache or starts a refresh.
 */
package com.alrevio.taxi.driver.mvp.presenter;

import android.app.Application;
import android.text.TextUtils;

import androidx.recyclerview.widget.RecyclerView;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.alrevio.taxi.driver.app.EventBusTags;
import com.alrevio.taxi.driver.app.utils.LocalUtil;
import com.alrevio.taxi.driver.app.utils.MMKVUtil;
import com.alrevio.taxi.driver.base.BasePresenter;
import com.alrevio.taxi.driver.mvp.contract.WalletContract;
import com.alrevio.taxi.driver.mvp.model.entity.BaseResponse;
import com.alrevio.taxi.driver.mvp.model.entity.EnumEntity;
import com.alrevio.taxi.driver.mvp.model.entity.Flow;
import com.alrevio.taxi.driver.mvp.model.entity.ResponseEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import timber.log.Timber;

@ActivityScope
public class WalletPresenter extends BasePresenter<WalletContract.Model, WalletContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;
    /**
     * The list the adapter is notified about; every method here edits it in place rather than
     * replacing it.
     */
    @Inject
    List<Flow> mFlows;
    @Inject
    RecyclerView.Adapter mAdapter;

    /**
     * Size of mFlows just before a page was appended, used as the start of the inserted range on
     * load-more.
     */
    private int preEndIndex = 0;
    /**
     * Page size sent as "limit" and used to derive the next offset.
     */
    private int limit = 5;

    private long offset = 0;
    private long pageNum = 0;
    /**
     * Offset of the last request sent for "all"; -1 means none since the last refresh, so the
     * first request (offset 0) passes the guard.
     */
    private long lastOffset = -1;

    /**
     * Income-category paging state, kept like offset, pageNum and lastOffset.
     */
    private long offsetIn = 0;
    private long pageNumIn = 0;
    private long lastOffsetIn = -1;

    /**
     * Expense-category paging state, kept like offset, pageNum and lastOffset.
     */
    private long offsetOut = 0;
    private long pageNumOut = 0;
    private long lastOffsetOut = -1;

    /**
     * Per-category snapshots of mFlows taken after each successful page; refresh clears mFlows but
     * leaves these until the next success overwrites them.
     */
    private List<Flow> mFlowsAll = new ArrayList<>();
    private List<Flow> mFlowsIn = new ArrayList<>();
    private List<Flow> mFlowsOut = new ArrayList<>();

    @Inject
    public WalletPresenter(WalletContract.Model model, WalletContract.View rootView) {
        super(model, rootView);
    }

    /**
     * Releases four injected references; mFlows and mAdapter are kept.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    public void init() {

    }

    /**
     * Refresh (isRefresh true) restarts the category at offset 0 and empties the list; load-more
     * continues from the category's stored offset. searchDay, when non-empty, is sent as "search"
     * and may add a single-day block at the top.
     */
    public void getFlowList(boolean isRefresh,EnumEntity.FlowInOut category,String searchDay) {
        String authorization;

        // A refresh resets only the chosen category's counters, then clears the visible list and
        // reopens loading-all.
        if (isRefresh) {
            switch (category) {
                case all:
                    offset = 0;
                    pageNum = 0;
                    lastOffset = -1;
                    Timber.e("-------------------------------清零");
                    break;
                case income:
                    offsetIn = 0;
                    pageNumIn = 0;
                    lastOffsetIn = -1;
                    break;
                case expense:
                    offsetOut = 0;
                    pageNumOut = 0;
                    lastOffsetOut = -1;
                    break;
            }
            mFlows.clear();
            mAdapter.notifyDataSetChanged();
            mRootView.setIsLoadingAll(false);
        } else {
            // Load-more is refused until that category has had at least one successful page,
            // because offset and pageNum stay 0 until then.
            switch (category) {
                case all:
                    if (0 == offset || 0 == pageNum)
                        return;
                    break;
                case income:
                    if (0 == offsetIn || 0 == pageNumIn)
                        return;
                    break;
                case expense:
                    if (0 == offsetOut || 0 == pageNumOut)
                        return;
                    break;
            }
            mRootView.hideLoading();
        }

        MMKVUtil accountMmkv = MMKVUtil.getInstance("account");
        authorization = "Bearer " + accountMmkv.getString("token");
        HashMap<String, Object> parameters = new HashMap<>();
        parameters.put("apiVersion", "2");//接口版本

        parameters.put("limit", limit);
        // The key is the enum constant's name (for example "income") with value true.
        parameters.put(category.name(), true);//类型
        if (!TextUtils.isEmpty(searchDay)) {//查询日期
            parameters.put("search", searchDay);
        }

        // The guard blocks a second request for the same offset. lastOffset is set before the
        // call, so a failed request leaves lastOffset equal to offset, and that page is not asked
        // for again until a refresh sets lastOffset back to -1.
        switch (category) {
            case all:
                if (lastOffset >= offset)
                    return;
                lastOffset = offset;
                parameters.put("offset", offset);
                break;
            case income:
                if (lastOffsetIn >= offsetIn)
                    return;
                lastOffsetIn = offsetIn;
                parameters.put("offset", offsetIn);
                break;
            case expense:
                if (lastOffsetOut >= offsetOut)
                    return;
                lastOffsetOut = offsetOut;
                parameters.put("offset", offsetOut);
                break;
        }

        handleWithObservableInMainThread(mModel.getFlowList(authorization, parameters))
                .doOnSubscribe(disposable -> {
                    if (isRefresh) {
                        mRootView.showLoading();
                    } else {
                        mRootView.startLoadMore();
                    }
                }).doFinally(() -> {
            if (isRefresh) {
                mRootView.hideLoading();
            } else {
                mRootView.endLoadMore();
            }
            if (mFlows.size() != 0) {
                mRootView.hasRequest(true);
            }
            if (isRefresh) {
                if (mFlows.size() == 0) {
                    mRootView.hasRequest(false);
                }
            }
        }).subscribe(new ErrorHandleSubscriber<BaseResponse<ResponseEntity.FlowBundle>>(mErrorHandler) {
            @Override
            public void onNext(BaseResponse<ResponseEntity.FlowBundle> response) {
                // 区分单日及分页
                if (!TextUtils.isEmpty(searchDay) && response.getData().searchDay!=null) {//单日
                    // Single-day block: a header goes at index 0 and the day's details at 1..n,
                    // with the first detail flagged isTop and the last flagged isBottom. One
                    // detail gets both flags.
                    Flow flow = new Flow();
                    flow.type = 1;
                    flow.dateDetail = new Flow.DateItem();
                    flow.dateDetail.date = response.getData().searchDay.date;
                    flow.dateDetail.income = response.getData().searchDay.income;
                    flow.dateDetail.expense = response.getData().searchDay.expense;
                    mFlows.add(0, flow);//当天首条日期

                    if (response.getData().searchDay.details != null && response.getData().searchDay.details.size() > 0) {//当天收入、提现
                        Flow flow2 = response.getData().searchDay.details.get(0);
                        flow2.isTop = true;
                        response.getData().searchDay.details.set(0, flow2);
                        Flow flow3 = response.getData().searchDay.details.get(response.getData().searchDay.details.size() - 1);
                        flow3.isBottom = true;
                        response.getData().searchDay.details.set(response.getData().searchDay.details.size() - 1, flow3);
                        mFlows.addAll(1, response.getData().searchDay.details);
                    }
                    // lastIndex is the index of the block's last item. With 3 details, the header
                    // is at 0, the details are at 1..3, and item 3 gets searchEnded. With no
                    // details, the header itself gets searchEnded.
                    int lastIndex = response.getData().searchDay.details == null ? 0 : response.getData().searchDay.details.size();
                    Flow flow4 = mFlows.get(lastIndex);
                    flow4.searchEnded = true;
                    mFlows.set(lastIndex, flow4);
                }
                // An empty page marks everything loaded and does not advance the paging counters.
                if (response.getData().page.rows.size() == 0) {//无数据
                    mAdapter.notifyDataSetChanged();
                    mRootView.setIsLoadingAll(true);
                    mRootView.endLoadMore();
                    if (isRefresh) {
                        mRootView.hideLoading();
                    } else {
                        mRootView.endLoadMore();
                    }
                } else {
                    // Each row must carry at least one detail, since get(0) and get(size - 1) are
                    // read without a size check.
                    preEndIndex = mFlows.size();
                    for (ResponseEntity.FlowDayData flowDayData : response.getData().page.rows) {
                        Flow flow = new Flow();//日期
                        flow.type = 1;
                        flow.dateDetail = new Flow.DateItem();
                        flow.dateDetail.date = flowDayData.date;
                        flow.dateDetail.income = flowDayData.income;
                        flow.dateDetail.expense = flowDayData.expense;

                        mFlows.add(flow);

                        Flow flow2 = flowDayData.details.get(0);
                        flow2.isTop = true;
                        flowDayData.details.set(0, flow2);
                        Flow flow3 = flowDayData.details.get(flowDayData.details.size() - 1);
                        flow3.isBottom = true;
                        flowDayData.details.set(flowDayData.details.size() - 1, flow3);
                        mFlows.addAll(flowDayData.details);
                    }
                    if (isRefresh) {
                        mAdapter.notifyDataSetChanged();
                        mRootView.hideLoading();
                    } else {
                        mRootView.endLoadMore();
                        // Only the appended range is announced. For example, 12 items before and
                        // 10 after gives notifyItemRangeInserted(12, 10).
                        mAdapter.notifyItemRangeInserted(preEndIndex, mFlows.size() - preEndIndex);
                    }

                    // 缓存当前类型的完整列表
                    switch (category) {
                        case all:
                            mFlowsAll.clear();
                            mFlowsAll.addAll(mFlows);
                            pageNum++;
                            offset = pageNum * limit;
                            break;
                        case income:
                            mFlowsIn.clear();
                            mFlowsIn.addAll(mFlows);
                            pageNumIn++;
                            offsetIn = pageNumIn * limit;
                            break;
                        case expense:
                            mFlowsOut.clear();
                            mFlowsOut.addAll(mFlows);
                            pageNumOut++;
                            offsetOut = pageNumOut * limit;
                            break;
                    }
                }
            }

            @Override
            public void onError(Throwable t) {
                if (isRefresh) {
                    mRootView.hideLoading();
                } else {
                    mRootView.endLoadMore();
                }

                // If LocalUtil does not handle the throwable, it goes to the RxErrorHandler-backed
                // default. Otherwise, an HTTP error code with arg1 500 shows a pull-to-refresh
                // prompt.
                if (!LocalUtil.handleWithThrowable(t))
                    super.onError(t);
                else {
                    if (LocalUtil.handleWithThrowableWithMessage(t).what == EventBusTags.HTTP_ERROR_CODE && LocalUtil.handleWithThrowableWithMessage(t).arg1 == 500)
                        mRootView.showMessage("请下拉刷新");
                }
            }
        });
    }

    /**
     * Tab switch: it shows the category's cached snapshot without a network call, or does a full
     * refresh when nothing is cached yet.
     */
    public void getFlowList(EnumEntity.FlowInOut category,String searchDay) {
        List<Flow> flows = new ArrayList<>();
        switch (category) {
            case all:
                flows = mFlowsAll;
                break;
            case income:
                flows = mFlowsIn;
                break;
            case expense:
                flows = mFlowsOut;
                break;
        }
        if (flows.size() == 0) {
            getFlowList(true, category,searchDay);
        } else {
            mRootView.hasRequest(true);
            mFlows.clear();
            mFlows.addAll(flows);
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Replaces one item only when position is in range. The adapter is not notified here, and the
     * category caches keep the element they held before.
     */
    public void setFlowList(int position, Flow flow) {
        if (mFlows.size() > position)
            mFlows.set(position, flow);
    }
}
