/*
 * Pairs a shortcut-ride view that needs only a toPay hook with a model that sends a single
 * ride-state change and returns the raw Retrofit Response with no body.
 */
package com.alrevio.taxi.driver.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.alrevio.taxi.driver.base.BaseIView;
import com.alrevio.taxi.driver.mvp.model.entity.RequestEntity;

import io.reactivex.Observable;

import retrofit2.Response;

public interface ShowShortcutRideContract {

    interface View extends IView,BaseIView {
        void toPay();
    }
    interface Model extends IModel {
        io.reactivex.Observable<Response<Void>> changeRideState(String token, long rideId, RequestEntity.PutShortcutRideItemRequestEntity param);
    }
}
