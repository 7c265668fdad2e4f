/*
 * Contract for a paged withdrawal list that follows the wallet pattern. The model fetches with a
 * token and a typed RequestEntity.WithdrawList. The view switches load-more state and records when
 * all items have been loaded.
 */
package com.alrevio.taxi.driver.mvp.contract;

import android.app.Activity;

import com.jess.arms.mvp.IModel;
import com.alrevio.taxi.driver.base.BaseIView;
import com.alrevio.taxi.driver.mvp.model.entity.BaseResponse;
import com.alrevio.taxi.driver.mvp.model.entity.RequestEntity;
import com.alrevio.taxi.driver.mvp.model.entity.ResponseEntity;

import io.reactivex.Observable;

public interface WithdrawListContract {
    //对于经常使用的关于UI的方法可以定义到BaseIView.java中，在View中实现
    interface View extends BaseIView{
        Activity getActivity();
        /**
         * Unlike hasRequest in the wallet contract, this one takes no argument.
         */
        void hasRequest();
        void startLoadMore();
        void endLoadMore();
        void setIsLoadingAll(boolean b);
    }
    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,即是否使用缓存
    interface Model extends IModel {
        Observable<BaseResponse<ResponseEntity.WithdrawResponseEntity>> getWithdrawList(String token, RequestEntity.WithdrawList param);

    }
}
