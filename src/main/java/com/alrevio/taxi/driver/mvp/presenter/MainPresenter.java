/*
 * Handles the driver's main screen: it starts background services, claims ride calls and loads
 * driver state. When the screen's lifecycle reaches ON_CREATE, it clears the cached "latlng"
 * store, starts the location service, creates the TTS singleton and fires one request. Grab
 * requests arrive as EventBus events in callTaxiGrab and checkTaxiGrab, which pick a model
 * endpoint and then open ShowRideActivity, hand off to PopRideHelper or report a lost call.
 * getDriverState starts a chain of three requests (unread notices, reminder time zones, auto
 * device online), and autoDeviceOnline in turn launches AutoOnlineActivity or asks the view for
 * the current ride. Every request builds its Bearer header from the token in the "account" MMKV
 * store and wraps the model call with handleWithObservable. Results are kept in MMKV stores rather
 * than in fields.
 */
package com.alrevio.taxi.driver.mvp.presenter;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.amap.api.maps.model.LatLng;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.Utils;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.alrevio.taxi.driver.app.EventBusTags;
import com.alrevio.taxi.driver.app.service.NetDriverLocationService;
import com.alrevio.taxi.driver.app.utils.LocalUtil;
import com.alrevio.taxi.driver.app.utils.MMKVUtil;
import com.alrevio.taxi.driver.app.utils.MqttClientUtil;
import com.alrevio.taxi.driver.app.utils.PopRideHelper;
import com.alrevio.taxi.driver.app.utils.tts.TTSUtil;
import com.alrevio.taxi.driver.base.BasePresenter;
import com.alrevio.taxi.driver.mvp.contract.MainContract;
import com.alrevio.taxi.driver.mvp.model.entity.AutoScanner;
import com.alrevio.taxi.driver.mvp.model.entity.BaseResponse;
import com.alrevio.taxi.driver.mvp.model.entity.Call;
import com.alrevio.taxi.driver.mvp.model.entity.EnumEntity;
import com.alrevio.taxi.driver.mvp.model.entity.OtherEntity;
import com.alrevio.taxi.driver.mvp.model.entity.RequestEntity;
import com.alrevio.taxi.driver.mvp.model.entity.ResponseEntity;
import com.alrevio.taxi.driver.mvp.model.entity.Ride;
import com.alrevio.taxi.driver.mvp.model.entity.WarmUpAutoRide;
import com.alrevio.taxi.driver.mvp.ui.activity.AutoOnlineActivity;
import com.alrevio.taxi.driver.mvp.ui.activity.ShowRideActivity;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import retrofit2.HttpException;

import timber.log.Timber;

/**
 * The view is cast to Context and Activity throughout, so the view given to this presenter must be
 * an Activity.
 */
@ActivityScope
public class MainPresenter extends BasePresenter<MainContract.Model, MainContract.View> {

    /**
     * Every ErrorHandleSubscriber below is built with this handler; onDestroy sets it to null
     * together with three of the other injected fields, but leaves mGson as it is.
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
    Gson mGson;

    private int preEndIndex = 0;
    private int lastEndIndex = -1;
    private int pageNum = 0;
    private int lastPage = -1;
    private int sizeNum = 5;

    private boolean isRefreshing = false;

    /**
     * Model and view go to BasePresenter; the mModel and mRootView used below are read from there.
     */
    @Inject
    public MainPresenter(MainContract.Model model, MainContract.View rootView) {
        super(model, rootView);
    }

    /**
     * The base teardown runs first, and only then are the injected references dropped.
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
     * Runs when the owning lifecycle reaches ON_CREATE; the "latlng" store is wiped before the
     * location service starts.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void onCreate() {
        MMKVUtil.getInstance("latlng").clear();

        try {
            Intent intent = new Intent(Utils.getApp(), NetDriverLocationService.class);
            // From API 26 on, Android requires startForegroundService for a service started from
            // the app, and the service must then call startForeground soon after. Any exception
            // here is only printed, so TTS setup and the request below still run.
            if (Build.VERSION.SDK_INT >= 26) {
                Utils.getApp().startForegroundService(intent);
            } else {
                Utils.getApp().startService(intent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The returned instance is discarded; the call only makes sure the TTS singleton exists
        // before any speak call.
        TTSUtil.getInstance();
        this.getWxMinaCode();
    }

    /**
     * Picks an endpoint by call.category: simple or phone goes to the shortcut grab,
     * designated_call to grabSubCall, and appoint_phone to the phone-appointment grab. Every other
     * category uses either the appointment grab or the realtime grab. The token is read again on
     * each event.
     */
    @Subscriber
    public void callTaxiGrab(Call call) {
        String token = MMKVUtil.getInstance("account").getString("token");
        final String authorization = "Bearer " + token;
        long id;
        boolean isAppointment;
        RequestEntity.SimpleCallTaxiGrab requestEntity1;
        RequestEntity.CallTaxiGrab requestEntity;
        if (EnumEntity.isRideCategorySimple(call.category) || call.category == EnumEntity.RideCategory.phone) {
            // The driver position is read from the location service at the moment of grabbing, not
            // when the call arrived.
            requestEntity1 = new RequestEntity.SimpleCallTaxiGrab(call.callId, NetDriverLocationService.getInstance().getLatLng());
            handleWithObservable(mModel.callTaxiGrabShortcut(authorization, call.callId, requestEntity1))
                    .subscribe(new ErrorHandleSubscriber<BaseResponse<Ride>>(mErrorHandler) {
                        @Override
                        public void onNext(BaseResponse<Ride> t) {
                            if (t.isSuccess()) {
                                PopRideHelper.hidePop();
                                Intent intent = new Intent((Context) mRootView, ShowRideActivity.class);
                                // With SINGLE_TOP plus CLEAR_TOP, an existing ShowRideActivity in
                                // the task has the activities above it cleared, and it gets the
                                // intent through onNewIntent instead of being recreated.
                                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                Bundle bundle = new Bundle();
                                bundle.putSerializable("newRide", t.getData());
                                intent.putExtra("rideBundle", bundle);
                                mRootView.launchActivity(intent);
                                // After a won grab, the MONITOR and SHORTCUT_CALL MQTT topics
                                // keyed by the stored driverId are unsubscribed.
                                long driverId = MMKVUtil.getInstance("account").getLong("driverId");
                                MqttClientUtil.unSubscribeTopic(MqttClientUtil.MONITOR(driverId));
                                MqttClientUtil.unSubscribeTopic(MqttClientUtil.SHORTCUT_CALL(driverId));
                            } else {
                                // 抢单失败
                                mRootView.lostCall(String.valueOf(call.callId));
                            }
                        }
                    });
        } else if (call.category == EnumEntity.RideCategory.designated_call) {
            // This endpoint takes only a Point as its body, and its result wraps the ride, so the
            // screen is given t.getData().ride instead of the data itself.
            OtherEntity.Point point = new OtherEntity.Point(NetDriverLocationService.getInstance().getLatLng());
            handleWithObservable(mModel.grabSubCall(authorization, call.callId, point))
                    .subscribe(new ErrorHandleSubscriber<BaseResponse<ResponseEntity.SubRide>>(mErrorHandler) {
                        // A failed designated-call grab is passed to mErrorHandler and reported
                        // through lostCall.
                        @Override
                        public void onError(Throwable t) {
                            super.onError(t);
                            mRootView.lostCall(String.valueOf(call.callId));
                        }

                        @Override
                        public void onNext(BaseResponse<ResponseEntity.SubRide> t) {
                            if (t.isSuccess()) {
                                PopRideHelper.hidePop();
                                Intent intent = new Intent((Context) mRootView, ShowRideActivity.class);
                                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                Bundle bundle = new Bundle();
                                bundle.putSerializable("newRide", t.getData().ride);
                                intent.putExtra("rideBundle", bundle);
                                mRootView.launchActivity(intent);
                                // Only the SUB topic is dropped in this branch; MONITOR and
                                // SHORTCUT_CALL stay subscribed.
                                MqttClientUtil.unSubscribeTopic(MqttClientUtil.SUB(MMKVUtil.getInstance("account").getLong("driverId")));
                            } else {
                                // 抢单失败
                                mRootView.lostCall(String.valueOf(call.callId));
                            }
                        }
                    });
        } else if (call.category == EnumEntity.RideCategory.appoint_phone) {
            // A successful phone-appointment grab opens no ride screen. Once the confirmation has
            // been spoken, PopRideHelper.hasNext runs on the UI thread through runOnUiThread.
            RequestEntity.SimpleCallTaxiGrab requestEntity2 = new RequestEntity.SimpleCallTaxiGrab(call.callId, NetDriverLocationService.getInstance().getLatLng());
            handleWithObservable(mModel.callTaxiGrabPhoneAppoint(authorization, call.callId, requestEntity2))
                    .subscribe(new ErrorHandleSubscriber<BaseResponse<Ride>>(mErrorHandler) {
                        @Override
                        public void onNext(BaseResponse<Ride> t) {
                            if (t.isSuccess()) {
                                // 抢电话预约成功
                                TTSUtil.speak("预约单抢单成功", () -> ((Activity) mRootView).runOnUiThread(PopRideHelper::hasNext));
                            } else {
                                // 抢单失败
                                mRootView.lostCall(String.valueOf(call.callId));
                            }
                        }
                    });
        } else {
            // Appointment calls use appointmentCallId and every other category uses callId.
            // Example: category appointment, callId 12, appointmentCallId 34 gives id 34,
            // isAppointment true, body category appointment and the callTaxiGrab endpoint.
            // Category realtime, callId 12 gives id 12 and the realtime endpoint.
            isAppointment = false;
            if (call.category == EnumEntity.RideCategory.realtime) {
                id = call.callId;
            } else if (call.category == EnumEntity.RideCategory.appointment) {
                id = call.appointmentCallId;
                isAppointment = true;
            } else {
                id = call.callId;
            }

            requestEntity = new RequestEntity.CallTaxiGrab(id, isAppointment ? EnumEntity.RideCategory.appointment : EnumEntity.RideCategory.realtime, NetDriverLocationService.getInstance().getLatLng());
            // The two endpoints return different types: the appointment grab returns a Ride, and
            // the realtime grab returns only an EndTimeGap.
            if (isAppointment) {
                handleWithObservable(mModel.callTaxiGrab(authorization, requestEntity))
                        .subscribe(new ErrorHandleSubscriber<BaseResponse<Ride>>(mErrorHandler) {


                            @Override
                            public void onNext(BaseResponse<Ride> t) {
                                if (t.isSuccess()) {
                                    // The category of the returned ride decides what happens. A
                                    // realtime ride opens the screen with SINGLE_TOP only, without
                                    // CLEAR_TOP, and drops the two MQTT topics. Any other category
                                    // advances PopRideHelper to its next item.
                                    if (t.getData().category == EnumEntity.RideCategory.realtime) {
                                        PopRideHelper.hidePop();
                                        Intent intent = new Intent((Context) mRootView, ShowRideActivity.class);
                                        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                                        Bundle bundle = new Bundle();
                                        bundle.putSerializable("newRide", t.getData());
                                        intent.putExtra("rideBundle", bundle);
                                        mRootView.launchActivity(intent);
                                        long driverId = MMKVUtil.getInstance("account").getLong("driverId");
                                        MqttClientUtil.unSubscribeTopic(MqttClientUtil.MONITOR(driverId));
                                        MqttClientUtil.unSubscribeTopic(MqttClientUtil.SHORTCUT_CALL(driverId));
                                    } else {
                                        Timber.tag("PopRideHelper").e("callTaxiGrab");
                                        PopRideHelper.hasNext();
                                    }
                                } else {
                                    // 抢单失败
                                    if (t.getCode() == 7) {

                                    } else if (t.getCode() == 40) {
                                        // In this branch, only failure code 40 leads to an action
                                        // (PopRideHelper.lostCall()); the view's lostCall is never
                                        // called here.
                                        PopRideHelper.lostCall();
                                    }
                                }
                            }
                        });
            } else {
                handleWithObservable(mModel.callTaxiGrabRealtime(authorization, requestEntity))
                        .subscribe(new ErrorHandleSubscriber<BaseResponse<ResponseEntity.EndTimeGap>>(mErrorHandler) {
                            @Override
                            public void onNext(BaseResponse<ResponseEntity.EndTimeGap> t) {
                                if (t.isSuccess()) {
                                    // A successful realtime grab carries no ride, only endTimeGap,
                                    // which is handed to PopRideHelper.setCheckTime.
                                    PopRideHelper.setCheckTime(t.getData().endTimeGap);
                                } else {
                                    // 抢单失败
                                    mRootView.lostCall("r" + call.callId);
                                }
                            }
                        });
            }
        }
    }

    /**
     * Asks the server for the outcome of a grab, given by body. If the server does not answer
     * within 3 seconds, timeout raises an error and the request ends in onError.
     */
    @Subscriber
    public void checkTaxiGrab(RequestEntity.CheckoutGrab body) {
        String token = MMKVUtil.getInstance("account").getString("token");
        final String authorization = "Bearer " + token;
        handleWithObservable(mModel.checkoutGrabResult(authorization, body))
                .timeout(3, TimeUnit.SECONDS)
                .subscribe(new ErrorHandleSubscriber<BaseResponse<Ride>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<Ride> t) {
                        if (t.isSuccess()) {
                            // When the ride pop-up is showing, the won ride goes to
                            // PopRideHelper.grabCall; otherwise ShowRideActivity opens directly
                            // with the same flags used for shortcut grabs.
                            if (PopRideHelper.isShowingPop()) {
                                PopRideHelper.grabCall(t.getData());
                            } else {
                                Intent intent = new Intent((Context) mRootView, ShowRideActivity.class);
                                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP
                                        | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                Bundle bundle = new Bundle();
                                bundle.putSerializable("newRide", t.getData());
                                intent.putExtra("rideBundle", bundle);
                                mRootView.launchActivity(intent);
                            }
                        } else {
                            PopRideHelper.lostCall("r" + body.callId);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // This onError does not call super, so mErrorHandler never sees timeouts
                        // or network errors here. Instead, a Message whose what is CALL_GRAB is
                        // posted on the default EventBus, and the pop-up is hidden.
                        Message message = new Message();
                        message.what = EventBusTags.CALL_GRAB;
                        EventBus.getDefault().post(message);
                        PopRideHelper.hidePop();
                    }
                });
    }

    // 检查是否进入无感上线流程
    public void autoDeviceOnline() {
        // Sets "auto_state" in the "auto" store to "device_online" only when the request succeeds
        // and isBinding is true, and then launches AutoOnlineActivity. A non-binding answer, a
        // failed response or any error except one case below sets "device_offline" and asks the
        // view for the current ride.
        String token = MMKVUtil.getInstance("account").getString("token");
        final String authorization = "Bearer " + token;

        handleWithObservable(this.mModel.autoDeviceOnline(authorization))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<ResponseEntity.AutoDeviceOnline>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<ResponseEntity.AutoDeviceOnline> t) {
                        if (t.isSuccess()) {
                            if (t.getData().isBinding) {
                                MMKVUtil.getInstance("auto").put("auto_state", "device_online");
                                mRootView.launchActivity(new Intent((Context) mRootView, AutoOnlineActivity.class)
                                        .setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
                            } else {
                                MMKVUtil.getInstance("auto").put("auto_state", "device_offline");
                                mRootView.getCurrentRide();
                            }
                        } else {
                            MMKVUtil.getInstance("auto").put("auto_state", "device_offline");
                            mRootView.getCurrentRide();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // An HTTP 410 error stops after the error handler has seen it: auto_state
                        // keeps its previous value and getCurrentRide is not called.
                        if (t instanceof HttpException) {
                            HttpException e = (HttpException)t;
                            if (e.code() == 410)
                                return;
                        }
                        MMKVUtil.getInstance("auto").put("auto_state", "device_offline");
                        mRootView.getCurrentRide();
                    }
                });
    }

    public void checkVersion() {
        String token = MMKVUtil.getInstance("account").getString("token");
        final String authorization = "Bearer " + token;

        RequestEntity.CheckVersionRequestEntity requestEntity = new RequestEntity.CheckVersionRequestEntity();
        requestEntity.version = AppUtils.getAppVersionName() + '.' + AppUtils.getAppVersionCode();
        handleWithObservable(mModel.checkAppVersion(authorization, requestEntity))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<ResponseEntity.Version>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<ResponseEntity.Version> t) {
                        // A successful check hands the version data to the view. A failed response
                        // calls currentRide(false) instead, and an error only reaches the error
                        // handler.
                        if (t.isSuccess()) {
                            mRootView.checkVersion(t.getData());
                        } else {
                            mRootView.currentRide(false);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }

    public void getDriverState() {
        // The resume time is stored in epoch milliseconds before the request is sent, so it is
        // written even if the request fails.
        MMKVUtil.getInstance("account").put("appResumeTime", System.currentTimeMillis());
        String token = MMKVUtil.getInstance("account").getString("token");
        final String authorization = "Bearer " + token;
        handleWithObservable(mModel.getDriverState(authorization))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<ResponseEntity.DriverState>>(mErrorHandler) {

                    @Override
                    public void onNext(BaseResponse<ResponseEntity.DriverState> t) {
                        if (t.isSuccess()) {
                            // A frozen account goes to doWithFreezeAccount and nothing else. A
                            // driver who is not frozen and not on leave sets off three requests at
                            // once, none waiting for another. A driver on leave triggers no
                            // further request.
                            if (t.getData().isFrozen) {
                                doWithFreezeAccount();
                            } else {
                                if (!t.getData().isLeave) {
                                    driverNotifyUnread();
                                    driverRemindTimeRule();
                                    autoDeviceOnline();
                                }
                            }
                        } else {
                            mRootView.showMessage(t.getMsg());
                        }
                    }
                });
    }

    public void driverFeatureThreshold() {
        // The threshold time is stored in epoch milliseconds before the request is sent.
        MMKVUtil.getInstance("account").put("appThresholdTime", System.currentTimeMillis());
        String token = MMKVUtil.getInstance("account").getString("token");
        final String authorization = "Bearer " + token;
        handleWithObservable(mModel.driverFeatureThreshold(authorization))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<WarmUpAutoRide>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<WarmUpAutoRide> t) {
                        if (t.isSuccess()) {
                            // "driverScoreThreshold" is present in the store only after a
                            // successful answer outside warm-up. Warm-up or a failed response
                            // removes it, while a network error leaves the earlier value in place.
                            if (t.getData().isWarmUpState) {
                                MMKVUtil.getInstance("account").remove("driverScoreThreshold");
                            } else {
                                MMKVUtil.getInstance("account").put("driverScoreThreshold", t.getData().currentThreshold);
                            }
                        } else {
                            MMKVUtil.getInstance("account").remove("driverScoreThreshold");
                        }
                    }
                });
    }

    public void driverNotifyUnread() {
        String token = MMKVUtil.getInstance("account").getString("token");
        final String authorization = "Bearer " + token;
        handleWithObservable(mModel.driverNotifyUnread(authorization))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<ResponseEntity.NotifyUnread>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<ResponseEntity.NotifyUnread> t) {
                        // The unread state reaches the view only on success with non-null data;
                        // any other response changes nothing.
                        if (t.isSuccess() && t.getData() != null) {
                            mRootView.refreshNotifyUnreadState(t.getData().unread);
                        }
                    }
                });
    }

    // 司机查看时间提醒规则
    private void driverRemindTimeRule() {
        // Each non-null time zone is written as "start~end," and the trailing comma is kept.
        // Example: zones S1–E1 and S2–E2 are saved as "S1~E1,S2~E2,". An empty or null list leaves
        // the earlier "timeZoneRemind" value in place.
        String token = MMKVUtil.getInstance("account").getString("token");
        final String authorization = "Bearer " + token;
        handleWithObservable(mModel.driverRemindTimeRule(authorization))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<ResponseEntity.RemindTimeZone>>(mErrorHandler) {

                    @Override
                    public void onNext(BaseResponse<ResponseEntity.RemindTimeZone> t) {
                        if (t.isSuccess() && t.getData().remindTimes != null && t.getData().remindTimes.size() > 0) {
                            String temp = "";
                            for (ResponseEntity.TimeZone timeZone : t.getData().remindTimes) {
                                if (timeZone != null) {
                                    temp = temp + timeZone.startTime + "~" + timeZone.endTime + ",";
                                }
                            }
                            MMKVUtil.getInstance("timeZone").put("timeZoneRemind", temp);
                        }
                    }
                });
    }

    public void getDriverRule() {
        String token = MMKVUtil.getInstance("account").getString("token");
        final String authorization = "Bearer " + token;
        handleWithObservable(mModel.getDriverRule(authorization))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<ResponseEntity.DriverRule>>(mErrorHandler) {

                    @Override
                    public void onNext(BaseResponse<ResponseEntity.DriverRule> t) {
                        // On success with data, the server's startingPrice is stored. A failed
                        // response or null data stores the string "5" instead, and a network error
                        // writes nothing.
                        if (t.isSuccess() && t.getData() != null) {
                            MMKVUtil.getInstance("driver_rule").put("startPrice", t.getData().startingPrice);
                            Timber.d("get startingPrice: %s", t.getData().startingPrice);
                        } else {
                            MMKVUtil.getInstance("driver_rule").put("startPrice", "5");
                            Timber.d("get startingPrice: failed");
                        }
                    }
                });
    }

    private void getWxMinaCode() {
        String token = MMKVUtil.getInstance("account").getString("token");
        final String authorization = "Bearer " + token;
        // Uses the same Bearer header as the other requests; its error path only passes the error
        // on to mErrorHandler.
        handleWithObservable(this.mModel.getWxMinaCode(authorization))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<ResponseEntity.Url>>(mErrorHandler) {
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }

                    @Override
                    public void onNext(BaseResponse<ResponseEntity.Url> t) {

                    }
                });
    }

    public void itm21Signin(AutoScanner scanner) {
        String token = MMKVUtil.getInstance("account").getString("token");
        final String authorization = "Bearer " + token;

        RequestEntity.Itm21Signin requestEntity = new RequestEntity.Itm21Signin(scanner);
        // The employ code and signing phone number come from the "account" store, and phoneTS is
        // the current time in epoch milliseconds.
        requestEntity.employCode = MMKVUtil.getInstance("account").getString("qualificationCertificateNumber");
        requestEntity.phoneTS = System.currentTimeMillis();
        requestEntity.signPhoneNum = MMKVUtil.getInstance("account").getString("mobile");
        requestEntity.appLat = NetDriverLocationService.getInstance().latitude;
        requestEntity.appLng = NetDriverLocationService.getInstance().longitude;

        // signDistance is set only when both app coordinates are nonzero; otherwise this method
        // leaves it unset. The value is the distance to the scanner's position times 1000,
        // rounded. Example: 0.2345 × 1000 = 234.5, and Math.round gives 235.
        if (requestEntity.appLat != 0 && requestEntity.appLng != 0) {
            double distance = LocalUtil.getDistance(new LatLng(requestEntity.itmLat, requestEntity.itmLng), NetDriverLocationService.getInstance().getLatLng());
            requestEntity.signDistance = (int) Math.round(distance * 1000);
        }

        // onNext creates an AlertDialog and a Toast, both of which Android allows only on the main
        // thread. The server message is shown both ways for every response, whether or not it
        // reports success.
        handleWithObservableInMainThread(this.mModel.itm21Signin(authorization, requestEntity))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse t) {
                        new AlertDialog.Builder(((Context) mRootView)).setTitle("提示").setMessage(t.getMsg()).setPositiveButton("确定", null).create().show();
                        Toast.makeText(((Context) mRootView), t.getMsg(), Toast.LENGTH_LONG).show();
                    }
                });
    }
}
