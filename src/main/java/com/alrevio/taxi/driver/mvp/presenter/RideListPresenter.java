/*
 * Loads a driver's rides page by page into a shared list and keeps a RecyclerView adapter and the
 * screen in step with it. Each list request works the same way: a refresh resets the paging state
 * and empties the list, and a load-more sends the id of the last ride held as a cursor. When an
 * answer arrives, the new rides are appended and the adapter is notified, and the page counters
 * move forward. The fields isRefreshing, pageNum, lastPage, preEndIndex and lastRideId are shared
 * by all three paged requests, so they should not be mixed on one presenter without a refresh in
 * between. The unpaid request is not paged: it replaces the list in one go.
 */
package com.alrevio.taxi.driver.mvp.presenter;

import android.app.Application;

import androidx.recyclerview.widget.RecyclerView;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.alrevio.taxi.driver.app.utils.MMKVUtil;
import com.alrevio.taxi.driver.base.BasePresenter;
import com.alrevio.taxi.driver.mvp.contract.RideListContract;
import com.alrevio.taxi.driver.mvp.model.entity.BaseResponse;
import com.alrevio.taxi.driver.mvp.model.entity.EnumEntity;
import com.alrevio.taxi.driver.mvp.model.entity.RequestEntity;
import com.alrevio.taxi.driver.mvp.model.entity.ResponseEntity;
import com.alrevio.taxi.driver.mvp.model.entity.SBOuter;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * Activity-scoped presenter; the model supplies the network observables and the view shows
 * loading, load-more and empty states.
 */
@ActivityScope
public class RideListPresenter extends BasePresenter<RideListContract.Model, RideListContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;
    /**
     * Injected list that backs the adapter; every change to it here is followed by an adapter
     * notification so the RecyclerView matches its contents.
     */
    @Inject
    List<ResponseEntity.RideListItem> mRides;
    /**
     * Adapter told about changes to mRides, with a full refresh after a reset and a range insert
     * after a load-more.
     */
    @Inject
    RecyclerView.Adapter mAdapter;

    /**
     * Id of the last ride in mRides, sent as the cursor on the next load-more; it is set only when
     * a non-empty page arrives.
     */
    private long lastRideId;

    /**
    上一次结束时的条目
     */
    private int preEndIndex = 0;
    /**
    当前结束时的条目
     */
    private int lastEndIndex = 0;
    /*
    已加载的页数
    */
    private int pageNum = 0;
    /**
     * 上一次加载的页
     */
    private int lastPage = -1;
    /*
     * 是否已收到过空结果
     * **/
    private int times = 0;

    /**
     * Set when a refresh starts and cleared when a paged request's answer or error arrives; a
     * second refresh requested in the meantime is ignored.
     */
    private boolean isRefreshing = false;

    /**
     * Bumped by each refresh of rideTaxiDriverList; an answer from an older request is dropped.
     */
    private int refreshGeneration = 0;

    /**
     * Model and view go to the base presenter; the remaining fields are filled by member injection
     * after construction.
     */
    @Inject
    public RideListPresenter(RideListContract.Model model, RideListContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the injected helpers once the base teardown has run; mRides and mAdapter are kept.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    /**
     * Fetches one page of rides for the category; pass true to start over from the first page, or
     * false to append the page after lastRideId.
     */
    public void rideTaxiDriverList(boolean isRefresh, EnumEntity.RideCategory category) {
        if (isRefresh) {
            if (isRefreshing)
                return;

            // The reset must happen before the request is sent, so the guards below see page 0 and
            // an empty list, and the view leaves its all-loaded and load-more states.
            isRefreshing = true;
            // Raising the generation here makes any answer still in flight from an earlier refresh
            // stale.
            refreshGeneration++;
            pageNum = 0;
            lastPage = -1;
            mRides.clear();
            preEndIndex = 0;
            lastEndIndex = 0;
            mAdapter.notifyDataSetChanged();
            mRootView.setIsLoadingAll(false);
            mRootView.endLoadMore();
        } else {
            // A load-more needs at least one page from a refresh, because it has no cursor without
            // one.
            if (pageNum == 0)
                return;
        }

        // After a refresh pageNum is 0 and lastPage is -1, so the request goes ahead; after page 0
        // arrives they become 1 and 0, which allows the next page.
        if (pageNum <= lastPage) return;
        // Passes while lastEndIndex is 0 or smaller than preEndIndex.
        if (!(lastEndIndex < preEndIndex || lastEndIndex == 0)) return;

        // Reads the saved token from the "account" store and passes it to the model with a "Bearer
        // " prefix.
        String token = MMKVUtil.getInstance("account").getString("token");
        RequestEntity.RideList rideList = new RequestEntity.RideList();

        rideList.isRefresh = isRefresh;
        // A refresh sends a null rideId, so the request starts from the top; a load-more sends the
        // last id received.
        rideList.rideId = isRefresh ? null : lastRideId;
        rideList.category = category;
        // Captured for the subscriber so it can tell whether a newer refresh has started since
        // this request was sent.
        final int generation = refreshGeneration;
        Observable<BaseResponse<SBOuter.RideListRebuild>> observable = mModel.rideTaxiDriverList("Bearer " + token, rideList);
        handleWithObservable(observable)
                .doOnSubscribe(disposable -> {
                    // A refresh shows the full loading indicator and a load-more shows the footer
                    // spinner.
                    if (isRefresh) {
                        mRootView.showLoading();
                    } else {
                        mRootView.startLoadMore();
                    }
                })
                .doFinally(() -> {
                    // Runs after success, error or disposal and closes whichever indicator was
                    // opened; a non-empty list marks the screen as having data, and an empty list
                    // after a refresh marks it as empty.
                    if (isRefresh) {
                        mRootView.hideLoading();
                    } else {
                        mRootView.endLoadMore();
                    }
                    if (mRides.size() != 0) {
                        mRootView.hasRequest(true);
                    }
                    if (isRefresh && mRides.size() == 0) {
                        mRootView.hasRequest(false);
                    }
                })
                .subscribe(new ErrorHandleSubscriber<BaseResponse<SBOuter.RideListRebuild>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<SBOuter.RideListRebuild> listBaseResponse) {
                        // A stale answer leaves the list, the counters and isRefreshing untouched.
                        if (generation != refreshGeneration) return;
                        if (listBaseResponse.isSuccess()) {
                            // A null or empty rideList means there are no more rides, so the view
                            // is marked all-loaded and pageNum does not advance.
                            if (listBaseResponse.getData().rideList == null || listBaseResponse.getData().rideList.size() == 0) {
                                if (times == 0) {
                                    times = times + 1;
                                }
                                mRootView.endLoadMore();
                                mRootView.setIsLoadingAll(true);
                            } else {
                                // Records the page and moves to the next. For example, with 20
                                // rides held and 10 arriving, preEndIndex becomes 20, the list
                                // grows to 30, and lastRideId takes the id of item 29.
                                RideListPresenter.this.lastPage = pageNum;
                                pageNum = pageNum + 1;
                                preEndIndex = mRides.size();
                                mRides.addAll(listBaseResponse.getData().rideList);
                                lastRideId = mRides.get(mRides.size() - 1).rideId;
                                // A refresh redraws the whole list, because it was cleared; a
                                // load-more only announces the inserted range starting at
                                // preEndIndex.
                                if (isRefresh) {
                                    mAdapter.notifyDataSetChanged();
                                } else {
                                    mRootView.endLoadMore();
                                    mAdapter.notifyItemRangeInserted(preEndIndex, listBaseResponse.getData().rideList.size());
                                }
                            }
                        } else {
                            // The server refused the request, so its message is shown and the list
                            // is left as it was.
                            if (isRefresh) {
                                mRootView.hideLoading();
                            } else {
                                mRootView.endLoadMore();
                            }
                            mRootView.showMessage(listBaseResponse.getMsg());
                        }
                        // Cleared here whether the answer held rides, was empty or was refused.
                        isRefreshing = false;
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Closes the indicator and clears the refresh flag, then passes the error
                        // on to the shared error handler.
                        if (isRefresh) {
                            mRootView.hideLoading();
                        } else {
                            mRootView.endLoadMore();
                        }
                        isRefreshing = false;
                        super.onError(t);
                    }
                });
    }

    /**
     * Same paging as rideTaxiDriverList but without a category or a generation check, and the
     * answer's data is the ride list itself.
     */
    public void simpleRideTaxiDriverList(boolean isRefresh) {

        if (isRefresh) {
            if (isRefreshing)
                return;

            isRefreshing = true;
            pageNum = 0;
            lastPage = -1;
            mRides.clear();
            preEndIndex = 0;
            lastEndIndex = 0;
            mAdapter.notifyDataSetChanged();
            mRootView.setIsLoadingAll(false);
            mRootView.endLoadMore();
        } else {
            if (pageNum == 0)
                return;
        }

        if (pageNum <= lastPage) return;
        if (!(lastEndIndex < preEndIndex || lastEndIndex == 0)) return;

        String token = MMKVUtil.getInstance("account").getString("token");
        RequestEntity.SimpleRideList simpleRideList = new RequestEntity.SimpleRideList();
        simpleRideList.isRefresh = isRefresh;
        simpleRideList.rideId = isRefresh ? null : lastRideId;

        Observable<BaseResponse<List<ResponseEntity.RideListItem>>> observable = mModel.simpleRideList("Bearer " + token, simpleRideList);
        handleWithObservable(observable)
                .doOnSubscribe(disposable -> {
                    if (isRefresh) {
                        mRootView.showLoading();
                    } else {
                        mRootView.startLoadMore();
                    }
                })
                .doFinally(() -> {
                    if (isRefresh) {
                        mRootView.hideLoading();
                    } else {
                        mRootView.endLoadMore();
                    }
                    if (mRides.size() != 0) {
                        mRootView.hasRequest(true);
                    }
                    if (isRefresh && mRides.size() == 0) {
                        mRootView.hasRequest(false);
                    }
                })
                .subscribe(new ErrorHandleSubscriber<BaseResponse<List<ResponseEntity.RideListItem>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<List<ResponseEntity.RideListItem>> listBaseResponse) {
                        if (listBaseResponse.isSuccess()) {
                            // A null or empty list here ends the paging.
                            if (listBaseResponse.getData() != null && listBaseResponse.getData().size() != 0) {
                                RideListPresenter.this.lastPage = pageNum;
                                pageNum = pageNum + 1;
                                preEndIndex = mRides.size();
                                mRides.addAll(listBaseResponse.getData());
                                lastRideId = mRides.get(mRides.size() - 1).rideId;
                                if (isRefresh) {
                                    mAdapter.notifyDataSetChanged();
                                } else {
                                    mRootView.endLoadMore();
                                    mAdapter.notifyItemRangeInserted(preEndIndex, listBaseResponse.getData().size());
                                }
                            } else {
                                // The first empty answer is counted silently; each later one also
                                // shows a no-more message.
                                if (times != 0) {
                                    mRootView.showMessage("没有更多消息");
                                } else {
                                    times = times + 1;
                                }
                                mRootView.endLoadMore();
                                mRootView.setIsLoadingAll(true);
                            }
                        } else {
                            if (isRefresh) {
                                mRootView.hideLoading();
                            } else {
                                mRootView.endLoadMore();
                            }
                            mRootView.showMessage(listBaseResponse.getMsg());
                        }
                        // Cleared after every answer, including empty ones.
                        isRefreshing = false;
                    }

                    @Override
                    public void onError(Throwable t) {
                        if (isRefresh) {
                            mRootView.hideLoading();
                        } else {
                            mRootView.endLoadMore();
                        }
                        isRefreshing = false;
                        super.onError(t);
                    }
                });
    }

    /**
     * Replaces the list with all unpaid rides in a single request; no cursor and no page counters
     * are used.
     */
    public void rideTaxiDriverListUnpaid() {
        // Cleared before the request, so the screen is empty while it loads.
        mRides.clear();
        mAdapter.notifyDataSetChanged();
        String token = MMKVUtil.getInstance("account").getString("token");
        Observable<BaseResponse<SBOuter.RideListRebuild>> observable = mModel.rideTaxiDriverListUnpaid("Bearer " + token);
        handleWithObservable(observable)
                .doOnSubscribe(disposable -> {
                    mRootView.showLoading();
                })
                .doFinally(() -> {
                    mRootView.hideLoading();
                    // The list is always marked fully loaded, even after an error, because there
                    // are no further pages.
                    mRootView.setIsLoadingAll(true);
                })
                .subscribe(new ErrorHandleSubscriber<BaseResponse<SBOuter.RideListRebuild>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<SBOuter.RideListRebuild> listBaseResponse) {
                        if (listBaseResponse.isSuccess()) {
                            // Appends the whole answer and redraws the list.
                            mRides.addAll(listBaseResponse.getData().rideList);
                            mAdapter.notifyDataSetChanged();
                            mRootView.setIsLoadingAll(true);
                        } else {
                            mRootView.showMessage(listBaseResponse.getMsg());
                        }
                    }
                });
    }

    /**
     * Paged fetch of sub-rides with the same reset, guards and cursor as simpleRideTaxiDriverList;
     * the rides arrive inside a wrapper's rideList.
     */
    public void subRideList(boolean isRefresh) {
        if (isRefresh) {
            if (isRefreshing)
                return;

            isRefreshing = true;
            pageNum = 0;
            lastPage = -1;
            mRides.clear();
            preEndIndex = 0;
            lastEndIndex = 0;
            mAdapter.notifyDataSetChanged();
            mRootView.setIsLoadingAll(false);
            mRootView.endLoadMore();
        } else {
            if (pageNum == 0)
                return;
        }

        if (pageNum <= lastPage) return;
        if (!(lastEndIndex < preEndIndex || lastEndIndex == 0)) return;

        String token = MMKVUtil.getInstance("account").getString("token");
        RequestEntity.SubRideList subRides = new RequestEntity.SubRideList();
        subRides.isRefresh = isRefresh;
        subRides.rideId = isRefresh ? null : lastRideId;

        Observable<BaseResponse<ResponseEntity.SubRideList>> observable = mModel.subRideList("Bearer " + token, subRides);
        handleWithObservable(observable)
                .doOnSubscribe(disposable -> {
                    if (isRefresh) {
                        mRootView.showLoading();
                    } else {
                        mRootView.startLoadMore();
                    }
                })
                .doFinally(() -> {
                    if (isRefresh) {
                        mRootView.hideLoading();
                    } else {
                        mRootView.endLoadMore();
                    }
                    if (mRides.size() != 0) {
                        mRootView.hasRequest(true);
                    }
                    if (isRefresh && mRides.size() == 0) {
                        mRootView.hasRequest(false);
                    }
                })
                .subscribe(new ErrorHandleSubscriber<BaseResponse<ResponseEntity.SubRideList>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<ResponseEntity.SubRideList> listBaseResponse) {
                        if (listBaseResponse.isSuccess()) {
                            // Either a null wrapper or an empty rideList ends the paging; as in
                            // simpleRideTaxiDriverList, only empty answers after the first show a
                            // message.
                            if (listBaseResponse.getData() == null || listBaseResponse.getData().rideList.size() == 0) {
                                if (times != 0) {
                                    mRootView.showMessage("没有更多消息");
                                } else {
                                    times = times + 1;
                                }
                                mRootView.endLoadMore();
                                mRootView.setIsLoadingAll(true);
                            } else {
                                // Advances the page and cursor just as the other paged loads do.
                                RideListPresenter.this.lastPage = pageNum;
                                pageNum = pageNum + 1;
                                preEndIndex = mRides.size();
                                mRides.addAll(listBaseResponse.getData().rideList);
                                lastRideId = mRides.get(mRides.size() - 1).rideId;
                                if (isRefresh) {
                                    mAdapter.notifyDataSetChanged();
                                } else {
                                    mRootView.endLoadMore();
                                    // Inserts exactly the number of rides just added, starting at
                                    // the old list size.
                                    mAdapter.notifyItemRangeInserted(preEndIndex, listBaseResponse.getData().rideList.size());
                                }
                            }
                        } else {
                            if (isRefresh) {
                                mRootView.hideLoading();
                            } else {
                                mRootView.endLoadMore();
                            }
                            mRootView.showMessage(listBaseResponse.getMsg());
                        }
                        isRefreshing = false;
                    }

                    @Override
                    public void onError(Throwable t) {
                        if (isRefresh) {
                            mRootView.hideLoading();
                        } else {
                            mRootView.endLoadMore();
                        }
                        // Resets the flag so a new refresh can start after a failure.
                        isRefreshing = false;
                        super.onError(t);
                    }
                });
    }
}
