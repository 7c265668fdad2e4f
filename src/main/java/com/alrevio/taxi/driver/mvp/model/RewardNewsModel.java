/*
 * Serves as the model layer for reward news: its one request passes the authorization string to
 * CommonService from the repository manager and returns a list observable without subscribing.
 * Gson and Application are set by field injection after construction and cleared in onDestroy.
 */
package com.alrevio.taxi.driver.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.alrevio.taxi.driver.base.BaseModel;
import com.alrevio.taxi.driver.mvp.contract.RewardNewsContract;
import com.alrevio.taxi.driver.mvp.model.api.service.CommonService;
import com.alrevio.taxi.driver.mvp.model.entity.ResponseEntity;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

@ActivityScope
public class RewardNewsModel extends BaseModel implements RewardNewsContract.Model {
    /**
     * Null until field injection runs after the constructor, and null again after onDestroy.
     */
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public RewardNewsModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared only after the base teardown has finished.
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<List<ResponseEntity.RewardNewsResponseEntity>> getRewardNews(String authorization) {
        // The service is looked up on every call, and no request goes out until the observable is
        // subscribed.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getRewardNews(authorization);
    }
}
