/*
 * Activity-scoped data source for a cash flow list. The getCashOrder method obtains CommonService
 * from the repository manager and returns its Observable unchanged. The injected Gson and
 * Application are not read here and are nulled in onDestroy after the base cleanup.
 */
package com.alrevio.taxi.driver.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.alrevio.taxi.driver.mvp.contract.CashFlowContract;
import com.alrevio.taxi.driver.mvp.model.api.service.CommonService;
import com.alrevio.taxi.driver.mvp.model.entity.BaseResponse;
import com.alrevio.taxi.driver.mvp.model.entity.ResponseEntity;

import io.reactivex.Observable;

import java.util.HashMap;

import javax.inject.Inject;

@ActivityScope
public class CashFlowModel extends BaseModel implements CashFlowContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public CashFlowModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }


    /**
     * The params map is a raw HashMap, so the compiler checks neither key nor value types; it is
     * forwarded to the service as given.
     */
    @Override
    public Observable<BaseResponse<ResponseEntity.FlowBundle>> getCashOrder(String token, HashMap params) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class)
                .getCashOrder(token,params);
    }
}
