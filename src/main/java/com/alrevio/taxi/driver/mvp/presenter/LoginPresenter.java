/*
 * Drives the login screen. It checks the phone number and password, sends them through the model,
 * and on success saves the returned token and account id under "account" and notifies the view. A
 * flag stops a second request while one is still in flight; both the success and error callbacks
 * clear it. Failures are mapped to messages, or to the inherited doWithFreezeAccount, by body code
 * or HTTP status. onDestroy clears the injected references.
 */
package com.alrevio.taxi.driver.mvp.presenter;

import android.app.Application;
import android.text.TextUtils;

import com.blankj.utilcode.util.CacheDiskUtils;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.alrevio.taxi.driver.app.utils.MMKVUtil;
import com.alrevio.taxi.driver.app.utils.MqttClientUtil;
import com.alrevio.taxi.driver.base.BasePresenter;
import com.alrevio.taxi.driver.mvp.contract.LoginContract;
import com.alrevio.taxi.driver.mvp.model.entity.BaseResponse;
import com.alrevio.taxi.driver.mvp.model.entity.ResponseEntity;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import retrofit2.HttpException;

import timber.log.Timber;

@ActivityScope
public class LoginPresenter extends BasePresenter<LoginContract.Model, LoginContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    @Inject
    public LoginPresenter(LoginContract.Model model, LoginContract.View rootView) {
        super(model, rootView);
    }


    /**
     * The flag is set just before the request and cleared in both onNext and onError, so the next
     * attempt can go ahead.
     */
    private boolean isLogin = false;

    public void login(String mobile, String password) {


        // Input checks run before the isLogin guard, so rejected input never sets the flag.
        // TextUtils.isEmpty treats null and zero-length text alike.
        if (TextUtils.isEmpty(mobile)) {
            mRootView.showMessage("请输入手机号");
            return;
        }
        if (TextUtils.isEmpty(password)) {
            mRootView.showMessage("请输入密码");
            return;
        }

        if (isLogin) return;
        isLogin = true;
        // The phone number is saved before the request, so it stays stored even when login fails.
        MMKVUtil.getInstance("account").put("mobile", mobile);

        handleWithObservableInMainThread(mModel.login(mobile, password))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<ResponseEntity.LoginResponseEntity>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<ResponseEntity.LoginResponseEntity> response) {

                        if (response.isSuccess()) {
                            Timber.d("login success");
                            // The token is written to the disk cache and to the MMKV store named
                            // "account".
                            CacheDiskUtils.getInstance("account").put("token", response.getData().access_token);

                            MMKVUtil.getInstance("account").put("token", response.getData().access_token);
                            MMKVUtil.getInstance("account").put("driverId", response.getData().account_id);
                            MMKVUtil.getInstance("account").put("driverId", response.getData().account_id);

                            // Runs only after the token and account id are saved, and before the
                            // view is told that login succeeded.
                            MqttClientUtil.getMQTT();
                            mRootView.loginSuccess();
                        } else {
                            mRootView.showMessage(response.getMsg());
                            // If the call returns with an unsuccessful body whose code is 178, the
                            // message is shown and doWithFreezeAccount also runs.
                            if (response.getCode() == 178) {
                                doWithFreezeAccount();
                            }

                        }

                        // Cleared after either branch so the user can try again.
                        isLogin = false;

                    }

                    @Override
                    public void onError(Throwable t) {
                        // Cleared first so a retry is possible whichever branch below runs.
                        isLogin = false;

                        mRootView.hideLoading();
                        // Only an HttpException carries a status. A 401 shows the credentials
                        // message, a 406 calls doWithFreezeAccount with no message, and any other
                        // status shows a generic failure and then goes to the base handler. Errors
                        // that are not HTTP go straight to the base handler.
                        if (t instanceof HttpException) {
                            HttpException httpException = (HttpException) t;
                            switch (httpException.code()) {
                                case 401:


                                    mRootView.showMessage("账号或密码不正确");
                                    break;
                                case 406:
                                    doWithFreezeAccount();
                                    break;
                                default:
                                    mRootView.showMessage("登录失败");
                                    super.onError(t);
                            }
                        } else {
                            super.onError(t);
                        }

                    }
                });
    }


    @Override
    public void onDestroy() {
        // The superclass teardown runs first; the injected references are cleared only after it
        // returns.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
