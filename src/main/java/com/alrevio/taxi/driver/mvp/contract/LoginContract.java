/*
 * Handles driver login: the Model turns a phone number and password into an Observable of a
 * wrapped login response, and the View is told through loginSuccess once that response is handled.
 */
package com.alrevio.taxi.driver.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.alrevio.taxi.driver.base.BaseIView;
import com.alrevio.taxi.driver.mvp.model.entity.BaseResponse;
import com.alrevio.taxi.driver.mvp.model.entity.ResponseEntity;

import io.reactivex.Observable;

public interface LoginContract {
    //对于经常使用的关于UI的方法可以定义到BaseIView.java中,在Activity中实现即可
    //如果没有复杂的需求不建议写太多BaseView的方法
    //写一些简单的UI显示和隐藏,Toast和显示ProgressDialog的方法还是可以的
    interface View extends BaseIView {

        void loginSuccess();
    }

    interface Model extends IModel {

        Observable<BaseResponse<ResponseEntity.LoginResponseEntity>> login(String phone, String password);
    }
}
