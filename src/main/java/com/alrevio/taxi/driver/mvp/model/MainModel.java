/*
 * Gathers the network calls used by the main screen: version check, driver state, several ways of
 * grabbing rides, reminders, rules and notifications. Each method gets the CommonService Retrofit
 * interface from the repository manager and returns that call's Observable untouched. No request
 * body is built or checked here, and subscribing is up to the caller. The injected Gson and
 * Application are set after construction and nulled in onDestroy.
 */
package com.alrevio.taxi.driver.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.alrevio.taxi.driver.base.BaseModel;
import com.alrevio.taxi.driver.mvp.contract.MainContract;
import com.alrevio.taxi.driver.mvp.model.api.service.CommonService;
import com.alrevio.taxi.driver.mvp.model.entity.BaseResponse;
import com.alrevio.taxi.driver.mvp.model.entity.OtherEntity;
import com.alrevio.taxi.driver.mvp.model.entity.RequestEntity;
import com.alrevio.taxi.driver.mvp.model.entity.ResponseEntity;
import com.alrevio.taxi.driver.mvp.model.entity.Ride;
import com.alrevio.taxi.driver.mvp.model.entity.WarmUpAutoRide;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class MainModel extends BaseModel implements MainContract.Model {
    /**
     * Set by field injection after the constructor runs and nulled by onDestroy.
     */
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public MainModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * The base class cleanup runs first; afterwards both injected fields are null, so the model is
     * not meant for use past this point.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    /**
     * The caller builds the CheckVersionRequestEntity; it is forwarded as is with the
     * authorization string.
     */
    @Override
    public Observable<BaseResponse<ResponseEntity.Version>> checkAppVersion(String authorization, RequestEntity.CheckVersionRequestEntity requestEntity) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).checkAppVersion(authorization, requestEntity);
    }

    @Override
    public Observable<BaseResponse<ResponseEntity.DriverState>> getDriverState(String authorization) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getDriverState(authorization);
    }

    /**
     * callTaxiGrab and callTaxiGrabRealtime take the same CallTaxiGrab body but yield different
     * results: a Ride here and an EndTimeGap for the realtime call.
     */
    @Override
    public Observable<BaseResponse<Ride>> callTaxiGrab(String authorization, RequestEntity.CallTaxiGrab callTaxiGrab) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).callTaxiGrab(authorization,callTaxiGrab);
   }

    @Override
	public Observable<BaseResponse<ResponseEntity.EndTimeGap>> callTaxiGrabRealtime(String authorization, RequestEntity.CallTaxiGrab callTaxiGrab) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).callTaxiGrabRealtime(authorization, callTaxiGrab);
	}

    /**
     * Takes a separate CheckoutGrab body and, like callTaxiGrab, yields a BaseResponse wrapping a
     * Ride.
     */
    @Override
	public Observable<BaseResponse<Ride>> checkoutGrabResult(String authorization, RequestEntity.CheckoutGrab checkoutGrab) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).checkoutGrabResult(authorization, checkoutGrab);
	}

    @Override
	public  Observable<BaseResponse<WarmUpAutoRide>> driverFeatureThreshold(String authorization) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).driverFeatureThreshold(authorization);
	}

    /**
     * The shortcut and phone-appoint variants share one signature, an id plus a SimpleCallTaxiGrab
     * body, and both yield a Ride; they differ only in which service method they call.
     */
    @Override
	public Observable<BaseResponse<Ride>> callTaxiGrabShortcut(String authorization, long id, RequestEntity.SimpleCallTaxiGrab callTaxiGrab) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).callTaxiGrabShortcut(authorization, id, callTaxiGrab);
	}

    @Override
	public Observable<BaseResponse<Ride>> callTaxiGrabPhoneAppoint(String authorization, long id, RequestEntity.SimpleCallTaxiGrab callTaxiGrab) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).callTaxiGrabPhoneAppoint(authorization, id, callTaxiGrab);
	}

    @Override
	public Observable<BaseResponse<ResponseEntity.NotifyUnread>> driverNotifyUnread(String authorization) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).driverNotifyUnread(authorization);
	}

    @Override
    public Observable<BaseResponse<ResponseEntity.RemindTimeZone>> driverRemindTimeRule(String authorization) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).driverRemindTimeRule(authorization);
    }

    @Override
	public Observable<BaseResponse<ResponseEntity.AutoDeviceOnline>> autoDeviceOnline(String authorization) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).autoDeviceOnline(authorization);
	}


	@Override
	public Observable<BaseResponse<ResponseEntity.Url>> getWxMinaCode(String authorization) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getWxMinaCode(authorization);
	}

	@Override
	public Observable<BaseResponse<ResponseEntity.DriverRule>> getDriverRule(String authorization) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getDriverRule(authorization);
	}

	/**
	 * Sends the id and an OtherEntity.Point to the service's grabSubCall and yields a SubRide
	 * rather than a Ride.
	 */
	@Override
	public Observable<BaseResponse<ResponseEntity.SubRide>> grabSubCall(String authorization, long id, OtherEntity.Point point) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).grabSubCall(authorization, id, point);
	}

	/**
	 * Returns a BaseResponse with no type argument, so the caller gets no typed payload.
	 */
	@Override
	public Observable<BaseResponse> itm21Signin(String authorization, RequestEntity.Itm21Signin itm21Signin) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).itm21Signin(authorization, itm21Signin);
	}
}
