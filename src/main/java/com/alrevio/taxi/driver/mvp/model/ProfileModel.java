/*
 * Supplies the profile screen's server calls: driver counts, logout, opening red packets, balance
 * and driver details. Unlike MoneyModel, PayModel and RecommendListModel, it extends
 * com.jess.arms.mvp.BaseModel, which provides mRepositoryManager. Each method obtains
 * CommonService from that manager and returns the Observable unchanged.
 */
package com.alrevio.taxi.driver.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.alrevio.taxi.driver.mvp.contract.ProfileContract;
import com.alrevio.taxi.driver.mvp.model.api.service.CommonService;
import com.alrevio.taxi.driver.mvp.model.entity.BaseResponse;
import com.alrevio.taxi.driver.mvp.model.entity.ResponseEntity;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class ProfileModel extends BaseModel implements ProfileContract.Model {

    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public ProfileModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        // The injected fields are nulled after the base teardown so this model stops referencing
        // the Application and Gson.
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<BaseResponse<ResponseEntity.ProfileDriverCount>> driverCount(String token) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).driverCount(token);
    }

    @Override
    public Observable<BaseResponse> logout(String token) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).logout(token);
    }

    @Override
    public Observable<BaseResponse<ResponseEntity.OpenAllRedPacket>> driverOpenRedpacket(String token) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).driverOpenRedpacket(token);
    }

    @Override
    public Observable<BaseResponse<ResponseEntity.DriverBalance>> driverBalance(String token) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).driverBalance(token);
    }

    @Override
    public Observable<ResponseEntity.DriverResponseEntity> getDriverInfo(String token, long id) {
        // The driver id is passed as a long along with the token. The result is a ResponseEntity
        // directly, not wrapped in BaseResponse like the other calls here.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getDriverInfo(token, id);
    }
}
