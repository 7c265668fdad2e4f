/*
 * Drives the ride-detail screen. Each public method reads the saved account token, prefixes it
 * with "Bearer ", sends one model request through handleWithObservable, and reports the reply to
 * the view. The three loaders (getRide, getSimpleRide, getSubRide) all end in setRideDetail. The
 * two start methods add the driver's current location to the request; on success they open
 * ShowRideActivity and close both this screen and ProfileActivity. The cancel methods show the
 * server message and close the screen. Apart from its injected fields, which onDestroy clears, the
 * presenter keeps no state between calls.
 */
package com.alrevio.taxi.driver.mvp.presenter;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.blankj.utilcode.util.Utils;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.utils.ArmsUtils;
import com.alrevio.taxi.driver.app.service.NetDriverLocationService;
import com.alrevio.taxi.driver.app.utils.MMKVUtil;
import com.alrevio.taxi.driver.base.BasePresenter;
import com.alrevio.taxi.driver.mvp.contract.RideDetialContract;
import com.alrevio.taxi.driver.mvp.model.entity.BaseResponse;
import com.alrevio.taxi.driver.mvp.model.entity.OtherEntity;
import com.alrevio.taxi.driver.mvp.model.entity.RequestEntity;
import com.alrevio.taxi.driver.mvp.model.entity.ResponseEntity;
import com.alrevio.taxi.driver.mvp.model.entity.Ride;
import com.alrevio.taxi.driver.mvp.model.entity.SBOuter;
import com.alrevio.taxi.driver.mvp.ui.activity.ProfileActivity;
import com.alrevio.taxi.driver.mvp.ui.activity.ShowRideActivity;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class RideDetialPresenter extends BasePresenter<RideDetialContract.Model, RideDetialContract.View> {
    /**
     * Every subscriber below receives this handler when it is built, so it must be injected before
     * any request method runs; the factory sets it right after construction.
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
    public RideDetialPresenter(RideDetialContract.Model model, RideDetialContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        // Clears the injected references after the base teardown; a request method called after
        // this would hand a null handler to its subscriber.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    public void startAppoint(long rideId) {
        // The token is read fresh on every call, so a token changed in the "account" store takes
        // effect on the next request; each request method below starts the same way.
        String token = "Bearer " + MMKVUtil.getInstance("account").getString("token");
        OtherEntity.Point point = new OtherEntity.Point();
        // Latitude and longitude come from two separate getInstance calls at send time, so the
        // point holds whatever the location service last stored.
        point.latitude = NetDriverLocationService.getInstance().latitude;
        point.longitude = NetDriverLocationService.getInstance().longitude;
        handleWithObservable(mModel.startAppoint(token, rideId, point))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<Ride>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<Ride> response) {
                        if (response.isSuccess()) {
                            // mRootView is cast to Context here, so the view must be an Android
                            // Context such as an Activity, or the cast throws ClassCastException.
                            Intent intent = new Intent((Context) mRootView, ShowRideActivity.class);
                            // CLEAR_TOP with SINGLE_TOP reuses an existing ShowRideActivity in the
                            // task and removes the activities above it, instead of stacking a
                            // second copy.
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            Bundle bundle = new Bundle();
                            // The ride travels as a Serializable inside a nested Bundle, under key
                            // "newRide" within extra "rideBundle"; the receiving screen must read
                            // both keys.
                            bundle.putSerializable("newRide", response.getData());
                            intent.putExtra("rideBundle", bundle);
                            // The new screen is launched first. killMyself then finishes this
                            // screen, and ProfileActivity is closed through the app-wide
                            // AppManager, leaving the ride screen in front.
                            mRootView.launchActivity(intent);
                            mRootView.killMyself();
                            ArmsUtils.obtainAppComponentFromContext(Utils.getApp()).appManager().killActivity(ProfileActivity.class);
                        } else {
                            // A failed reply opens nothing; only the server message is shown.
                            mRootView.showMessage(response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Defers to ErrorHandleSubscriber, which passes the error to
                        // mErrorHandler.
                        super.onError(t);
                    }
                });
    }

    public void cancelJudge(long rideId, long amount) {
        String token = "Bearer " + MMKVUtil.getInstance("account").getString("token");

        // The model takes amount before rideId, the reverse of this method's parameters; keep that
        // order when changing either signature.
        handleWithObservable(mModel.cancelAppointJudge(token, amount, rideId))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<SBOuter.CancelRuleSBOuter>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<SBOuter.CancelRuleSBOuter> response) {
                        if (response.isSuccess()) {
                            // Only the rule field of the reply reaches the view's cancel pop-up; a
                            // successful reply with null data would throw a NullPointerException
                            // here.
                            mRootView.cancelJudgePop(response.getData().rule);
                        }else {
                            mRootView.showMessage(response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });

    }

    public void cancelAppoint(long rideId) {
        String token = "Bearer " + MMKVUtil.getInstance("account").getString("token");

        handleWithObservable(mModel.appointCancel(token, rideId))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse response) {
                        // There is no isSuccess check: any reply that arrives shows the server
                        // message and closes the screen. Only an error signal keeps the screen
                        // open.
                        mRootView.showMessage(response.getMsg());
                        mRootView.killMyself();
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });

    }

    public void getRide(long rideId) {
        String token = "Bearer " + MMKVUtil.getInstance("account").getString("token");
        // Only the ride id is set; the other two CheckoutGrab arguments are passed as null.
        RequestEntity.CheckoutGrab checkoutGrab = new RequestEntity.CheckoutGrab(rideId, null, null);
        handleWithObservable(mModel.rideDetail(token, checkoutGrab))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<Ride>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<Ride> response) {
                        // A failed reply is dropped silently: no message is shown and the view
                        // keeps what it had.
                        if (response.isSuccess()) {
                            mRootView.setRideDetail(response.getData());
                        }
                    }
                });
    }


    public void getSimpleRide(long rideId) {
        String token = "Bearer " + MMKVUtil.getInstance("account").getString("token");
        handleWithObservable(mModel.getSimpleRide(token, rideId))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<Ride>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<Ride> response) {
                        // Same handling as getRide; only the model request differs.
                        if (response.isSuccess()) {
                            mRootView.setRideDetail(response.getData());
                        }
                    }
                });
    }

    public void getSubRide(long rideId) {
        String token = "Bearer " + MMKVUtil.getInstance("account").getString("token");
        handleWithObservable(mModel.getSubRide(token, rideId))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<ResponseEntity.SubRideDetail>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<ResponseEntity.SubRideDetail> response) {
                        if (response.isSuccess()) {
                            // The sub-ride reply wraps the ride, and only its detail field reaches
                            // the view, so all three loaders end in the same view method.
                            mRootView.setRideDetail(response.getData().detail);
                        }
                    }
                });
    }

    public void startAppointPhone(long rideId) {
        String token = "Bearer " + MMKVUtil.getInstance("account").getString("token");
        // Unlike startAppoint, the ride id and location go in one request body rather than as
        // separate arguments.
        RequestEntity.StartAppointPhone requestEntity = new RequestEntity.StartAppointPhone();
        requestEntity.rideId = rideId;
        requestEntity.point = new OtherEntity.Point();
        requestEntity.point.latitude = NetDriverLocationService.getInstance().latitude;
        requestEntity.point.longitude = NetDriverLocationService.getInstance().longitude;
        handleWithObservable(mModel.startAppointPhone(token, requestEntity))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<Ride>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<Ride> response) {
                        // Success handling matches startAppoint step for step. Because onError is
                        // not overridden here, errors get the default ErrorHandleSubscriber
                        // handling.
                        if (response.isSuccess()) {
                            Intent intent = new Intent((Context) mRootView, ShowRideActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("newRide", response.getData());
                            intent.putExtra("rideBundle", bundle);
                            mRootView.launchActivity(intent);
                            mRootView.killMyself();
                            ArmsUtils.obtainAppComponentFromContext(Utils.getApp()).appManager().killActivity(ProfileActivity.class);
                        } else {
                            mRootView.showMessage(response.getMsg());
                        }
                    }
                });
    }

    public void cancelAppointPhone(long rideId) {
        String token = "Bearer " + MMKVUtil.getInstance("account").getString("token");
        handleWithObservable(mModel.cancelSimpleRide(token, rideId))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<ResponseEntity.Cancel>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<ResponseEntity.Cancel> response) {
                        // Like cancelAppoint, this shows the message and closes the screen for any
                        // delivered reply, whatever isSuccess says.
                        mRootView.showMessage(response.getMsg());
                        mRootView.killMyself();
                    }
                });
    }
}
