/*
 * Contract for withdrawals and bank card management. The Model reads and saves cards, looks up the
 * opening bank, area and branch, sends an SMS, and adds, updates, deletes or withdraws. The View
 * receives card data, lookup lists and popups. Model calls return three shapes: a bare entity, a
 * BaseResponse wrapper, or a Retrofit Response<Void> with no body. Callers must read each shape in
 * its own way.
 */
package com.alrevio.taxi.driver.mvp.contract;

import android.app.Activity;
import android.content.Context;

import com.jess.arms.mvp.IModel;
import com.alrevio.taxi.driver.base.BaseIView;
import com.alrevio.taxi.driver.mvp.model.entity.BankCard;
import com.alrevio.taxi.driver.mvp.model.entity.BaseResponse;
import com.alrevio.taxi.driver.mvp.model.entity.OtherEntity;
import com.alrevio.taxi.driver.mvp.model.entity.RequestEntity;
import com.alrevio.taxi.driver.mvp.model.entity.ResponseEntity;

import io.reactivex.Observable;

import java.io.File;
import java.util.List;

import retrofit2.Response;

public interface MoneyContract {

    //对于经常使用的关于UI的方法可以定义到BaseIView.java中,在Activity中实现即可
    //如果没有复杂的需求不建议写太多BaseView的方法
    //写一些简单的UI显示和隐藏,Toast和显示ProgressDialog的方法还是可以的
    interface View extends BaseIView {
        /**
         * The codes 0, 1 and 2 line up by name with driverBankAdd, driverBankIdUpdate and
         * driverBankIdDelete.
         */
        int OPTION_ADD = 0;
        int OPTION_UPDATE = 1;
        int OPTION_DELETE = 2;
        /**
         * WITHDRAW_MODE and MANAGE_MODE reuse the values 0 and 1, so an int holding one of these
         * cannot be told apart from OPTION_ADD or OPTION_UPDATE.
         */
        int WITHDRAW_MODE = 0;
        int MANAGE_MODE = 1;

        void setBankCard(BankCard bankCard);

        void applySavingMoney(double money);

        void withdrawOptionEnded();

        void infoPopText(String text);

        void setCardOpenArea(List<OtherEntity.BankCardOpenArea> list);

        void setCardOpenBankBranch(List<OtherEntity.BankCardOpenBankBranch> list);

        void setCardOpenBank(List<OtherEntity.BankCardOpenBank> list);

        void sendSMSSuccess();

        void alertText(String title, String msg);

        void setCardOpenAreaDefault(OtherEntity.BankCardOpenArea areaCode);

        /**
         * requestCode identifies which camera request the View should close.
         */
        void hideCamera(int requestCode);

        /**
         * Needs a Context to produce the File that a captured image is saved to.
         */
        File getSaveFile(Context context);

        Activity getActivity();
    }

    interface Model extends IModel {
        Observable<ResponseEntity.BankCardResponseEntity> getBankCard(String authorization);

        Observable<ResponseEntity.WithDrawItemResponseEntity> applyMoney(String authorization, String data);

        /**
         * saveBankCard and sendSMS give a Response<Void>, so success can only be read from the
         * HTTP status, not from a body.
         */
        Observable<Response<Void>> saveBankCard(String authorization, RequestEntity.BankCardRequestEntity bankCardRequestEntity);

        /**
         * Needs both a bank id and a province id, so it can only be called once both choices are
         * known.
         */
        Observable<BaseResponse<ResponseEntity.BankCardOpenBankBranchData>> getBankCardOpenBankBranch(String authorization, long bankId, long provinceId);

        /**
         * Area lookup takes a branchArea string, while the bank lookup below takes a code string.
         */
        Observable<BaseResponse<ResponseEntity.BankCardOpenAreaData>> getBankCardOpenArea(String authorization, String branchArea);

        Observable<BaseResponse<ResponseEntity.BankCardOpenBankData>> getBankCardOpenBank(String authorization, String code);

        Observable<BaseResponse> driverBankAdd(String authorization, String type, RequestEntity.DriverBankAdd driverBankAdd);

        Observable<Response<Void>> sendSMS(String authorization);

        Observable<BaseResponse<ResponseEntity.BankCardOpenAreaDefault>> getBankCardOpenAreaDefault(String authorization);

        /**
         * Update and delete name the card by bankId and also pass the same type string that
         * driverBankAdd takes.
         */
        Observable<BaseResponse> driverBankIdUpdate(String authorization, String type, long bankId, RequestEntity.DriverBankAdd driverBankAdd);

        Observable<BaseResponse> driverBankIdDelete(String authorization, String type, long bankId);

        Observable<BaseResponse<ResponseEntity.BankCardListResponseEntity>> driverBank(String authorization);

        Observable<BaseResponse> driverWithdraw(String authorization, RequestEntity.DriverWithdraw driverWithdraw);
    }
}
