/*
 * Runs the settings screen's three server calls. Each call sends the account token read from the
 * "account" MMKV store with a "Bearer " prefix and reports back to the view through an
 * ErrorHandleSubscriber bound to the injected RxErrorHandler. A confirmed logout, or a logout
 * request that fails, runs toLogin. toLogin opens the login screen, closes the main and profile
 * screens, clears MQTT topics and local cache, then finishes this screen. The contact call writes
 * each fetched number back to the same store so a later failure has something to fall back on. The
 * injected fields are filled after construction and cleared in onDestroy.
 */
package com.alrevio.taxi.driver.mvp.presenter;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.blankj.utilcode.util.AppUtils;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.alrevio.taxi.driver.app.utils.LocalUtil;
import com.alrevio.taxi.driver.app.utils.MMKVUtil;
import com.alrevio.taxi.driver.app.utils.MqttClientUtil;
import com.alrevio.taxi.driver.base.BasePresenter;
import com.alrevio.taxi.driver.mvp.contract.SettingContract;
import com.alrevio.taxi.driver.mvp.model.entity.BaseResponse;
import com.alrevio.taxi.driver.mvp.model.entity.RequestEntity;
import com.alrevio.taxi.driver.mvp.model.entity.ResponseEntity;
import com.alrevio.taxi.driver.mvp.ui.activity.LoginActivity;
import com.alrevio.taxi.driver.mvp.ui.activity.MainActivity;
import com.alrevio.taxi.driver.mvp.ui.activity.ProfileActivity;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * Presenter for the settings screen: logout, version check and the customer-service number.
 */
@ActivityScope
public class SettingPresenter extends BasePresenter<SettingContract.Model, SettingContract.View> {
    /**
     * Passed to every ErrorHandleSubscriber here so request failures reach the shared error
     * handling. It is set by member injection after the constructor returns, so it is still null
     * inside the constructor.
     */
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    /**
     * Used only by toLogin to close the main and profile screens.
     */
    @Inject
    AppManager mAppManager;

    /**
     * Model and view go to BasePresenter, which provides the mModel and mRootView used below. The
     * four fields above are filled only after this constructor returns.
     */
    @Inject
    public SettingPresenter(SettingContract.Model model, SettingContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        // Superclass cleanup runs first, then the injected references are dropped so the destroyed
        // presenter no longer holds them.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    /**
     * As ProfilePresenter.logout: a refusal is shown, a failed request still signs out locally.
     */
    public void logout() {
        // The header is rebuilt on every call, so a token that changed in the store is picked up
        // without recreating the presenter.
        String token = "Bearer " + MMKVUtil.getInstance("account").getString("token");
        handleWithObservable(mModel.logout(token))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse response) {
                        // Only a server-confirmed success signs out on this path; a refusal leaves
                        // the driver signed in.
                        if (response.isSuccess()) {
                            toLogin();
                        } else {
                            mRootView.showMessage(response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // The error is handed to the RxErrorHandler before toLogin, so it is still
                        // reported even though this screen is finished right after.
                        super.onError(t);
                        toLogin();
                    }
                });
    }

    /**
     * The login screen is launched before this and the other screens are closed, then MQTT
     * subscriptions and local cache are cleared. killMyself comes last because it ends the view
     * that mRootView refers to.
     */
    private void toLogin() {
        // The cast needs the view to be a Context; any other View implementation fails here with
        // ClassCastException.
        mRootView.launchActivity(new Intent((Context) mRootView, LoginActivity.class));
        mAppManager.killActivity(MainActivity.class);
        mAppManager.killActivity(ProfileActivity.class);
        MqttClientUtil.cleanSubscribeTopic();
        LocalUtil.clearSPCache();
        mRootView.killMyself();
    }

    public void checkVersion() {
        String token = "Bearer " + MMKVUtil.getInstance("account").getString("token");
        RequestEntity.CheckVersionRequestEntity requestEntity = new RequestEntity.CheckVersionRequestEntity();
        requestEntity.version = AppUtils.getAppVersionName() + '.' + AppUtils.getAppVersionCode();
        // No onError override here, so a failed check is left entirely to the RxErrorHandler and
        // the view's checkVersion is not called.
        handleWithObservable(mModel.checkAppVersion(token, requestEntity))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<ResponseEntity.Version>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<ResponseEntity.Version> response) {
                        if (response.isSuccess()) {
                            // Only a successful check passes the Version data on; a refused check
                            // shows the server's message instead.
                            mRootView.checkVersion(response.getData());
                        } else {
                            mRootView.showMessage(response.getMsg());
                        }
                    }
                });
    }

    /**
     * On failure the number cached by an earlier call is used.
     */
    public void getDriverContact() {
        String token = "Bearer " + MMKVUtil.getInstance("account").getString("token");
        handleWithObservable(mModel.getDriverContact(token))
                .subscribe(new ErrorHandleSubscriber<ResponseEntity.DriverContactResponseEntity>(mErrorHandler) {
                    @Override
                    public void onNext(ResponseEntity.DriverContactResponseEntity response) {
                        // The number is stored before it is used, so the next failed call can fall
                        // back to it.
                        MMKVUtil.getInstance("account").put("driverContact", response.contact);
                        mRootView.callForCustomerService(response.contact);
                    }

                    @Override
                    public void onError(Throwable t) {
                        // A missing or empty cached value, for example on the first request made
                        // without network, falls through to a fixed message instead of calling the
                        // view with a number.
                        String contact = MMKVUtil.getInstance("account").getString("driverContact");
                        if (!TextUtils.isEmpty(contact)) {
                            mRootView.callForCustomerService(contact);
                        } else {
                            mRootView.showMessage("由于网络原因暂未获取到联系方式,请稍后再试");
                        }
                        // The handler is notified after the fallback, so the view gets either a
                        // number or a message first.
                        super.onError(t);
                    }
                });
    }
}
