/*
 * Sends a state change for one ride to the model, along with the driver's current position and
 * address, and moves the view to payment once an ended ride is accepted. The request body is
 * filled from the location service at call time. The bearer token is read from the account store.
 * The reply goes to an ErrorHandleSubscriber tied to the injected error handler. Injected fields
 * are set after construction and cleared in onDestroy, so requests belong between those two
 * points.
 */
package com.alrevio.taxi.driver.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.alrevio.taxi.driver.app.service.NetDriverLocationService;
import com.alrevio.taxi.driver.app.utils.MMKVUtil;
import com.alrevio.taxi.driver.base.BasePresenter;
import com.alrevio.taxi.driver.mvp.contract.ShowShortcutRideContract;
import com.alrevio.taxi.driver.mvp.model.entity.EnumEntity;
import com.alrevio.taxi.driver.mvp.model.entity.OtherEntity;
import com.alrevio.taxi.driver.mvp.model.entity.RequestEntity;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import retrofit2.Response;

/**
 * Presenter for the shortcut ride under way: reports its state with the driver's position.
 */
@ActivityScope
public class ShowShortcutRidePresenter extends BasePresenter<ShowShortcutRideContract.Model, ShowShortcutRideContract.View> {
    /**
     * Passed to the ErrorHandleSubscriber in changeShortcutRideState, so failed requests are
     * reported through it rather than reaching onNext.
     */
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    /**
     * Model and view come through the constructor. The four annotated fields are set afterwards by
     * field injection, so they are still null inside this constructor.
     */
    @Inject
    public ShowShortcutRidePresenter(ShowShortcutRideContract.Model model, ShowShortcutRideContract.View rootView) {
        super(model, rootView);
    }

    /**
     * Runs the base teardown first, then drops the four injected references.
     * changeShortcutRideState reads mErrorHandler, so it should not run after this.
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
     * Once the server accepts an ended ride (HTTP 200) the view goes on to payment.
     */
    public void changeShortcutRideState(long rideId, EnumEntity.RideState state) {
        // The stored token gets the Bearer scheme prefix before being passed as the authorization
        // argument of the model call.
        String token = "Bearer " + MMKVUtil.getInstance("account").getString("token");
        RequestEntity.PutShortcutRideItemRequestEntity requestEntity = new RequestEntity.PutShortcutRideItemRequestEntity();
        requestEntity.point = new OtherEntity.Point();
        // The position is read from the location service singleton at the moment of the call, not
        // from when the ride began.
        requestEntity.point.latitude = NetDriverLocationService.getInstance().latitude;
        requestEntity.point.longitude = NetDriverLocationService.getInstance().longitude;
        // Both name fields receive the same address string from the location service.
        requestEntity.locateName = NetDriverLocationService.getInstance().getAddress();
        requestEntity.locatePlaceName = NetDriverLocationService.getInstance().getAddress();
        // The ride id travels twice: as a separate argument of changeRideState and inside the
        // body.
        requestEntity.rideId = rideId;
        requestEntity.state = state;
        // The model's observable passes through the base class's handleWithObservable before
        // subscribing. Errors go to mErrorHandler through ErrorHandleSubscriber instead of
        // reaching onNext.
        handleWithObservable(mModel.changeRideState(token, rideId, requestEntity))
                .subscribe(new ErrorHandleSubscriber<Response<Void>>(mErrorHandler) {
                    @Override
                    public void onNext(Response<Void> response) {
                        // Both conditions must hold. A 200 reply for any other state does nothing
                        // here, and an ended state answered with 204 does not open payment either.
                        if (response.code() == 200 && state == EnumEntity.RideState.ended) {
                            mRootView.toPay();
                        }
                    }
                });
    }
}
