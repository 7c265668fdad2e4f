/*
 * Contract for the settings screen. The Model logs out, checks the app version and fetches the
 * driver contact. The View receives the number to call and the version result.
 */
package com.alrevio.taxi.driver.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.alrevio.taxi.driver.base.BaseIView;
import com.alrevio.taxi.driver.mvp.model.entity.BaseResponse;
import com.alrevio.taxi.driver.mvp.model.entity.RequestEntity;
import com.alrevio.taxi.driver.mvp.model.entity.ResponseEntity;

import io.reactivex.Observable;

public interface SettingContract {

    //对于经常使用的关于UI的方法可以定义到BaseIView.java中,在Activity中实现即可
    //如果没有复杂的需求不建议写太多BaseView的方法
    //写一些简单的UI显示和隐藏,Toast和显示ProgressDialog的方法还是可以的
    interface View extends BaseIView {

        void callForCustomerService(String number);

        void checkVersion(ResponseEntity.Version version);

    }

    interface Model extends IModel {

        Observable<BaseResponse> logout(String authorization);

        Observable<BaseResponse<ResponseEntity.Version>> checkAppVersion(String authorization, RequestEntity.CheckVersionRequestEntity checkVersionRequestEntity);

        /**
         * Yields the contact entity bare, with no BaseResponse wrapper.
         */
        Observable<ResponseEntity.DriverContactResponseEntity> getDriverContact(String authorization);

    }
}
