/*
 * Contract for the payment screen. The Model rolls a ride's state back, starts orders for normal,
 * cash and shortcut payments, and resets payments. The View only resets or sets up its slide
 * control.
 */
package com.alrevio.taxi.driver.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.alrevio.taxi.driver.base.BaseIView;
import com.alrevio.taxi.driver.mvp.model.entity.BaseResponse;
import com.alrevio.taxi.driver.mvp.model.entity.Order;
import com.alrevio.taxi.driver.mvp.model.entity.RequestEntity;
import com.alrevio.taxi.driver.mvp.model.entity.Ride;

import io.reactivex.Observable;

import retrofit2.Response;

public interface PayContract {
    //对于经常使用的关于UI的方法可以定义到BaseIView.java中,在Activity中实现即可
    //如果没有复杂的需求不建议写太多BaseView的方法
    //写一些简单的UI显示和隐藏,Toast和显示ProgressDialog的方法还是可以的
    interface View extends BaseIView {
        void resetSlideViewText();

        void initSlideView();
    }

    interface Model extends IModel {

        /**
         * Names the ride by rideId plus a body, whereas simpleRideTaxiStateRollback takes only a
         * body; both yield the updated Ride.
         */
        Observable<BaseResponse<Ride>> rideTaxiStateRollback(String authorization, long rideId, RequestEntity.RideStateRollback rideStateRollback);

        Observable<BaseResponse<Order>> shortcutInitOrder(String authorization, RequestEntity.ShortcutPayInitRequestEntity payInitRequestEntity);

        Observable<BaseResponse> resetShortcutPayment(String authorization, RequestEntity.ShortcutPaymentReset resetPayment);

        /**
         * payInitCash and payInit take the same request type and yield a bare Order, while
         * shortcutInitOrder wraps its Order in a BaseResponse.
         */
        Observable<Order> payInitCash(String authorization, RequestEntity.PayInitRequestEntity payInitRequestEntity);

        Observable<Order> payInit(String authorization, RequestEntity.PayInitRequestEntity payInitRequestEntity);

        Observable<BaseResponse<Ride>> simpleRideTaxiStateRollback(String authorization, RequestEntity.SimpleRideStateRollback simpleRideStateRollback);

        /**
         * Resets a payment by id and yields Response<Void>, so only the status code reports
         * success.
         */
        Observable<Response<Void>> resetPayment(String authorization, long id, RequestEntity.PaymentRequestEntity paymentRequest);
    }

}
