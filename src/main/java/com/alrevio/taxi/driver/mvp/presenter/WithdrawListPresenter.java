/*
 * Loads a paged list of withdrawals into the injected mWithdraws list. getWithdrawList either
 * resets all paging state and reloads from the start, or appends the next page, keyed by the id of
 * the last loaded item. Each change to the list is followed by a notification to the injected
 * adapter. The view shows and hides loading or load-more indicators around each request, and a
 * refresh counter lets late load-more replies be dropped once a newer refresh has started.
 */
package com.alrevio.taxi.driver.mvp.presenter;

import android.app.Application;

import androidx.recyclerview.widget.RecyclerView;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.alrevio.taxi.driver.app.utils.MMKVUtil;
import com.alrevio.taxi.driver.base.BasePresenter;
import com.alrevio.taxi.driver.mvp.contract.WithdrawListContract;
import com.alrevio.taxi.driver.mvp.model.entity.BaseResponse;
import com.alrevio.taxi.driver.mvp.model.entity.RequestEntity;
import com.alrevio.taxi.driver.mvp.model.entity.ResponseEntity;
import com.alrevio.taxi.driver.mvp.model.entity.Withdraw;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class WithdrawListPresenter extends BasePresenter<WithdrawListContract.Model, WithdrawListContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    /**
     * Paging cursor: pageNum counts non-empty pages loaded since the last refresh, and lastPage
     * trails it by one after each success. preEndIndex holds the list size just before the latest
     * append.
     */
    private int preEndIndex = 0;
    private int lastEndIndex = 0;
    private int pageNum = 0;
    private int lastPage = -1;

    private int times = 0;

    /**
     * Id of the last item in mWithdraws, sent as the cursor for the next load-more page.
     */
    private long lastWithdrawId;

    /**
     * Set while a refresh is in flight and cleared in onNext or onError, so a second refresh
     * called meanwhile returns at once.
     */
    private boolean isRefreshing = false;

    /**
     * Blocks overlapping load-more requests. refreshCount marks load-more responses made stale by a
     * later refresh.
     */
    private boolean isLoadingMore = false;
    private int refreshCount = 0;

    @Inject
    List<Withdraw> mWithdraws;
    @Inject
    RecyclerView.Adapter mAdapter;

    @Inject
    public WithdrawListPresenter(WithdrawListContract.Model model, WithdrawListContract.View rootView) {
        super(model, rootView);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the injected helpers once the screen is destroyed; mWithdraws and mAdapter are
        // left as they are.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    /**
     * A refresh restarts from the first page. A load-more asks for the page after lastWithdrawId
     * and is ignored while another load-more is pending, or until a refresh has loaded a non-empty
     * page.
     */
    public void getWithdrawList(boolean isRefresh) {
        if (isRefresh) {
            if (this.isRefreshing) {
                return;
            }
            this.isRefreshing = true;
            // Bumping refreshCount before the request makes any load-more already in flight stale.
            // Clearing isLoadingMore lets a new load-more start without waiting for the stale one.
            this.refreshCount++;
            this.isLoadingMore = false;
            this.pageNum = 0;
            this.lastPage = -1;
            this.mWithdraws.clear();
            this.preEndIndex = 0;
            this.lastEndIndex = 0;
            mAdapter.notifyDataSetChanged();
            mRootView.setIsLoadingAll(false);
            mRootView.endLoadMore();
        } else {
            if (this.pageNum == 0 || this.isLoadingMore) {
                return;
            }
        }
        if (pageNum <= lastPage) {
            return;
        }
        if (lastEndIndex >= preEndIndex && lastEndIndex != 0) {
            return;
        }
        // Captured per request so the callbacks below can tell whether a refresh started while
        // this request ran.
        final int requestRefreshCount = this.refreshCount;
        if (!isRefresh) {
            this.isLoadingMore = true;
        }
        String authToken = "Bearer " + MMKVUtil.getInstance("account").getString("token");
        RequestEntity.WithdrawList requestEntity = new RequestEntity.WithdrawList();
        requestEntity.isRefresh = isRefresh;
        // A refresh sends no cursor; a load-more sends the id of the last item already in the
        // list.
        requestEntity.withdrawId = isRefresh ? null : this.lastWithdrawId;

        Observable<BaseResponse<ResponseEntity.WithdrawResponseEntity>> observable =
                handleWithObservable(this.mModel.getWithdrawList(authToken, requestEntity))
                        .doOnSubscribe(disposable -> {
                            if (isRefresh) {
                                WithdrawListPresenter.this.mRootView.showLoading();
                            } else {
                                WithdrawListPresenter.this.mRootView.startLoadMore();
                            }
                        })
                        .doFinally(() -> {
                            // Only a load-more that still matches refreshCount clears the flag. A
                            // stale one must not, because the refresh already reset it and a newer
                            // load-more may be running.
                            if (!isRefresh && requestRefreshCount == refreshCount) {
                                isLoadingMore = false;
                            }
                            if (isRefresh) {
                                WithdrawListPresenter.this.mRootView.hideLoading();
                            } else {
                                WithdrawListPresenter.this.mRootView.endLoadMore();
                            }
                            // doFinally runs after onNext has appended items, so this check sees
                            // the updated size.
                            if (mWithdraws.size() != 0) {
                                WithdrawListPresenter.this.mRootView.hasRequest();
                            }
                        });
        observable.subscribe(new ErrorHandleSubscriber<BaseResponse<ResponseEntity.WithdrawResponseEntity>>(mErrorHandler) {
            @Override
            public void onNext(BaseResponse<ResponseEntity.WithdrawResponseEntity> response) {
                if (!isRefresh && requestRefreshCount != refreshCount) {
                    return;
                }
                if (response.isSuccess()) {
                    // A null or empty page marks the end: the view is told everything is loaded
                    // and pageNum stays unchanged. After an empty refresh pageNum is still 0, so
                    // load-more stays blocked.
                    if (response.getData().withdrawList == null || response.getData().withdrawList.size() == 0) {
                        if (times == 0) {
                            times++;
                        }
                        mRootView.endLoadMore();
                        mRootView.setIsLoadingAll(true);
                    } else {
                        // Example: a refresh returning 20 rows gives lastPage 0, pageNum 1,
                        // preEndIndex 0 and 20 items. The next load-more of 20 gives lastPage 1,
                        // pageNum 2, preEndIndex 20, and an insert notification for positions 20
                        // to 39.
                        lastPage = pageNum;
                        pageNum = pageNum + 1;
                        preEndIndex = mWithdraws.size();
                        mWithdraws.addAll(response.getData().withdrawList);
                        lastWithdrawId = mWithdraws.get(mWithdraws.size() - 1).id;
                        if (isRefresh) {
                            mAdapter.notifyDataSetChanged();
                        } else {
                            mRootView.endLoadMore();
                            mAdapter.notifyItemRangeInserted(preEndIndex, response.getData().withdrawList.size());
                        }
                    }
                } else {
                    if (isRefresh) {
                        mRootView.hideLoading();
                    } else {
                        mRootView.endLoadMore();
                    }
                    mRootView.showMessage(response.getMsg());
                }
                // isRefreshing is cleared here and in onError rather than in doFinally, so a stale
                // load-more that returned early above leaves it untouched.
                isRefreshing = false;
            }

            @Override
            public void onError(Throwable e) {
                mRootView.hideLoading();
                isRefreshing = false;
                super.onError(e);
            }
        });
    }
}
