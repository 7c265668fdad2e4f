/*
 * Contract for paged ride lists. The Model fetches the driver's rides, the unpaid rides, sub-rides
 * and simple rides. The View runs paging through startLoadMore, hasRequest, setIsLoadingAll and
 * endLoadMore.
 */
package com.alrevio.taxi.driver.mvp.contract;

import android.app.Activity;

import com.jess.arms.mvp.IModel;
import com.alrevio.taxi.driver.base.BaseIView;
import com.alrevio.taxi.driver.mvp.model.entity.BaseResponse;
import com.alrevio.taxi.driver.mvp.model.entity.RequestEntity;
import com.alrevio.taxi.driver.mvp.model.entity.ResponseEntity;
import com.alrevio.taxi.driver.mvp.model.entity.SBOuter;

import io.reactivex.Observable;

import java.util.List;

public interface RideListContract {
    //对于经常使用的关于UI的方法可以定义到BaseIView.java中,在Activity中实现即可
    //如果没有复杂的需求不建议写太多BaseView的方法
    //写一些简单的UI显示和隐藏,Toast和显示ProgressDialog的方法还是可以的
    interface View extends BaseIView {
        Activity getActivity();
        void startLoadMore();

        /**
         * The boolean removeFirst is passed when the View is told a request has been made.
         */
        void hasRequest(boolean removeFirst);

        void setIsLoadingAll(boolean allLoaded);

        void endLoadMore();
    }

    interface Model extends IModel {
        /**
         * The full list and the unpaid list both yield RideListRebuild, so one View path can show
         * either.
         */
        Observable<BaseResponse<SBOuter.RideListRebuild>> rideTaxiDriverList(String authorization, RequestEntity.RideList requestEntity);

        /**
         * Takes only the authorization, with no filter or page body.
         */
        Observable<BaseResponse<SBOuter.RideListRebuild>> rideTaxiDriverListUnpaid(String authorization);

        Observable<BaseResponse<ResponseEntity.SubRideList>> subRideList(String authorization, RequestEntity.SubRideList subRideRequest);

        /**
         * Unlike the other list calls, wraps a bare List of RideListItem directly in BaseResponse.
         */
        Observable<BaseResponse<List<ResponseEntity.RideListItem>>> simpleRideList(String authorization, RequestEntity.SimpleRideList requestEntity);
    }
}
