/*
 * Model behind the wallet screen: it fetches the driver's flow list through the repository
 * manager's CommonService. The constructor takes the repository manager, and Gson and Application
 * are set into the fields afterwards. onDestroy nulls both fields, so nothing may read them once
 * the model is destroyed.
 */
package com.alrevio.taxi.driver.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.alrevio.taxi.driver.mvp.contract.WalletContract;
import com.alrevio.taxi.driver.mvp.model.api.service.CommonService;
import com.alrevio.taxi.driver.mvp.model.entity.BaseResponse;
import com.alrevio.taxi.driver.mvp.model.entity.ResponseEntity;

import io.reactivex.Observable;

import java.util.HashMap;

import javax.inject.Inject;

@ActivityScope
public class WalletModel extends BaseModel implements WalletContract.Model {

    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public WalletModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dropping these references after destroy keeps the destroyed model from holding on to the
        // Application object and the Gson instance.
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<BaseResponse<ResponseEntity.FlowBundle>> getFlowList(String token, HashMap params) {
        // The service is looked up on every call, and the token and params map are handed on
        // unchanged, so any checking of them happens on the service side or in the caller.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getFlowList(token, params);
    }
}
