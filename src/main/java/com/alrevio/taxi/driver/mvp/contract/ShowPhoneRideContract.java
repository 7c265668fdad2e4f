/*
 * Contract for a phone ride screen. The Model cancels a simple ride, changes a ride's state, lists
 * cancel reasons and saves the chosen one. The View tracks the cancel id and ride status and can
 * locate the driver.
 */
package com.alrevio.taxi.driver.mvp.contract;

import android.app.Activity;

import com.jess.arms.mvp.IModel;
import com.alrevio.taxi.driver.base.BaseIView;
import com.alrevio.taxi.driver.mvp.model.entity.BaseResponse;
import com.alrevio.taxi.driver.mvp.model.entity.CancelReason;
import com.alrevio.taxi.driver.mvp.model.entity.EnumEntity;
import com.alrevio.taxi.driver.mvp.model.entity.RequestEntity;
import com.alrevio.taxi.driver.mvp.model.entity.ResponseEntity;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.Response;

public interface ShowPhoneRideContract {

    //对于经常使用的关于UI的方法可以定义到BaseIView.java中,在Activity中实现即可
    //如果没有复杂的需求不建议写太多BaseView的方法
    //写一些简单的UI显示和隐藏,Toast和显示ProgressDialog的方法还是可以的
    interface View extends BaseIView {
        void setCancelId(long id);

        /**
         * Pairs a ride id with its RideState so the View can update the matching row.
         */
        void setRideStatus(long id, EnumEntity.RideState rideStatus);

        void locate();

        Activity getActivity();

        void hasRequest(boolean isStartLoad);
    }

    interface Model extends IModel {

        Observable<BaseResponse<ResponseEntity.Cancel>> cancelSimpleRide(String authorization, long id);

        /**
         * Yields Response<Void>, so a state change reports success only through the HTTP status.
         */
        Observable<Response<Void>> changeRideState(String authorization, long id, RequestEntity.PutShortcutRideItemRequestEntity shortcutRideItemRequestEntity);

        Observable<BaseResponse<List<CancelReason>>> cancelReasonOption(String authorization);

        /**
         * Saves a CancelReason request and yields an untyped BaseResponse.
         */
        Observable<BaseResponse> saveCancelReason(String authorization, RequestEntity.CancelReason cancelReason);
    }
}
