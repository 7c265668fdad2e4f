/*
 * Handles the reply to the regular start request sent after the location permission is granted,
 * and repeats the handling of IndexPresenter.startGetRide. Exactly 200 shows the ride-taking
 * state, posts the inservice time and announces it by speech. Status 409, in the response or as an
 * HTTP error, shows the already-in-service notice. Other statuses are dropped, and non-HTTP errors
 * go to the default handler.
 */
package com.alrevio.taxi.driver.mvp.presenter;

import android.os.Message;

import com.alrevio.taxi.driver.app.EventBusTags;
import com.alrevio.taxi.driver.app.utils.LocalUtil;
import com.alrevio.taxi.driver.app.utils.tts.TTSUtil;
import com.alrevio.taxi.driver.mvp.model.entity.EnumEntity;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import retrofit2.Response;

class StartRideSubscriber extends ErrorHandleSubscriber<Response<Void>> {

    final LocationPermissionCallback callback;

    StartRideSubscriber(LocationPermissionCallback callback, RxErrorHandler handler) {
        super(handler);
        this.callback = callback;
    }

    @Override
    public void onNext(Response<Void> response) {
        int code = response.code();

        if (code == 200) {
            callback.presenter.mRootView.startGetRide();
            LocalUtil.postDriverTime(EnumEntity.DriverWorkingState.inservice);
            TTSUtil.speak("已出车，开始接单");
        } else if (code == 409) {
            callback.presenter.mRootView.showSomeoneInService();
        }
    }

    @Override
    public void onError(Throwable t) {
        Message message = LocalUtil.handleWithThrowableWithMessage(t);

        if (message.what == EventBusTags.HTTP_ERROR_CODE) {
            if (message.arg1 == 409) {
                callback.presenter.mRootView.showSomeoneInService();
            }
        } else {
            super.onError(t);
        }
    }
}
