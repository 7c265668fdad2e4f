/*
 * Contract for the profile screen. The Model fetches driver info, balance and counts, opens red
 * packets and logs out. The View shows each result through its own setter.
 */
package com.alrevio.taxi.driver.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.alrevio.taxi.driver.base.BaseIView;
import com.alrevio.taxi.driver.mvp.model.entity.BaseResponse;
import com.alrevio.taxi.driver.mvp.model.entity.ResponseEntity;

import io.reactivex.Observable;

public interface ProfileContract {
    //对于经常使用的关于UI的方法可以定义到BaseIView.java中,在Activity中实现即可
    //如果没有复杂的需求不建议写太多BaseView的方法
    //写一些简单的UI显示和隐藏,Toast和显示ProgressDialog的方法还是可以的
    interface View extends BaseIView {
        void setViewData(ResponseEntity.DriverResponseEntity driverResponse);

        /**
         * The balance reaches the View as a ready String, not as the DriverBalance entity that
         * driverBalance yields.
         */
        void setDriverBalance(String info);

        /**
         * Receives an int type together with a float amount for the opened packet.
         */
        void openRedPacket(int type, float amount);

        void setDriverCount(ResponseEntity.ProfileDriverCount info);
    }

    interface Model extends IModel {

        /**
         * Needs the driverId besides the authorization, and yields the entity bare, with no
         * BaseResponse wrapper.
         */
        Observable<ResponseEntity.DriverResponseEntity> getDriverInfo(String authorization, long driverId);

        Observable<BaseResponse> logout(String authorization);

        Observable<BaseResponse<ResponseEntity.DriverBalance>> driverBalance(String authorization);

        Observable<BaseResponse<ResponseEntity.OpenAllRedPacket>> driverOpenRedpacket(String authorization);

        Observable<BaseResponse<ResponseEntity.ProfileDriverCount>> driverCount(String authorization);
    }
}
