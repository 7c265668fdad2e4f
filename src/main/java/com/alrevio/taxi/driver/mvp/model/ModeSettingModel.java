/*
 * Carries the mode-setting screen's network calls: setting ride accept options, reading the driver
 * threshold and auto-grab state, and reading or changing the driver mode. Each method gets
 * CommonService from the repository manager and returns that call's Observable without
 * subscribing. The injected Gson and Application are cleared in onDestroy.
 */
package com.alrevio.taxi.driver.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.alrevio.taxi.driver.mvp.contract.ModeSettingContract;
import com.alrevio.taxi.driver.mvp.model.api.service.CommonService;
import com.alrevio.taxi.driver.mvp.model.entity.BaseResponse;
import com.alrevio.taxi.driver.mvp.model.entity.RequestEntity;
import com.alrevio.taxi.driver.mvp.model.entity.ResponseEntity;
import com.alrevio.taxi.driver.mvp.model.entity.WarmUpAutoRide;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class ModeSettingModel extends BaseModel implements ModeSettingContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public ModeSettingModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * After the base cleanup both injected fields read null.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    /**
     * Returns a BaseResponse with no type argument, so the caller gets no typed payload;
     * changeDriverMode below does the same.
     */
    @Override
    public Observable<BaseResponse> setRideAcceptOption(String authorization, RequestEntity.RideAcceptOptionRequestEntity requestEntity) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).setRideAcceptOption(authorization, requestEntity);
    }

	@Override
	public Observable<BaseResponse<WarmUpAutoRide>> driverThreshold(String authorization) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).driverThreshold(authorization);
	}

	@Override
	public Observable<BaseResponse<ResponseEntity.AutoGrabState>> driverAutoGrabState(String authorization) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).driverAutoGrabState(authorization);
	}

	/**
	 * The same RequestEntity.DriverMode type is the read result here and the request body of
	 * changeDriverMode, so a fetched value can be passed straight back to change the mode.
	 */
	@Override
	public Observable<BaseResponse<RequestEntity.DriverMode>> getDriverMode(String authorization) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getDriverMode(authorization);
	}

	@Override
	public Observable<BaseResponse> changeDriverMode(String authorization, RequestEntity.DriverMode driverMode) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).changeDriverMode(authorization, driverMode);
	}


}
