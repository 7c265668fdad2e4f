/*
 * Serves the start screen with two calls: loading ads for a city code and location, and logging
 * in. Both go through CommonService and return the Observable unchanged, so nothing here
 * subscribes or handles errors.
 */
package com.alrevio.taxi.driver.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.alrevio.taxi.driver.base.BaseModel;
import com.alrevio.taxi.driver.mvp.contract.StartContract;
import com.alrevio.taxi.driver.mvp.model.api.service.CommonService;
import com.alrevio.taxi.driver.mvp.model.entity.BaseResponse;
import com.alrevio.taxi.driver.mvp.model.entity.RequestEntity;
import com.alrevio.taxi.driver.mvp.model.entity.ResponseEntity;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

@ActivityScope
public class StartModel extends BaseModel implements StartContract.Model {
    /**
     * Set by field injection after construction and nulled in onDestroy.
     */
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public StartModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mGson = null;
        mApplication = null;
    }

    @Override
    public Observable<List<ResponseEntity.AdResponseEntity>> getAd(String authToken, String cityCode, String location) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getAd(authToken, cityCode, location);
    }

    @Override
    public Observable<BaseResponse<ResponseEntity.LoginResponseEntity>> login(String username, String password) {
        // Copies the username into mobileNumber and passes the password as given. The caller has
        // to supply the mobile number as the username.
        RequestEntity.LoginRequestEntity data = new RequestEntity.LoginRequestEntity();
        data.mobileNumber = username;
        data.password = password;
        return mRepositoryManager.obtainRetrofitService(CommonService.class).login(data);
    }
}
