/*
 * Loads three independent items for a recommendation screen: a code URL, the reward values and a
 * code string for a given position. Each method reads the bearer token from the "account" store,
 * passes the model's observable through handleWithObservable and sends the result to the view.
 * Server-side failures show the server's message. Transport errors go to the injected error
 * handler. The three calls share no state and need no particular order.
 */
package com.alrevio.taxi.driver.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.alrevio.taxi.driver.app.utils.MMKVUtil;
import com.alrevio.taxi.driver.base.BasePresenter;
import com.alrevio.taxi.driver.mvp.contract.ShowRecommendCodeContract;
import com.alrevio.taxi.driver.mvp.model.entity.BaseResponse;
import com.alrevio.taxi.driver.mvp.model.entity.OtherEntity;
import com.alrevio.taxi.driver.mvp.model.entity.ResponseEntity;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class ShowRecommendCodePresenter extends BasePresenter<ShowRecommendCodeContract.Model, ShowRecommendCodeContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;
    private String appRecReward;
    private String wxappRecReward;

    @Inject
    public ShowRecommendCodePresenter(ShowRecommendCodeContract.Model model, ShowRecommendCodeContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // These references are dropped after the base teardown so the destroyed presenter stops
        // holding them.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    public void getCode() {
        String token = "Bearer " + MMKVUtil.getInstance("account").getString("token");
        handleWithObservable(mModel.getWxMinaCode(token)).subscribe(new ErrorHandleSubscriber<BaseResponse<ResponseEntity.Url>>(mErrorHandler) {
            @Override
            public void onNext(BaseResponse<ResponseEntity.Url> response) {
                // On success the URL goes to setCode. Otherwise only the server's message is
                // shown.
                if (response.isSuccess()) {
                    mRootView.setCode(response.getData().url);
                } else {
                    mRootView.showMessage(response.getMsg());
                }
            }
        });
    }

    public void getRecommendReward() {
        String token = "Bearer " + MMKVUtil.getInstance("account").getString("token");
        // This response is not wrapped in BaseResponse, so there is no isSuccess check. Whatever
        // detail object arrives is passed straight to setReward.
        handleWithObservable(mModel.getRecommendReward(token)).subscribe(new ErrorHandleSubscriber<ResponseEntity.RecommendRewardDetail>(mErrorHandler) {
            @Override
            public void onNext(ResponseEntity.RecommendRewardDetail data) {
                mRootView.setReward(data.app, data.wxapp);
            }

            @Override
            public void onError(Throwable t) {
                // Only calls super, which behaves the same as not overriding the method.
                super.onError(t);
            }
        });
    }


    public void getRecommendCode(double lat, double lng) {
        String token = "Bearer " + MMKVUtil.getInstance("account").getString("token");
        // lat and lng are passed to the model unchanged. The code returned depends on the position
        // the caller supplies.
        handleWithObservable(mModel.getRecommendCode(token, lat, lng)).subscribe(new ErrorHandleSubscriber<BaseResponse<OtherEntity.CodeStr>>(mErrorHandler) {
            @Override
            public void onNext(BaseResponse<OtherEntity.CodeStr> response) {
                // On success the codeStr goes to setRecommendCode. Otherwise the server's message
                // is shown and the view's code is left unchanged.
                if (response.isSuccess()) {
                    mRootView.setRecommendCode(response.getData().codeStr);
                } else {
                    mRootView.showMessage(response.getMsg());
                }
            }
        });
    }
}
