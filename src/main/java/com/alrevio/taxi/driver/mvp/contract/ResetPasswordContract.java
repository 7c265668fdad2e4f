/*
 * Contract for password reset: the Model sends a PasswordRequestEntity through
 * driverForgetPassword, and the View reports resetSuccess or starts an SMS countdown.
 */
package com.alrevio.taxi.driver.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.alrevio.taxi.driver.base.BaseIView;
import com.alrevio.taxi.driver.mvp.model.entity.BaseResponse;
import com.alrevio.taxi.driver.mvp.model.entity.RequestEntity;

import io.reactivex.Observable;

public interface ResetPasswordContract {
    //对于经常使用的关于UI的方法可以定义到BaseIView.java中,在Activity中实现即可
    //如果没有复杂的需求不建议写太多BaseView的方法
    //写一些简单的UI显示和隐藏,Toast和显示ProgressDialog的方法还是可以的
    interface View extends BaseIView {
        void resetSuccess();

        void sendSMSCountDown();
    }

    interface Model extends IModel {

        /**
         * Yields an untyped BaseResponse, so only the wrapper status tells success.
         */
        Observable<BaseResponse> driverForgetPassword(String authorization, RequestEntity.PasswordRequestEntity passwordRequestEntity);
    }
}
