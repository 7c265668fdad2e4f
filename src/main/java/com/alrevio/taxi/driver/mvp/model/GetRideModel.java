/*
 * Activity-scoped model with three calls. Each obtains the CommonService Retrofit interface from
 * the repository manager and returns that service's Observable unchanged. getRide sends an id
 * together with a location body, getAppoint sends only an id, and callTaxiGrab sends a request
 * body. The class extends com.alrevio.taxi.driver.base.BaseModel rather than the library BaseModel
 * used by the other models here. Gson and Application are set as fields after construction and
 * cleared in onDestroy.
 */
package com.alrevio.taxi.driver.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.alrevio.taxi.driver.base.BaseModel;
import com.alrevio.taxi.driver.mvp.contract.GetRideContract;
import com.alrevio.taxi.driver.mvp.model.api.service.CommonService;
import com.alrevio.taxi.driver.mvp.model.entity.BaseResponse;
import com.alrevio.taxi.driver.mvp.model.entity.RequestEntity;
import com.alrevio.taxi.driver.mvp.model.entity.Ride;
import com.alrevio.taxi.driver.mvp.model.entity.SBOuter;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class GetRideModel extends BaseModel implements GetRideContract.Model {

    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public GetRideModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared after super.onDestroy, so any later read of either field returns null.
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<BaseResponse<SBOuter.ShowRideRideSBOuter>> getRide(String authorization, long id, RequestEntity.LatLngPointRequestEntity latLngPointRequestEntity) {
        // The authorization string, the id and the location body are forwarded as given, without
        // any checks here.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getRide(authorization, id, latLngPointRequestEntity);
    }

    @Override
    public Observable<BaseResponse<SBOuter.ShowRideRideSBOuter>> getAppoint(String authorization, long id) {
        // Follows the same path as getRide but sends no location body, and returns the same
        // ShowRideRideSBOuter wrapper.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getAppoint(authorization, id);
    }

    @Override
    public Observable<BaseResponse<Ride>> callTaxiGrab(String authorization, RequestEntity.CallTaxiGrab callTaxiGrab) {
        // Unlike the other two calls, this one returns a Ride payload rather than the
        // ShowRideRideSBOuter wrapper.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).callTaxiGrab(authorization, callTaxiGrab);
    }
}
