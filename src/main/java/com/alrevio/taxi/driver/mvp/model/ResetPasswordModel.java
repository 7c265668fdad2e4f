/*
 * Serves as the model layer for resetting a password: it forwards a forgotten-password request for
 * a mobile number to CommonService, taken from the repository manager. Gson and Application arrive
 * by field injection after construction and are released in onDestroy.
 */
package com.alrevio.taxi.driver.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.alrevio.taxi.driver.base.BaseModel;
import com.alrevio.taxi.driver.mvp.contract.ResetPasswordContract;
import com.alrevio.taxi.driver.mvp.model.api.service.CommonService;
import com.alrevio.taxi.driver.mvp.model.entity.BaseResponse;
import com.alrevio.taxi.driver.mvp.model.entity.RequestEntity;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class ResetPasswordModel extends BaseModel implements ResetPasswordContract.Model {
    /**
     * Filled by field injection only after the constructor returns, so it is still null while the
     * constructor runs.
     */
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public ResetPasswordModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared after the base teardown, so the destroyed model holds no references, and any
        // later use of these fields sees null.
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<BaseResponse> driverForgetPassword(String mobile, RequestEntity.PasswordRequestEntity passwordRequestEntity) {
        // Looks up the Retrofit service on every call and returns the observable unsubscribed, so
        // no request is sent until someone subscribes.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).driverForgetPassword(mobile, passwordRequestEntity);
    }
}
