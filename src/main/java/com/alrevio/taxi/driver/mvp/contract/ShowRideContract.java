/*
 * Declares the interface pair for a ride-display screen and its data layer. The view side gives a
 * presenter hooks for cancelling, status changes and locating. The model side returns RxJava
 * Observables for ride state, cancellation and sub-order calls, each taking the token first.
 * Neither side holds state, so the presenter must carry ids such as orderId between a model result
 * and the matching view call.
 */
package com.alrevio.taxi.driver.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.alrevio.taxi.driver.base.BaseIView;
import com.alrevio.taxi.driver.mvp.model.entity.BaseResponse;
import com.alrevio.taxi.driver.mvp.model.entity.Cancel;
import com.alrevio.taxi.driver.mvp.model.entity.EnumEntity;
import com.alrevio.taxi.driver.mvp.model.entity.RequestEntity;
import com.alrevio.taxi.driver.mvp.model.entity.ResponseEntity;
import com.alrevio.taxi.driver.mvp.model.entity.RideCancel;
import com.alrevio.taxi.driver.mvp.model.entity.SBOuter;

import io.reactivex.Observable;

import retrofit2.Response;

public interface ShowRideContract {
    //对于经常使用的关于UI的方法可以定义到BaseIView.java中，在View中实现
    interface View extends BaseIView{
        void rideCancel(long orderId);
        void cancelPop(RideCancel rideCancel);
        void cancelJudgePop(Cancel cancel);
        void cancelSuccess();
        void setViewWithRideStatus();
        void setRideStatus(long orderId, EnumEntity.RideState state);
        void locate();
    }
    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,即是否使用缓存
    interface Model extends IModel {
        /**
         * Response<Void> carries no body, so the caller learns success only from the HTTP status
         * of the wrapped response.
         */
        io.reactivex.Observable<Response<Void>> forceCancelRide(String token, RideCancel cancel);

        io.reactivex.Observable<ResponseEntity.RideStateResponseEntity> checkRideState(String token, long orderId);

        /**
         * Overloaded with the next method, and the two differ only in the param type. The compiler
         * picks one by the static type of param, so passing a bare null literal would not compile
         * because the call is ambiguous.
         */
        io.reactivex.Observable<Response<Void>> changeRideState(String token, long rideId, RequestEntity.PutRideItemRequestEntity param);

        io.reactivex.Observable<Response<Void>> changeRideState(String token, long rideId, RequestEntity.PutShortcutRideItemRequestEntity param);

        Observable<RideCancel> cancelRide(String token, long rideId, RequestEntity.LatLngPointRequestEntity param);

        Observable<BaseResponse<ResponseEntity.Cancel>> cancelSimpleRide(String token, long rideId);

        /**
         * Takes two ids, simpleOrderId and subSimpleOrderId, in that order. Both are long values,
         * so swapping them still compiles.
         */
        Observable<BaseResponse<SBOuter.CancelRuleSBOuter>> cancelAppointJudge(String token, long simpleOrderId, long subSimpleOrderId);

        Observable<BaseResponse> appointCancel(String token, long id);

        Observable<BaseResponse<ResponseEntity.SubDialPassenger>> subDialPassenger(String token, long subOrderId);

        Observable<BaseResponse> subRideStateChange(String token, long subOrderId, RequestEntity.SubRideState param);

        Observable<BaseResponse> subPayInit(String token, RequestEntity.SubRidePayment param);
    }
}
