/*
 * Makes the ride screen's network calls: checking and changing a ride's state, cancelling rides
 * and appointments, updating a sub-ride's state, starting its payment, and a passenger dial
 * request. Each method passes its token, ids and request entity straight to CommonService and
 * returns that Observable unmapped. The shapes differ: Response<Void> calls carry only the HTTP
 * outcome, and BaseResponse calls wrap a payload. cancelRide emits the RideCancel type that
 * forceCancelRide accepts. This model extends the app's own BaseModel rather than the framework
 * one.
 */
package com.alrevio.taxi.driver.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.alrevio.taxi.driver.base.BaseModel;
import com.alrevio.taxi.driver.mvp.contract.ShowRideContract;
import com.alrevio.taxi.driver.mvp.model.api.service.CommonService;
import com.alrevio.taxi.driver.mvp.model.entity.BaseResponse;
import com.alrevio.taxi.driver.mvp.model.entity.RequestEntity;
import com.alrevio.taxi.driver.mvp.model.entity.ResponseEntity;
import com.alrevio.taxi.driver.mvp.model.entity.RideCancel;
import com.alrevio.taxi.driver.mvp.model.entity.SBOuter;

import io.reactivex.Observable;

import javax.inject.Inject;

import retrofit2.Response;

@ActivityScope
public class ShowRideModel extends BaseModel implements ShowRideContract.Model {
    /**
     * Assigned by field injection only after construction, so it is null inside the constructor,
     * and nulled again in onDestroy.
     */
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public ShowRideModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared after the base cleanup so the model stops holding the Gson and Application once
        // its activity scope ends.
        mGson = null;
        mApplication = null;
    }

    @Override
    public Observable<ResponseEntity.RideStateResponseEntity> checkRideState(String token, long id) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).checkRideState(token, id);
    }

    @Override
    public Observable<Response<Void>> changeRideState(String token, long id, RequestEntity.PutRideItemRequestEntity putRideItemRequestEntity) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).changeRideState(token, id, putRideItemRequestEntity);
    }

    @Override
    public Observable<RideCancel> cancelRide(String token, long rideId, RequestEntity.LatLngPointRequestEntity latLngPointRequestEntity) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).cancelRide(token, rideId, latLngPointRequestEntity);
    }

    @Override
    public Observable<Response<Void>> forceCancelRide(String authToken, RideCancel rideCancel) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).forceCancelRide(authToken, rideCancel);
    }

    @Override
    public Observable<BaseResponse<SBOuter.CancelRuleSBOuter>> cancelAppointJudge(String authToken, long id, long appointId) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).cancelAppointJudge(authToken, id, appointId);
    }

    @Override
    public Observable<BaseResponse> appointCancel(String authToken, long appointId) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).appointCancel(authToken,appointId);
    }

    @Override
    public Observable<Response<Void>> changeRideState(String authToken, long id, RequestEntity.PutShortcutRideItemRequestEntity putShortcutRideItemRequestEntity) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).changeRideState(authToken, id, putShortcutRideItemRequestEntity);
    }

    @Override
    public Observable<BaseResponse<ResponseEntity.Cancel>> cancelSimpleRide(String authToken, long id) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).cancelSimpleRide(authToken, id);
    }

    @Override
    public Observable<BaseResponse> subRideStateChange(String authToken, long rideId, RequestEntity.SubRideState subRideState) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).subRideStateChange(authToken, rideId, subRideState);
    }

    @Override
    public Observable<BaseResponse> subPayInit(String authToken, RequestEntity.SubRidePayment subRidePayment) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).subPayInit(authToken, subRidePayment);
    }

    @Override
    public Observable<BaseResponse<ResponseEntity.SubDialPassenger>> subDialPassenger(String authToken, long rideId) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).subDialPassenger(authToken, rideId);
    }
}
