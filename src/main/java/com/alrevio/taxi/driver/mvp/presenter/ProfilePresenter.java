/*
 * Backs the driver profile screen with five authenticated server calls: driver count, logout,
 * opening red packets, balance and driver info. Each call reads the token from the "account" MMKV
 * store and builds a bearer header from it. It runs the model's observable through
 * handleWithObservable from BasePresenter and subscribes with an ErrorHandleSubscriber bound to
 * the injected RxErrorHandler. Successful results go to view setters, and the count, logout and
 * balance calls pass a failed response's message to showMessage. Logout ends the local session
 * both when the server accepts it and when the request errors, so the user reaches the login
 * screen either way.
 */
package com.alrevio.taxi.driver.mvp.presenter;

import android.app.Application;
import android.content.Context;
import android.content.Intent;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.utils.ArmsUtils;
import com.alrevio.taxi.driver.app.utils.LocalUtil;
import com.alrevio.taxi.driver.app.utils.MMKVUtil;
import com.alrevio.taxi.driver.app.utils.MqttClientUtil;
import com.alrevio.taxi.driver.base.BasePresenter;
import com.alrevio.taxi.driver.mvp.contract.ProfileContract;
import com.alrevio.taxi.driver.mvp.model.entity.BaseResponse;
import com.alrevio.taxi.driver.mvp.model.entity.ResponseEntity;
import com.alrevio.taxi.driver.mvp.ui.activity.LoginActivity;
import com.alrevio.taxi.driver.mvp.ui.activity.MainActivity;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class ProfilePresenter extends BasePresenter<ProfileContract.Model, ProfileContract.View> {

    /**
     * Set after construction by ProfilePresenter_MembersInjector; every ErrorHandleSubscriber
     * below takes this handler, so injection must finish before any request method is called.
     */
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    @Inject
    public ProfilePresenter(ProfileContract.Model model, ProfileContract.View rootView) {
        super(model, rootView);
    }

    /**
     * Clears the injected references after the base teardown, so the request methods are meant to
     * run only between injection and destruction.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    public void driverCount() {
        // The token is read on every call rather than cached, so a token stored after a new login
        // is used by the next request.
        final String authorization = "Bearer " + MMKVUtil.getInstance("account").getString("token");
        handleWithObservable(mModel.driverCount(authorization)).
                subscribe(new ErrorHandleSubscriber<BaseResponse<ResponseEntity.ProfileDriverCount>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<ResponseEntity.ProfileDriverCount> response) {
                        // A response that arrives but reports failure is not an Rx error, so it is
                        // handled here instead of by mErrorHandler.
                        if (response.isSuccess()) {
                            mRootView.setDriverCount(response.getData());
                        } else {
                            mRootView.showMessage(response.getMsg());
                        }
                    }
                });
    }

    /**
     * Asks the server to end the session, then clears local state and switches to the login
     * screen.
     */
    public void logout() {
        final String authorization = "Bearer " + MMKVUtil.getInstance("account").getString("token");
        handleWithObservable(mModel.logout(authorization)).
                subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse response) {
                        if (response.isSuccess()) {
                            // The login screen is started before this view and MainActivity are
                            // finished, so the app is not left without an activity. The MQTT
                            // topics and the SP cache are cleared after that.
                            mRootView.launchActivity(new Intent(((Context) mRootView), LoginActivity.class));
                            mRootView.killMyself();
                            ArmsUtils.obtainAppComponentFromContext(((Context) mRootView)).appManager()
                                    .killActivity(MainActivity.class);
                            MqttClientUtil.cleanSubscribeTopic();
                            LocalUtil.clearSPCache();
                        } else {
                            mRootView.showMessage(response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // super.onError lets the error handler report the failure first. The same
                        // teardown as the success path then runs, so an unreachable server still
                        // logs the user out locally.
                        super.onError(t);
                        mRootView.launchActivity(new Intent(((Context) mRootView), LoginActivity.class));
                        mRootView.killMyself();
                        ArmsUtils.obtainAppComponentFromContext(((Context) mRootView)).appManager()
                                .killActivity(MainActivity.class);
                        MqttClientUtil.cleanSubscribeTopic();
                        LocalUtil.clearSPCache();
                    }
                });
    }

    /**
     * Claims the driver's red packets; a failed response is dropped without a message.
     */
    public void driverOpenRedpacket() {
        final String authorization = "Bearer " + MMKVUtil.getInstance("account").getString("token");
        handleWithObservable(mModel.driverOpenRedpacket(authorization)).
                subscribe(new ErrorHandleSubscriber<BaseResponse<ResponseEntity.OpenAllRedPacket>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<ResponseEntity.OpenAllRedPacket> response) {
                        if (response.isSuccess()) {
                            // The first argument is fixed at 0 and the amount comes from the
                            // response data.
                            mRootView.openRedPacket(0, response.getData().redPacketAmount);
                        }
                    }
                });
    }

    public void driverBalance() {
        final String authorization = "Bearer " + MMKVUtil.getInstance("account").getString("token");
        handleWithObservable(mModel.driverBalance(authorization)).
                subscribe(new ErrorHandleSubscriber<BaseResponse<ResponseEntity.DriverBalance>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<ResponseEntity.DriverBalance> response) {
                        if (response.isSuccess()) {
                            mRootView.setDriverBalance(response.getData().accountAmount);
                        } else {
                            mRootView.showMessage(response.getMsg());
                        }
                    }
                });
    }

    /**
     * Unlike the other calls, this response is not wrapped in BaseResponse, so there is no success
     * flag to check and the whole entity goes to the view.
     */
    public void driverInfo() {
        final String authorization = "Bearer " + MMKVUtil.getInstance("account").getString("token");
        // The driver id comes from the same "account" store as the token and is sent with it.
        final Long driverId = MMKVUtil.getInstance("account").getLong("driverId");
        handleWithObservable(mModel.getDriverInfo(authorization, driverId)).
                subscribe(new ErrorHandleSubscriber<ResponseEntity.DriverResponseEntity>(mErrorHandler) {
                    @Override
                    public void onNext(ResponseEntity.DriverResponseEntity result) {
                        mRootView.setViewData(result);
                    }

                    @Override
                    public void onError(Throwable t) {
                        // LocalUtil.handleWithThrowable reports whether it dealt with the error;
                        // only errors it leaves unhandled reach the default RxErrorHandler path.
                        if (!LocalUtil.handleWithThrowable(t)) {
                            super.onError(t);
                        }
                    }
                });
    }
}
