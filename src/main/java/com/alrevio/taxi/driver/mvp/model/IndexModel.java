/*
 * Builds the network calls behind the index screen, covering driver info, duty toggles, ride
 * lists, ads, rules, messages and the menu. Every query method gets the CommonService Retrofit
 * interface from the repository manager held by the base class. It then returns that call's
 * Observable without subscribing, so threading, subscription and error handling belong to the
 * caller. Only startGetSub and stopGetSub build a request body here; the other methods pass their
 * arguments through unchanged. The injected Gson and Application are set after construction and
 * cleared in onDestroy.
 */
package com.alrevio.taxi.driver.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.alrevio.taxi.driver.mvp.contract.IndexContract;
import com.alrevio.taxi.driver.mvp.model.api.service.CommonService;
import com.alrevio.taxi.driver.mvp.model.entity.BaseResponse;
import com.alrevio.taxi.driver.mvp.model.entity.MessageItem;
import com.alrevio.taxi.driver.mvp.model.entity.RequestEntity;
import com.alrevio.taxi.driver.mvp.model.entity.ResponseEntity;
import com.alrevio.taxi.driver.mvp.model.entity.SBOuter;
import com.alrevio.taxi.driver.mvp.model.entity.TopMessage;
import com.alrevio.taxi.driver.mvp.model.entity.TopMessagePop;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

import retrofit2.Response;

@FragmentScope
public class IndexModel extends BaseModel implements IndexContract.Model {
    /**
     * Filled by field injection after the constructor returns, so it is still null inside the
     * constructor; onDestroy sets it back to null.
     */
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    /**
     * Receives the repository manager that the base class keeps and that every request method
     * below asks for the CommonService interface.
     */
    @Inject
    public IndexModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Lets the base class release its own resources first, then drops the injected references;
     * after this call both fields read null, so the model should not be reused.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    /**
     * The driver id is forwarded as a long along with the authorization string; the result is not
     * wrapped in BaseResponse, unlike subDriverInfo below.
     */
    @Override
    public Observable<ResponseEntity.DriverResponseEntity> getDriverInfo(String authorization, long driverId) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getDriverInfo(authorization, driverId);
    }

    @Override
    public Observable<BaseResponse<ResponseEntity.SubDriverInfo>> subDriverInfo(String authorization) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).subDriverInfo(authorization);
    }

    @Override
    public Observable<ResponseEntity.TaxiAvailableResponseEntity> getTaxiAvailable(String authorization) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getTaxiAvailable(authorization);
    }

    /**
     * The Observable emits a Retrofit Response with a Void body, so the caller can read only the
     * HTTP status and headers, not a payload.
     */
    @Override
    public Observable<Response<Void>> startGetRide(String authorization) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).startGetRide(authorization);
    }

    /**
     * Sends a SubDuty body whose designatedCallState is "on_duty". stopGetSub posts the same body
     * type to the same subDuty call with "off_duty", so the two differ only in that string.
     */
    @Override
    public Observable<BaseResponse> startGetSub(String authorization) {
        RequestEntity.SubDuty subDuty = new RequestEntity.SubDuty();
        subDuty.designatedCallState = "on_duty";
        return mRepositoryManager.obtainRetrofitService(CommonService.class).subDuty(authorization, subDuty);
    }

    @Override
    public Observable<Response<Void>> stopGetRide(String authorization) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).stopGetRide(authorization);
    }

    @Override
    public Observable<BaseResponse> stopGetSub(String authorization) {
        RequestEntity.SubDuty subDuty = new RequestEntity.SubDuty();
        subDuty.designatedCallState = "off_duty";
        return mRepositoryManager.obtainRetrofitService(CommonService.class).subDuty(authorization, subDuty);
    }

    @Override
    public Observable<BaseResponse<ResponseEntity.SubRideDetail>> subCurrentRide(String authorization) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).subCurrentRide(authorization);
    }

    @Override
    public Observable<BaseResponse<SBOuter.RideSBOuter>> getCurrentRides(String authorization) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getCurrentRides(authorization);
    }


    /**
     * Passes cityCode and adPosition straight to the service's getAd call and yields a plain list.
     * getCarouselAd takes the same three arguments but yields a BaseResponse-wrapped outer object.
     */
    @Override
    public Observable<List<ResponseEntity.AdResponseEntity>> getIndexAd(String authorization, String cityCode, String adPosition) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getAd(authorization, cityCode, adPosition);
    }

    @Override
    public Observable<BaseResponse<SBOuter.CarouselAdSBOuter>> getCarouselAd(String authorization, String cityCode, String adPosition) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getCarouselAd(authorization, cityCode, adPosition);
    }

    /**
     * The only call in this class that sends no authorization string.
     */
    @Override
    public Observable<ResponseEntity.RuleResponseEntity> getCommonRules() {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getCommonRules();
    }

    /**
     * Paged form of the message query. messageId, size and realtime are forwarded as given with no
     * checking, so a zero or negative size reaches the service unchanged.
     */
    @Override
    public Observable<BaseResponse<List<MessageItem>>> getMessages(String authorization, long messageId, int size, boolean realtime) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getMessages(authorization, messageId, size, realtime);
    }

    /**
     * Overload that sends only the authorization string, with no message id, size or realtime
     * flag.
     */
    @Override
    public Observable<BaseResponse<List<MessageItem>>> getMessages(String authorization) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getMessages(authorization);
    }

    @Override
    public Observable<BaseResponse> readMessage(String authorization, long id) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).readMessage(authorization, id);
    }

    @Override
    public Observable<BaseResponse<MessageItem>> getMessageById(String authorization, long messageId) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getMessageById(authorization, messageId);
    }

    @Override
    public Observable<BaseResponse<List<TopMessage>>> getTopMessage(String authorization) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getTopMessage(authorization);
    }

    @Override
	public Observable<BaseResponse<TopMessagePop>> getTopMessageDetail(String authorization) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getTopMessageDetail(authorization);
    }

	/**
	 * Like startGetRide, the result carries no body, only the Retrofit Response for the given id.
	 */
	@Override
	public Observable<Response<Void>> openRedPacket(String authorization, long id) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).openRedPacket(authorization, id);
	}


	@Override
	public Observable<BaseResponse<ResponseEntity.MainMenuList>> driverMenu(String authorization) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).driverMenu(authorization);
	}

	@Override
	public Observable<BaseResponse<SBOuter.SimpleRideSBOuter>> getCurrentShortcutRides(String authorization) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getCurrentShortcutRides(authorization);
	}

	@Override
	public Observable<BaseResponse<ResponseEntity.DriverScore>> driverScore(String authorization) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).driverScore(authorization);
	}

}
