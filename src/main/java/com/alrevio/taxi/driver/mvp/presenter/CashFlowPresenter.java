/*
 * Loads a driver's cash flow one page at a time from the model and flattens it into a single list
 * of Flow items for a RecyclerView. Each day becomes a header item (type 1 with date, income and
 * expense), followed by that day's detail items; the first detail is flagged isTop and the last
 * isBottom. Paging state is kept separately for "ride_order" and "simple_call_ride_order". After
 * each successful page, a copy of the shown list is cached for that category, so
 * getFlowList(action, searchDay) can switch back without a request. A refresh call has to come
 * first, because load-more calls return early until a page for that category has succeeded.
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
import com.alrevio.taxi.driver.mvp.contract.CashFlowContract;
import com.alrevio.taxi.driver.mvp.model.entity.BaseResponse;
import com.alrevio.taxi.driver.mvp.model.entity.Flow;
import com.alrevio.taxi.driver.mvp.model.entity.ResponseEntity;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class CashFlowPresenter extends BasePresenter<CashFlowContract.Model, CashFlowContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;
    /**
     * Flattened header and detail items that the presenter edits in place; the positions passed to
     * mAdapter's notify calls are indices into this list.
     */
    @Inject
    List<Flow> mFlows;
    @Inject
    RecyclerView.Adapter mAdapter;

    /**
     * Size of mFlows just before a load-more page is appended, so that notifyItemRangeInserted
     * reports only the new items; e.g. 12 items before and 20 after gives start 12 and count 8.
     */
    private int preEndIndex = 0;

    // 分页 item数量
    private int limit = 5;
    // ride_order 偏移量
    private long offset = 0;
    // ride_order 当前页数
    private long pageNum = 0;
    // ride_order 上一个偏移量
    private long lastOffset = -1;

    // simple_call_ride_order 偏移量
    private long offsetIn = 0;
    // simple_call_ride_order 当前页数
    private long pageNumIn = 0;
    // simple_call_ride_order 上一个偏移量
    private long lastOffsetIn = -1;

    private long offsetOut = 0;
    private long pageNumOut = 0;
    private long lastOffsetOut = -1;

    /**
     * Snapshots of mFlows taken after each successful page, mFlowsAll for "ride_order" and
     * mFlowsIn for "simple_call_ride_order"; the lists are copies but the Flow objects inside them
     * are shared with mFlows.
     */
    private List<Flow> mFlowsAll = new ArrayList<>();
    private List<Flow> mFlowsIn = new ArrayList<>();
    private List<Flow> mFlowsOut = new ArrayList<>();

    @Inject
    public CashFlowPresenter(CashFlowContract.Model model, CashFlowContract.View rootView) {
        super(model, rootView);
    }

    /**
     * Drops the injected collaborators after the base teardown, so the presenter no longer holds
     * them once destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    /**
     * Requests one page for the given category and appends it to mFlows; when isRefresh is true it
     * first resets that category's paging and empties the list. A non-empty searchDay is sent as
     * "search". For any action other than the two named categories, no offset is sent and no
     * paging guard or counter applies.
     */
    public void getFlowList(boolean isRefresh, String action, String searchDay) {
        /* 检测 offset,lastOffset 判断是否需要重新获取数据 */
        if (isRefresh) {
            // Setting lastOffset back to -1 reopens the offset-0 request, because the guard
            // further down skips any request whose lastOffset >= offset.
            switch (action) {
                case "ride_order":
                    offset = 0;
                    pageNum = 0;
                    lastOffset = -1;
                    break;
                case "simple_call_ride_order":
                    offsetIn = 0;
                    pageNumIn = 0;
                    lastOffsetIn = -1;
                    break;
                default:
                    break;
            }
            // The list is emptied before the request is sent, so a failed refresh leaves it empty
            // and doFinally reports hasRequest(false).
            mFlows.clear();
            mAdapter.notifyDataSetChanged();
            mRootView.setIsLoadingAll(false);
        } else {
            switch (action) {
                case "ride_order":
                    // Load-more is refused until the first page of this category has succeeded,
                    // because pageNum and offset only move off 0 in onNext.
                    if (0 == offset || 0 == pageNum) {
                        return;
                    }
                    break;
                case "simple_call_ride_order":
                    if (0 == offsetIn || 0 == pageNumIn) {
                        return;
                    }
                    break;
                default:
                    break;
            }
            mRootView.hideLoading();
        }

        String store = "account";
        String key = "token";
        String token = "Bearer " + MMKVUtil.getInstance(store).getString(key);

        final HashMap<String, Object> map = new HashMap<>();
        final HashMap<String, Object> collectMap = new HashMap<>();

        collectMap.put("limit", limit);

        // The body has two levels: "category" sits at the top, and limit, offset and search are
        // nested under "map".
        map.put("category", action);
        if (!TextUtils.isEmpty(searchDay)) {
            collectMap.put("search", searchDay);
        }

        switch (action) {
            case "ride_order":
                // Blocks a second request for the same offset, such as a repeated load-more while
                // offset 5 is still in flight. Because lastOffset is set before the request, an
                // offset whose request failed stays blocked until a refresh resets lastOffset to
                // -1.
                if (lastOffset >= offset) {
                    return;
                }
                lastOffset = offset;
                collectMap.put("offset", offset);
                break;
            case "simple_call_ride_order":
                if (lastOffsetIn >= offsetIn) {
                    return;
                }
                lastOffsetIn = offsetIn;
                collectMap.put("offset", offsetIn);
                break;
            default:
                break;
        }

        map.put("map", collectMap);

        // The loading indicator starts when the subscription is made, and doFinally stops it after
        // either success or error.
        handleWithObservableInMainThread(mModel.getCashOrder(token, map))
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        if (isRefresh) {
                            mRootView.showLoading();
                        } else {
                            mRootView.startLoadMore();
                        }
                    }
                })
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        if (isRefresh) {
                            mRootView.hideLoading();
                        } else {
                            mRootView.endLoadMore();
                        }

                        // hasRequest(true) is reported whenever items exist; hasRequest(false) is
                        // reported only for a refresh that ends with an empty list.
                        if (mFlows.size() != 0) {
                            mRootView.hasRequest(true);
                        }

                        if (isRefresh && mFlows.size() == 0) {
                            // 下拉刷新初次获取没数据
                            mRootView.hasRequest(false);
                        }
                    }
                })
                .subscribe(new ErrorHandleSubscriber<BaseResponse<ResponseEntity.FlowBundle>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<ResponseEntity.FlowBundle> response) {

                        // The searched day goes in at index 0 as a header, with its details at
                        // indices 1..n; this runs before the page rows are appended, so those rows
                        // come after it.
                        if (!TextUtils.isEmpty(searchDay) && response.getData().searchDay != null) {
                            Flow flow = new Flow();
                            flow.type = 1;
                            flow.dateDetail = new Flow.DateItem();
                            flow.dateDetail.date = response.getData().searchDay.date;
                            flow.dateDetail.income = response.getData().searchDay.income;
                            flow.dateDetail.expense = response.getData().searchDay.expense;
                            mFlows.add(0, flow);
                            if (response.getData().searchDay.details != null && response.getData().searchDay.details.size() > 0) {
                                Flow topFlow = response.getData().searchDay.details.get(0);
                                topFlow.isTop = true;
                                response.getData().searchDay.details.set(0, topFlow);
                                Flow bottomFlow = response.getData().searchDay.details.get(response.getData().searchDay.details.size() - 1);
                                bottomFlow.isBottom = true;
                                response.getData().searchDay.details.set(response.getData().searchDay.details.size() - 1, bottomFlow);
                                mFlows.addAll(1, response.getData().searchDay.details);
                            }
                            // 标记查询日期的最后一项
                            if (response.getData().searchDay.details != null) {
                                // With n details and the header at 0, the last detail sits at
                                // index n, so that item gets searchEnded; e.g. 3 details fill 1 to
                                // 3 and index 3 is marked. With an empty details list, index 0
                                // (the header itself) is marked.
                                Flow searchEndedFlow = mFlows.get(response.getData().searchDay.details.size());
                                searchEndedFlow.searchEnded = true;
                                mFlows.set(response.getData().searchDay.details.size(), searchEndedFlow);
                            }
                        }

                        // An empty page ends paging: setIsLoadingAll(true) tells the view nothing
                        // more is available, and pageNum and offset are not advanced.
                        if (response.getData().page.rows.size() == 0) {
                            mRootView.setIsLoadingAll(true);
                            mRootView.endLoadMore();
                            if (isRefresh) {
                                mRootView.hideLoading();
                            } else {
                                mRootView.endLoadMore();
                            }
                        } else {
                            preEndIndex = mFlows.size();

                            for (ResponseEntity.FlowDayData datum : response.getData().page.rows) {
                                Flow flow = new Flow();
                                flow.type = 1;
                                flow.dateDetail = new Flow.DateItem();
                                flow.dateDetail.date = datum.date;
                                flow.dateDetail.income = datum.income;
                                flow.dateDetail.expense = datum.expense;
                                mFlows.add(flow);

                                // Each day's details list must hold at least one item, since
                                // get(0) and get(size - 1) are read without checks; with a single
                                // item, the same object gets both isTop and isBottom.
                                Flow topFlow = datum.details.get(0);
                                topFlow.isTop = true;
                                datum.details.set(0, topFlow);

                                Flow bottomFlow = datum.details.get(datum.details.size() - 1);
                                bottomFlow.isBottom = true;
                                datum.details.set(datum.details.size() - 1, bottomFlow);

                                mFlows.addAll(datum.details);
                            }

                            // A refresh rebuilt the whole list, so it sends a full notify;
                            // load-more only appended items, so it reports just the new range.
                            if (isRefresh) {
                                mAdapter.notifyDataSetChanged();
                                mRootView.hideLoading();
                            } else {
                                mRootView.endLoadMore();
                                mAdapter.notifyItemRangeInserted(preEndIndex, mFlows.size() - preEndIndex);
                            }

                            /* 请求成功后 下一页存在,加一 */
                            switch (action) {
                                // offset counts the rows already requested, as pageNum × limit:
                                // with limit 5, the first success gives pageNum 1 and offset 5,
                                // and the second gives pageNum 2 and offset 10.
                                case "ride_order":
                                    mFlowsAll = new ArrayList<>(mFlows);
                                    pageNum++;
                                    offset = pageNum * limit;
                                    break;
                                case "simple_call_ride_order":
                                    mFlowsIn = new ArrayList<>(mFlows);
                                    pageNumIn++;
                                    offsetIn = pageNumIn * limit;
                                    break;
                                default:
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
                        // Errors that LocalUtil does not handle go to the default RxErrorHandler
                        // processing. Handled errors show the pull-to-refresh prompt only when the
                        // code is the HTTP error tag with arg1 500, and are otherwise silent.
                        if (!LocalUtil.handleWithThrowable(t)) {
                            // 不经过本地化处理
                            super.onError(t);
                        } else {
                            if (LocalUtil.handleWithThrowableWithMessage(t).what == EventBusTags.HTTP_ERROR_CODE
                                    && LocalUtil.handleWithThrowableWithMessage(t).arg1 == 500) {
                                mRootView.showMessage("请下拉刷新");
                            }
                        }
                    }
                });
    }

    /**
     * 获取订单流水列表
     *
     * @param action 订单类别
     */
    public void getFlowList(String action, String searchDay) {
        // Shows the cached list for the category if one exists, otherwise makes a refresh request.
        // Any other action keeps this new empty list and so always refreshes; a cached list is
        // shown without using searchDay.
        List<Flow> listFlow = new ArrayList<>();

        switch (action) {
            case "ride_order":
                listFlow = mFlowsAll;
                break;
            case "simple_call_ride_order":
                listFlow = mFlowsIn;
                break;
            default:
                break;
        }

        if (listFlow.size() == 0) {
            getFlowList(true, action, searchDay);
        } else {
            mRootView.hasRequest(true);
            mFlows.clear();
            mFlows.addAll(listFlow);
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Replaces the item only when position lies inside mFlows, and ignores it otherwise; no
     * adapter notify is sent, so redrawing is left to the caller.
     */
    public void setFlowList(int position, Flow flow) {
        if (mFlows.size() > position) {
            mFlows.set(position, flow);
        }
    }
}
