/*
 * Supplies the payment screen's server calls: starting an order for online or cash payment,
 * resetting a payment, the shortcut-order variants, and rolling a ride back to an earlier state.
 * Each method obtains CommonService through the inherited repository manager and returns its
 * Observable as is. Error handling, threading and subscription are therefore the caller's job.
 * Gson and Application are field-injected and set to null in onDestroy.
 */
package com.alrevio.taxi.driver.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.alrevio.taxi.driver.base.BaseModel;
import com.alrevio.taxi.driver.mvp.contract.PayContract;
import com.alrevio.taxi.driver.mvp.model.api.service.CommonService;
import com.alrevio.taxi.driver.mvp.model.entity.BaseResponse;
import com.alrevio.taxi.driver.mvp.model.entity.Order;
import com.alrevio.taxi.driver.mvp.model.entity.RequestEntity;
import com.alrevio.taxi.driver.mvp.model.entity.Ride;

import io.reactivex.Observable;

import javax.inject.Inject;

import retrofit2.Response;

@ActivityScope
public class PayModel extends BaseModel implements PayContract.Model {

    @Inject
    Gson mGson;

    @Inject
    Application mApplication;

    @Inject
    public PayModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // These are cleared after super.onDestroy(), which leaves the model without references to
        // the Application or Gson.
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<Order> payInit(String token, RequestEntity.PayInitRequestEntity payInit) {
        // payInit and payInitCash take the same PayInitRequestEntity and both return an Order.
        // They differ only in which CommonService endpoint they call.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).payInit(token, payInit);
    }

    @Override
    public Observable<Response<Void>> resetPayment(String token, long orderId, RequestEntity.PaymentRequestEntity paymentRequestEntity) {
        // The order id travels as a separate long beside the request body. The Response<Void>
        // result carries the status but no decoded body.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).resetPayment(token, orderId, paymentRequestEntity);
    }

    @Override
    public Observable<Order> payInitCash(String token, RequestEntity.PayInitRequestEntity payInit) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).payInitCash(token, payInit);
    }

    @Override
    public Observable<BaseResponse<Ride>> rideTaxiStateRollback(String token, long id, RequestEntity.RideStateRollback rideStateRollback) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).rideTaxiStateRollback(token, id, rideStateRollback);
    }

    @Override
    public Observable<BaseResponse<Order>> shortcutInitOrder(String token, RequestEntity.ShortcutPayInitRequestEntity entity) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).shortcutInitOrder(token, entity);
    }

    @Override
    public Observable<BaseResponse> resetShortcutPayment(String token, RequestEntity.ShortcutPaymentReset entity) {
        // Unlike resetPayment, the shortcut reset takes no order id and wraps its result in a raw
        // BaseResponse.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).resetShortcutPayment(token, entity);
    }

    @Override
    public Observable<BaseResponse<Ride>> simpleRideTaxiStateRollback(String token, RequestEntity.SimpleRideStateRollback entity) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).simpleRideTaxiStateRollback(token, entity);
    }
}
