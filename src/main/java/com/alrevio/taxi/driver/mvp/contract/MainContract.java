/*
 * Contract for the main screen, split into a View and a Model. The Model exposes RxJava
 * Observables for version checks, sign-in, unread notices, driver rules and state, and several
 * taxi grab requests, and every one takes the authorization string first. The View receives
 * results through callbacks such as checkVersion, refreshNotifyUnreadState and currentRide.
 * Nothing here sends a request; whatever subscribes to a Model Observable decides when each call
 * runs and which View callback receives its result.
 */
package com.alrevio.taxi.driver.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.alrevio.taxi.driver.base.BaseIView;
import com.alrevio.taxi.driver.mvp.model.entity.BaseResponse;
import com.alrevio.taxi.driver.mvp.model.entity.MqttEntity;
import com.alrevio.taxi.driver.mvp.model.entity.OtherEntity;
import com.alrevio.taxi.driver.mvp.model.entity.RequestEntity;
import com.alrevio.taxi.driver.mvp.model.entity.ResponseEntity;
import com.alrevio.taxi.driver.mvp.model.entity.Ride;
import com.alrevio.taxi.driver.mvp.model.entity.WarmUpAutoRide;

import io.reactivex.Observable;

public interface MainContract {
    //对于经常使用的关于UI的方法可以定义到BaseIView.java中,在Activity中实现即可
    //如果没有复杂的需求不建议写太多BaseView的方法
    //写一些简单的UI显示和隐藏,Toast和显示ProgressDialog的方法还是可以的
    interface View extends BaseIView {
        /**
         * Receives one pushed message as an MqttEntity.NotifyMessage, separate from the unread
         * flag that refreshNotifyUnreadState carries.
         */
        void onNewNotifyMessageReceived(MqttEntity.NotifyMessage message);

        void checkVersion(ResponseEntity.Version version);

        void refreshNotifyUnreadState(boolean hasUnread);

        /**
         * The int opType tells which operation the loading state belongs to; its values are not
         * defined in this contract.
         */
        void showLoading(int opType);

        void getCurrentRide();

        /**
         * Only a yes or no reaches the View here; the Ride object itself is not passed.
         */
        void currentRide(boolean hasRide);
    }

    interface Model extends IModel {

        Observable<BaseResponse<ResponseEntity.Version>> checkAppVersion(String authorization, RequestEntity.CheckVersionRequestEntity checkVersionRequest);

        Observable<BaseResponse> itm21Signin(String authorization, RequestEntity.Itm21Signin itm21Signin);

        Observable<BaseResponse<ResponseEntity.NotifyUnread>> driverNotifyUnread(String authorization);

        Observable<BaseResponse<ResponseEntity.DriverRule>> getDriverRule(String authorization);

        Observable<BaseResponse<ResponseEntity.RemindTimeZone>> driverRemindTimeRule(String authorization);

        Observable<BaseResponse<Ride>> callTaxiGrab(String authorization, RequestEntity.CallTaxiGrab callTaxiGrab);

        /**
         * Grabs a sub-ride by its id plus a point and yields a SubRide rather than a Ride.
         */
        Observable<BaseResponse<ResponseEntity.SubRide>> grabSubCall(String authorization, long subRideId, OtherEntity.Point point);

        Observable<BaseResponse<ResponseEntity.AutoDeviceOnline>> autoDeviceOnline(String authorization);

        Observable<BaseResponse<ResponseEntity.Url>> getWxMinaCode(String authorization);

        Observable<BaseResponse<ResponseEntity.DriverState>> getDriverState(String authorization);

        Observable<BaseResponse<WarmUpAutoRide>> driverFeatureThreshold(String authorization);

        /**
         * Sends the same CallTaxiGrab body as callTaxiGrab but yields an EndTimeGap instead of a
         * Ride.
         */
        Observable<BaseResponse<ResponseEntity.EndTimeGap>> callTaxiGrabRealtime(String authorization, RequestEntity.CallTaxiGrab requestEntity);

        Observable<BaseResponse<Ride>> checkoutGrabResult(String authorization, RequestEntity.CheckoutGrab requestEntity);

        /**
         * The shortcut and phone-appoint grabs both take an id plus a SimpleCallTaxiGrab body and
         * yield a Ride.
         */
        Observable<BaseResponse<Ride>> callTaxiGrabShortcut(String authorization, long id, RequestEntity.SimpleCallTaxiGrab requestEntity);

        Observable<BaseResponse<Ride>> callTaxiGrabPhoneAppoint(String authorization, long id, RequestEntity.SimpleCallTaxiGrab requestEntity);
    }
}
