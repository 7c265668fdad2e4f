/*
 * Drives a driver's bank card and withdrawal screen. Each public method reads the saved token from
 * the "account" MMKV store, calls one endpoint on the injected model, and reports the outcome back
 * to the view. Loading the card list refills the injected card list and picks which card to show
 * as the withdrawal target, remembering that choice under "withdrawBankId". Adding, updating and
 * deleting a card all take a verification code and close the screen once the server accepts them.
 * The search methods feed area, bank and branch results to the view, and adding or updating a card
 * takes a numeric id for its unionBankId.
 */
package com.alrevio.taxi.driver.mvp.presenter;

import android.app.Application;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.alrevio.taxi.driver.app.EventBusTags;
import com.alrevio.taxi.driver.app.utils.LocalUtil;
import com.alrevio.taxi.driver.app.utils.MMKVUtil;
import com.alrevio.taxi.driver.base.BasePresenter;
import com.alrevio.taxi.driver.mvp.contract.MoneyContract;
import com.alrevio.taxi.driver.mvp.model.entity.BankCard;
import com.alrevio.taxi.driver.mvp.model.entity.BaseResponse;
import com.alrevio.taxi.driver.mvp.model.entity.RequestEntity;
import com.alrevio.taxi.driver.mvp.model.entity.ResponseEntity;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import retrofit2.Response;

@ActivityScope
public class MoneyPresenter extends BasePresenter<MoneyContract.Model, MoneyContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;
    /**
     * The card list that getBankCardList empties and then refills from the server response;
     * mAdapter is notified after the emptying step.
     */
    @Inject
    List<BankCard> mBankCards;
    @Inject
    RecyclerView.Adapter mAdapter;

    /**
     * Model and view are handed to BasePresenter, and every method below reaches them through
     * mModel and mRootView.
     */
    @Inject
    public MoneyPresenter(MoneyContract.Model model, MoneyContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        // Base teardown runs first, then the references to app-wide objects are dropped so the
        // finished screen's presenter no longer holds them.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    private boolean hasGotToken = false;

    public void initAccessTokenWithAkSk() {
        mRootView.hideCamera(View.GONE);
    }

    public boolean checkTokenStatus() {
        if (!hasGotToken) {
            mRootView.showMessage("token还未成功获取");
        }
        return hasGotToken;
    }

    public void getBankCardList() {
        // 提前清空 mAdapter
        mBankCards.clear();
        // Emptying the list and notifying the adapter before the request starts makes old cards
        // disappear at once instead of staying visible while the network call runs.
        mAdapter.notifyDataSetChanged();
        // The header is rebuilt on every call from the stored token, so a token saved after login
        // is picked up without recreating the presenter.
        String authorization = "Bearer " + MMKVUtil.getInstance("account").getString("token");
        handleWithObservable(mModel.driverBank(authorization)).subscribe(new ErrorHandleSubscriber<BaseResponse<ResponseEntity.BankCardListResponseEntity>>(mErrorHandler) {
            @Override
            public void onNext(BaseResponse<ResponseEntity.BankCardListResponseEntity> entity) {
                // An empty card list is handled like a failure: the view receives null, the same
                // as in onError.
                if (entity.isSuccess() && entity.getData().bankList.size() > 0) {
                    mBankCards.addAll(entity.getData().bankList);
                    // Selection example: the server returns cards with ids 7 and 9; if 9 is saved,
                    // card 9 is shown; if 5 is saved, nothing matches and the fallback below shows
                    // card 7 and saves 7.
                    long bankID = MMKVUtil.getInstance("account").getLong("withdrawBankId");
                    boolean find = false;
                    // The loop has no break, so if several cards carry the saved id, setBankCard
                    // runs once per match and the last match is what the view keeps.
                    for (BankCard b : entity.getData().bankList) {
                        if (bankID == b.id) {
                            mRootView.setBankCard(b);
                            find = true;
                        }
                    }
                    // No saved id matched, so the first card becomes the withdrawal card and its
                    // id is persisted, making later loads pick it directly.
                    if (!find) {
                        mRootView.setBankCard(entity.getData().bankList.get(0));
                        MMKVUtil.getInstance("account").put("withdrawBankId", entity.getData().bankList.get(0).id);
                    }
                }else {
                    mRootView.setBankCard(null);
                }
            }

            @Override
            public void onError(Throwable e) {
                mRootView.setBankCard(null);
            }
        });
    }

    public void sendSMS(String phone) {
        handleWithObservable(mModel.sendSMS(phone)).subscribe(new ErrorHandleSubscriber<Response<Void>>(mErrorHandler) {
            @Override
            public void onNext(Response<Void> responseEntityResponse) {
                // The body type is Void, so the HTTP status code is the only signal read here, and
                // only 200 takes the success branch.
                if (responseEntityResponse.code() == 200) {
                    mRootView.sendSMSSuccess();
                } else {
                    mRootView.showMessage("发送失败");
                    mRootView.sendSMSSuccess();
                }
            }

            @Override
            public void onError(Throwable e) {
                mRootView.showMessage("发送失败");
            }
        });
    }

    /**
     * Copies name, bank name and card number from bankCard into a fresh request body; unionBankId
     * comes from the id argument, not from bankCard.
     */
    public void driverBankAdd(BankCard bankCard, long id, String verifyCode) {
        RequestEntity.DriverBankAdd driverBankAdd = new RequestEntity.DriverBankAdd();
        driverBankAdd.bankName = bankCard.bankName;
        driverBankAdd.name = bankCard.name;
        driverBankAdd.cardNumber = bankCard.cardNumber;
        driverBankAdd.unionBankId = id;
        String authorization = "Bearer " + MMKVUtil.getInstance("account").getString("token");
        handleWithObservable(mModel.driverBankAdd(authorization, verifyCode, driverBankAdd)).subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
            @Override
            public void onNext(BaseResponse entityResponse) {
                if (entityResponse.isSuccess()) {
                    mRootView.showMessage("添加成功");
                    // On success the screen closes itself, so the caller does not need to refresh
                    // anything afterwards.
                    mRootView.killMyself();
                }else {
                    // A response that arrives but reports failure shows the server's own message;
                    // a network or parse failure shows the fixed text in onError instead.
                    mRootView.showMessage(entityResponse.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                mRootView.showMessage("添加失败");
            }
        });
    }

    /**
     * bankID selects which saved card is changed, while uid goes into the body as unionBankId; the
     * body is built the same way as in driverBankAdd.
     */
    public void driverBankIdUpdate(BankCard bankCard, long bankID, long uid, String verifyCode) {
        RequestEntity.DriverBankAdd driverBankAdd = new RequestEntity.DriverBankAdd();
        driverBankAdd.bankName = bankCard.bankName;
        driverBankAdd.name = bankCard.name;
        driverBankAdd.cardNumber = bankCard.cardNumber;
        driverBankAdd.unionBankId = uid;
        String authorization = "Bearer " + MMKVUtil.getInstance("account").getString("token");
        handleWithObservable(mModel.driverBankIdUpdate(authorization, verifyCode, bankID, driverBankAdd)).subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
            @Override
            public void onNext(BaseResponse entityResponse) {
                if (entityResponse.isSuccess()) {
                    mRootView.showMessage("修改成功");
                    mRootView.killMyself();
                }else {
                    mRootView.showMessage(entityResponse.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                mRootView.showMessage("修改失败");
            }
        });
    }

    public void driverBankIdDelete(long bankID, String verifyCode) {
        // An id of 0 is rejected locally with the delete-failed message and no request is sent.
        if (bankID == 0){
            mRootView.showMessage("删除失败");
            return;
        }
        String authorization = "Bearer " + MMKVUtil.getInstance("account").getString("token");
        handleWithObservable(mModel.driverBankIdDelete(authorization, verifyCode, bankID)).subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
            @Override
            public void onNext(BaseResponse entityResponse) {
                if (entityResponse.isSuccess()) {
                    mRootView.showMessage("删除成功");
                    mRootView.killMyself();
                }else {
                    mRootView.showMessage(entityResponse.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                mRootView.showMessage("删除失败");
            }
        });
    }

    /**
     * Validates the typed amount before any request: an empty string and any text starting with
     * "." are refused with a message.
     */
    public void driverWithdraw(long bankID, String amount) {
        if (TextUtils.isEmpty(amount)){
            mRootView.showMessage("请输入金额");
            return;
        }
        // For example ".5" is refused here while "0.5" passes and is sent unchanged.
        if (amount.startsWith(".")){
            mRootView.showMessage("请输入有效金额");
            return;
        }
        String authorization = "Bearer " + MMKVUtil.getInstance("account").getString("token");
        RequestEntity.DriverWithdraw driverWithdraw = new RequestEntity.DriverWithdraw();
        // The amount goes to the server as the typed string; it is converted to a number only
        // after success.
        driverWithdraw.amount = amount;
        driverWithdraw.bankId = bankID;
        handleWithObservable(mModel.driverWithdraw(authorization, driverWithdraw)).subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
            @Override
            public void onNext(BaseResponse entityResponse) {
                if (entityResponse.isSuccess()) {
                    mRootView.showMessage("提现成功");
                    // Example: "12.50" parses to 12.5, which the view applies to its own balance
                    // display before the withdrawal flow is ended.
                    mRootView.applySavingMoney(Double.parseDouble(amount));
                    mRootView.withdrawOptionEnded();
                }else {
                    mRootView.showMessage(entityResponse.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                // LocalUtil turns the throwable into a Message whose what marks HTTP errors and
                // whose arg1 carries the status code.
                Message message = LocalUtil.handleWithThrowableWithMessage(e);
                if (message.what == EventBusTags.HTTP_ERROR_CODE){
                    if (message.arg1 == 406){
                        mRootView.showMessage("提现失败,请稍后重试");
                    }
                }else {
                    // Errors that are not HTTP errors fall back to the standard
                    // ErrorHandleSubscriber handling through the shared RxErrorHandler.
                    super.onError(e);
                }
            }
        });
    }


    /**
     * Searches regions by keyword; with no onError override, network failures go to the default
     * RxErrorHandler handling.
     */
    public void searchCardOpenArea(String keyword) {
        String authorization = "Bearer " + MMKVUtil.getInstance("account").getString("token");
        handleWithObservable(mModel.getBankCardOpenArea(authorization, keyword)).subscribe(new ErrorHandleSubscriber<BaseResponse<ResponseEntity.BankCardOpenAreaData>>(mErrorHandler) {
            @Override
            public void onNext(BaseResponse<ResponseEntity.BankCardOpenAreaData> entityResponse) {
                // Success alone is not enough: a success response with null data also takes the
                // message branch.
                if (entityResponse.isSuccess() && entityResponse.getData() != null){
                    mRootView.setCardOpenArea(entityResponse.getData().sysRegions);
                }else {
                    mRootView.showMessage(entityResponse.getMsg());
                }
            }
        });
    }

    public void searchCardOpenBank(String keyword) {
        String authorization = "Bearer " + MMKVUtil.getInstance("account").getString("token");
        handleWithObservable(mModel.getBankCardOpenBank(authorization, keyword)).subscribe(new ErrorHandleSubscriber<BaseResponse<ResponseEntity.BankCardOpenBankData>>(mErrorHandler) {
            @Override
            public void onNext(BaseResponse<ResponseEntity.BankCardOpenBankData> entityResponse) {
                if (entityResponse.isSuccess() && entityResponse.getData() != null){
                    mRootView.setCardOpenBank(entityResponse.getData().bankInfos);
                }else {
                    mRootView.showMessage(entityResponse.getMsg());
                }
            }
        });
    }

    /**
     * Branch lookup needs both a bank id and an area id, typically taken from the two searches
     * above.
     */
    public void searchCardOpenBankBranch(long bankID, long areaID) {
        String authorization = "Bearer " + MMKVUtil.getInstance("account").getString("token");
        handleWithObservable(mModel.getBankCardOpenBankBranch(authorization, bankID, areaID)).subscribe(new ErrorHandleSubscriber<BaseResponse<ResponseEntity.BankCardOpenBankBranchData>>(mErrorHandler) {
            @Override
            public void onNext(BaseResponse<ResponseEntity.BankCardOpenBankBranchData> entityResponse) {
                if (entityResponse.isSuccess() && entityResponse.getData() != null){
                    mRootView.setCardOpenBankBranch(entityResponse.getData().unionBankInfos);
                }else {
                    mRootView.showMessage(entityResponse.getMsg());
                }
            }
        });
    }

    /**
     * Loads a default region for the view; a failed or empty response is ignored silently, with no
     * message shown.
     */
    public void searchCardOpenBankBranchDefault() {
        String authorization = "Bearer " + MMKVUtil.getInstance("account").getString("token");
        handleWithObservable(mModel.getBankCardOpenAreaDefault(authorization)).subscribe(new ErrorHandleSubscriber<BaseResponse<ResponseEntity.BankCardOpenAreaDefault>>(mErrorHandler) {
            @Override
            public void onNext(BaseResponse<ResponseEntity.BankCardOpenAreaDefault> entityResponse) {
                if (entityResponse.isSuccess() && entityResponse.getData() != null){
                    mRootView.setCardOpenAreaDefault(entityResponse.getData().sysRegion);
                }
            }
        });
    }
}
