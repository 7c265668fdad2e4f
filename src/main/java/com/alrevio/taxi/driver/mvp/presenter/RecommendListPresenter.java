/*
 * Drives a paged list of driver recommendations and a summary of recommendation counts by day and
 * month. The injected list mWithdraws holds the rows; this presenter clears it and appends to it,
 * then notifies the injected adapter with positions in that list. getRecommendList keeps its
 * paging state in fields: pageNum is the next offset, lastPage the last page loaded, and
 * preEndIndex where the latest page starts in the list. isRefreshing stops a second
 * pull-to-refresh while one is in flight. A refresh has to run first, because load-more returns
 * early while pageNum is still 0.
 */
package com.alrevio.taxi.driver.mvp.presenter;

import android.app.Application;

import androidx.recyclerview.widget.RecyclerView;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.alrevio.taxi.driver.app.utils.MMKVUtil;
import com.alrevio.taxi.driver.base.BasePresenter;
import com.alrevio.taxi.driver.mvp.contract.RecommendListContract;
import com.alrevio.taxi.driver.mvp.model.entity.BaseResponse;
import com.alrevio.taxi.driver.mvp.model.entity.Recommend;
import com.alrevio.taxi.driver.mvp.model.entity.RequestEntity;
import com.alrevio.taxi.driver.mvp.model.entity.SBOuter;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class RecommendListPresenter extends BasePresenter<RecommendListContract.Model, RecommendListContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;
    /**
     * All loaded rows in server order; the start index passed to notifyItemRangeInserted is a
     * position in this list.
     */
    @Inject
    List<Recommend> mWithdraws;
    @Inject
    RecyclerView.Adapter mAdapter;

    /**
     * Page size sent with each request; the response total is also compared with it to decide
     * whether more pages remain.
     */
    private static final int LIMIT = 10;
    /**
     * List size just before the latest page was appended, which is where that page's rows start.
     */
    private int preEndIndex = 0;
    /**
     * Only ever reset to 0 in the code shown; it feeds the request gate in getRecommendList
     * together with preEndIndex.
     */
    private int lastEndIndex = 0;
    /**
     * Next page to request; 0 also means that nothing has loaded since the last refresh.
     */
    private int pageNum = 0;
    /**
     * Last page loaded successfully. The starting value -1 lets page 0 pass the pageNum <=
     * lastPage guard.
     */
    private int lastPage = -1;
    /**
     * Goes from 0 to 1 on the first empty page and is not read in the code shown.
     */
    private int times = 0;
    private boolean isRefreshing = false; // 是否正在刷新，只加载一次

    @Inject
    public RecommendListPresenter(RecommendListContract.Model model, RecommendListContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    /**
     * Loads the first page when isRefresh is true, or the next page when it is false, and appends
     * the rows to mWithdraws.
     */
    public void getRecommendList(boolean isRefresh) {
        if (isRefresh) { // 下拉刷新，要从第一页开始发起请求
            if (isRefreshing) { // 如果正在刷新，就不加载数据了
                return;
            } else {
                isRefreshing = true;
            }
            // A refresh resets every paging field and empties the list before the request. The
            // adapter is notified at once, so old rows disappear and the first page loads into an
            // empty list.
            pageNum = 0;
            lastPage = -1;
            mWithdraws.clear();
            preEndIndex = 0;
            lastEndIndex = 0;
            mAdapter.notifyDataSetChanged();
            // Turns the "all loaded" state off again, so load-more works after a refresh.
            mRootView.setIsLoadingAll(false);
            mRootView.endLoadMore();
        } else {
            // A load-more request before any page has loaded is ignored.
            if (pageNum == 0) {
                return;
            }
        }
        // Skips a page that is already loaded. After page 0 succeeds, lastPage is 0 and pageNum is
        // 1; since 1 <= 0 is false, the request for page 1 goes ahead.
        if (pageNum <= lastPage) {
            return;
        }
        // The request is sent only when lastEndIndex is 0 or smaller than preEndIndex.
        if (lastEndIndex < preEndIndex || lastEndIndex == 0) {
            final String authorization = "Bearer " + MMKVUtil.getInstance("account").getString("token");
            final RequestEntity.RecommendList requestEntity = new RequestEntity.RecommendList();
            // The offset is a page number, not a row count: the second page is sent as offset 1
            // with limit 10.
            requestEntity.offset = pageNum;
            requestEntity.limit = LIMIT;
            handleWithObservable(mModel.getDriverRecommendList(authorization, requestEntity)).
                    doOnSubscribe(disposable -> {
                        if (isRefresh) {
                            mRootView.showLoading();
                        } else {
                            mRootView.startLoadMore();
                        }
                    }).doFinally(() -> {
                if ( isRefresh ) {
                    mRootView.hideLoading();
                } else {
                    mRootView.endLoadMore();
                }

                if (mWithdraws.size() != 0) {
                    mRootView.hasRequest();
                }
            }).subscribe(new ErrorHandleSubscriber<BaseResponse<SBOuter.DriverRecommendListSBOuter>>(mErrorHandler) {
                @Override
                public void onNext(BaseResponse<SBOuter.DriverRecommendListSBOuter> response) {
                    if (response.isSuccess()) {
                        if ( response.getData().page.rows == null || response.getData().page.rows.size() == 0 ) { // 接口有返回但是没有新的数据填充
                            if (times == 0) {
                                times++;
                            }
                            mRootView.endLoadMore();
                            mRootView.setIsLoadingAll(true);
                        } else {
                            // Moves forward one page and records where the new rows start. For
                            // example, with 10 rows already loaded and 10 more returned,
                            // preEndIndex becomes 10 and the adapter is told about 10 items
                            // inserted at position 10.
                            lastPage = pageNum;
                            pageNum++;
                            preEndIndex = mWithdraws.size();
                            mWithdraws.addAll(response.getData().page.rows);
                            // A refresh redraws everything because the list was just cleared. A
                            // load-more inserts only the new range so existing rows keep their
                            // positions.
                            if ( isRefresh ) { // 下拉刷新的回调
                                mAdapter.notifyDataSetChanged();
                            } else {
                                mRootView.endLoadMore();
                                mAdapter.notifyItemRangeInserted(preEndIndex, response.getData().page.rows.size());
                            }

                            // The check uses the response's total field, not the number of rows
                            // returned: a total of 7 is below LIMIT, so the list is marked fully
                            // loaded.
                            if ( response.getData().page.total < LIMIT ) { // 不用再加载
                                mRootView.endLoadMore();
                                mRootView.setIsLoadingAll(true);
                            }
                        }
                    } else {
                        if ( isRefresh ) { // 下拉刷新的回调
                            mRootView.hideLoading();
                        } else {
                            mRootView.endLoadMore();
                        }
                        mRootView.showMessage(response.getMsg());
                    }
                    // Cleared after any response, successful or not, so the next pull-to-refresh
                    // is accepted.
                    isRefreshing = false;
                }

                @Override
                public void onError(Throwable t) {
                    // Clears the refresh flag so a later refresh is not blocked, hides the loading
                    // view, and then falls through to the default error handling.
                    isRefreshing = false;
                    mRootView.hideLoading();
                    super.onError(t);
                }
            });
        }
    }

    /**
     * Fetches the recommendation counts for today, this month, yesterday and last month. It uses
     * handleWithObservableInMainThread instead of handleWithObservable, and a failed response is
     * dropped without a message.
     */
    public void getRecommendCount() {
        final String authorization = "Bearer " + MMKVUtil.getInstance("account").getString("token");
        handleWithObservableInMainThread(mModel.getDriverRecommendCount(authorization)).
                subscribe(new ErrorHandleSubscriber<BaseResponse<SBOuter.DriverRecommendCountSBOuter>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<SBOuter.DriverRecommendCountSBOuter> response) {
                        if (response.isSuccess()) {
                            // The view's setter takes the four counts in this order: today, this
                            // month, yesterday, last month.
                            mRootView.setDayMonthData(response.getData().driverRecommendation.today, response.getData().driverRecommendation.this_month, response.getData().driverRecommendation.yesterday, response.getData().driverRecommendation.last_month);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }
}
