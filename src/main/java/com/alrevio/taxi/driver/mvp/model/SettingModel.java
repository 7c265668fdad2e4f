/*
 * Backs the settings screen with three network calls: driver contact details, logout and the
 * app-version check. Each one returns CommonService's Observable as is. This model extends the
 * app's own BaseModel from the base package, not the framework one, and relies on it for the
 * IRepositoryManager constructor, onDestroy and mRepositoryManager. The Gson and Application
 * fields are injected after construction and cleared on destroy.
 */
package com.alrevio.taxi.driver.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.alrevio.taxi.driver.base.BaseModel;
import com.alrevio.taxi.driver.mvp.contract.SettingContract;
import com.alrevio.taxi.driver.mvp.model.api.service.CommonService;
import com.alrevio.taxi.driver.mvp.model.entity.BaseResponse;
import com.alrevio.taxi.driver.mvp.model.entity.RequestEntity;
import com.alrevio.taxi.driver.mvp.model.entity.ResponseEntity;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class SettingModel extends BaseModel implements SettingContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public SettingModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * The superclass cleanup runs first, then both injected references are dropped.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    /**
     * The Observable emits the contact entity itself, not a BaseResponse wrapper as logout and
     * checkAppVersion do.
     */
    @Override
    public Observable<ResponseEntity.DriverContactResponseEntity> getDriverContact(String authorization) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getDriverContact(authorization);
    }

    /**
     * This uses the raw BaseResponse type, so no payload type is declared for the logout reply.
     */
    @Override
    public Observable<BaseResponse> logout(String authorization) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).logout(authorization);

    }

    /**
     * The version request body is passed through untouched; building and validating it is the
     * caller's job.
     */
    @Override
    public Observable<BaseResponse<ResponseEntity.Version>> checkAppVersion(String authorization, RequestEntity.CheckVersionRequestEntity body) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).checkAppVersion(authorization, body);
    }
}
