/*
 * Contract for fetching and grabbing a ride. The model loads ride details by id together with the
 * driver's location, loads an appointment by id, and posts a grab request that returns the Ride.
 * The view reacts to a lost ride, a cancelled ride or a Call to show.
 */
package com.alrevio.taxi.driver.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.alrevio.taxi.driver.base.BaseIView;
import com.alrevio.taxi.driver.mvp.model.entity.BaseResponse;
import com.alrevio.taxi.driver.mvp.model.entity.Call;
import com.alrevio.taxi.driver.mvp.model.entity.RequestEntity;
import com.alrevio.taxi.driver.mvp.model.entity.Ride;
import com.alrevio.taxi.driver.mvp.model.entity.SBOuter;

import io.reactivex.Observable;

public interface GetRideContract {
    //对于经常使用的关于UI的方法可以定义到BaseIView.java中,如显示隐藏进度条
    interface View extends BaseIView {
        void rideLost();

        void showCall(Call call);

        void rideCancel();
    }

    interface Model extends IModel {
        Observable<BaseResponse<SBOuter.ShowRideRideSBOuter>> getRide(String token, long rideId, RequestEntity.LatLngPointRequestEntity location);

        Observable<BaseResponse<SBOuter.ShowRideRideSBOuter>> getAppoint(String token, long rideId);

        Observable<BaseResponse<Ride>> callTaxiGrab(String token, RequestEntity.CallTaxiGrab entity);
    }
}
