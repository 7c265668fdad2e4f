/*
 * Contract for the bank card list. The model fetches the driver's cards with a token as one
 * Observable of BaseResponse. The view combines IView and BaseIView and exposes its Activity for
 * code that needs one.
 */
package com.alrevio.taxi.driver.mvp.contract;

import android.app.Activity;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.alrevio.taxi.driver.base.BaseIView;
import com.alrevio.taxi.driver.mvp.model.entity.BaseResponse;
import com.alrevio.taxi.driver.mvp.model.entity.ResponseEntity;

import io.reactivex.Observable;

public interface BankCardListContract {
    //对于经常使用的关于UI的方法可以定义到BaseIView.java中,如显示隐藏进度条
    interface View extends IView, BaseIView {
        Activity getActivity();
    }

    interface Model extends IModel {
        Observable<BaseResponse<ResponseEntity.BankCardListResponseEntity>> driverBank(String token);
    }
}
