/*
 * Contract for the driver mode settings. The Model reads the threshold, the driver mode and the
 * auto-grab state, and writes the ride accept option and the mode. The View shows results through
 * setAutoGrab and setDriverMode.
 */
package com.alrevio.taxi.driver.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.alrevio.taxi.driver.base.BaseIView;
import com.alrevio.taxi.driver.mvp.model.entity.BaseResponse;
import com.alrevio.taxi.driver.mvp.model.entity.RequestEntity;
import com.alrevio.taxi.driver.mvp.model.entity.ResponseEntity;
import com.alrevio.taxi.driver.mvp.model.entity.WarmUpAutoRide;

import io.reactivex.Observable;

public interface ModeSettingContract {

    //对于经常使用的关于UI的方法可以定义到BaseIView.java中,在Activity中实现即可
    //如果没有复杂的需求不建议写太多BaseView的方法
    //写一些简单的UI显示和隐藏,Toast和显示ProgressDialog的方法还是可以的
    interface View extends BaseIView {
        /**
         * Side codes are TOP 0, LEFT 1, BOTTOM 2 and RIGHT 3, so they are not numbered in the
         * order they are declared.
         */
        int LEFT = 1;
        int TOP = 0;
        int BOTTOM = 2;
        int RIGHT = 3;

        void setAutoGrab(ResponseEntity.AutoGrabState autoGrabState);

        void setDriverMode(int mode);
    }

    interface Model extends IModel {

        Observable<BaseResponse<WarmUpAutoRide>> driverThreshold(String authorization);

        /**
         * Reads a RequestEntity.DriverMode, the same type that changeDriverMode sends.
         */
        Observable<BaseResponse<RequestEntity.DriverMode>> getDriverMode(String authorization);

        Observable<BaseResponse<ResponseEntity.AutoGrabState>> driverAutoGrabState(String authorization);

        /**
         * The two write calls return an untyped BaseResponse, so only the wrapper reports the
         * outcome.
         */
        Observable<BaseResponse> setRideAcceptOption(String authorization, RequestEntity.RideAcceptOptionRequestEntity rideAcceptOptionRequestEntity);

        Observable<BaseResponse> changeDriverMode(String authorization, RequestEntity.DriverMode driverMode);
    }
}
