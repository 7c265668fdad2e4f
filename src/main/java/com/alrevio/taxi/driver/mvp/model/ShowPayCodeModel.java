/*
 * Fetches reward details for the pay-code screen through one CommonService call, whose Observable
 * is returned as is. The reward trigger is turned into a string before it reaches the service.
 * This model extends the app's base-package BaseModel, and its Gson and Application fields are
 * injected after construction and cleared in onDestroy.
 */
package com.alrevio.taxi.driver.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.alrevio.taxi.driver.base.BaseModel;
import com.alrevio.taxi.driver.mvp.contract.ShowPayCodeContract;
import com.alrevio.taxi.driver.mvp.model.api.service.CommonService;
import com.alrevio.taxi.driver.mvp.model.entity.EnumEntity;
import com.alrevio.taxi.driver.mvp.model.entity.ResponseEntity;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class ShowPayCodeModel extends BaseModel implements ShowPayCodeContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public ShowPayCodeModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * A null trigger becomes "", so the service always receives a string. Any other trigger is
     * sent as its toString() value; with no trigger the request carries that empty string instead
     * of being skipped.
     */
    @Override
    public Observable<ResponseEntity.RecommendRewardDetail> getRecommendReward(String authorization, EnumEntity.RewardTrigger rewardTrigger) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getRecommendReward(authorization, rewardTrigger != null ? rewardTrigger.toString() : "");
    }

    /**
     * The superclass teardown runs first, then both injected fields are nulled.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
