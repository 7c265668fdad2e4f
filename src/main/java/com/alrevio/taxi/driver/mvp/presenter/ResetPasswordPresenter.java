/*
 * Runs the password-reset screen. sendSMS passes the number to LocalUtil. resetPassword builds a
 * request from the mobile number and new password, sends it with the code through the model, and
 * reports the outcome to the view. The request goes through handleWithObservable from
 * BasePresenter. Failures go to the injected RxErrorHandler instead of onNext.
 */
package com.alrevio.taxi.driver.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.alrevio.taxi.driver.app.utils.LocalUtil;
import com.alrevio.taxi.driver.base.BasePresenter;
import com.alrevio.taxi.driver.mvp.contract.ResetPasswordContract;
import com.alrevio.taxi.driver.mvp.model.entity.BaseResponse;
import com.alrevio.taxi.driver.mvp.model.entity.RequestEntity;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * Presenter for resetting the password with an SMS code, in the forgot flow and from settings.
 */
@ActivityScope
public class ResetPasswordPresenter extends BasePresenter<ResetPasswordContract.Model, ResetPasswordContract.View> {
    /**
     * These fields are set by injection after the constructor returns, so they are still null
     * while the constructor runs.
     */
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    @Inject
    public ResetPasswordPresenter(ResetPasswordContract.Model model, ResetPasswordContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        // The base class is torn down first. The injected references are then dropped, so the
        // presenter keeps no app-wide objects after its screen ends.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    //发送验证码,倒计时由界面在调用前开始
    public void sendSMS(String mobile) {
        LocalUtil.sendMessage(mobile);
    }

    /**
     * The SMS code goes in the Verification-Code header; the request carries no token.
     */
    public void resetPassword(String code, String mobile, String password) {
        // Only the mobile number and password go into the body; the code is passed separately to
        // the model call.
        RequestEntity.PasswordRequestEntity requestEntity = new RequestEntity.PasswordRequestEntity();
        requestEntity.mobileNumber = mobile;
        requestEntity.password = password;
        handleWithObservable(mModel.driverForgetPassword(code, requestEntity))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse response) {
                        // Only code 0 shows the success text and calls resetSuccess. Any other
                        // code keeps the user on the screen and shows the server's own message.
                        if (response.isSuccess()) {
                            mRootView.showMessage("密码修改成功");
                            mRootView.resetSuccess();
                        } else {
                            mRootView.showMessage(response.getMsg());
                        }
                    }
                });
    }
}
