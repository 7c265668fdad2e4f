/*
 * Contract for a paged wallet flow list. The model fetches one page using a token and an untyped
 * HashMap of parameters. The view exposes start and end hooks for loading more, plus a flag set
 * once everything is loaded.
 */
package com.alrevio.taxi.driver.mvp.contract;

import android.app.Activity;

import com.jess.arms.mvp.IModel;
import com.alrevio.taxi.driver.base.BaseIView;
import com.alrevio.taxi.driver.mvp.model.entity.BaseResponse;
import com.alrevio.taxi.driver.mvp.model.entity.ResponseEntity;

import io.reactivex.Observable;

import java.util.HashMap;

public interface WalletContract {

    interface View extends BaseIView {

        Activity getActivity();
        void hasRequest(boolean b);
        void startLoadMore();
        void endLoadMore();
        void setIsLoadingAll(boolean isLoadingAll);
    }



    interface Model extends IModel {

        /**
         * HashMap is a raw type here, so keys and values are not checked at compile time.
         */
        Observable<BaseResponse<ResponseEntity.FlowBundle>> getFlowList(String token, HashMap params);

    }
}
