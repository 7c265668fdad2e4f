/*
 * Provides the login request for the login screen. login wraps the mobile number and password in a
 * LoginRequestEntity and returns the CommonService login Observable without subscribing. The Gson
 * and Application fields are injected after construction and cleared in onDestroy.
 */
package com.alrevio.taxi.driver.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.alrevio.taxi.driver.base.BaseModel;
import com.alrevio.taxi.driver.mvp.contract.LoginContract;
import com.alrevio.taxi.driver.mvp.model.api.service.CommonService;
import com.alrevio.taxi.driver.mvp.model.entity.BaseResponse;
import com.alrevio.taxi.driver.mvp.model.entity.RequestEntity;
import com.alrevio.taxi.driver.mvp.model.entity.ResponseEntity;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class LoginModel extends BaseModel implements LoginContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public LoginModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    /**
     * Unlike the other calls, no authorization string is passed. Both values are copied into the
     * body as given, null or empty included, with no checking here.
     */
    @Override
    public Observable<BaseResponse<ResponseEntity.LoginResponseEntity>> login(String mobileNumber, String password) {
        RequestEntity.LoginRequestEntity requestEntity = new RequestEntity.LoginRequestEntity();
        requestEntity.mobileNumber = mobileNumber;
        requestEntity.password = password;
        return mRepositoryManager.obtainRetrofitService(CommonService.class).login(requestEntity);
    }
}
