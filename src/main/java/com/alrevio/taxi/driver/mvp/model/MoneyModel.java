/*
 * Supplies the money screen's server calls: bank card lookup and saving, withdrawal requests, SMS
 * sending, and the driver's bank account list with add, update and delete. It also covers the
 * area, bank and branch lookups used for picking where a card was opened. Every method fetches
 * CommonService from the repository manager inherited from BaseModel and hands back that service's
 * Observable unchanged, passing the token through as given. Gson and Application arrive by field
 * injection after construction and are cleared in onDestroy.
 */
package com.alrevio.taxi.driver.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.alrevio.taxi.driver.base.BaseModel;
import com.alrevio.taxi.driver.mvp.contract.MoneyContract;
import com.alrevio.taxi.driver.mvp.model.api.service.CommonService;
import com.alrevio.taxi.driver.mvp.model.entity.BaseResponse;
import com.alrevio.taxi.driver.mvp.model.entity.RequestEntity;
import com.alrevio.taxi.driver.mvp.model.entity.ResponseEntity;

import io.reactivex.Observable;

import javax.inject.Inject;

import retrofit2.Response;

/**
 * The constructor takes only the repository manager. Gson and Application are set afterwards by
 * MoneyModel_MembersInjector, so they are null while the constructor runs.
 */
@ActivityScope
public class MoneyModel extends BaseModel implements MoneyContract.Model {

    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public MoneyModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        // The base class is torn down first. Then the two injected references are dropped so the
        // model no longer keeps the Application or Gson reachable.
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<ResponseEntity.BankCardResponseEntity> getBankCard(String token) {
        // Only builds the Observable. Whether and when the request runs depends on the caller
        // subscribing to it.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getBankCard(token);
    }

    @Override
    public Observable<Response<Void>> saveBankCard(String token, RequestEntity.BankCardRequestEntity bankCard) {
        // Response<Void> gives the caller the HTTP status and headers but no parsed body, the same
        // as sendSMS below.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).saveBankCard(token, bankCard);
    }

    @Override
    public Observable<ResponseEntity.WithDrawItemResponseEntity> applyMoney(String token, String money) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).applyMoney(token, money);
    }

    @Override
    public Observable<BaseResponse<ResponseEntity.BankCardListResponseEntity>> driverBank(String token) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).driverBank(token);
    }

    @Override
    public Observable<Response<Void>> sendSMS(String token) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).sendSMS(token);
    }

    @Override
    public Observable<BaseResponse> driverBankAdd(String token, String code, RequestEntity.DriverBankAdd bankAddEntity) {
        // The code argument is forwarded next to the token and the account data. The update and
        // delete calls follow the same pattern and also take the account id as a long.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).driverBankAdd(token, code, bankAddEntity);
    }

    @Override
    public Observable<BaseResponse> driverBankIdUpdate(String token, String code, long bankAddId, RequestEntity.DriverBankAdd addEntity) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).driverBankIdUpdate(token, code, bankAddId, addEntity);
    }

    @Override
    public Observable<BaseResponse> driverBankIdDelete(String token, String code, long bankAddId) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).driverBankIdDelete(token, code, bankAddId);
    }

    @Override
    public Observable<BaseResponse> driverWithdraw(String token, RequestEntity.DriverWithdraw driverWithdraw) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).driverWithdraw(token, driverWithdraw);
    }

    @Override
    public Observable<BaseResponse<ResponseEntity.BankCardOpenAreaData>> getBankCardOpenArea(String token, String code) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getBankCardOpenArea(token, code);
    }

    @Override
    public Observable<BaseResponse<ResponseEntity.BankCardOpenBankData>> getBankCardOpenBank(String token, String areaId) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getBankCardOpenBank(token, areaId);
    }

    @Override
    public Observable<BaseResponse<ResponseEntity.BankCardOpenBankBranchData>> getBankCardOpenBankBranch(String token, long searchAreaId, long subBankId) {
        // The branch lookup takes two numeric ids, an area and a sub-bank, unlike the area and
        // bank lookups above, which take strings.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getBankCardOpenBankBranch(token, searchAreaId, subBankId);
    }

    @Override
    public Observable<BaseResponse<ResponseEntity.BankCardOpenAreaDefault>> getBankCardOpenAreaDefault(String token) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getBankCardOpenAreaDefault(token);
    }
}
