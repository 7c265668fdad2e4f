/*
 * Contract for a membership payment flow. The model computes the amount, starts the payment and
 * queries its result by reference, each as a token-authenticated Observable. The view shows the
 * computed figures and exposes its Activity and root view.
 */
package com.alrevio.taxi.driver.mvp.contract;

import android.app.Activity;

import com.jess.arms.mvp.IModel;
import com.alrevio.taxi.driver.base.BaseIView;
import com.alrevio.taxi.driver.mvp.model.entity.BaseResponse;
import com.alrevio.taxi.driver.mvp.model.entity.RequestEntity;
import com.alrevio.taxi.driver.mvp.model.entity.ResponseEntity;

import io.reactivex.Observable;

public interface BeMemberContract {
    //对于经常使用的关于UI的方法可以定义到BaseIView.java中,如显示隐藏进度条
    interface View extends BaseIView {
        Activity getActivity();
        void setCompute(ResponseEntity.MemberComputePaymentResponseEntity result);
        android.view.View getRootView();
    }

    interface Model extends IModel {
        Observable<BaseResponse<ResponseEntity.MemberComputePaymentResponseEntity>> getMemberPaymentCompute(String token, RequestEntity.MemberComputePaymentRequestEntity entity);
        /**
         * Takes the same request entity type as getMemberPaymentCompute, so one entity can serve
         * both the compute and the pay call.
         */
        Observable<BaseResponse<ResponseEntity.MemberPaymentResponseEntity>> payToBeMember(String token, RequestEntity.MemberComputePaymentRequestEntity entity);
        Observable<BaseResponse<ResponseEntity.QueryPaymentResultResponseEntity>> queryPaymentResult(String token, String reference);
    }
}
