/*
 * Fragment-scoped model that makes five server calls. Each call obtains the CommonService Retrofit
 * interface from the repository manager and returns that service's Observable without transforming
 * it. getOpenRule is the only call that takes no authorization string, and getRebateRule also
 * forwards a level number. Gson and Application are field-injected after construction and cleared
 * in onDestroy.
 */
package com.alrevio.taxi.driver.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.alrevio.taxi.driver.mvp.contract.HomeContract;
import com.alrevio.taxi.driver.mvp.model.api.service.CommonService;
import com.alrevio.taxi.driver.mvp.model.entity.BaseResponse;
import com.alrevio.taxi.driver.mvp.model.entity.Rebate;
import com.alrevio.taxi.driver.mvp.model.entity.RebateRule;
import com.alrevio.taxi.driver.mvp.model.entity.ResponseEntity;
import com.alrevio.taxi.driver.mvp.model.entity.SBOuter;

import io.reactivex.Observable;

import javax.inject.Inject;

@FragmentScope
public class HomeModel extends BaseModel implements HomeContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public HomeModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // These fields are nulled after the base teardown, so any use after onDestroy sees null.
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<BaseResponse<Rebate>> getRebateInfo(String authorization) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getRebateInfo(authorization);
    }

    @Override
    public Observable<BaseResponse<RebateRule>> getRebateRule(String authorization, int level) {
        // The level value is passed through without any range check here.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getRebateRule(authorization, level);
    }

    @Override
    public Observable<BaseResponse<SBOuter.JsonSBOuter>> getOpenRule() {
        // Unlike every other call in this class, it takes no authorization argument.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getOpenRule();
    }

    @Override
    public Observable<BaseResponse<ResponseEntity.TodayRebate>> getTodayIncome(String authorization) {
        // Returns a TodayRebate payload wrapped in BaseResponse.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getTodayIncome(authorization);
    }

    @Override
    public Observable<BaseResponse<SBOuter.RebateRuleSBOuter>> getDriverRebateRule(String authorization) {
        // Differs from getRebateRule: it takes no level and returns a RebateRuleSBOuter wrapper
        // instead of a RebateRule.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getDriverRebateRule(authorization);
    }
}
