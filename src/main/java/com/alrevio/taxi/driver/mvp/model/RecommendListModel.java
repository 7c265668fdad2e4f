/*
 * Supplies the recommendation list screen with two server calls: a count of the driver's
 * recommendations, and a list fetched with a RecommendList request body. Both obtain CommonService
 * from the repository manager held by BaseModel and return its Observable unchanged. Gson and
 * Application are field-injected and cleared in onDestroy.
 */
package com.alrevio.taxi.driver.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.alrevio.taxi.driver.base.BaseModel;
import com.alrevio.taxi.driver.mvp.contract.RecommendListContract;
import com.alrevio.taxi.driver.mvp.model.api.service.CommonService;
import com.alrevio.taxi.driver.mvp.model.entity.BaseResponse;
import com.alrevio.taxi.driver.mvp.model.entity.RequestEntity;
import com.alrevio.taxi.driver.mvp.model.entity.SBOuter;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class RecommendListModel extends BaseModel implements RecommendListContract.Model {

    @Inject
    Gson mGson;

    @Inject
    Application mApplication;

    @Inject
    public RecommendListModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<BaseResponse<SBOuter.DriverRecommendCountSBOuter>> getDriverRecommendCount(String token) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getDriverRecommendCount(token);
    }

    @Override
    public Observable<BaseResponse<SBOuter.DriverRecommendListSBOuter>> getDriverRecommendList(String token, RequestEntity.RecommendList body) {
        // The token and request body pass through untouched. Whatever the RecommendList body holds
        // is sent as given, and this method adds nothing to it.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getDriverRecommendList(token, body);
    }
}
