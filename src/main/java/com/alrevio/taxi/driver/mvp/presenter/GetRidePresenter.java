/*
 * Manages the queue of ride calls offered to a driver on one screen, and the driver's attempts to
 * take the call on screen. handleWithNewCall queues calls in callMap and rideIds under
 * "r"/"a"-prefixed keys and subscribes to each call's MQTT state topic. handleMessage drops queued
 * calls that were taken or cancelled, or tells the view when that call is on screen. getRide and
 * callTaxiGrab request the on-screen call. When a request fails, hasNext shows the next queued
 * call or closes the screen.
 */
package com.alrevio.taxi.driver.mvp.presenter;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.alrevio.taxi.driver.app.EventBusTags;
import com.alrevio.taxi.driver.app.service.NetDriverLocationService;
import com.alrevio.taxi.driver.app.utils.MMKVUtil;
import com.alrevio.taxi.driver.app.utils.MqttClientUtil;
import com.alrevio.taxi.driver.app.utils.tts.TTSUtil;
import com.alrevio.taxi.driver.base.BasePresenter;
import com.alrevio.taxi.driver.mvp.contract.GetRideContract;
import com.alrevio.taxi.driver.mvp.model.entity.BaseResponse;
import com.alrevio.taxi.driver.mvp.model.entity.Call;
import com.alrevio.taxi.driver.mvp.model.entity.EnumEntity;
import com.alrevio.taxi.driver.mvp.model.entity.MqttEntity;
import com.alrevio.taxi.driver.mvp.model.entity.RequestEntity;
import com.alrevio.taxi.driver.mvp.model.entity.Ride;
import com.alrevio.taxi.driver.mvp.model.entity.SBOuter;
import com.alrevio.taxi.driver.mvp.ui.activity.ShowRideActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.simple.eventbus.Subscriber;

import retrofit2.HttpException;

/**
 * One instance per activity component; the collections and ids below live as long as that screen.
 */
@ActivityScope
public class GetRidePresenter extends BasePresenter<GetRideContract.Model, GetRideContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;
    /**
     * Used only to parse MQTT state payloads in handleMessage.
     */
    @Inject
    Gson mGson;

    /**
     * Set by the view through setIsShowing. While true, a repeat of the call already on screen is
     * discarded before the queue is touched.
     */
    private boolean isShowing = false;
    /**
     * Pending calls keyed "r"+callId for real-time calls or "a"+appointmentCallId for
     * appointments. It is null until the first call arrives and again after clearCallList.
     */
    private Map<String, Call> callMap;
    /**
     * Same keys as callMap, in arrival order; hasNext takes index 0, so the oldest queued call is
     * shown next.
     */
    private List<String> rideIds;
    /**
     * Id of the call on screen. It is compared with callId for real-time calls and with
     * appointmentCallId for appointments.
     */
    private long showingCallId;
    /**
     * Id of the last call getRide sent a request for. getRide sends nothing while this equals
     * showingCallId; for example, both are 0 before setCurrentRideId is called.
     */
    private long gettingRideId = 0;

    @Inject
    public GetRidePresenter(GetRideContract.Model model, GetRideContract.View rootView) {
        super(model, rootView);
    }

    /**
     * Receives Messages posted on the EventBus. msg.what selects appointment or real-time state,
     * msg.arg1 carries the call id and msg.obj the JSON state payload.
     */
    @Subscriber
    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case EventBusTags.MQTT_APPOINT_STATE: {    //ride state in appointment
                MqttEntity.RideStatus rideStatus = mGson.fromJson(msg.obj.toString(), MqttEntity.RideStatus.class);
                switch (rideStatus.status) {
                    case pick: {
                        // A pick by this same driver (matching the account store's "driverId") is
                        // ignored and the subscription kept. A pick by another driver reports the
                        // ride lost if that call is on screen; otherwise it removes the queued
                        // entry.
                        if (rideStatus.driverId != MMKVUtil.getInstance("account").getLong("driverId")) {
                            if (showingCallId == msg.arg1) {
                                mRootView.rideLost();
                            } else {
                                // The key is removed from both collections so they stay the same
                                // size; getRideIds rebuilds the list when their sizes differ.
                                callMap.remove("a" + msg.arg1);
                                rideIds.remove("a" + msg.arg1);
                            }
                            // Once the call is out of play, no further state messages for it are
                            // wanted.
                            MqttClientUtil.unSubscribeTopic(MqttClientUtil.APPOINT_RIDE(msg.arg1));
                        }
                        break;
                    }
                    case cancelled: {
                        // A cancellation applies whichever driver is involved, so there is no
                        // driverId check here.
                        if (showingCallId == msg.arg1) {
                            mRootView.rideCancel();
                        } else {
                            callMap.remove("a" + msg.arg1);
                            rideIds.remove("a" + msg.arg1);
                        }
                        MqttClientUtil.unSubscribeTopic(MqttClientUtil.APPOINT_RIDE(msg.arg1));
                        break;
                    }
                    default:
                        break;
                }
                break;
            }
            case EventBusTags.MQTT_REALTIME_CALL_STATE: {    //ride state real time
                MqttEntity.RideStatus rideStatus = mGson.fromJson(msg.obj.toString(), MqttEntity.RideStatus.class);
                switch (rideStatus.status) {
                    // For real-time calls, both pick and contracted by another driver mean the
                    // call is gone.
                    case pick:
                    case contracted: {
                        if (rideStatus.driverId != MMKVUtil.getInstance("account").getLong("driverId")) {
                            if (showingCallId == msg.arg1) {
                                mRootView.rideLost();
                            } else {
                                // Real-time keys use the "r" prefix, matching what
                                // handleWithNewCall stored for this callId.
                                callMap.remove("r" + msg.arg1);
                                rideIds.remove("r" + msg.arg1);
                            }
                            MqttClientUtil.unSubscribeTopic(MqttClientUtil.REALTIME_CALL_STATE(msg.arg1));
                        }
                        break;
                    }
                    case cancelled: {
                        if (showingCallId == msg.arg1) {
                            mRootView.rideCancel();
                        } else {
                            callMap.remove("r" + msg.arg1);
                            rideIds.remove("r" + msg.arg1);
                        }
                        MqttClientUtil.unSubscribeTopic(MqttClientUtil.REALTIME_CALL_STATE(msg.arg1));
                        break;
                    }
                    default:
                        break;
                }
                break;
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the injected references once the screen is destroyed, after the base class cleanup
        // has run.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    /**
     * Requests the on-screen call; isAppointment selects the appointment or real-time endpoint.
     */
    public void getRide(boolean isAppointment) {
        // A second request for the same shown call returns early. For example, with showingCallId
        // 42, the first call sets gettingRideId to 42 and a repeat does nothing. Only a non-HTTP
        // error resets it to 0, which lets a retry go out.
        if (gettingRideId == showingCallId)
            return;
        else {
            gettingRideId = showingCallId;
        }
        // The session token from the "account" store, sent in Bearer form.
        String userToken = "Bearer " + MMKVUtil.getInstance("account").getString("token");

        if (isAppointment) {    //appointment
            handleWithObservable(mModel.getAppoint(userToken, showingCallId))
                    .subscribe(new ErrorHandleSubscriber<BaseResponse<SBOuter.ShowRideRideSBOuter>>(mErrorHandler) {
                        @Override
                        public void onNext(BaseResponse<SBOuter.ShowRideRideSBOuter> rideSBOuterBaseResponse) {
                            // On success the driver stays on this screen. The new ride's
                            // appointment topic is subscribed by its rideId, then hasNext moves on
                            // to the next queued call.
                            if (rideSBOuterBaseResponse.isSuccess()) {
                                mRootView.showMessage("预约单抢单成功");
                                TTSUtil.speak("预约单抢单成功");
                                MqttClientUtil.subscribeTopic(MqttClientUtil.APPOINT_RIDE(rideSBOuterBaseResponse.getData().ride.rideId));
                                mRootView.hideLoading();
                                hasNext();
                            } else {
                                mRootView.showMessage("订单已被抢");
                                TTSUtil.speak("订单已被抢");
                                mRootView.hideLoading();
                                hasNext();
                            }
                        }

                        @Override
                        public void onError(Throwable t) {
                            // An HTTP error is handled like a rejected request: the taken message,
                            // then the next call. Any other error resets the duplicate guard and
                            // goes to the default error handling.
                            if (t instanceof HttpException) {
                                mRootView.showMessage("订单已被抢");
                                TTSUtil.speak("订单已被抢");
                                mRootView.hideLoading();
                                hasNext();
                            } else {
                                gettingRideId = 0;
                                super.onError(t);
                            }
                        }
                    });
        } else {    //real time
            // The real-time request carries the driver's current position from the location
            // service, as strings.
            RequestEntity.LatLngPointRequestEntity latLngPointRequestEntity = new RequestEntity.LatLngPointRequestEntity();
            latLngPointRequestEntity.latitude = String.valueOf(NetDriverLocationService.getInstance().latitude);
            latLngPointRequestEntity.longitude = String.valueOf(NetDriverLocationService.getInstance().longitude);

            handleWithObservable(mModel.getRide(userToken, showingCallId, latLngPointRequestEntity))
                    .subscribe(new ErrorHandleSubscriber<BaseResponse<SBOuter.ShowRideRideSBOuter>>(mErrorHandler) {
                        @Override
                        public void onNext(BaseResponse<SBOuter.ShowRideRideSBOuter> rideSBOuterBaseResponse) {
                            // Success opens ShowRideActivity with the ride under "newRide" inside
                            // the "rideBundle" extra, then closes this screen. CLEAR_TOP with
                            // SINGLE_TOP reuses an existing ShowRideActivity in the task instead
                            // of stacking another.
                            if (rideSBOuterBaseResponse.isSuccess()) {
                                Intent intent = new Intent(((Context) mRootView), ShowRideActivity.class);
                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                                Bundle bundle = new Bundle();
                                bundle.putSerializable("newRide", rideSBOuterBaseResponse.getData().ride);
                                intent.putExtra("rideBundle", bundle);
                                mRootView.launchActivity(intent);
                                mRootView.killMyself();
                            } else {
                                mRootView.showMessage("订单已被抢");
                                TTSUtil.speak("订单已被抢");
                                mRootView.hideLoading();
                                hasNext();
                            }
                        }

                        @Override
                        public void onError(Throwable t) {
                            if (t instanceof HttpException) {
                                mRootView.showMessage("订单已被抢");
                                TTSUtil.speak("订单已被抢");
                                mRootView.hideLoading();
                                hasNext();
                            } else {
                                gettingRideId = 0;
                                super.onError(t);
                            }
                        }
                    });
        }
    }

    /**
     * Decides whether an incoming call is queued or discarded. A discarded call has its pending
     * notification cancelled: the id stored in the "notify" store is read, removed and, if
     * non-zero, cancelled.
     */
    public void handleWithNewCall(Call call) {

        // While the screen is showing, a repeat of the on-screen call only clears its notification
        // and returns.
        if (isShowing) {
            if (call.category == EnumEntity.RideCategory.realtime) {
                if (showingCallId == call.callId) {
                    // Real-time notifications are keyed by rideId, even though the call is matched
                    // by callId.
                    Integer notifyId = MMKVUtil.getInstance("notify").getInt("" + call.rideId);
                    MMKVUtil.getInstance("notify").remove("" + call.rideId);
                    if (notifyId != null && notifyId != 0) {
                        NotificationManager manager = (NotificationManager) ((Context) mRootView).getSystemService(Context.NOTIFICATION_SERVICE);
                        manager.cancel(notifyId);
                    }
                    return;
                }
            } else if (call.category == EnumEntity.RideCategory.appointment) {
                if (showingCallId == call.callId) {
                    Integer notifyId = MMKVUtil.getInstance("notify").getInt("" + call.appointmentCallId);
                    MMKVUtil.getInstance("notify").remove("" + call.appointmentCallId);
                    if (notifyId != null && notifyId != 0) {
                        NotificationManager manager = (NotificationManager) ((Context) mRootView).getSystemService(Context.NOTIFICATION_SERVICE);
                        manager.cancel(notifyId);
                    }
                    return;
                }
            }
        }

        // Created on demand, since clearCallList sets both to null.
        if (callMap == null)
            callMap = new HashMap<>();
        if (rideIds == null)
            rideIds = new ArrayList<>();

        // With a non-empty queue, a real-time call is dropped if its rideId is 0 or it is already
        // queued; an appointment is dropped if already queued.
        if (rideIds.size() > 0) {
            if (call.category == EnumEntity.RideCategory.realtime) {
                if (call.rideId == 0 || callMap.get("r" + call.callId) != null) {
                    Integer notifyId = MMKVUtil.getInstance("notify").getInt("" + call.rideId);
                    MMKVUtil.getInstance("notify").remove("" + call.rideId);
                    if (notifyId != null && notifyId != 0) {
                        NotificationManager manager = (NotificationManager) ((Context) mRootView).getSystemService(Context.NOTIFICATION_SERVICE);
                        manager.cancel(notifyId);
                    }
                } else {
                    // Subscribing lets handleMessage remove this queued call later if it is taken
                    // or cancelled.
                    callMap.put("r" + call.callId, call);
                    rideIds.add("r" + call.callId);
                    MqttClientUtil.subscribeTopic(MqttClientUtil.REALTIME_CALL_STATE(call.callId));
                }
            } else if (call.category == EnumEntity.RideCategory.appointment) {
                if (callMap.get("a" + call.appointmentCallId) == null) {
                    callMap.put("a" + call.appointmentCallId, call);
                    rideIds.add("a" + call.appointmentCallId);
                    MqttClientUtil.subscribeTopic(MqttClientUtil.APPOINT_RIDE(call.appointmentCallId));
                } else {
                    Integer notifyId = MMKVUtil.getInstance("notify").getInt("" + call.appointmentCallId);
                    MMKVUtil.getInstance("notify").remove("" + call.appointmentCallId);
                    if (notifyId != null && notifyId != 0) {
                        NotificationManager manager = (NotificationManager) ((Context) mRootView).getSystemService(Context.NOTIFICATION_SERVICE);
                        manager.cancel(notifyId);
                    }
                }
            }
        } else {
            // With an empty queue, the check is against the on-screen call instead of the map. For
            // example, with showingCallId 7, a real-time call with callId 7 only has its
            // notification cancelled and is not queued.
            if (call.category == EnumEntity.RideCategory.realtime) {
                if (call.callId == showingCallId || call.callId == 0) {
                    Integer notifyId = MMKVUtil.getInstance("notify").getInt("" + call.rideId);
                    MMKVUtil.getInstance("notify").remove("" + call.rideId);
                    if (notifyId != null && notifyId != 0) {
                        NotificationManager manager = (NotificationManager) ((Context) mRootView).getSystemService(Context.NOTIFICATION_SERVICE);
                        manager.cancel(notifyId);
                    }
                } else {
                    callMap.put("r" + call.callId, call);
                    rideIds.add("r" + call.callId);
                    MqttClientUtil.subscribeTopic(MqttClientUtil.REALTIME_CALL_STATE(call.callId));
                }
            } else if (call.category == EnumEntity.RideCategory.appointment) {
                if (call.appointmentCallId == showingCallId || call.appointmentCallId == 0) {
                    Integer notifyId = MMKVUtil.getInstance("notify").getInt("" + call.appointmentCallId);
                    MMKVUtil.getInstance("notify").remove("" + call.appointmentCallId);
                    if (notifyId != null && notifyId != 0) {
                        NotificationManager manager = (NotificationManager) ((Context) mRootView).getSystemService(Context.NOTIFICATION_SERVICE);
                        manager.cancel(notifyId);
                    }
                } else {
                    callMap.put("a" + call.appointmentCallId, call);
                    rideIds.add("a" + call.appointmentCallId);
                    MqttClientUtil.subscribeTopic(MqttClientUtil.APPOINT_RIDE(call.appointmentCallId));
                }
            }
        }
    }

    public void setCurrentRideId(long rideId, long callId) {
        // Every comparison with the on-screen call in this class uses this value.
        this.showingCallId = callId;
    }

    public void setIsShowing(boolean isShowing) {
        this.isShowing = isShowing;
    }

    /**
     * Both references are nulled, not just emptied, so handleWithNewCall recreates them on the
     * next call.
     */
    public void clearCallList() {
        if (callMap != null) {
            callMap.clear();
            callMap = null;
        }
        if (rideIds != null) {
            rideIds.clear();
            rideIds = null;
        }
    }

    /**
     * Returns the ordered key list. It is rebuilt from callMap's keys when it is null or its size
     * differs from the map's; a rebuilt list follows HashMap key order, not arrival order.
     */
    public List<String> getRideIds() {
        if (rideIds == null) {
            rideIds = new ArrayList<>(callMap.keySet());
        }
        if (rideIds.size() != callMap.size())
            rideIds = new ArrayList<>(callMap.keySet());
        return rideIds;
    }

    /**
     * Moves past the on-screen call: unsubscribes its real-time state topic and cancels the
     * notification stored under showingCallId. Then it shows the next queued call, or closes the
     * screen if none are left.
     */
    public void hasNext() {
        MqttClientUtil.unSubscribeTopic(MqttClientUtil.REALTIME_CALL_STATE(showingCallId));
        Integer notifyId = MMKVUtil.getInstance("notify").getInt("" + showingCallId);
        if (notifyId != null && notifyId != 0) {
            NotificationManager manager = (NotificationManager) ((Context) mRootView).getSystemService(Context.NOTIFICATION_SERVICE);
            manager.cancel(notifyId);
        }
        if (callMap == null || callMap.size() == 0)
            mRootView.killMyself();
        else {
            // Pops the oldest key and removes its call from the map. A missing entry, or the call
            // already on screen, recurses to the next one. For example, queue [r5, r9] with
            // showingCallId 5: r5 matches, so the method recurses and shows r9.
            Call call = callMap.remove(getRideIds().remove(0));
            if (call != null) {
                if (call.callId == this.showingCallId) {
                    hasNext();
                } else {
                    mRootView.showCall(call);
                }
            } else {
                hasNext();
            }
        }
    }

    /**
     * Another way to request the on-screen call: the id, the category chosen by the flag and the
     * driver's LatLng go in one body. Unlike getRide, onError is not overridden, so every error
     * goes to the default handler.
     */
    public void callTaxiGrab(boolean isAppointment) {
        String userToken = "Bearer " + MMKVUtil.getInstance("account").getString("token");

        RequestEntity.CallTaxiGrab callTaxiGrab = new RequestEntity.CallTaxiGrab(showingCallId, isAppointment ? EnumEntity.RideCategory.appointment : EnumEntity.RideCategory.realtime, NetDriverLocationService.getInstance().getLatLng());

        handleWithObservable(mModel.callTaxiGrab(userToken, callTaxiGrab))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<Ride>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<Ride> rideSBOuterBaseResponse) {
                        // Success hands the returned Ride to ShowRideActivity and closes this
                        // screen; a rejection shows the taken message and moves to the next call.
                        if (rideSBOuterBaseResponse.isSuccess()) {
                            Intent intent = new Intent(((Context) mRootView), ShowRideActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("newRide", rideSBOuterBaseResponse.getData());
                            intent.putExtra("rideBundle", bundle);
                            mRootView.launchActivity(intent);
                            mRootView.killMyself();
                        } else {
                            mRootView.showMessage("订单已被抢");
                            TTSUtil.speak("订单已被抢");
                            mRootView.hideLoading();
                            hasNext();
                        }
                    }
                });
    }
}
