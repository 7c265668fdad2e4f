/*
 * Handles the reply to the sub start request sent after the permission is granted. A successful
 * body switches the view to taking rides and announces it by speech, but no working time is
 * posted. Other bodies only log their code, and errors are swallowed.
 */
package com.alrevio.taxi.driver.mvp.presenter;

import com.alrevio.taxi.driver.app.utils.tts.TTSUtil;
import com.alrevio.taxi.driver.mvp.model.entity.BaseResponse;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import timber.log.Timber;

class SubStartSubscriber extends ErrorHandleSubscriber<BaseResponse> {

    final LocationPermissionCallback callback;

    SubStartSubscriber(LocationPermissionCallback callback, RxErrorHandler handler) {
        super(handler);
        this.callback = callback;
    }

    @Override
    public void onNext(BaseResponse res) {
        if (res.isSuccess()) {
            callback.presenter.mRootView.startGetRide();
            TTSUtil.speak("已出车，开始接单");
        } else {
            Timber.w("errCode: " + res.getCode());
        }
    }

    @Override
    public void onError(Throwable t) {
    }
}
