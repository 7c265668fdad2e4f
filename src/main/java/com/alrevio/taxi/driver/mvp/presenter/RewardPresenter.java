/*
 * Drives the driver's reward screen. It pages rewards from the model into a list shared with an
 * adapter, tells the view when loading starts and ends, and sends red-packet and driver-count
 * requests. Paging uses a date cursor: a pull-to-refresh starts from the current time, and each
 * loaded page moves the cursor to the createdAt of its last item, which the next load-more sends.
 * Each change to mRewards is followed by the matching adapter notification. An event-bus message
 * about an opened red packet updates one row locally and then reports the opening to the server.
 */
package com.alrevio.taxi.driver.mvp.presenter;

import android.app.Application;
import android.os.Message;
import android.text.TextUtils;

import androidx.recyclerview.widget.RecyclerView;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.utils.RxLifecycleUtils;
import com.alrevio.taxi.driver.app.EventBusTags;
import com.alrevio.taxi.driver.app.utils.LocalUtil;
import com.alrevio.taxi.driver.app.utils.MMKVUtil;
import com.alrevio.taxi.driver.base.BasePresenter;
import com.alrevio.taxi.driver.mvp.contract.RewardContract;
import com.alrevio.taxi.driver.mvp.model.entity.BaseResponse;
import com.alrevio.taxi.driver.mvp.model.entity.EnumEntity;
import com.alrevio.taxi.driver.mvp.model.entity.ResponseEntity;
import com.alrevio.taxi.driver.mvp.model.entity.Reward;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.simple.eventbus.Subscriber;

import retrofit2.Response;

import timber.log.Timber;

@ActivityScope
public class RewardPresenter extends BasePresenter<RewardContract.Model, RewardContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;
    @Inject
    List<Reward> mRewards;
    @Inject
    RecyclerView.Adapter mAdapter;

    /**
     * date is the cursor sent with the next request. lastDate is the cursor of the request last
     * started, or empty after a refresh or a failure. When the two are equal, getRewardList sends
     * nothing.
     */
    private String date = "",lastDate = "";
    /**
     * Header row built for the most recent page.
     */
    private Reward dateItem;
    /**
     * List size before the most recent page was appended, which is where notifyItemRangeInserted
     * starts.
     */
    private int preEndIndex = 0;

    @Inject
    public RewardPresenter(RewardContract.Model model, RewardContract.View rootView) {
        super(model, rootView);
    }

    @Subscriber
    @Override
    public void handleMessage(Message message) {
        Timber.e("handleMessage message: " + message.toString());
        // arg1 carries the position of the reward in the list
        if (message.what == EventBusTags.REWARD_OPEN_RED_PACKET && message.obj instanceof Reward) {
            Reward reward = (Reward) message.obj;
            mRewards.set(message.arg1, reward);
            mAdapter.notifyItemChanged(message.arg1);
            mRootView.openRedPacket(reward.amount);
            openRedPacket(reward.id);
        }
    }

    public void init() {
        // The first load is treated as a refresh, so it starts with a fresh cursor and an empty
        // list.
        getRewardList(true);
    }

    @Override
    public void onDestroy() {
        // Only four references are dropped; mRewards and mAdapter are kept.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    //获取奖励列表
    public void getRewardList(boolean pullToRefresh) {
        // The token is read from the "account" MMKV store on each call and sent with a "Bearer "
        // prefix.
        String token  = MMKVUtil.getInstance("account").getString("token");
        token = "Bearer " + token;
        // A refresh empties the list and sets the cursor to now. lastDate is cleared so the guard
        // below cannot stop the refresh.
        if(pullToRefresh){
            lastDate = "";
            date = String.valueOf(System.currentTimeMillis());
            mRewards.clear();
            mAdapter.notifyDataSetChanged();
            mRootView.setIsLoadingAll(false);
        }else {
            mRootView.hideLoading();
        }
        // Example: a load-more that returns an empty page leaves date unchanged, so lastDate
        // equals date and every later load-more returns here until a refresh. A second call made
        // while a request for the same cursor is still pending also returns here.
        if(TextUtils.equals(lastDate,date)){
            return;
        }

        handleWithObservableInMainThread(mModel.getRewardList(token, date))
                .doOnSubscribe(disposable -> {
                    // Recorded at subscribe time, not on success. A failed request clears
                    // lastDate so the same cursor can be requested again.
                    lastDate = date;
                    if(pullToRefresh){
                        mRootView.showLoading();
                    }else {
                        mRootView.startLoadMore();
                    }
                })
                .doFinally(()->{
                    // Runs after success, error or disposal. hasRequest is only called when at
                    // least one row, header rows included, is in the list.
                    if(pullToRefresh){
                        mRootView.hideLoading();
                    }else {
                        mRootView.endLoadMore();
                    }
                    if(mRewards.size() != 0){
                        mRootView.hasRequest();
                    }
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<List<ResponseEntity.RewardResponseEntity>>(mErrorHandler) {
                    @Override
                    public void onNext(List<ResponseEntity.RewardResponseEntity> data) {
                        int size = data.size();
                        // An empty page marks the list as fully loaded; the cursor stays where it
                        // was.
                        if(size == 0){
                            mRootView.setIsLoadingAll(true);
                            mRootView.endLoadMore();
                        }else {
                            // The next load-more will ask from this createdAt.
                            date = data.get(size - 1).createdAt;
                            preEndIndex = mRewards.size();
                            // A header row goes in front of each page, so the inserted range is
                            // size + 1. Example: with 11 rows and a page of 10, the header lands
                            // at index 11 and rows 11 to 21 are notified.
                            dateItem = new Reward();
                            dateItem.createdAt = date;
                            dateItem.category = EnumEntity.RewardState.date;
                            mRewards.add(dateItem);
                            mRewards.addAll(data);
                            if (pullToRefresh){
                                mAdapter.notifyDataSetChanged();//refresh
                                mRootView.hideLoading();
                            }else {
                                mRootView.endLoadMore();
                                mAdapter.notifyItemRangeInserted(preEndIndex, size + 1);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        lastDate = "";
                        if (pullToRefresh) {
                            mRootView.hideLoading();
                        }else {
                            mRootView.endLoadMore();
                        }

                        // Errors that LocalUtil does not handle go to the default handler. Of the
                        // handled ones, only an HTTP error code with arg1 equal to 500 shows a
                        // message, which asks the user to pull down to refresh; the others show
                        // nothing here.
                        boolean handleWithThrowable = LocalUtil.handleWithThrowable(t);
                        if (!handleWithThrowable){
                            super.onError(t);
                        }else {
                            if (LocalUtil.handleWithThrowableWithMessage(t).what == EventBusTags.HTTP_ERROR_CODE && LocalUtil.handleWithThrowableWithMessage(t).arg1 == 500) {
                                mRootView.showMessage("请下拉刷新");
                            }
                        }
                    }
                });
    }

     //打开红包
    public void openRedPacket(long id) {
        String token  = MMKVUtil.getInstance("account").getString("token");
        token = "Bearer " + token;
        this.handleWithObservableInIo(mModel.openRedPacket(token, id))
                .subscribe(new ErrorHandleSubscriber<Response<Void>>(mErrorHandler) {
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }

                    @Override
                    public void onNext(Response<Void> data) {

                    }
                });
    }


    public void driverCount() {
        String token  = MMKVUtil.getInstance("account").getString("token");
        token = "Bearer " + token;
        handleWithObservable(mModel.driverCount(token))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<ResponseEntity.ProfileDriverCount>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<ResponseEntity.ProfileDriverCount> response) {
                        // A non-success response shows the server's message instead of updating
                        // the count.
                        if(response.isSuccess()){
                            mRootView.setDriverCount(response.getData());
                        }else {
                            mRootView.showMessage(response.getMsg());
                        }
                    }
                });
    }

    public void driverOpenRedpacket() {
        String token  = MMKVUtil.getInstance("account").getString("token");
        token = "Bearer " + token;
        handleWithObservable(mModel.driverOpenRedpacket(token))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<ResponseEntity.OpenAllRedPacket>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<ResponseEntity.OpenAllRedPacket> response) {
                        if(response.isSuccess()){
                            // The view gets 0 and the total amount from the response. A
                            // non-success response shows nothing here.
                            mRootView.openRedPacket(0,response.getData().redPacketAmount);
                        }
                    }
                });
    }

}
