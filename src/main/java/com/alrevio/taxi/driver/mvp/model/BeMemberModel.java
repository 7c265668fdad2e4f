/*
 * Activity-scoped data source for a membership payment flow. It computes a payment, submits it,
 * then queries the result by order id. Each call obtains CommonService from the repository manager
 * and returns its Observable untouched. Gson and Application are injected as fields and nulled in
 * onDestroy.
 */
package com.alrevio.taxi.driver.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.alrevio.taxi.driver.mvp.contract.BeMemberContract;
import com.alrevio.taxi.driver.mvp.model.api.service.CommonService;
import com.alrevio.taxi.driver.mvp.model.entity.BaseResponse;
import com.alrevio.taxi.driver.mvp.model.entity.RequestEntity;
import com.alrevio.taxi.driver.mvp.model.entity.ResponseEntity;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class BeMemberModel extends BaseModel implements BeMemberContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public BeMemberModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }


    /**
     * Uses the same MemberComputePaymentRequestEntity type as payToBeMember, so one request object
     * can serve for both the quote and the actual payment.
     */
    @Override
    public Observable<BaseResponse<ResponseEntity.MemberComputePaymentResponseEntity>> getMemberPaymentCompute(String token, RequestEntity.MemberComputePaymentRequestEntity param) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getMemberPaymentCompute(token,param);
    }

    @Override
    public Observable<BaseResponse<ResponseEntity.MemberPaymentResponseEntity>> payToBeMember(String token, RequestEntity.MemberComputePaymentRequestEntity param) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).payToBeMember(token,param);
    }


    /**
     * Unlike most ids in these contracts, orderId is a String, and it is passed through without
     * parsing.
     */
    @Override
    public Observable<BaseResponse<ResponseEntity.QueryPaymentResultResponseEntity>> queryPaymentResult(String token, String orderId) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).queryPaymentResult(token,orderId);
    }
}
