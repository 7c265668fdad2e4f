/*
 * Activity-scoped data source for an auto-online flow. Each method obtains CommonService from the
 * repository manager, forwards its arguments unchanged and returns the resulting Observable for
 * the presenter to subscribe to. Gson and Application are field-injected after construction and
 * cleared in onDestroy, so neither can be used once the model is destroyed.
 */
package com.alrevio.taxi.driver.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.alrevio.taxi.driver.mvp.contract.AutoOnlineContract;
import com.alrevio.taxi.driver.mvp.model.api.service.CommonService;
import com.alrevio.taxi.driver.mvp.model.entity.BaseResponse;
import com.alrevio.taxi.driver.mvp.model.entity.RequestEntity;
import com.alrevio.taxi.driver.mvp.model.entity.ResponseEntity;
import com.alrevio.taxi.driver.mvp.model.entity.SBOuter;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class AutoOnlineModel extends BaseModel implements AutoOnlineContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public AutoOnlineModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Runs the base cleanup first, then drops both injected references so this model no longer
     * keeps the Application reachable.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }


    @Override
    public Observable<BaseResponse> autoLogout(String token) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).autoLogout(token);
    }

    @Override
    public Observable<BaseResponse<SBOuter.RideSBOuter>> getCurrentRides(String token) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getCurrentRides(token);
    }

    @Override
    public Observable<BaseResponse<SBOuter.SimpleRideSBOuter>> getCurrentShortcutRides(String token) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getCurrentShortcutRides(token);
    }
    /**
     * The only method here that sends a request body besides the token; param goes to the service
     * as given.
     */
    @Override
    public Observable<BaseResponse<ResponseEntity.Version>> checkAppVersion(
            String token, RequestEntity.CheckVersionRequestEntity param) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class)
                .checkAppVersion(token,param);
    }
}
