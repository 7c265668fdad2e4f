/*
 * Runs the network actions behind AutoOnlineContract.View: logging out, finding a ride in progress
 * so its passenger can be called, and checking for an app update. Each request reads the token
 * from the "account" MMKV store, sends it after "Bearer ", goes through handleWithObservable and
 * reports to mRootView from an ErrorHandleSubscriber. getCurrentRides covers regular rides and,
 * when its response is not successful, hands over to getCurrentShortcutRides for the
 * simple-pricing rides. Each picks at most one ride, one with no order in a state needContactState
 * accepts. onDestroy drops the injected references after the base teardown.
 */
package com.alrevio.taxi.driver.mvp.presenter;

import android.app.Application;
import android.text.TextUtils;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.alrevio.taxi.driver.app.utils.LocalUtil;
import com.alrevio.taxi.driver.app.utils.MMKVUtil;
import com.alrevio.taxi.driver.base.BasePresenter;
import com.alrevio.taxi.driver.mvp.contract.AutoOnlineContract;
import com.alrevio.taxi.driver.mvp.model.entity.BaseResponse;
import com.alrevio.taxi.driver.mvp.model.entity.EnumEntity;
import com.alrevio.taxi.driver.mvp.model.entity.RequestEntity;
import com.alrevio.taxi.driver.mvp.model.entity.ResponseEntity;
import com.alrevio.taxi.driver.mvp.model.entity.Ride;
import com.alrevio.taxi.driver.mvp.model.entity.SBOuter;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class AutoOnlinePresenter extends BasePresenter<AutoOnlineContract.Model, AutoOnlineContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    @Inject
    public AutoOnlinePresenter(AutoOnlineContract.Model model, AutoOnlineContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs after the base teardown and releases the error handler, managers and application so
        // this presenter no longer holds them.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    /**
     * Success shows a message and then calls onMqttPushOfflineMessage on the view; a non-success
     * response does nothing, and errors are left to ErrorHandleSubscriber's default handling.
     */
    public void autoLogout() {
        // The token is read from storage on each call rather than kept in a field, so a token
        // saved later is used by the next request.
        MMKVUtil util = MMKVUtil.getInstance("account");
        String token = "Bearer " + util.getString("token");
        handleWithObservable(mModel.autoLogout(token))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        if (baseResponse.isSuccess()) {
                            // 下班成功
                            mRootView.showMessage("车机已退出");

                            mRootView.onMqttPushOfflineMessage();
                        }
                    }
                });
    }

    /**
     * Calls contact for the first of realtime, then appointment, that has no order and a callable
     * state; e.g. realtime null and appointment started with no order calls contact(appointment).
     * If neither qualifies nothing happens; only a non-success response moves on to
     * getCurrentShortcutRides.
     */
    public void getCurrentRides() {
        MMKVUtil util = MMKVUtil.getInstance("account");
        String token = "Bearer " + util.getString("token");
        handleWithObservable(mModel.getCurrentRides(token))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<SBOuter.RideSBOuter>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<SBOuter.RideSBOuter> baseResponse) {
                        if (baseResponse.isSuccess()) {
                            // Each ride's null check comes first so && stops before its order or
                            // state is read.
                            if (baseResponse.getData().realtime != null && baseResponse.getData().realtime.order == null && needContactState(baseResponse.getData().realtime.state) ) {
                                // 打电话
                                contact(baseResponse.getData().realtime);
                            } else if (baseResponse.getData().appointment != null && baseResponse.getData().appointment.order == null && needContactState(baseResponse.getData().appointment.state)) {
                                // 打电话
                                contact(baseResponse.getData().appointment);
                            }
                        }else{
                            getCurrentShortcutRides();
                        }
                    }
                });
    }

    /**
     * Acts on the first ride with no order and a callable state: it posts the dial record first,
     * then requests the contact. A non-success response shows a short toast instead.
     */
    public void getCurrentShortcutRides() {
        MMKVUtil util = MMKVUtil.getInstance("account");
        String token = "Bearer " + util.getString("token");
        handleWithObservable(mModel.getCurrentShortcutRides(token))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<SBOuter.SimpleRideSBOuter>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<SBOuter.SimpleRideSBOuter> baseResponse) {
                        if (baseResponse.isSuccess()) {
                            if (baseResponse.getData().simple != null && baseResponse.getData().simple.order == null  && needContactState(baseResponse.getData().simple.state) ) {
                                // 打电话
                                postSimpleCallRideDial(baseResponse.getData().simple);
                                // The contact lookup uses the same id as the dial record: rideId,
                                // or id when rideId is 0.
                                LocalUtil.getSimpleCallUserContact(mRootView, baseResponse.getData().simple.rideId == 0 ? baseResponse.getData().simple.id : baseResponse.getData().simple.rideId);
                            } else if (baseResponse.getData().my_nanjing_simple != null && baseResponse.getData().my_nanjing_simple.order == null && needContactState(baseResponse.getData().my_nanjing_simple.state)) {
                                postSimpleCallRideDial(baseResponse.getData().my_nanjing_simple);
                                LocalUtil.getSimpleCallUserContact(mRootView, baseResponse.getData().my_nanjing_simple.rideId == 0 ? baseResponse.getData().my_nanjing_simple.id : baseResponse.getData().my_nanjing_simple.rideId);

                            } else if (baseResponse.getData().old_simple != null && baseResponse.getData().old_simple.order == null && needContactState(baseResponse.getData().old_simple.state)) {
                                // 打电话
                                postSimpleCallRideDial(baseResponse.getData().old_simple);
                                LocalUtil.getSimpleCallUserContact(mRootView, baseResponse.getData().old_simple.rideId == 0 ? baseResponse.getData().old_simple.id : baseResponse.getData().old_simple.rideId);
                            }  else if (baseResponse.getData().phone != null && baseResponse.getData().phone.order == null && needContactState(baseResponse.getData().phone.state)) {
                                // 打电话
                                postSimpleCallRideDial(baseResponse.getData().phone);
                                LocalUtil.getSimpleCallUserContact(mRootView, baseResponse.getData().phone.rideId == 0 ? baseResponse.getData().phone.id : baseResponse.getData().phone.rideId);
                            }
                        }else{
                            ToastUtils.showShort("暂无行程中订单");
                        }
                    }
                });
    }

    /**
     * Returns true only for pickuping, inarea, started and ended; the default branch sends every
     * other state to false.
     */
    private boolean needContactState(EnumEntity.RideState  state) {
        boolean needState = false;
        switch (state) {
            case pickuping:
            case inarea:
            case started:
            case ended://行程结束
                needState = true;
                break;
            default:
                break;
        }
        return needState;//判断是否显示打电话
    }

    /**
     * Takes id, or rideId when id is 0, as Ride.getId does, and passes it with the substitution
     * flag to LocalUtil.getUserContact.
     */
    private void contact(Ride ride) {
        long rideId = ride.id == 0 ? ride.rideId : ride.id;

        // && short-circuits, so substitution is read only for rides marked as substitutions.
        boolean useSubstituteNumber = ride.isPassengerSubstitution && ride.substitution.useSubstituteInfo;
        String mobile;
        if (useSubstituteNumber) {
            mobile = ride.substitution.mobileNumber;
        } else {
            // TextUtils.isEmpty treats null and "" alike, so either falls back to the customer's
            // own mobileNumber.
            if (TextUtils.isEmpty(ride.customerMobile)) {
                mobile = ride.customer.mobileNumber;
            } else {
                mobile = ride.customerMobile;
            }
        }
        LocalUtil.getUserContact(mRootView, rideId, useSubstituteNumber);
    }

    /**
     * Marks the dial as coming from the driver and identifies the ride by rideId, or id when
     * rideId is 0, the reverse of contact; e.g. rideId 0 and id 15 send 15.
     */
    private  void postSimpleCallRideDial(Ride ride) {
        RequestEntity.SimpleCallRideDial dial = new RequestEntity.SimpleCallRideDial();
        dial.dialFrom = "driver";
        dial.simpleCallRideId = ride.rideId == 0 ? ride.id : ride.rideId;
        LocalUtil.postSimpleCallRideDial(mRootView, dial);
    }

    public void checkVersion() {
        MMKVUtil util = MMKVUtil.getInstance("account");
        String token = "Bearer " + util.getString("token");
        // The version name and code are joined by a dot, so the code becomes the last
        // dot-separated part of the string sent.
        String version = AppUtils.getAppVersionName() + "." + AppUtils.getAppVersionCode(); // 真版本号

        RequestEntity.CheckVersionRequestEntity entity = new RequestEntity.CheckVersionRequestEntity();
        entity.version = version;
        handleWithObservable(mModel.checkAppVersion(token, entity))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<ResponseEntity.Version>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<ResponseEntity.Version> baseResponse) {
                        // A successful reply goes to the view's checkVersion; a non-success reply
                        // is dropped.
                        if (baseResponse.isSuccess()) {
                            mRootView.checkVersion(baseResponse.getData());
                        }
                    }

                    // Only delegates to the default handling, so a failed check leaves the view
                    // untouched.
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }
}
