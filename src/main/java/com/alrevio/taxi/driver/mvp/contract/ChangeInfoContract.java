/*
 * Contract for changing info. The model sends a ChangeInfoRequestEntity with a token and returns
 * an untyped BaseResponse, and the view adds nothing beyond BaseIView.
 */
package com.alrevio.taxi.driver.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.alrevio.taxi.driver.base.BaseIView;
import com.alrevio.taxi.driver.mvp.model.entity.BaseResponse;
import com.alrevio.taxi.driver.mvp.model.entity.RequestEntity;

import io.reactivex.Observable;

public interface ChangeInfoContract {
    //对于经常使用的关于UI的方法可以定义到BaseIView.java中,如显示隐藏进度条
    interface View extends BaseIView {
    }

    interface Model extends IModel {
        Observable<BaseResponse> changeInfo(String token, RequestEntity.ChangeInfoRequestEntity entity);
    }


}
