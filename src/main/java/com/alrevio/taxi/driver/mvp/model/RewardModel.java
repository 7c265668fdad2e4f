/*
 * Serves as the model layer for rewards: it fetches the reward list, opens a single red packet by
 * id, opens all of them at once, and reads the driver's counts. Each call passes the authorization
 * string straight to a CommonService method obtained from the repository manager and returns the
 * observable without subscribing. Gson and Application come in by field injection after
 * construction and are nulled in onDestroy.
 */
package com.alrevio.taxi.driver.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.alrevio.taxi.driver.base.BaseModel;
import com.alrevio.taxi.driver.mvp.contract.RewardContract;
import com.alrevio.taxi.driver.mvp.model.api.service.CommonService;
import com.alrevio.taxi.driver.mvp.model.entity.BaseResponse;
import com.alrevio.taxi.driver.mvp.model.entity.ResponseEntity;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

import retrofit2.Response;

@ActivityScope
public class RewardModel extends BaseModel implements RewardContract.Model {
    /**
     * Injected after construction, so it is null inside the constructor and again after onDestroy.
     */
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public RewardModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<List<ResponseEntity.RewardResponseEntity>> getRewardList(String authorization, String limit) {
        // limit is passed on as a string without checking, so any bounds or format rules depend on
        // the service.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getRewardList(authorization, limit);
    }

    @Override
    public Observable<Response<Void>> openRedPacket(String authorization, long id) {
        // The response has no body to read, so callers can only judge the result from the HTTP
        // status in Response.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).openRedPacket(authorization, id);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs after the base teardown, so the model keeps neither reference once destroyed.
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<BaseResponse<ResponseEntity.ProfileDriverCount>> driverCount(String authorization) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).driverCount(authorization);
    }

    @Override
    public Observable<BaseResponse<ResponseEntity.OpenAllRedPacket>> driverOpenRedpacket(String authorization) {
        // Takes no packet id, unlike openRedPacket, and the result comes wrapped in BaseResponse
        // rather than a bare Response.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).driverOpenRedpacket(authorization);
    }
}
