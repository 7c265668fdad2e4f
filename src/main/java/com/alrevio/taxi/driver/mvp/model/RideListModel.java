/*
 * Supplies the ride-list screen with its four network calls, each built the same way: obtain the
 * CommonService Retrofit proxy from the repository manager handed to the constructor, then return
 * that service's Observable unchanged. Subscribing, threading and error handling are left to the
 * caller. The Gson and Application fields are filled by field injection after construction, and
 * onDestroy clears them. None of the request methods read those two fields.
 */
package com.alrevio.taxi.driver.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.alrevio.taxi.driver.mvp.contract.RideListContract;
import com.alrevio.taxi.driver.mvp.model.api.service.CommonService;
import com.alrevio.taxi.driver.mvp.model.entity.BaseResponse;
import com.alrevio.taxi.driver.mvp.model.entity.RequestEntity;
import com.alrevio.taxi.driver.mvp.model.entity.ResponseEntity;
import com.alrevio.taxi.driver.mvp.model.entity.SBOuter;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

/**
 * Activity scope means one ActivityScope component hands the same instance to every consumer that
 * asks for it.
 */
@ActivityScope
public class RideListModel extends BaseModel implements RideListContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    /**
     * The manager goes to the framework BaseModel, which exposes it as mRepositoryManager to each
     * request method below.
     */
    @Inject
    public RideListModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseResponse<SBOuter.RideListRebuild>> rideTaxiDriverList(String authorization, RequestEntity.RideList params) {
        // The proxy is fetched on every call rather than kept in a field. With Retrofit's RxJava
        // adapter, the HTTP request only runs once the returned Observable is subscribed.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).rideTaxiDriverList(authorization,params);
    }

    @Override
    public Observable<BaseResponse<SBOuter.RideListRebuild>> rideTaxiDriverListUnpaid(String authorization) {
        // The unpaid list takes only the authorization token and sends no request body.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).rideTaxiDriverListUnpaid(authorization);
    }

    @Override
    public Observable<BaseResponse<List<ResponseEntity.RideListItem>>> simpleRideList(String authorization, RequestEntity.SimpleRideList params) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).simpleRideList(authorization,params);
    }

    @Override
    public Observable<BaseResponse<ResponseEntity.SubRideList>> subRideList(String authorization, RequestEntity.SubRideList subRideList) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).subRideList(authorization,subRideList);
    }


    /**
     * The superclass cleanup runs first; after this, mGson and mApplication read null until
     * something injects them again.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
