/*
 * Drives the driver's settings for accepting orders and for working mode. Each public method reads
 * the saved token from the "account" MMKV store, prefixes it with "Bearer ", sends a request
 * through the model and passes the reply to the view or to local storage. setRideAcceptOption
 * writes the chosen option to the "acceptOption" store and announces it by speech only after the
 * server reports success; on code 98 it calls driverAutoGrabState to reload the state. Network
 * errors go to the injected RxErrorHandler, except in changeDriverMode, which ignores them.
 * onDestroy nulls the injected fields, so a request made after it would pass a null error handler
 * to its subscriber.
 */
package com.alrevio.taxi.driver.mvp.presenter;

import android.app.Application;
import android.text.TextUtils;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.alrevio.taxi.driver.app.utils.MMKVUtil;
import com.alrevio.taxi.driver.app.utils.tts.TTSUtil;
import com.alrevio.taxi.driver.base.BasePresenter;
import com.alrevio.taxi.driver.mvp.contract.ModeSettingContract;
import com.alrevio.taxi.driver.mvp.model.entity.BaseResponse;
import com.alrevio.taxi.driver.mvp.model.entity.RequestEntity;
import com.alrevio.taxi.driver.mvp.model.entity.ResponseEntity;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import timber.log.Timber;

@ActivityScope
public class ModeSettingPresenter extends BasePresenter<ModeSettingContract.Model, ModeSettingContract.View> {

    /**
     * These fields are set by field injection after the constructor runs, so they are null inside
     * the constructor.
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
    public ModeSettingPresenter(ModeSettingContract.Model model, ModeSettingContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    /**
     * Callers set either callCategory or realtimeDistance and leave the other null. On success the
     * reply is checked in that order, so if both are set only callCategory is saved and announced.
     * For example, (null, "5", false, null) stores "5" as the real-time distance, speaks a 5 km
     * range and stores isAuto as false.
     */
    public void setRideAcceptOption(String callCategory, String realtimeDistance, boolean isAuto, String autoDistance) {
        String token = "Bearer " + MMKVUtil.getInstance("account").getString("token");
        RequestEntity.RideAcceptOptionRequestEntity options = new RequestEntity.RideAcceptOptionRequestEntity();
        options.acceptCallCtg = callCategory;
        options.realtimeCallDistanceRange = realtimeDistance;
        options.isAutomatic = isAuto;
        // automaticOrderRange is sent only when auto mode is on; otherwise the entity keeps its
        // default for that field.
        if (isAuto) {
            options.automaticOrderRange = autoDistance;
        }

        handleWithObservable(mModel.setRideAcceptOption(token, options)).subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
            @Override
            public void onNext(BaseResponse response) {
                // On success the category or distance is stored under its own key, and isAuto is
                // stored in every success case, so the saved state follows what the server
                // accepted. Nothing is stored on any failure.
                if (response.isSuccess()) {
                    // success.
                    if (callCategory != null) {
                        // 保存接单范围类目.
                        MMKVUtil.getInstance("acceptOption").put("acceptOptionRideCategoryChosen", callCategory);
                        // A category other than "all" or "onlyRealtime" is still saved but gets no
                        // spoken confirmation.
                        if ("all".equals(callCategory)) {
                            TTSUtil.speak("接听预约单已设置成功");
                        } else if ("onlyRealtime".equals(callCategory)) {
                            TTSUtil.speak("仅听实时单已设置成功");
                        }
                    } else if (realtimeDistance != null) {
                        // 保存实时单最大距离.
                        MMKVUtil.getInstance("acceptOption").put("acceptOptionCallDistanceChosen", realtimeDistance);
                        TTSUtil.speak("实时单范围" + realtimeDistance + "公里，已设置成功");
                    } else if (isAuto) {
                        // This branch is reached only when both callCategory and realtimeDistance
                        // are null. A non-null autoDistance means the range changed; null means
                        // auto mode was only switched on.
                        if (autoDistance != null) {
                            // 保存自动抢单距离.
                            MMKVUtil.getInstance("acceptOption").put("acceptOptionAutoDistanceChosen", autoDistance);
                            TTSUtil.speak("自动抢单范围" + autoDistance + "公里，已设置成功");
                        } else {
                            TTSUtil.speak("自动抢单已打开");
                        }
                    } else {
                        // This is reached when all the option arguments are null and isAuto is
                        // false, which means auto mode was switched off.
                        TTSUtil.speak("自动抢单已关闭");
                    }
                    // 保存接单方式.
                    MMKVUtil.getInstance("acceptOption").put("acceptOptionIsAuto", isAuto);
                } else if (response.getCode() == 98) {
                    // 重新获取自动抢单状态.
                    driverAutoGrabState();
                    // The server's message is shown while driverAutoGrabState updates the view
                    // separately when its own reply arrives.
                    mRootView.showMessage(response.getMsg());
                } else {
                    // Any other failure code shows a generic message and leaves the stored options
                    // as they were.
                    mRootView.showMessage("设置失败");
                }
            }
        });
    }

    /**
     * Passes the reply data straight to the view's setAutoGrab. A failed reply shows the server's
     * message instead. setRideAcceptOption also calls this to resync after code 98.
     */
    public void driverAutoGrabState () {
        String authorization = "Bearer " + MMKVUtil.getInstance("account").getString("token");
        handleWithObservable(mModel.driverAutoGrabState(authorization)).subscribe(new ErrorHandleSubscriber<BaseResponse<ResponseEntity.AutoGrabState>>(mErrorHandler) {

            @Override
            public void onNext(BaseResponse<ResponseEntity.AutoGrabState> response) {
                if (response.isSuccess()) {
                    mRootView.setAutoGrab(response.getData());
                } else {
                    mRootView.showMessage(response.getMsg());
                }
            }
        });
    }

    /**
     * true sends "designated_driver" and false sends "taxi_driver". The view is never told the
     * outcome; only the reply code is logged.
     */
    public void changeDriverMode(boolean isDesignated) {
        String authorization = "Bearer " + MMKVUtil.getInstance("account").getString("token");
        RequestEntity.DriverMode driverMode = new RequestEntity.DriverMode();
        driverMode.monitorMode = isDesignated ? "designated_driver" : "taxi_driver";
        handleWithObservableInIo(mModel.changeDriverMode(authorization, driverMode)).subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
            @Override
            public void onNext(BaseResponse response) {
                Timber.i("code: " + response.getCode());
            }

            // Overriding onError keeps failures away from mErrorHandler, so a failed mode change
            // is neither shown nor retried.
            @Override
            public void onError(Throwable e) {
                // do nothing.
            }
        });
    }

    public void getDriverMode() {
        String authorization = "Bearer " + MMKVUtil.getInstance("account").getString("token");
        handleWithObservable(mModel.getDriverMode(authorization)).subscribe(new ErrorHandleSubscriber<BaseResponse<RequestEntity.DriverMode>>(mErrorHandler) {
            @Override
            public void onNext(BaseResponse<RequestEntity.DriverMode> driverModeBaseResponse) {
                if (driverModeBaseResponse.isSuccess()) {
                    // Maps "designated_driver" to 1 and any other monitorMode, including null, to
                    // 0. This matches the strings that changeDriverMode sends.
                    mRootView.setDriverMode(TextUtils.equals(driverModeBaseResponse.getData().monitorMode, "designated_driver")  ? 1 : 0);
                } else {
                    mRootView.showMessage(driverModeBaseResponse.getMsg());
                }
            }
        });
    }
}
