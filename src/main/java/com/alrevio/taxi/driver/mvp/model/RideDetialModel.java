/*
 * Serves as the model layer for a ride's detail screen: it starts, judges and cancels
 * appointments, reloads a ride in full, simple or sub-ride form, and cancels a simple ride. Every
 * method looks up CommonService through the repository manager, passes its arguments through
 * unchanged, and returns the observable without subscribing, so requests go out only when
 * subscribed. Unlike the other models here, it extends the framework's own BaseModel. Gson and
 * Application are set by field injection after construction and nulled in onDestroy.
 */
package com.alrevio.taxi.driver.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.alrevio.taxi.driver.mvp.contract.RideDetialContract;
import com.alrevio.taxi.driver.mvp.model.api.service.CommonService;
import com.alrevio.taxi.driver.mvp.model.entity.BaseResponse;
import com.alrevio.taxi.driver.mvp.model.entity.OtherEntity;
import com.alrevio.taxi.driver.mvp.model.entity.RequestEntity;
import com.alrevio.taxi.driver.mvp.model.entity.ResponseEntity;
import com.alrevio.taxi.driver.mvp.model.entity.Ride;
import com.alrevio.taxi.driver.mvp.model.entity.SBOuter;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class RideDetialModel extends BaseModel implements RideDetialContract.Model {
    /**
     * Injected only after the constructor returns, so it is unusable inside the constructor and
     * after onDestroy.
     */
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public RideDetialModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared after the base teardown, so the destroyed model keeps neither reference.
        this.mGson = null;
        this.mApplication = null;
    }


    @Override
    public Observable<BaseResponse<Ride>> startAppoint(String authorization, long rideId, OtherEntity.Point point) {
        // Sends the ride id together with a Point body, and the reply carries the updated Ride.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).startAppoint(authorization, rideId, point);
    }

    @Override
    public Observable<BaseResponse<SBOuter.CancelRuleSBOuter>> cancelAppointJudge(String authorization, long id, final long timestamp) {
        // The timestamp goes to the service unchanged, so callers decide which moment it
        // represents.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).cancelAppointJudge(authorization, id, timestamp);
    }

    @Override
    public Observable<BaseResponse> appointCancel(String authorization, long rideId) {
        // Returns a raw BaseResponse with no typed payload, so callers can only check its status
        // fields.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).appointCancel(authorization, rideId);
    }

    @Override
    public Observable<BaseResponse<Ride>> rideDetail(String authorization, RequestEntity.CheckoutGrab checkoutGrab) {
        // The method name differs from the service call: it sends the CheckoutGrab body to
        // checkoutGrabResult and reads back a Ride.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).checkoutGrabResult(authorization, checkoutGrab);
    }

    @Override
    public Observable<BaseResponse<Ride>> getSimpleRide(String authorization, long rideId) {
        // Looks up the ride by id alone, while rideDetail uses a CheckoutGrab body instead.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getSimpleRide(authorization, rideId);
    }


    @Override
    public Observable<BaseResponse<ResponseEntity.SubRideDetail>> getSubRide(String authorization, long rideId) {
        // Goes to the service's subRideDetail and returns SubRideDetail rather than a Ride.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).subRideDetail(authorization, rideId);
    }

    @Override
    public Observable<BaseResponse<ResponseEntity.Cancel>> cancelSimpleRide(String authorization, long rideId) {
        // The reply is typed as a Cancel entity, unlike appointCancel's raw BaseResponse.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).cancelSimpleRide(authorization, rideId);
    }

    @Override
    public Observable<BaseResponse<Ride>> startAppointPhone(String authorization, RequestEntity.StartAppointPhone startAppointPhone) {
        // All start details travel in one StartAppointPhone body instead of an id plus a Point.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).startAppointPhone(authorization, startAppointPhone);
    }
}
