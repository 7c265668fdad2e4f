/*
 * Serves the phone-ride screen with four CommonService calls: changing a ride's state, cancelling
 * a simple ride, listing cancel-reason options and saving the chosen reason. Each method forwards
 * its arguments and returns the service Observable unchanged. The model extends the framework
 * BaseModel, and its injected Gson and Application fields are set after construction and cleared
 * in onDestroy.
 */
package com.alrevio.taxi.driver.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.alrevio.taxi.driver.mvp.contract.ShowPhoneRideContract;
import com.alrevio.taxi.driver.mvp.model.api.service.CommonService;
import com.alrevio.taxi.driver.mvp.model.entity.BaseResponse;
import com.alrevio.taxi.driver.mvp.model.entity.CancelReason;
import com.alrevio.taxi.driver.mvp.model.entity.RequestEntity;
import com.alrevio.taxi.driver.mvp.model.entity.ResponseEntity;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

import retrofit2.Response;

@ActivityScope
public class ShowPhoneRideModel extends BaseModel implements ShowPhoneRideContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public ShowPhoneRideModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }


    /**
     * The superclass cleanup runs first; afterwards both injected fields are null.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    /**
     * The ride id and body are forwarded as given. Because the type is Response<Void>, Retrofit's
     * RxJava adapter emits non-2xx replies as normal items rather than errors, so callers must
     * check the status code. The body is discarded.
     */
    @Override
    public Observable<Response<Void>> changeRideState(String authorization, long id, RequestEntity.PutShortcutRideItemRequestEntity putItemRequestEntity) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).changeRideState(authorization, id, putItemRequestEntity);
    }

    /**
     * Only the ride id and token are sent. The cancel result arrives inside a BaseResponse,
     * alongside whatever status fields that wrapper holds.
     */
    @Override
    public Observable<BaseResponse<ResponseEntity.Cancel>> cancelSimpleRide(String authorization, long id) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).cancelSimpleRide(authorization, id);
    }

    /**
     * The list of reason options is returned inside a BaseResponse; choosing among them is left to
     * the caller.
     */
    @Override
    public Observable<BaseResponse<List<CancelReason>>> cancelReasonOption(String authorization) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).cancelReasonOption(authorization);
    }

    /**
     * The reason object is sent as the request body, and the reply uses the raw BaseResponse with
     * no declared payload type.
     */
    @Override
    public Observable<BaseResponse> saveCancelReason(String authorization, RequestEntity.CancelReason cancelReason) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).saveCancelReason(authorization, cancelReason);

    }
}
