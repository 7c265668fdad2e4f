/*
 * Contract for a paged cash flow list. The model loads a FlowBundle from a token and a raw HashMap
 * of query values. The view toggles the request, load-more and all-loaded states.
 */
package com.alrevio.taxi.driver.mvp.contract;

import android.app.Activity;

import com.jess.arms.mvp.IModel;
import com.alrevio.taxi.driver.base.BaseIView;
import com.alrevio.taxi.driver.mvp.model.entity.BaseResponse;
import com.alrevio.taxi.driver.mvp.model.entity.ResponseEntity;

import io.reactivex.Observable;

import java.util.HashMap;

public interface CashFlowContract {
    //对于经常使用的关于UI的方法可以定义到BaseIView.java中,如显示隐藏进度条
    interface View extends BaseIView {
        Activity getActivity();

        void hasRequest(boolean start);

        void startLoadMore();

        void endLoadMore();

        void setIsLoadingAll(boolean isLoadingAll);
    }

    interface Model extends IModel {
        Observable<BaseResponse<ResponseEntity.FlowBundle>> getCashOrder(String token,HashMap value);
    }
}
