/*
 * Base presenter that routes app-wide EventBus messages to its view and wraps RxJava streams with
 * threading, loading and lifecycle handling. Construction ends in onStart, which adds this
 * presenter (and a lifecycle-aware model) as lifecycle observers of the view and registers it on
 * EventBus. handleMessage then switches on msg.what, reading JSON from msg.obj and ids from
 * msg.arg1 and msg.arg2, and turns ride-state pushes into lostCall, grabCall or cancelCall,
 * filters new calls by the stored distance option, reports network and HTTP errors, and opens
 * blocking remote-login or account-freeze dialogs that clear local data and go to LoginActivity.
 * The two dialog fields stop duplicate dialogs, and onDestroy unregisters, disposes and nulls the
 * shared model, view and disposable fields.
 */
package com.alrevio.taxi.driver.base;

import android.content.Context;
import android.content.Intent;
import android.os.Message;
import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.Utils;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IPresenter;
import com.jess.arms.mvp.IView;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.jess.arms.utils.RxLifecycleUtils;
import com.alrevio.taxi.driver.app.EventBusTags;
import com.alrevio.taxi.driver.app.service.NetDriverLocationService;
import com.alrevio.taxi.driver.app.utils.LocalUtil;
import com.alrevio.taxi.driver.app.utils.MMKVUtil;
import com.alrevio.taxi.driver.app.utils.MqttClientUtil;
import com.alrevio.taxi.driver.mvp.model.entity.Call;
import com.alrevio.taxi.driver.mvp.model.entity.EnumEntity;
import com.alrevio.taxi.driver.mvp.model.entity.MqttEntity;
import com.alrevio.taxi.driver.mvp.model.entity.ResponseEntity;
import com.alrevio.taxi.driver.mvp.ui.activity.AutoOnlineActivity;
import com.alrevio.taxi.driver.mvp.ui.activity.GetRideActivity;
import com.alrevio.taxi.driver.mvp.ui.activity.LoginActivity;
import com.alrevio.taxi.driver.mvp.ui.activity.MainActivity;
import com.alrevio.taxi.driver.mvp.ui.activity.PayActivity;
import com.alrevio.taxi.driver.mvp.ui.activity.ShowRideActivity;
import com.alrevio.taxi.driver.mvp.ui.fragment.IndexFragment;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import timber.log.Timber;

/**
 * M is the model type and V the view type, so subclasses get typed mModel and mRootView; the view
 * is also cast to Context, LifecycleOwner, MainActivity and others in the switch cases, so its
 * real class decides which branches act.
 */
public class BasePresenter<M extends IModel, V extends BaseIView> implements IPresenter, LifecycleObserver {
    protected final String TAG = this.getClass().getSimpleName();
    public M mModel;
    public V mRootView;
    /**
     * Created lazily by addDispose, emptied by unDispose and set to null in onDestroy; a later
     * addDispose after that simply creates a new one.
     */
    protected CompositeDisposable mCompositeDisposable;

    /**
     * Kept so that a second remote-login event while this dialog is showing does not stack
     * another; doWithRemoteLogin also checks freezeAccountDialog first.
     */
    AlertDialog   remoteLoginDialog;
    AlertDialog   freezeAccountDialog;

    /**
     * With no model or view set, onStart adds no lifecycle observers and only registers on
     * EventBus.
     */
    public BasePresenter() {
        onStart();
    }

    public BasePresenter(M model, V rootView) {
        // Both arguments are checked before being stored, and onStart must run after the
        // assignments because it tests mRootView and mModel for LifecycleOwner and
        // LifecycleObserver.
        Preconditions.checkNotNull(model, "%s cannot be null", IModel.class.getName());
        Preconditions.checkNotNull(rootView, "%s cannot be null", IView.class.getName());
        this.mModel = model;
        this.mRootView = rootView;
        onStart();
    }

    /**
     * mModel stays null here, so onStart adds no model observer and onDestroy skips
     * mModel.onDestroy.
     */
    public BasePresenter(V rootView) {
        Preconditions.checkNotNull(rootView, "%s cannot be null", IView.class.getName());
        this.mRootView = rootView;
        onStart();
    }

    /**
     * Every registered presenter receives each Message, so several live presenters can react to
     * the same event; msg.obj carries JSON text for the MQTT and push cases and msg.arg1 the call
     * id used as the view key.
     */
    @Subscriber
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case EventBusTags.MQTT_APPOINT_STATE:
                // Appointment keys get an "a" prefix and realtime keys an "r" prefix, so arg1 = 42
                // becomes "a42" here and "r42" in the realtime case, and the view can tell the two
                // kinds apart.
                MqttEntity.RideStatus desStatus = GsonUtils.fromJson(msg.obj.toString(), MqttEntity.RideStatus.class);
                switch (desStatus.status) {
                    case pick:
                        // A pick by a driver whose id differs from the stored account driverId
                        // means the call went elsewhere (lostCall); a matching id means this
                        // driver got it (grabCall).
                        if (desStatus.driverId != MMKVUtil.getInstance("account").getLong("driverId")) {
                            mRootView.lostCall("a" + msg.arg1);
                        } else {
                            mRootView.grabCall("a" + msg.arg1);
                        }
                        break;
                    case cancelled:
                        mRootView.cancelCall("a" + msg.arg1);
                        break;
                    default:
                        break;
                }
                break;
            // Unlike the appointment case, contracted is handled the same way as pick here.
            case EventBusTags.MQTT_REALTIME_CALL_STATE:
                //状态如果是取消、抢单、已被分配，需要隐藏
                MqttEntity.RideStatus realtimeStatus = GsonUtils.fromJson(msg.obj.toString(), MqttEntity.RideStatus.class);
                switch (realtimeStatus.status) {
                    case pick:
                    case contracted:
                        if (realtimeStatus.driverId != MMKVUtil.getInstance("account").getLong("driverId")) {
                            mRootView.lostCall("r" + msg.arg1);
                        } else {
                            mRootView.grabCall("r" + msg.arg1);
                        }
                        break;
                    case cancelled:
                        mRootView.cancelCall("r" + msg.arg1);
                        break;
                    default:
                        break;
                }
                break;
            // Keys here have no prefix, and when the stored driver is the one who picked, nothing
            // is sent to the view.
            case EventBusTags.MQTT_SHORTCUT_CALL_STATE:
                //状态如果是取消、抢单、已被分配，需要隐藏
                MqttEntity.RideStatus appointStatus = GsonUtils.fromJson(msg.obj.toString(), MqttEntity.RideStatus.class);
                switch (appointStatus.status) {
                    case pick:
                    case contracted:
                        if (appointStatus.driverId != MMKVUtil.getInstance("account").getLong("driverId")) {
                            mRootView.lostCall(String.valueOf(msg.arg1));
                        }
                        break;
                    case cancelled:
                        mRootView.cancelCall(String.valueOf(msg.arg1));
                        break;
                    default:
                        break;
                }
                break;
            case EventBusTags.MQTT_NEW_CALL:
            case EventBusTags.MQTT_NEW_SUB://新的电话单
                // New calls are ignored entirely while the current activity is a ShowRideActivity
                // or PayActivity.
                if (!(AppManager.getAppManager().getCurrentActivity() instanceof ShowRideActivity)
                        && !(AppManager.getAppManager().getCurrentActivity() instanceof PayActivity)) {
                    Call subCall = ArmsUtils.obtainAppComponentFromContext(Utils.getApp()).gson().fromJson(msg.obj.toString(), Call.class);
                    if (subCall.category == EnumEntity.RideCategory.realtime) {
                        Timber.w(String.valueOf(subCall.callId));
                        ResponseEntity.RideAcceptOptionResponseEntity.RideAcceptOptionDistance chosenRealDtc = ArmsUtils.obtainAppComponentFromContext(Utils.getApp())
                                .gson().fromJson
                                        (MMKVUtil.getInstance("acceptOption").getString("acceptOptionCallDistance"), ResponseEntity.RideAcceptOptionResponseEntity.RideAcceptOptionDistance.class);
                        // The divisor is 1000 when no distance option is stored or its unit is
                        // "km", otherwise 1; e.g. distanceToOrigin 3500 with unit "km" gives 3.5,
                        // compared with the chosen limit, whose default is "5".
                        int realDtcUnit = chosenRealDtc != null && !TextUtils.equals(chosenRealDtc.unit, "km") ? 1 : 1000;
                        double callRealDtc = subCall.distanceToOrigin * 1.0 / realDtcUnit;
                        //离起点超过了设定值则不显示电话单
                        if (callRealDtc > Double.parseDouble(MMKVUtil.getInstance("acceptOption").getString("acceptOptionCallDistanceChosen", "5"))) {
                            return;
                        }
                    } else if (subCall.category == EnumEntity.RideCategory.appointment) {
                        // Appointment calls skip the distance limit above and are only logged.
                        Timber.w(String.valueOf(subCall.appointmentCallId));
                    }

                    // A missing callState marks the call as fake, and any state other than nopick
                    // marks it as lost, so the view can show it accordingly instead of dropping
                    // it.
                    if (subCall.callState == null) {//出错
                        subCall.isFake = true;
                    } else {
                        if (subCall.callState != EnumEntity.CallState.nopick) {//已被分配
                            subCall.isLost = true;
                        }
                    }

                    // This second check always divides by 1000 whatever the stored unit, and
                    // appointments bypass it; e.g. 4000 with limit 5 gives 4.0 and passes.
                    if (subCall.distanceToOrigin / 1000.0 <= Double.parseDouble(MMKVUtil.getInstance("acceptOption").getString("acceptOptionCallDistanceChosen", "5"))
                            || subCall.category == EnumEntity.RideCategory.appointment) {
                        try {
                            // Delivery prefers the current activity cast to BaseIView; any
                            // exception thrown, including a ClassCastException from an activity
                            // that is not a BaseIView, is caught and printed, so that call is
                            // dropped and the handler carries on.
                            if (AppManager.getAppManager().getCurrentActivity() != null) {
                                Timber.e("PopRideHelper: addCall getCurrentActivity");

                                ((BaseIView) AppManager.getAppManager().getCurrentActivity()).addCall(subCall);
                            } else {
                                Timber.e("PopRideHelper: addCall mRootView");
                                mRootView.addCall(subCall);

                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

                break;
            case EventBusTags.MQTT_SUB_CALL_STATE:
                //取消、抢单、已被分配，都要隐藏
                MqttEntity.SubCallState realtimeSubSta = GsonUtils.fromJson(msg.obj.toString(), MqttEntity.SubCallState.class);
                switch (realtimeSubSta.status) {
                    case pick:
                    case contracted:
                        if (realtimeSubSta.driverId != MMKVUtil.getInstance("account").getLong("driverId")) {
                            mRootView.lostCall(String.valueOf(msg.arg1));
                        }
                        break;
                    case cancelled:
                        mRootView.cancelCall(String.valueOf(msg.arg1));
                        break;
                    default:
                        break;
                }
                break;
            case EventBusTags.MQTT_RIDE_STATE:
            case EventBusTags.MQTT_SHORTCUT_STATE:
            case EventBusTags.MQTT_SUB_RIDE_STATE:
                // Only a MainActivity view is told of the current ride, and other views, including
                // GetRideActivity, ignore it.
                if (mRootView instanceof MainActivity) {
                    ((MainActivity) mRootView).currentRide(true);
                }
                break;
            // Unknown errors only hide the loading indicator and show no message.
            case EventBusTags.UNKNOWN_ERROR:
                mRootView.hideLoading();
                break;
            case EventBusTags.NO_CONNECT:
                mRootView.hideLoading();
                mRootView.showMessage("\u7f51\u7edc\u4e0d\u53ef\u7528,\u8bf7\u68c0\u67e5\u7f51\u7edc");
                break;
            case EventBusTags.CONNECT_ERROR:
                mRootView.hideLoading();
                mRootView.showMessage("\u94fe\u63a5\u4e0d\u5230\u670d\u52a1\u5668");
                break;
            case EventBusTags.SOCKET_TIME_OUT:
                mRootView.hideLoading();
                mRootView.showMessage("\u5f53\u524d\u7f51\u7edc\u4e0d\u7a33\u5b9a");
                break;
            case EventBusTags.HTTP_ERROR_CODE:
                // The HTTP status arrives in arg1; 401 and 410 also open the remote-login dialog,
                // and any unlisted code shows the text carried in msg.obj.
                int errorCode = msg.arg1;
                String errorMsg = "";
                switch (errorCode) {
                    case 307:
                        errorMsg = "\u8bf7\u6c42\u88ab\u91cd\u5b9a\u5411\u5230\u5176\u4ed6\u9875\u9762";
                        break;
                    case 401:
                        errorMsg = "\u8eab\u4efd\u9a8c\u8bc1\u4e0d\u901a\u8fc7";
                        doWithRemoteLogin();
                        break;
                    case 403:
                        errorMsg = "\u8bf7\u6c42\u88ab\u670d\u52a1\u5668\u62d2\u7edd";
                        break;
                    case 404:
                        errorMsg = "\u8bf7\u6c42\u5730\u5740\u4e0d\u5b58\u5728";
                        break;
                    case 410:
                        errorMsg = "\u60a8\u7684\u8d26\u53f7\u5df2\u5728\u5f02\u5730\u767b\u5f55";
                        doWithRemoteLogin();
                        break;
                    case 500:
                        errorMsg = "\u670d\u52a1\u5668\u53d1\u751f\u9519\u8bef";
                        break;
                    default:
                        errorMsg = msg.obj.toString();
                        break;
                }
                mRootView.hideLoading();
                // An empty message is not shown, but loading is hidden in every case.
                if (!TextUtils.isEmpty(errorMsg)) {
                    mRootView.showMessage(errorMsg);
                }
                break;
            case EventBusTags.MQTT_NOTIFY_MESSAGE_ALL:
            case EventBusTags.MQTT_NOTIFY_MESSAGE_REGION:
            case EventBusTags.MQTT_NOTIFY_MESSAGE_COMPANY:
            case EventBusTags.MQTT_NOTIFY_MESSAGE_DRIVER:
                // The check is on the top activity, but the call goes to mRootView, so only a
                // presenter whose view is a MainActivity handles it.
                if (AppManager.getAppManager().getTopActivity() instanceof MainActivity
                        && mRootView instanceof MainActivity) {
                    MqttEntity.NotifyMessage notify = GsonUtils.fromJson(msg.obj.toString(), MqttEntity.NotifyMessage.class);
                    ((MainActivity) mRootView).onNewNotifyMessageReceived(notify);
                }
                break;
            case EventBusTags.MQTT_AUTO_DEVICE_STATE: {
                MqttEntity.AutoDeviceState autoDeviceState = GsonUtils.fromJson(msg.obj.toString(), MqttEntity.AutoDeviceState.class);
                // When no local state is stored, it counts as offline. The online branch acts only
                // when mRootView is an AutoOnlineActivity. The offline branch launches it with SINGLE_TOP,
                // so an instance already on top is reused.
                if ("device_online".equals(MMKVUtil.getInstance("auto").getString("auto_state", "device_offline"))) {//本地为上线
                    if ("device_offline".equals(autoDeviceState.state) && mRootView instanceof AutoOnlineActivity) {//对应设备为下线
                        ((AutoOnlineActivity) mRootView).onMqttPushOfflineMessage();
                    }
                } else {//本地为下线
                    if ("device_online".equals(autoDeviceState.state)) {//对应设备为上线
                        mRootView.launchActivity(new Intent((Context) mRootView, AutoOnlineActivity.class)
                                .setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
                    }
                }
                break;
            }
            case EventBusTags.MQTT_REMOTE_LOGIN:
            case EventBusTags.PUSH_REMOTE_LOGIN:
                //token 与本地不一致时提示账号在其他设备登录
                MqttEntity.DriverToken token = ArmsUtils.obtainAppComponentFromContext(Utils.getApp()).gson().fromJson(msg.obj.toString(), MqttEntity.DriverToken.class);
                // When the local auto state is not device_online, a token for another driver is
                // ignored; e.g. stored driverId 7 and token.driverId 8 returns here, while with
                // device_online the ids are not compared.
                if (!"device_online".equals(MMKVUtil.getInstance("auto").getString("auto_state", "device_offline"))
                        && token.driverId != MMKVUtil.getInstance("account").getLong("driverId")) {
                    return;
                }
                // The dialog opens only when the stored token differs from the pushed one, so a
                // repeat of the current session token does nothing.
                if (!MMKVUtil.getInstance("account").getString("token").equals(token.token)) {
                    doWithRemoteLogin();
                }
                break;
            case EventBusTags.MQTT_DRIVER_STATE:
                //账号冻结提醒
                doWithFreezeAccount();
                break;
            case EventBusTags.PUSH_NEW_CALL:
                if (!(AppManager.getAppManager().getCurrentActivity() instanceof ShowRideActivity)
                        && !(AppManager.getAppManager().getCurrentActivity() instanceof PayActivity)) {
                    Call callOf1201 =
                            ArmsUtils
                                    .obtainAppComponentFromContext(Utils.getApp())
                                    .gson()
                                    .fromJson(msg.obj.toString(), Call.class);
                    // msg.arg2 is stored under the rideId key before the distance check, so it is
                    // kept even for calls filtered out below.
                    MMKVUtil.getInstance("notify").put(String.valueOf(callOf1201.rideId),
                            msg.arg2);
                    Timber.w(String.valueOf(callOf1201.rideId));
                    ResponseEntity.RideAcceptOptionResponseEntity.RideAcceptOptionDistance callDistance =
                            ArmsUtils
                                    .obtainAppComponentFromContext(Utils.getApp())
                                    .gson()
                                    .fromJson(MMKVUtil
                                            .getInstance("acceptOption")
                                            .getString("acceptOptionCallDistance"),
                                            ResponseEntity.RideAcceptOptionResponseEntity
                                                    .RideAcceptOptionDistance.class);
                    // Same unit rule as the MQTT path: 1000 when no option is stored or the unit
                    // is "km", otherwise 1.
                    double distance =
                            callOf1201.distanceToOrigin * 1.0
                                    / (callDistance != null && !TextUtils
                                    .equals(callDistance.unit, "km") ? 1 : 1000);
                    //离起点超过了设定值则不显示电话单
                    if (distance > Double.parseDouble(MMKVUtil
                            .getInstance("acceptOption")
                            .getString("acceptOptionCallDistanceChosen", "5"))) {
                        return;
                    }
                    if (callOf1201.callState == null) {//出错
                        callOf1201.isFake = true;
                    } else {
                        if (callOf1201.callState != EnumEntity.CallState.nopick) {//已被分配
                            callOf1201.isLost = true;
                        }
                    }
                    // This is the inverse of the MQTT delivery condition: leave when the distance
                    // divided by 1000 exceeds the limit, unless the call is an appointment.
                    if (!(callOf1201.distanceToOrigin / 1000.0 <= Double.parseDouble(MMKVUtil
                            .getInstance("acceptOption")
                            .getString("acceptOptionCallDistanceChosen", "5")))
                            && callOf1201.category != EnumEntity.RideCategory.appointment) {
                        return;
                    }
                    try {
                        if (AppManager.getAppManager().getCurrentActivity() != null) {
                            ((BaseIView) AppManager
                                    .getAppManager()
                                    .getCurrentActivity()).addCall(callOf1201);
                        } else {
                            mRootView.addCall(callOf1201);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            case EventBusTags.PUSH_NEW_APPOINT:
                if (!(AppManager.getAppManager().getCurrentActivity() instanceof ShowRideActivity)
                        && !(AppManager.getAppManager().getCurrentActivity() instanceof PayActivity)) {
                    // Appointment pushes skip both distance filters and store msg.arg2 keyed by
                    // appointmentCallId.
                    Call appointCall = ArmsUtils.obtainAppComponentFromContext(Utils.getApp()).gson().fromJson(msg.obj.toString(), Call.class);
                    MMKVUtil.getInstance("notify").put(String.valueOf(appointCall.appointmentCallId), msg.arg2);
                    Timber.w(String.valueOf(appointCall.appointmentCallId));
                    if (appointCall.callState == null) {//出错
                        appointCall.isFake = true;
                    } else {
                        if (appointCall.callState != EnumEntity.CallState.nopick) {//已被分配
                            appointCall.isLost = true;
                        }
                    }
                    try {
                        if (AppManager.getAppManager().getCurrentActivity() != null) {
                            ((BaseIView) AppManager.getAppManager().getCurrentActivity()).addCall(appointCall);
                        } else {
                            mRootView.addCall(appointCall);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // The refresh flag is set even when delivery threw, because the exception is
                    // caught above.
                    MMKVUtil.getInstance("account").put("needRefresh", true);
                }
                break;
            case 100:
                //停止定位服务后退出 APP
                Intent intent = new Intent(Utils.getApp(), NetDriverLocationService.class);
                Utils.getApp().stopService(intent);
                ArmsUtils.exitApp();

                break;
            case EventBusTags.REQUEST_PERMISSION_FAILURE: {
                // Both permission-failure cases show a fixed message through the view; the
                // never-ask case shows a longer one.
                mRootView.showMessage("\u9700\u8981\u7684\u6743\u9650\u88ab\u62d2\u7edd");
                break;
            }
            case EventBusTags.REQUEST_PERMISSION_FAILURE_WITH_NEVER_ASK: {
                mRootView.showMessage("\u9700\u8981\u7684\u6743\u9650\u88ab\u62d2\u7edd\uff0c\u8bf7\u5230\u8bbe\u7f6e\u91cc\u8d4b\u4e88\u76f8\u5e94\u7684\u6743\u9650");
                break;
            }
            // These tags are listed only so they fall into the no-op path with the default case.
            case EventBusTags.PUSH_RIDE_PAYRESET:
            case EventBusTags.PUSH_RIDE_PAYMENT:
            case EventBusTags.PUSH_RIDE_STATE:
            case EventBusTags.PUSH_RIDE_CANCEL:
            case EventBusTags.PUSH_SOPHIX:
            case EventBusTags.PARSE_DATA_ERROR:
                break;
            default:
                break;
        }
    }

    /**
     * 账号在其他设备登录弹窗，确认后清除本地数据并跳转登录页
     */
    private void doWithRemoteLogin() {
        // A showing freeze dialog takes priority, so a remote-login event is ignored while it is
        // up, and a showing remote-login dialog is not stacked again.
        if (freezeAccountDialog != null && freezeAccountDialog.isShowing()) {
            return;
        }
        if (remoteLoginDialog != null && remoteLoginDialog.isShowing()) {
            return;
        }
        // An IndexFragment view supplies its host activity as the Context; any other view is cast
        // to Context. The dialog cannot be cancelled, so only the button closes it.
        remoteLoginDialog = new AlertDialog.Builder(mRootView instanceof IndexFragment ? ((IndexFragment) mRootView).getActivity() : (Context) mRootView)
                .setTitle("\u8d26\u53f7\u5728\u5176\u4ed6\u8bbe\u5907\u767b\u5f55")
                .setMessage("\u60a8\u7684\u5de1\u7f51\u878d\u5408\u8d26\u53f7\u5df2\u5728\u5176\u4ed6\u8bbe\u5907\u767b\u5f55\u3002\u5982\u4e0d\u662f\u60a8\u672c\u4eba\u64cd\u4f5c\uff0c\u60a8\u7684\u767b\u5f55\u5bc6\u7801\u5df2\u6cc4\u9732\uff0c\u8bf7\u5c3d\u5feb\u4fee\u6539")
                .setCancelable(false)
                .setPositiveButton("\u786e\u5b9a", (dialog, which) -> {
                    dialog.dismiss();
                    // MQTT topics and stored preferences are cleared before LoginActivity starts,
                    // so login begins without the old session; then this view and MainActivity are
                    // closed and the location service is marked unavailable.
                    MqttClientUtil.cleanSubscribeTopic();
                    LocalUtil.clearSPCache();
                    mRootView.launchActivity(new Intent(mRootView instanceof IndexFragment ? ((IndexFragment) mRootView).getActivity() : (Context) mRootView, LoginActivity.class));
                    mRootView.killMyself();
                    ArmsUtils.obtainAppComponentFromContext(mRootView instanceof IndexFragment ? ((IndexFragment) mRootView).getActivity() : (Context) mRootView).appManager().killActivity(MainActivity.class);

                    NetDriverLocationService.getInstance().setIsAvailable(false);
                }).create();
        remoteLoginDialog.show();
    }

    /**
     * 司机账号冻结弹窗
     */
    public void doWithFreezeAccount() {
        // Only this dialog's own state is checked, so it can open while the remote-login dialog is
        // showing.
        if (freezeAccountDialog != null && freezeAccountDialog.isShowing()) {
            return;
        }
        freezeAccountDialog = new AlertDialog.Builder(mRootView instanceof IndexFragment ? ((IndexFragment) mRootView).getActivity() : (Context) mRootView)
                .setTitle("\u8d26\u53f7\u88ab\u9650\u5236\u767b\u5f55")
                .setMessage("\u60a8\u7684\u8d26\u53f7\u68c0\u6d4b\u5230\u6d89\u5acc\u8fdd\u89c4\uff0c\u5982\u6709\u7591\u95ee\u8bf7\u8054\u7cfb\u5ba2\u670d")
                .setCancelable(false)
                .setPositiveButton("\u8054\u7cfb\u5ba2\u670d", (dialog, which) -> {
                    // Topics and stored data are cleared first; when the view is already a
                    // LoginActivity, no activities are killed or launched, but getDriverContact
                    // runs in every case.
                    MqttClientUtil.cleanSubscribeTopic();
                    LocalUtil.clearSPCache();
                    dialog.dismiss();
                    if (!(mRootView instanceof LoginActivity)) {
                        AppManager.getAppManager().killAll();
                        mRootView.launchActivity(new Intent(mRootView instanceof IndexFragment ? ((IndexFragment) mRootView).getActivity() : (Context) mRootView, LoginActivity.class));
                        NetDriverLocationService.getInstance().setIsAvailable(false);
                    }
                    LocalUtil.getDriverContact(mRootView);
                }).create();
        freezeAccountDialog.show();
    }


    @Override
    public void onStart() {
        // Observers are added only when the view is a LifecycleOwner, and the model only when it
        // is also a LifecycleObserver, so that its lifecycle callbacks follow the view.
        if (mRootView != null && mRootView instanceof LifecycleOwner) {
            ((LifecycleOwner) mRootView).getLifecycle().addObserver(this);

            if (mModel != null && mModel instanceof LifecycleObserver) {
                ((LifecycleOwner) mRootView).getLifecycle().addObserver((LifecycleObserver) mModel);
            }
        }
        // useEventBus must return the same value here and in onDestroy, or the register and
        // unregister calls get out of step.
        if (useEventBus()) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Subclasses override this to return false when they need no EventBus messages, which also
     * skips handleMessage.
     */
    public boolean useEventBus() {
        return true;
    }

    @Override
    public void onDestroy() {
        // Unregistering comes first so no handleMessage call can arrive once the model and view
        // fields below are nulled.
        if (useEventBus()) {
            EventBus.getDefault().unregister(this);
        }
        unDispose();
        if (mModel != null) {
            mModel.onDestroy();
        }
        this.mModel = null;
        this.mRootView = null;
        this.mCompositeDisposable = null;
    }

    /**
     * This only detaches the presenter from the owner's lifecycle; EventBus unregistration and
     * disposal live in the no-argument onDestroy, which this method does not call.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    void onDestroy(LifecycleOwner owner) {
        owner.getLifecycle().removeObserver(this);
    }

    /**
     * 将 {@link Disposable} 添加到 {@link CompositeDisposable} 中统一管理
     * 可在 {@link #onDestroy()} 中使用 {@link #unDispose()} 停止正在执行的 RxJava 任务,避免内存泄漏
     *
     * @param disposable
     */
    public void addDispose(Disposable disposable) {
        // The container is created on first use, so presenters that never add a Disposable never
        // allocate one.
        if (mCompositeDisposable == null) {
            mCompositeDisposable = new CompositeDisposable();
        }
        mCompositeDisposable.add(disposable);
    }

    /**
     * 停止集合中正在执行的 RxJava 任务
     */
    public void unDispose() {
        if (mCompositeDisposable != null) {
            // clear disposes the current members but keeps the container usable for later
            // additions, unlike dispose in RxJava.
            mCompositeDisposable.clear(); //保证 Activity 结束时取消请求
        }
    }

    /**
     * 在 io 线程订阅、主线程观察，订阅时显示加载，结束时隐藏加载，并绑定 View 的生命周期
     *
     * @param observable
     * @param <T>
     * @return
     */
    public <T> Observable<T> handleWithObservable(Observable<T> observable) {
        // With two subscribeOn calls RxJava uses the one nearest the source, so upstream work runs
        // on io; results arrive on the main thread, and doFinally hides loading on completion,
        // error or disposal.
        return observable
                .subscribeOn(Schedulers.io()).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView));
    }

    /**
     * There is no observeOn, so subscribers run on an io thread and must not touch the view
     * directly; no loading indicator is shown.
     */
    public <T> Observable<T> handleWithObservableInIo(Observable<T> observable) {
        return observable
                .subscribeOn(Schedulers.io())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView));
    }

    /**
     * Same threading as handleWithObservable but without the loading indicator, for background
     * refreshes.
     */
    public <T> Observable<T> handleWithObservableInMainThread(Observable<T> observable) {
        return observable
                .subscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView));
    }


    /**
     * 请求权限
     *
     * @param fullCallback 请求结果回调函数
     * @param permission   请求的权限
     */
    public void requestPermission(PermissionUtils.FullCallback fullCallback, String permission) {
        boolean allNeedRequest = false;

        // The outcome reaches the caller only through fullCallback; a single permission resolves
        // to this overload because Java prefers fixed-arity methods over varargs.
        PermissionUtils.permission(permission).callback(fullCallback).request();
    }

    /**
     * 请求权限
     *
     * @param fullCallback 请求结果回调函数
     * @param permissions  请求的权限
     */
    public void requestPermission(PermissionUtils.FullCallback fullCallback, String... permissions) {
        boolean allNeedRequest = false;

        // Several permissions are requested together, and fullCallback receives the combined
        // result.
        PermissionUtils.permission(permissions).callback(fullCallback).request();
    }

    public boolean isSub() {
        // True only when the stored acceptOptionRole value equals 1.
        return MMKVUtil.getInstance("acceptOption").getInt("acceptOptionRole") == 1;
    }
}
