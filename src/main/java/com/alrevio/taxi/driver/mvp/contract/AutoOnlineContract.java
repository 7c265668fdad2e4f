/*
 * Pairs a view and a model for an online-state screen. The model exposes token-authenticated
 * RxJava Observables for a version check, logout and two current-ride queries. The view receives
 * the version result and a notice of an offline push.
 */
package com.alrevio.taxi.driver.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.alrevio.taxi.driver.base.BaseIView;
import com.alrevio.taxi.driver.mvp.model.entity.BaseResponse;
import com.alrevio.taxi.driver.mvp.model.entity.RequestEntity;
import com.alrevio.taxi.driver.mvp.model.entity.ResponseEntity;
import com.alrevio.taxi.driver.mvp.model.entity.SBOuter;

import io.reactivex.Observable;

public interface AutoOnlineContract {
    //对于经常使用的关于UI的方法可以定义到BaseIView.java中,如显示隐藏进度条
    interface View extends BaseIView {
        void checkVersion(ResponseEntity.Version result);

        /**
         * Takes no parameters, so none of the push message's content reaches the view through this
         * method.
         */
        void onMqttPushOfflineMessage();
    }

    interface Model extends IModel {
        Observable<BaseResponse<ResponseEntity.Version>> checkAppVersion(String token, RequestEntity.CheckVersionRequestEntity entity);

        Observable<BaseResponse> autoLogout(String token);

        Observable<BaseResponse<SBOuter.RideSBOuter>> getCurrentRides(String token);

        Observable<BaseResponse<SBOuter.SimpleRideSBOuter>> getCurrentShortcutRides(String token);
    }
}
