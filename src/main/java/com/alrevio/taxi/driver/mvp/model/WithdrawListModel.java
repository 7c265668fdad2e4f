/*
 * Model behind the withdrawal-list screen: it fetches withdrawal records through CommonService.
 * Unlike WalletModel, it extends the app's own com.alrevio.taxi.driver.base.BaseModel, from which
 * it gets mRepositoryManager. Gson and Application are injected into the fields after construction
 * and cleared again in onDestroy.
 */
package com.alrevio.taxi.driver.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.alrevio.taxi.driver.base.BaseModel;
import com.alrevio.taxi.driver.mvp.contract.WithdrawListContract;
import com.alrevio.taxi.driver.mvp.model.api.service.CommonService;
import com.alrevio.taxi.driver.mvp.model.entity.BaseResponse;
import com.alrevio.taxi.driver.mvp.model.entity.RequestEntity;
import com.alrevio.taxi.driver.mvp.model.entity.ResponseEntity;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class WithdrawListModel extends BaseModel implements WithdrawListContract.Model {

    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public WithdrawListModel(IRepositoryManager repositoryManager) {
        // The repository manager goes to the app's BaseModel, whose mRepositoryManager
        // getWithdrawList uses later.
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<BaseResponse<ResponseEntity.WithdrawResponseEntity>> getWithdrawList(String token, RequestEntity.WithdrawList withdrawList) {
        // The token and the RequestEntity.WithdrawList request object are handed to the service
        // unchanged, and the caller receives the service's Observable as is.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getWithdrawList(token, withdrawList);
    }
}
