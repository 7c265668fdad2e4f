/*
 * Loads the driver's bank cards into the injected mBankCards list and notifies the injected
 * adapter after each change. Each of the three request outcomes (success, non-success and error)
 * appends one BankCard with isEnd set. A finished request therefore leaves that marker as the last
 * row.
 */
package com.alrevio.taxi.driver.mvp.presenter;

import android.app.Application;

import androidx.recyclerview.widget.RecyclerView;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.alrevio.taxi.driver.app.utils.MMKVUtil;
import com.alrevio.taxi.driver.base.BasePresenter;
import com.alrevio.taxi.driver.mvp.contract.BankCardListContract;
import com.alrevio.taxi.driver.mvp.model.entity.BankCard;
import com.alrevio.taxi.driver.mvp.model.entity.BaseResponse;
import com.alrevio.taxi.driver.mvp.model.entity.ResponseEntity;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class BankCardListPresenter extends BasePresenter<BankCardListContract.Model, BankCardListContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;
    /**
     * Changed only in place by clear, addAll and add and never reassigned, so any holder of this
     * same list sees every change.
     */
    @Inject
    List<BankCard> mBankCards;
    @Inject
    RecyclerView.Adapter mAdapter;

    @Inject
    public BankCardListPresenter(BankCardListContract.Model model, BankCardListContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    /**
     * With refresh true the list is emptied and the adapter notified before the request starts.
     * With refresh false the new cards and another end marker go after the existing rows; e.g. two
     * cards loaded twice without refresh gives card, card, end, card, card, end.
     */
    public void getBankCardList(boolean refresh) {
        if (refresh) {
            mBankCards.clear();
            mAdapter.notifyDataSetChanged();
        }

        MMKVUtil util = MMKVUtil.getInstance("account");
        String token = "Bearer " + util.getString("token");
        handleWithObservable(mModel.driverBank(token))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<ResponseEntity.BankCardListResponseEntity>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<ResponseEntity.BankCardListResponseEntity> baseResponse) {
                        if (baseResponse.isSuccess()) {
                            // Cards keep the response's order and land ahead of the end marker
                            // added next.
                            mBankCards.addAll(baseResponse.getData().bankList);
                            BankCard bankCard = new BankCard(); // 如果请求成功需要添加多一条最后一条没有边界线的最后一条记录
                            bankCard.isEnd = true;
                            mBankCards.add(bankCard);
                            mAdapter.notifyDataSetChanged();
                        } else {
                            BankCard bankCard = new BankCard(); // 即使请求失败也要添加一条没有边界线的最后一条记录
                            bankCard.isEnd = true;
                            mBankCards.add(bankCard);
                            mAdapter.notifyDataSetChanged();
                        }
                    }

                    // Calls super, so mErrorHandler is told about errors from this request.
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // 即使请求失败也要添加一条没有边界线的最后一条记录
                        BankCard bankCard = new BankCard();
                        // super.onError runs before the marker is added, so the handler reports
                        // first and the list still gets its last row.
                        bankCard.isEnd = true;
                        mBankCards.add(bankCard);
                        mAdapter.notifyDataSetChanged();
                    }
                });
    }
}
