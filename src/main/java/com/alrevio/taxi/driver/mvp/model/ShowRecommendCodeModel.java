/*
 * Fetches a driver's referral data through CommonService: reward details, a referral code tied to
 * a latitude and longitude, and the URL that getWxMinaCode returns. Each method only forwards its
 * arguments and hands the Observable back as is, so subscribing, scheduling and error handling
 * belong to the caller.
 */
package com.alrevio.taxi.driver.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.alrevio.taxi.driver.mvp.contract.ShowRecommendCodeContract;
import com.alrevio.taxi.driver.mvp.model.api.service.CommonService;
import com.alrevio.taxi.driver.mvp.model.entity.BaseResponse;
import com.alrevio.taxi.driver.mvp.model.entity.OtherEntity;
import com.alrevio.taxi.driver.mvp.model.entity.ResponseEntity;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class ShowRecommendCodeModel extends BaseModel implements ShowRecommendCodeContract.Model {
    /**
     * Set by field injection after the constructor returns, so it is still null inside the
     * constructor. onDestroy clears it again.
     */
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public ShowRecommendCodeModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs after the base cleanup. With both references dropped, a finished activity scope no
        // longer holds the Application or Gson, and any later use of these fields sees null.
        mGson = null;
        mApplication = null;
    }

    @Override
    public Observable<ResponseEntity.RecommendRewardDetail> getRecommendReward(String token) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getRecommendReward(token, "");
    }

    @Override
    public Observable<BaseResponse<OtherEntity.CodeStr>> getRecommendCode(String token, double latitude, double longitude) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getRecommendCode(token, latitude, longitude);
    }

    @Override
    public Observable<BaseResponse<ResponseEntity.Url>> getWxMinaCode(String authToken) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getWxMinaCode(authToken);
    }
}
