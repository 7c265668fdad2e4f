/*
 * Submits one profile change, a category plus its new value, with the stored bearer token, and
 * reports the outcome to the view.
 */
package com.alrevio.taxi.driver.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.alrevio.taxi.driver.app.utils.MMKVUtil;
import com.alrevio.taxi.driver.base.BasePresenter;
import com.alrevio.taxi.driver.mvp.contract.ChangeInfoContract;
import com.alrevio.taxi.driver.mvp.model.entity.BaseResponse;
import com.alrevio.taxi.driver.mvp.model.entity.EnumEntity;
import com.alrevio.taxi.driver.mvp.model.entity.RequestEntity;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class ChangeInfoPresenter extends BasePresenter<ChangeInfoContract.Model, ChangeInfoContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    @Inject
    public ChangeInfoPresenter(ChangeInfoContract.Model model, ChangeInfoContract.View rootView) {
        super(model, rootView);
    }

    /**
     * Clears the injected references after the base teardown, so the destroyed presenter no longer
     * holds them.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    /**
     * On a successful response the view shows a confirmation and closes itself; on an unsuccessful
     * one the server message is shown and the view stays open. Request errors fall to the default
     * ErrorHandleSubscriber handling with mErrorHandler.
     */
    public void changeInfo(EnumEntity.ChangeInfoCategory category, String value) {
        // The token is read from the "account" MMKV store under "token" and prefixed with "Bearer
        // ", the same way the cash-flow request builds it.
        String token = "Bearer " + MMKVUtil.getInstance("account").getString("token");

        RequestEntity.ChangeInfoRequestEntity changeInfoRequestEntity = new RequestEntity.ChangeInfoRequestEntity();
        changeInfoRequestEntity.category = category;
        changeInfoRequestEntity.changeValue = value;

        handleWithObservable(mModel.changeInfo(token, changeInfoRequestEntity))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse response) {
                        if (response.isSuccess()){
                            mRootView.showMessage("提交成功");
                            mRootView.killMyself();
                        }else {
                            mRootView.showMessage(response.getMsg());
                        }
                    }
                });
    }
}
