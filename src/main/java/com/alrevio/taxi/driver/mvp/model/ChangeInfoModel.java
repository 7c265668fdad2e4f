/*
 * Activity-scoped model that forwards a changeInfo request to the CommonService Retrofit interface
 * obtained from the repository manager. Gson and Application are field-injected after the
 * constructor has run, and both are cleared in onDestroy.
 */
package com.alrevio.taxi.driver.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.alrevio.taxi.driver.mvp.contract.ChangeInfoContract;
import com.alrevio.taxi.driver.mvp.model.api.service.CommonService;
import com.alrevio.taxi.driver.mvp.model.entity.BaseResponse;
import com.alrevio.taxi.driver.mvp.model.entity.RequestEntity;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class ChangeInfoModel extends BaseModel implements ChangeInfoContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public ChangeInfoModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // These fields are cleared only after the base teardown has finished, so any read after
        // onDestroy returns null.
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<BaseResponse> changeInfo(String bearerToken, RequestEntity.ChangeInfoRequestEntity requestEntity) {
        // Passes the bearer token and request body through unchanged and returns the service's
        // Observable without subscribing to it.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).changeInfo(bearerToken, requestEntity);
    }
}
