/*
 * Contract for ride detail. The Model loads full, simple or sub-ride details, starts appointed or
 * phone-appointed rides, cancels rides, and asks for a cancel ruling. The View shows the Ride and
 * a cancel prompt.
 */
package com.alrevio.taxi.driver.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.alrevio.taxi.driver.base.BaseIView;
import com.alrevio.taxi.driver.mvp.model.entity.BaseResponse;
import com.alrevio.taxi.driver.mvp.model.entity.Cancel;
import com.alrevio.taxi.driver.mvp.model.entity.OtherEntity;
import com.alrevio.taxi.driver.mvp.model.entity.RequestEntity;
import com.alrevio.taxi.driver.mvp.model.entity.ResponseEntity;
import com.alrevio.taxi.driver.mvp.model.entity.Ride;
import com.alrevio.taxi.driver.mvp.model.entity.SBOuter;

import io.reactivex.Observable;

public interface RideDetialContract {
    //对于经常使用的关于UI的方法可以定义到BaseIView.java中,在Activity中实现即可
    //如果没有复杂的需求不建议写太多BaseView的方法
    //写一些简单的UI显示和隐藏,Toast和显示ProgressDialog的方法还是可以的
    interface View extends BaseIView {

        void setRideDetail(Ride ride);

        /**
         * Takes the entity.Cancel type, not the ResponseEntity.Cancel that cancelSimpleRide
         * yields, so one must be turned into the other before calling this.
         */
        void cancelJudgePop(Cancel cancel);
    }

    interface Model extends IModel {

        Observable<BaseResponse> appointCancel(String authorization, long id);

        Observable<BaseResponse<Ride>> startAppointPhone(String authorization, RequestEntity.StartAppointPhone startAppointPhone);

        Observable<BaseResponse<ResponseEntity.Cancel>> cancelSimpleRide(String authorization, long id);

        Observable<BaseResponse<ResponseEntity.SubRideDetail>> getSubRide(String authorization, long id);

        /**
         * Loads the detail with a CheckoutGrab body, the same request type that MainContract uses
         * to check grab results.
         */
        Observable<BaseResponse<Ride>> rideDetail(String authorization, RequestEntity.CheckoutGrab checkoutGrab);

        Observable<BaseResponse<Ride>> getSimpleRide(String authorization, long id);

        /**
         * Starts an appointed ride by id plus a point.
         */
        Observable<BaseResponse<Ride>> startAppoint(String authorization, long id, OtherEntity.Point point);

        /**
         * Needs both the ride id and the chosen cancelReasonId before the server can rule on the
         * cancel.
         */
        Observable<BaseResponse<SBOuter.CancelRuleSBOuter>> cancelAppointJudge(String authorization, long id, long cancelReasonId);
    }
}
