/*
 * Presents incoming ride offers one at a time in a bottom popup, queues offers that arrive
 * meanwhile, and takes each through a spoken announcement, a grab window and a wait for the grab
 * result. addCall stores the Activity, Handler and parent view that the show methods use.
 * showingCallId, the callIds queue with its calls map, and the single CountDownTimer cdt carry
 * state from one call to the next. Grab outcomes come back through grabCall, lostCall and
 * cancelCall, which show a result panel and then, mostly after 1.5 s, continue via hasNext or
 * hidePop. hasNext shows the next queued offer not reported lost, or hides everything.
 */
package com.alrevio.taxi.driver.app.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator;

import com.airbnb.lottie.LottieAnimationView;
import com.blankj.utilcode.util.TimeUtils;
import com.jess.arms.widget.CustomPopupWindow;
import com.alrevio.taxi.driver.R;
import com.alrevio.taxi.driver.app.EventBusTags;
import com.alrevio.taxi.driver.app.utils.tts.TTSUtil;
import com.alrevio.taxi.driver.mvp.model.entity.Call;
import com.alrevio.taxi.driver.mvp.model.entity.EnumEntity;
import com.alrevio.taxi.driver.mvp.model.entity.RequestEntity;
import com.alrevio.taxi.driver.mvp.model.entity.Ride;
import com.alrevio.taxi.driver.mvp.ui.activity.ShowRideActivity;
import com.alrevio.taxi.driver.mvp.ui.widget.WaveView;
import com.ruffian.library.widget.RTextView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.simple.eventbus.EventBus;

import timber.log.Timber;

/**
 * All members are static, so the whole process has one popup, one queue and one timer, shared by
 * every caller.
 */
public class PopRideHelper {
    /**
     * Offer countdown in seconds for every popup whose call is not an appointment, which includes
     * shortcut and phone offers.
     */
    private static int REALTIME_TIME = 24;
    /**
     * Seconds of the announce phase for realtime and designated offers, also used for shortcut and
     * phone offers. The grab button stays disabled meanwhile, so with 3 the ticks show 3, 2, 1 and
     * 0 before the button enables.
     */
    private static int REALTIME_WAIT_TIME = 3;
    /**
     * Total countdown for appointment offers, two seconds longer than the realtime one.
     */
    private static int APPOINTMENT_TIME = 26;
    /**
     * Announce phase for appointment offers, so the driver listens for 5 seconds before the button
     * enables.
     */
    private static int APPOINTMENT_WAIT_TIME = 5;
    /**
     * Modulus for the stagger of fake offers: the last digit of the call id modulo 3 adds 0 to 2
     * seconds before a fake offer turns into a lost one.
     */
    private static int FAKE_RIDE_WAIT_TIME = 3;
    /**
     * Length in seconds of the grab-result wait started by waitGrabResult; when it runs out a
     * final CheckoutGrab is posted and the next offer is shown.
     */
    private static int CHECK_GRAB_RESULT = 13;
    /**
     * Offset for the first CheckoutGrab: it is sent once the seconds left fall to
     * CHECK_GRAB_RESULT - checkTime - 1, so the default 10 gives 13 - 10 - 1 = 2 seconds left.
     */
    private static int checkTime = CHECK_GRAB_RESULT - 3;

    /**
     * Id of the offer in the popup, in getCallId form such as "r42"; null before the first offer
     * and "" after hidePop, and addCall treats both as nothing showing.
     */
    private static String showingCallId;
    /**
     * Loss of the showing offer reported while no grab was pending; the grab-phase ticks of each
     * show method pick it up, show the lost panel and reset it to an empty string.
     */
    private static String lostShowingCallId;
    /**
     * Queue of waiting offer ids in arrival order; hasNext takes from the front, except when every
     * queued offer is lost.
     */
    private static List<String> callIds;
    /**
     * Queued ids reported lost to another driver; hasNext skips them when it looks for the next
     * offer to show.
     */
    private static List<String> lostCallIds;
    /**
     * Queued Call objects keyed by the same ids as callIds; entries are added and removed together
     * with their callIds entry.
     */
    private static Map<String, Call> calls;
    /**
     * The single popup; each show method dismisses the previous one before building a new one, and
     * the result methods reach their views through its content view.
     */
    private static CustomPopupWindow mPop;
    /**
     * The one timer in use: either an offer countdown from a show method or the grab-result
     * countdown from waitGrabResult. Each path that starts a new one cancels the old one first, so
     * two timers do not drive the shared waitTime and isWaiting together.
     */
    private static CountDownTimer cdt;
    /**
     * Formats schedule times as hour and minute for appointment and phone-appointment offers.
     */
    private static SimpleDateFormat df;
    /**
     * Content view of the Activity from the latest addCall; the popup is anchored to its bottom
     * edge.
     */
    private static View parentView;
    /**
     * Created on the first addCall with the calling thread's looper; carries the 1.5 s result
     * delays and the delayed recording playback.
     */
    private static Handler mHandler;
    /**
     * Context from the latest addCall; the code casts it to Activity and ContextThemeWrapper, so
     * it has to be an Activity.
     */
    private static Context context;

    /**
     * Seconds left in the announce phase, reset by each show method and decremented once per tick.
     */
    private static int waitTime = REALTIME_WAIT_TIME;
    /**
     * True during the announce phase, while the grab button is disabled; the tick that finds
     * waitTime at 0 turns it off.
     */
    private static boolean isWaiting = true;
    /**
     * True from waitGrabResult until grabCall or hasNext clears it; lostCall uses it to show a
     * loss at once instead of deferring it.
     */
    private static boolean isGrabbing;
    /**
     * Makes the early CheckoutGrab of the grab-result timer go out only once per offer; hasNext
     * resets it.
     */
    private static boolean isChecking;

    static {
        // HH:mm gives a 24-hour time such as 14:05 for a schedule time.
        df = new SimpleDateFormat("HH:mm");
    }

    /**
     * Overrides the offset for the first grab check in waitGrabResult; for example 5 makes the
     * check fire when 13 - 5 - 1 = 7 seconds are left. The value is static, so it holds for every
     * later grab.
     */
    public static void setCheckTime(int checkTime) {
        Timber.e("setCheckTime");
        PopRideHelper.checkTime = checkTime;
    }

    /**
     * False before the first offer has built a popup, otherwise whether that popup is on screen.
     */
    public static boolean isShowingPop() {
        if (mPop == null) {
            return false;
        }
        return mPop.isShowing();
    }

    /**
     * Builds the key used in callIds, calls and showingCallId: realtime offers get "r" before
     * callId, appointments get "a" before appointmentCallId, and other categories use the bare
     * callId. A realtime call with callId 42 gives "r42" and an appointment with appointmentCallId
     * 42 gives "a42", so those two do not collide.
     */
    private static String getCallId(Call call) {
        if (call.category == EnumEntity.RideCategory.realtime) {
            return "r" + call.callId;
        } else if (call.category == EnumEntity.RideCategory.appointment) {
            return "a" + call.appointmentCallId;
        } else {
            return String.valueOf(call.callId);
        }
    }


    /**
     * Drops the state topic of a queued call. The topic is chosen from the id prefix, and an
     * unprefixed id is treated as a shortcut call unless the queued call is a designated call.
     */
    private static void unSubscribeQueuedCall(String id, Call call) {
        // substring(1) drops the one-letter prefix so Long.parseLong sees only the number, for
        // example "a7" becomes 7.
        if (id.startsWith("r")) {
            MqttClientUtil.unSubscribeTopic(MqttClientUtil.REALTIME_CALL_STATE(Long.parseLong(id.substring(1))));
        } else if (id.startsWith("a")) {
            MqttClientUtil.unSubscribeTopic(MqttClientUtil.APPOINT_RIDE(Long.parseLong(id.substring(1))));
        } else if (call != null && call.category == EnumEntity.RideCategory.designated_call) {
            MqttClientUtil.unSubscribeTopic(MqttClientUtil.SUB_CALL_STATE(Long.parseLong(id)));
        } else {
            MqttClientUtil.unSubscribeTopic(MqttClientUtil.SHORTCUT_CALL_STATE(Long.parseLong(id)));
        }
    }

    /**
     * 新订单：直接弹出或加入等待队列
     */
    public static void addCall(Context mContext, Call call) {
        // Entry point for each new offer. It refreshes the shared Handler, context and parent
        // view, then drops a repeat of the showing offer, appends a new offer to a non-empty
        // queue, or shows it at once when the queue is empty; offers it queues or shows get their
        // state topic subscribed so cancelCall, lostCall and grabCall can be driven by it.
        Timber.w("popRide add call");
        // Created only once, so later calls from another thread still post to the first thread's
        // looper.
        if (mHandler == null) {
            mHandler = new Handler();
        }
        // Each offer replaces the stored context, so the popup and the ShowRideActivity intent use
        // the most recent Activity.
        context = mContext;
        // The popup is anchored to android.R.id.content of that Activity, which is why context is
        // cast here.
        parentView = ((Activity) context).findViewById(android.R.id.content);

        // A repeat of the offer already on screen is not queued again; for realtime and
        // appointment offers it only clears the system notification raised for it.
        if (call.category == EnumEntity.RideCategory.realtime) {
            if (getCallId(call).equals(showingCallId)) {
                Timber.w("popRide add call equals showing");

                // The "notify" store maps the ride id to a posted notification id; a value of 0 is
                // taken as no notification, so nothing is cancelled. The entry is removed first,
                // so a further repeat reads 0.
                int notificationId = MMKVUtil.getInstance("notify").getInt(String.valueOf(call.rideId));
                MMKVUtil.getInstance("notify").remove(String.valueOf(call.rideId));
                if (notificationId != 0) {
                    NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                    notificationManager.cancel(notificationId);
                }
                return;
            }
        } else if (call.category == EnumEntity.RideCategory.appointment) {
            if (getCallId(call).equals(showingCallId)) {

                int notificationId = MMKVUtil.getInstance("notify").getInt(String.valueOf(call.appointmentCallId));
                MMKVUtil.getInstance("notify").remove(String.valueOf(call.appointmentCallId));
                if (notificationId != 0) {
                    NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                    notificationManager.cancel(notificationId);
                }
                return;
            }
        } else if (EnumEntity.isRideCategorySimple(call.category)) {
            if (getCallId(call).equals(showingCallId)) {
                return;
            }
        } else if (call.category == EnumEntity.RideCategory.phone) {
            if (getCallId(call).equals(showingCallId)) {
                return;
            }
        } else if (call.category == EnumEntity.RideCategory.appoint_phone) {
            if (getCallId(call).equals(showingCallId)) {
                return;
            }
        }

        // Collections are created lazily; cancelCall, lostCall, hasNext and hidePop test them for
        // null before use.
        if (calls == null) {
            calls = new HashMap<>();
        }

        if (callIds == null) {
            callIds = new ArrayList<>();
        }

        // With offers already waiting, the new one goes to the back of the queue without being
        // shown, and its topic is subscribed only when it is not already queued.
        if (callIds.size() > 0) {
            Timber.w("popRide add call to array");

            // A realtime offer already queued is not added twice; instead its notification is
            // cleared, keyed by rideId as above.
            if (call.category == EnumEntity.RideCategory.realtime) {
                if (calls.get(getCallId(call)) == null) {
                    calls.put(getCallId(call), call);
                    callIds.add(getCallId(call));
                    MqttClientUtil.subscribeTopic(MqttClientUtil.REALTIME_CALL_STATE(call.callId));
                } else {
                    //订单已存在则不通知

                    int notificationId = MMKVUtil.getInstance("notify").getInt(String.valueOf(call.rideId));
                    MMKVUtil.getInstance("notify").remove(String.valueOf(call.rideId));
                    if (notificationId != 0) {
                        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                        notificationManager.cancel(notificationId);
                    }

                }
            } else if (call.category == EnumEntity.RideCategory.designated_call) {
                // Designated offers are queued like realtime ones but on the sub-call state topic,
                // with no notification handling for repeats.
                if (calls.get(getCallId(call)) == null) {
                    calls.put(getCallId(call), call);
                    callIds.add(getCallId(call));
                    MqttClientUtil.subscribeTopic(MqttClientUtil.SUB_CALL_STATE(call.callId));
                }
            } else if (call.category == EnumEntity.RideCategory.appointment) {
                if (calls.get(getCallId(call)) == null) {
                    calls.put(getCallId(call), call);
                    callIds.add(getCallId(call));
                    MqttClientUtil.subscribeTopic(MqttClientUtil.APPOINT_RIDE(call.appointmentCallId));
                } else {
                    //订单已存在则不通知
                    int notificationId = MMKVUtil.getInstance("notify").getInt(String.valueOf(call.appointmentCallId));
                    MMKVUtil.getInstance("notify").remove(String.valueOf(call.appointmentCallId));
                    if (notificationId != 0) {
                        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                        notificationManager.cancel(notificationId);
                    }
                }
            } else if (EnumEntity.isRideCategorySimple(call.category) || EnumEntity.isRideCategorySimplePhone(call.category)) {
                if (calls.get(getCallId(call)) == null) {
                    calls.put(getCallId(call), call);
                    callIds.add(getCallId(call));
                    MqttClientUtil.subscribeTopic(MqttClientUtil.SHORTCUT_CALL_STATE(call.callId));
                } else {
                    //订单已存在则不通知
                    int notificationId = MMKVUtil.getInstance("notify").getInt(String.valueOf(call.callId));
                    MMKVUtil.getInstance("notify").remove(String.valueOf(call.callId));
                    if (notificationId != 0) {
                        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                        notificationManager.cancel(notificationId);
                    }
                }
            }

        } else {

            // Empty queue: the offer is shown at once when nothing is showing, when it is the
            // showing offer, or when its id is 0; otherwise it becomes the first queued entry. Its
            // topic is subscribed before that choice.
            if (call.category == EnumEntity.RideCategory.realtime) {
                Timber.w("popRide add call to showing list");
                MqttClientUtil.subscribeTopic(MqttClientUtil.REALTIME_CALL_STATE(call.callId));
                // A callId of 0 forces a show here even with another offer up, since showPopCall
                // dismisses the old popup and overwrites showingCallId.
                if (TextUtils.isEmpty(showingCallId) || getCallId(call).equals(showingCallId) || call.callId == 0) {
                    Timber.w("popRide show call");
                    showPop(call);

                    int notificationId = MMKVUtil.getInstance("notify").getInt(String.valueOf(call.rideId));
                    MMKVUtil.getInstance("notify").remove(String.valueOf(call.rideId));
                    if (notificationId != 0) {
                        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                        notificationManager.cancel(notificationId);
                    }
                } else {
                    Timber.w("popRide add call to showing but has showing");
                    // In this empty-queue branch a fake offer that cannot be shown at once is
                    // dropped instead of queued; the non-empty branch above does not check isFake.
                    if (!call.isFake) {
                        Timber.w("popRide add call no fake");
                        calls.put(getCallId(call), call);
                        callIds.add(getCallId(call));
                    }
                }
            } else if (call.category == EnumEntity.RideCategory.designated_call) {
                // Designated offers use the sub-call state topic and, unlike realtime ones, have
                // no notification to clear when shown.
                MqttClientUtil.subscribeTopic(MqttClientUtil.SUB_CALL_STATE(call.callId));
                if (TextUtils.isEmpty(showingCallId) || getCallId(call).equals(showingCallId) || call.callId == 0) {
                    showPop(call);
                } else {
                    if (!call.isFake) {
                        calls.put(getCallId(call), call);
                        callIds.add(getCallId(call));
                    }
                }
            } else if (call.category == EnumEntity.RideCategory.appointment) {
                // Appointment offers test appointmentCallId rather than callId for the forced
                // show, and their notification is keyed by appointmentCallId.
                MqttClientUtil.subscribeTopic(MqttClientUtil.APPOINT_RIDE(call.appointmentCallId));
                if (TextUtils.isEmpty(showingCallId) || getCallId(call).equals(showingCallId) || call.appointmentCallId == 0) {
                    showPop(call);

                    int notificationId = MMKVUtil.getInstance("notify").getInt(String.valueOf(call.appointmentCallId));
                    MMKVUtil.getInstance("notify").remove(String.valueOf(call.appointmentCallId));
                    if (notificationId != 0) {
                        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                        notificationManager.cancel(notificationId);
                    }
                } else {
                    if (!call.isFake) {
                        calls.put(getCallId(call), call);
                        callIds.add(getCallId(call));
                    }
                }
            } else if (EnumEntity.isRideCategorySimple(call.category) || EnumEntity.isRideCategorySimplePhone(call.category)) {
                // Simple and simple-phone offers subscribe the shortcut topic and clear the
                // notification keyed by callId when shown.
                MqttClientUtil.subscribeTopic(MqttClientUtil.SHORTCUT_CALL_STATE(call.callId));
                if (TextUtils.isEmpty(showingCallId) || getCallId(call).equals(showingCallId) || call.callId == 0) {
                    showPop(call);

                    int notificationId = MMKVUtil.getInstance("notify").getInt(String.valueOf(call.callId));
                    MMKVUtil.getInstance("notify").remove(String.valueOf(call.callId));
                    if (notificationId != 0) {
                        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                        notificationManager.cancel(notificationId);
                    }
                } else {
                    if (!call.isFake) {
                        calls.put(getCallId(call), call);
                        callIds.add(getCallId(call));
                    }
                }
            }

        }
    }

    /**
     * 取消
     * 已取消接口
     */
    public static void cancelCall(@NonNull String canceledId) {
        // A cancelled showing offer gets the result panel with the cancelled text, spoken as well;
        // its offer or grab timer is stopped so onFinish cannot also call hasNext, and after 1.5 s
        // the next offer follows. A queued offer is only removed together with its topic.
        if (canceledId.equals(showingCallId)) {
            if (cdt != null) {
                cdt.cancel();
                cdt = null;
            }

            // Red background marks a negative result; the grab success paths use the green one.
            mPop.getContentView().findViewById(R.id.rl_grab_wait).setBackgroundResource(R.drawable.bg_round_corner_button_red);
            mPop.getContentView().findViewById(R.id.rl_grab_info).setVisibility(View.GONE);
            mPop.getContentView().findViewById(R.id.rl_grab_wait).setVisibility(View.VISIBLE);
            ((TextView) mPop.getContentView().findViewById(R.id.tv_grab_result)).setText("订单已取消");
            TTSUtil.speak("订单已取消");

            if (mHandler != null) {
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Checked again because within the 1.5 s the close button or another
                        // result can already have moved the popup to a different offer, and a
                        // second hasNext would then skip that offer.
                        if (canceledId.equals(showingCallId)) {
                            hasNext();
                        }
                    }
                }, 1500);
            }
        } else {
            // Queued offers leave both collections and have their topic dropped; ids not in the
            // queue are ignored.
            if (callIds != null && callIds.size() > 0) {
                if (callIds.contains(canceledId)) {
                    callIds.remove(canceledId);
                    unSubscribeQueuedCall(canceledId, calls.remove(canceledId));
                }
            }
        }
    }

    /**
     * 订单被他人抢走
     */
    public static void lostCall(@NonNull String lostId) {
        // While no grab is pending, a loss of the showing offer is only recorded; the show methods
        // apply it on a later tick once the announce phase is over, so the announcement is not cut
        // short.
        if (lostId.equals(showingCallId)) {
            Timber.e("popRide: lostCall: showingCallLost: " + lostId);
            Timber.e("[===========================================================]");
            lostShowingCallId = lostId;

            // During a grab the waiting panel is already up, so the loss is shown straight away.
            if (isGrabbing) {
                lostCallImmediately(lostId);
            }
        } else {
            Timber.e("popRide: lostCall: waitingCallLost");
            // A lost queued offer stays in the queue but is marked: isLost on the Call and its id
            // in lostCallIds. hasNext then skips it, and if only lost offers remain, showPopCall
            // sees isLost and shows it as lost after its announcement.
            if (callIds != null && callIds.size() > 0) {
                if (callIds.contains(lostId)) {
                    // Only realtime and appointment topics are dropped here, picked by their id
                    // prefix.
                    if (lostId.startsWith("r")) {
                        MqttClientUtil.unSubscribeTopic(MqttClientUtil.REALTIME_CALL_STATE(Long.parseLong(lostId.substring(1))));
                    } else if (lostId.startsWith("a")) {
                        MqttClientUtil.unSubscribeTopic(MqttClientUtil.APPOINT_RIDE(Long.parseLong(lostId.substring(1))));
                    }

                    if (lostCallIds == null) {
                        lostCallIds = new ArrayList<>();
                    }

                    // Only offers still present in calls are recorded; the put writes the same
                    // object back under its id.
                    Call call = calls.get(lostId);
                    if (call != null) {
                        call.isLost = true;
                        calls.put(lostId, call);
                        lostCallIds.add(lostId);
                    }
                }
            }
        }
    }

    /**
     * Reports that the offer being grabbed was taken, without checking which offer is showing, and
     * moves on at once with no result panel or delay.
     */
    public static void lostCall() {
        Timber.e("popRide: lostCall: gettingCallLost");
        TTSUtil.speak("订单已被抢");
        hasNext();
    }

    /**
     * Shows the lost result for the showing offer only: stops its timer, disables the grab button,
     * hides the wave and moves on after 1.5 s. It serves lostCall during a grab, the ticks that
     * pick up lostShowingCallId, offers marked isLost and the timing of fake offers.
     */
    private static void lostCallImmediately(@NonNull String lostId) {
        if (lostId.equals(showingCallId)) {
            Timber.e("popRide: lostCall: showingCallLost: " + lostId);
            Timber.e("[===========================================================]");
            if (cdt != null) {
                cdt.cancel();
                cdt = null;
            }

            mPop.getContentView().findViewById(R.id.rl_grab_wait).setBackgroundResource(R.drawable.bg_round_corner_button_red);
            // The grab button is made unclickable so an offer already shown as lost cannot be
            // grabbed during the 1.5 s delay.
            mPop.getContentView().findViewById(R.id.rtl_get_ride).setClickable(false);
            mPop.getContentView().findViewById(R.id.rl_grab_info).setVisibility(View.GONE);
            mPop.getContentView().findViewById(R.id.rl_grab_wait).setVisibility(View.VISIBLE);
            mPop.getContentView().findViewById(R.id.wv_waving).setVisibility(View.GONE);
            ((TextView) mPop.getContentView().findViewById(R.id.tv_grab_result)).setText("订单已被抢");
            TTSUtil.speak("订单已被抢");

            if (mHandler != null) {
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        hasNext();
                    }
                }, 1500);
            }
        }
    }

    /**
     * For the showing offer this shows the green success panel and, after 1.5 s, posts an EventBus
     * Message whose what is CALL_GRAB; the popup itself is left up. A success for any other id
     * just moves on to the next offer.
     */
    public static void grabCall(@NonNull String id) {
        Timber.e("grabCall mqtt");
        if (id.equals(showingCallId)) {
            if (cdt != null) {
                cdt.cancel();
                cdt = null;
            }

            mPop.getContentView().findViewById(R.id.rl_grab_wait).setBackgroundResource(R.drawable.bg_round_corner_button_green);
            mPop.getContentView().findViewById(R.id.rtl_get_ride).setClickable(false);
            mPop.getContentView().findViewById(R.id.rl_grab_info).setVisibility(View.GONE);
            mPop.getContentView().findViewById(R.id.rl_grab_wait).setVisibility(View.VISIBLE);
            mPop.getContentView().findViewById(R.id.wv_waving).setVisibility(View.GONE);
            ((TextView) mPop.getContentView().findViewById(R.id.tv_grab_result)).setText("抢单成功");
            TTSUtil.speak("抢单成功");

            if (mHandler != null) {
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Message message = new Message();
                        message.what = EventBusTags.CALL_GRAB;
                        EventBus.getDefault().post(message);
                    }
                }, 1500);
            }

            // Cleared so a late lostCall for this offer is only recorded instead of replacing the
            // success panel.
            isGrabbing = false;
        } else {
            hasNext();
        }
    }

    /**
     * Handles a grab success that carries the Ride: without checking showingCallId it shows the
     * success panel and after 1.5 s opens ShowRideActivity with the ride, then hides the popup and
     * clears the queue through hidePop. mPop has to exist when this runs.
     */
    public static void grabCall(@NonNull Ride r) {
        Timber.e("grabCall ride");

        if (cdt != null) {
            cdt.cancel();
            cdt = null;
        }

        mPop.getContentView().findViewById(R.id.rl_grab_wait).setBackgroundResource(R.drawable.bg_round_corner_button_green);
        mPop.getContentView().findViewById(R.id.rtl_get_ride).setClickable(false);
        mPop.getContentView().findViewById(R.id.rl_grab_info).setVisibility(View.GONE);
        mPop.getContentView().findViewById(R.id.rl_grab_wait).setVisibility(View.VISIBLE);
        mPop.getContentView().findViewById(R.id.wv_waving).setVisibility(View.GONE);
        ((TextView) mPop.getContentView().findViewById(R.id.tv_grab_result)).setText("抢单成功");
        TTSUtil.speak("抢单成功");

        if (mHandler != null) {
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    Intent intent = new Intent(context, ShowRideActivity.class);
                    // SINGLE_TOP together with CLEAR_TOP reuses a ShowRideActivity already on the
                    // back stack and removes the activities above it instead of stacking a new
                    // copy.
                    intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    Bundle bundle = new Bundle();
                    // The ride travels as a Serializable inside a Bundle under "rideBundle", so
                    // the receiving Activity reads it through both keys.
                    bundle.putSerializable("newRide", r);
                    intent.putExtra("rideBundle", bundle);
                    context.startActivity(intent);
                    // hidePop runs after the Activity start, so the success panel stays visible
                    // for the whole delay.
                    hidePop();
                }
            }, 1500);
        }

        isGrabbing = false;
    }

    /**
     * Routes an offer to one of three layouts: the shortcut one for simple and simple-phone
     * categories, the phone one for phone offers, and the general one for every other category.
     * The shortcut test comes first, so a phone category accepted by those predicates gets the
     * shortcut layout.
     */
    private static void showPop(Call call) {
        Timber.w("popRide show pop & call is:" + call);

        if (call == null) {
            hasNext();
        }

        if (EnumEntity.isRideCategorySimple(call.category) || EnumEntity.isRideCategorySimplePhone(call.category)) {
            showPopCallShortcut(call);
        } else {
            if (call.category == EnumEntity.RideCategory.phone) {
                showPopCallPhone(call);
            } else {
                showPopCall(call);
            }
        }

    }

    /**
     * Builds the general popup for realtime, designated and appointment offers: filters by
     * distance, fills the layout and the spoken summary, starts the offer countdown and shows the
     * popup. Labels are built by concatenation, hence the SetTextI18n suppression.
     */
    @SuppressLint("SetTextI18n")
    private static void showPopCall(Call call) {
        Timber.w("popRide show realtime call");
        // Set before the distance filter, so an offer that is filtered out is still the showing
        // one when hasNext runs and its realtime or appointment topic is unsubscribed there.
        showingCallId = getCallId(call);

        // Each new offer starts in the announce phase.
        isWaiting = true;
        // The window attributes are captured once here and shared by the dim and undim listeners
        // below.
        WindowManager.LayoutParams lp = ((Activity) context).getWindow().getAttributes();
        View mView = CustomPopupWindow.inflateView((ContextThemeWrapper) context, R.layout.pop_get_ride);
        // distanceToOrigin is divided by 1000 and the result is labelled in kilometres; for
        // example 850 gives 0.85, shown as 850 m, and 2345 gives 2.345, shown as 2.3 km.
        double d = call.distanceToOrigin / 1000.0;

        Timber.w("popRide show realtime call & distance: " + d);
        // Offers beyond the driver's chosen range (default "5") are skipped through hasNext,
        // except appointment offers with a non-zero appointmentCallId and designated offers, which
        // are shown at any distance. With the default, a realtime offer at 6.2 is skipped.
        if (d <= Double.parseDouble(MMKVUtil.getInstance("acceptOption").getString("acceptOptionCallDistanceChosen", "5"))
                || call.appointmentCallId != 0
                || call.category == EnumEntity.RideCategory.designated_call) {

            // The spoken summary is built up piece by piece alongside the labels and spoken once
            // at the end.
            String voiceString = "";
            mView.findViewById(R.id.ll_close).setVisibility(View.VISIBLE);
            if (call.category == EnumEntity.RideCategory.realtime ||
                    call.category == EnumEntity.RideCategory.designated_call) {
                Timber.w("popRide showing realtime or designated call");
                // Realtime and designated offers get the 3-second announce phase.
                waitTime = REALTIME_WAIT_TIME;
                // The auto-grab notice is spoken only for a realtime offer not already lost, with
                // auto-accept on and the offer within the auto distance; with the default "0" only
                // a distance of 0 or less qualifies.
                if (!call.isLost && MMKVUtil.getInstance("acceptOption").getBoolean("acceptOptionIsAuto")
                        && call.category != EnumEntity.RideCategory.designated_call
                        && d <= Double.parseDouble(MMKVUtil.getInstance("acceptOption").getString("acceptOptionAutoDistanceChosen", "0"))) {
                    voiceString += "系统将为您自动抢单,";
                }
                // isRideSubstitution picks the spoken type word; the rtv_is_sub badge further down
                // follows the same flag.
                if (call.isRideSubstitution) {
                    voiceString += "代叫,";
                } else {
                    voiceString += "实时,";
                }
                // Designated offers relabel the type and replace the price line with a
                // system-priced label.
                if (call.category == EnumEntity.RideCategory.designated_call) {
                    voiceString += "代驾,";
                    ((TextView) mView.findViewById(R.id.tv_ride_type)).setText("代驾单");
                    ((TextView) mView.findViewById(R.id.tv_price_from)).setText("系统计价");
                } else {
                    ((TextView) mView.findViewById(R.id.tv_ride_type)).setText("实时单");
                }
                mView.findViewById(R.id.tv_ride_tip).setVisibility(View.GONE);
                // An online reward both shows a reward badge and switches the grab button to its
                // reward background; it is spoken too.
                if (TextUtils.isEmpty(call.onlineOrderReward)) {
                    mView.findViewById(R.id.rtv_ride_reward).setVisibility(View.GONE);
                    mView.findViewById(R.id.rtl_get_ride).setBackgroundResource(R.drawable.get_ride_btn_bg);
                } else {
                    mView.findViewById(R.id.rtv_ride_reward).setVisibility(View.VISIBLE);
                    ((RTextView) mView.findViewById(R.id.rtv_ride_reward)).setText("接单奖励: " + call.onlineOrderReward + "元");
                    voiceString += "接单奖励" + call.onlineOrderReward + "元,";
                    mView.findViewById(R.id.rtl_get_ride).setBackgroundResource(R.drawable.get_ride_btn_bg_reward);
                }

                // A positive passenger markup is shown and spoken; zero or less hides the badge.
                if (call.priceMarkup > 0) {
                    mView.findViewById(R.id.rtv_ride_markup).setVisibility(View.VISIBLE);
                    ((RTextView) mView.findViewById(R.id.rtv_ride_markup)).setText("乘客加价: " + call.priceMarkup + "元");
                    voiceString += "乘客加价" + call.priceMarkup + "元,";
                } else {
                    mView.findViewById(R.id.rtv_ride_markup).setVisibility(View.GONE);
                }

                // Under 1 km the pickup distance is shown in whole metres, otherwise in kilometres
                // to one decimal: Math.round(d * 10) / 10.0 turns 2.345 into 23 / 10.0 = 2.3.
                if (d < 1) {
                    ((TextView) mView.findViewById(R.id.tv_first_value)).setText(String.valueOf(Math.round(d * 1000)));
                    ((TextView) mView.findViewById(R.id.tv_first)).setText("距您(米)");
                    voiceString += "，距您" + Math.round(d * 1000) + "米";
                } else {
                    ((TextView) mView.findViewById(R.id.tv_first_value)).setText(String.valueOf(Math.round(d * 10) / 10.0));
                    ((TextView) mView.findViewById(R.id.tv_first)).setText("距您(公里)");
                    voiceString += "，距您" + (Math.round(d * 10) / 10.0) + "公里";
                }
                // call.distance is used as kilometres directly, so 0.6 becomes 600 m and 12.34
                // becomes 12.3 km; the spoken text then names origin and destination.
                if (call.distance < 1) {
                    ((TextView) mView.findViewById(R.id.tv_second_value)).setText(String.valueOf(Math.round(call.distance * 1000)));
                    ((TextView) mView.findViewById(R.id.tv_second)).setText("全程(米)");
                    voiceString += "全程" + Math.round(call.distance * 1000) + "米，从，" + call.origin + "出发，到，" + call.destination;
                } else {
                    ((TextView) mView.findViewById(R.id.tv_second_value)).setText(String.valueOf(Math.round(call.distance * 10) / 10.0));
                    ((TextView) mView.findViewById(R.id.tv_second)).setText("全程(公里)");
                    voiceString += "全程" + (Math.round(call.distance * 10) / 10.0) + "公里，从，" + call.origin + "出发，到，" + call.destination;
                }
            } else if (call.category == EnumEntity.RideCategory.appointment) {
                // Appointment offers get the longer 5-second announce phase and use the first slot
                // for the schedule time, so the pickup distance moves to the tip line.
                waitTime = APPOINTMENT_WAIT_TIME;
                if (call.isRideSubstitution) {
                    voiceString += "预约代叫,";
                } else {
                    voiceString += "预约,";
                }
                ((TextView) mView.findViewById(R.id.tv_ride_type)).setText("预约单");
                mView.findViewById(R.id.tv_ride_tip).setVisibility(View.VISIBLE);
                if (d < 1) {
                    ((TextView) mView.findViewById(R.id.tv_ride_tip)).setText("距您" + Math.round(d * 1000) + "米");
                } else {
                    ((TextView) mView.findViewById(R.id.tv_ride_tip)).setText("距您" + (Math.round(d * 10) / 10.0) + "公里");
                }
                mView.findViewById(R.id.rtv_ride_reward).setVisibility(View.GONE);
                mView.findViewById(R.id.rtl_get_ride).setVisibility(View.VISIBLE);
                mView.findViewById(R.id.rtl_get_ride).setBackgroundResource(R.drawable.get_ride_btn_bg);

                if (call.priceMarkup > 0) {
                    mView.findViewById(R.id.rtv_ride_markup).setVisibility(View.VISIBLE);
                    ((RTextView) mView.findViewById(R.id.rtv_ride_markup)).setText("乘客加价: " + call.priceMarkup + "元");
                    voiceString += "乘客加价" + call.priceMarkup + "元,";
                } else {
                    mView.findViewById(R.id.rtv_ride_markup).setVisibility(View.GONE);
                }
                ((TextView) mView.findViewById(R.id.tv_first_value)).setText(df.format(call.scheduleTime));
                ((TextView) mView.findViewById(R.id.tv_first)).setText(TimeUtils.getChineseWeek(call.scheduleTime));
                // Spoken as the weekday followed by the HH:mm time.
                voiceString = voiceString + TimeUtils.getChineseWeek(call.scheduleTime) + df.format(call.scheduleTime);

                if (call.distance < 1) {
                    ((TextView) mView.findViewById(R.id.tv_second_value)).setText(String.valueOf(Math.round(call.distance * 1000)));
                    ((TextView) mView.findViewById(R.id.tv_second)).setText("全程(米)");
                    voiceString += "全程" + Math.round(call.distance * 1000) + "米，从，" + call.origin + "出发，到，" + call.destination;
                } else {
                    ((TextView) mView.findViewById(R.id.tv_second_value)).setText(String.valueOf(Math.round(call.distance * 10) / 10.0));
                    ((TextView) mView.findViewById(R.id.tv_second)).setText("全程(公里)");
                    voiceString += "全程" + (Math.round(call.distance * 10) / 10.0) + "公里，从，" + call.origin + "出发，到，" + call.destination;
                }

            }
            // Applies to both branches: the substitution badge follows isRideSubstitution.
            mView.findViewById(R.id.rtv_is_sub).setVisibility(call.isRideSubstitution ? View.VISIBLE : View.GONE);

            // Speech starts before the popup is built; the announce phase keeps the button
            // disabled while it plays.
            TTSUtil.speak(voiceString);
        } else {
            // Out-of-range offers build no popup; hasNext shows the next queued offer or hides the
            // current popup.
            hasNext();
            return;
        }

        // Closing skips this offer and goes to the next one.
        mView.findViewById(R.id.ll_close).setOnClickListener(v ->
                hasNext()
        );

        // Grabbing posts the Call itself on the default EventBus, then switches the popup to the
        // waiting panel.
        mView.findViewById(R.id.rtl_get_ride).setOnClickListener(v -> {
            EventBus.getDefault().post(call);
            waitGrabResult(call);
        });

        // Stops the previous offer or grab timer so only this offer drives the shared waitTime and
        // isWaiting.
        if (cdt != null) {
            cdt.cancel();
            cdt = null;
        }

        Timber.e("[===========================================================]");
        Timber.e("popRide: newRide: isWaiting: " + isWaiting);
        Timber.e("popRide: newRide: waitTime: " + waitTime);
        Timber.e("popRide: newRide: showingCallId: " + showingCallId);

        // Ticks once a second for 24 s, or 26 s for appointments. With a wait of 3 the ticks show
        // 3, 2, 1 and then 0, when the button enables; from then on the seconds left of the whole
        // countdown are shown until onFinish skips the offer.
        cdt = new CountDownTimer((call.category == EnumEntity.RideCategory.appointment ? APPOINTMENT_TIME : REALTIME_TIME) * 1000, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {

                Timber.w("popRide: onTick: isWaiting: " + isWaiting);
                Timber.w("popRide: onTick: waitTime: " + waitTime);

                try {
                    // Announce phase: the button stays disabled and the timer label shows the wait
                    // seconds.
                    if (isWaiting) {
                        if (mView.findViewById(R.id.rtl_get_ride).getVisibility() == View.VISIBLE) {
                            mView.findViewById(R.id.rtl_get_ride).setEnabled(false);
                            mView.findViewById(R.id.rtl_get_ride).setClickable(false);
                        }
                        ((TextView) mView.findViewById(R.id.tv_time_last)).setText(waitTime + "s");
                        ((TextView) mView.findViewById(R.id.tv_get_ride_tip)).setText("订单播报中");

                        // The tick that finds waitTime at 0 switches to the grab phase and runs
                        // the checks below once, since isWaiting is false on later ticks.
                        if (waitTime <= 0) {
                            isWaiting = false;
                            if (mView.findViewById(R.id.rtl_get_ride).getVisibility() == View.VISIBLE) {
                                mView.findViewById(R.id.rtl_get_ride).setEnabled(true);
                                mView.findViewById(R.id.rtl_get_ride).setClickable(true);
                            }
                            ((TextView) mView.findViewById(R.id.tv_time_last)).setText(millisUntilFinished / 1000 + "s");
                            ((TextView) mView.findViewById(R.id.tv_get_ride_tip)).setText("抢单");

                            // An offer already marked lost in the queue is shown as lost as soon
                            // as its announcement ends.
                            if (call.isLost) {
                                lostCallImmediately(getCallId(call));
                            } else if (call.category == EnumEntity.RideCategory.realtime
                                    && MMKVUtil.getInstance("acceptOption").getBoolean("acceptOptionIsAuto")
                                    && d <= Double.parseDouble(MMKVUtil.getInstance("acceptOption").getString("acceptOptionAutoDistanceChosen", "0"))) {
                                // Auto-grab: a fake offer skips the post, so no grab request goes
                                // out, but it still enters the waiting panel where its fake loss
                                // plays out.
                                if (!call.isFake) {
                                    EventBus.getDefault().post(call);
                                }
                                waitGrabResult(call);
                            }

                            // A loss reported during the announcement is shown now and the marker
                            // is cleared so it cannot be applied to a later offer.
                            if (!TextUtils.isEmpty(lostShowingCallId)) {
                                lostCallImmediately(lostShowingCallId);
                                lostShowingCallId = "";
                            }
                        }
                        // Also runs on the switching tick, so waitTime goes below 0; only
                        // isWaiting matters after that.
                        waitTime -= 1;
                    } else {
                        // Grab phase: each tick keeps the button enabled and shows the seconds
                        // left of the whole countdown.
                        if (mView.findViewById(R.id.rtl_get_ride).getVisibility() == View.VISIBLE) {
                            mView.findViewById(R.id.rtl_get_ride).setEnabled(true);
                            mView.findViewById(R.id.rtl_get_ride).setClickable(true);
                        }
                        ((TextView) mView.findViewById(R.id.tv_time_last)).setText(millisUntilFinished / 1000 + "s");
                        ((TextView) mView.findViewById(R.id.tv_get_ride_tip)).setText("抢单");

                        // Picks up a loss recorded by lostCall while no grab was pending.
                        if (!TextUtils.isEmpty(lostShowingCallId)) {
                            lostCallImmediately(lostShowingCallId);
                            lostShowingCallId = "";
                        }

                        // Repeats the auto-grab hand-off without posting the Call again;
                        // waitGrabResult only acts while the popup is showing, and once it runs it
                        // cancels this timer.
                        if (call.category == EnumEntity.RideCategory.realtime
                                && MMKVUtil.getInstance("acceptOption").getBoolean("acceptOptionIsAuto")
                                && d <= Double.parseDouble(MMKVUtil.getInstance("acceptOption").getString("acceptOptionAutoDistanceChosen", "0"))) {
                            waitGrabResult(call);
                        }

                        // 假单按订单号末位延迟若干秒后显示已被抢
                        if (call.isFake) {
                            // The last character of the id, as a digit mod 3, sets a 0–2 s
                            // stagger. With orderTime = 24 - 3 = 21, the offer turns lost once
                            // remainTime - random - 2 >= 0, that is at 19 - random seconds left:
                            // id "r57" gives 7 % 3 = 1, so at 18 s left.
                            int charIntValue = getCallId(call).charAt(getCallId(call).length() - 1) - '0';
                            int random = charIntValue % FAKE_RIDE_WAIT_TIME;
                            int orderTime = REALTIME_TIME - REALTIME_WAIT_TIME;
                            long remainTime = orderTime - (millisUntilFinished / 1000);

                            if (remainTime - random - 2 >= 0) {
                                lostCallImmediately(getCallId(call));
                            }
                        }
                    }
                } catch (NullPointerException e) {
                    // A NullPointerException inside a tick ends this offer: the stack trace is
                    // printed, the next offer is shown and this timer stops.
                    e.printStackTrace();
                    hasNext();
                    this.cancel();
                }

            }

            @Override
            public void onFinish() {
                // The full countdown ran out without a grab, so the offer gives way to the next
                // one.
                hasNext();
            }
        }.start();

        ((TextView) mView.findViewById(R.id.tv_start)).setText(call.origin);

        ((TextView) mView.findViewById(R.id.tv_start_detail)).setText(call.originPlaceName);

        ((TextView) mView.findViewById(R.id.tv_end)).setText(call.destination);

        ((TextView) mView.findViewById(R.id.tv_end_detail)).setText(call.destinationPlaceName);

        // Only one popup exists at a time; the previous one is dismissed before mPop is replaced,
        // which runs its dismiss listener and restores the window alpha.
        if (mPop != null && mPop.isShowing()) {
            Timber.w("popRide pop showing then dismiss");
            mPop.dismiss();
        }

        // Built with isFocus(false) and isOutsideTouch(false); its custom listener dims the
        // Activity window to alpha 0.7 through the captured LayoutParams.
        mPop = CustomPopupWindow.builder()
                .contentView(mView)
                .customListener(contentView -> {
                    lp.alpha = 0.7f;
                    ((Activity) context).getWindow().setAttributes(lp);
                })
                .isWrap(false)
                .isFocus(false)
                .isOutsideTouch(false)
                .parentView(parentView)
                .animationStyle(R.style.Animation_Pop)
                .build();
        Timber.w("popRide pop building");
        // Dismissing restores full window alpha through the same LayoutParams object.
        mPop.setOnDismissListener(() -> {
            lp.alpha = 1f;
            ((Activity) context).getWindow().setAttributes(lp);
        });
        Timber.w("popRide pop showAtLocation");
        // Anchored at the bottom of the Activity's content view with no offset.
        mPop.showAtLocation(parentView, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Builds the shortcut popup for simple and simple-phone categories, with the same
     * announce-then-grab countdown as showPopCall but without auto-grab, fake-loss or isLost
     * handling.
     */
    private static void showPopCallShortcut(Call call) {
        Timber.e("showPopCallShortcut");

        // Set before the range check, so a skipped offer is still showingCallId when hasNext
        // compares the next queued id against it.
        showingCallId = getCallId(call);

        Timber.e("showingCallId: " + showingCallId);

        isWaiting = true;
        WindowManager.LayoutParams lp = ((Activity) context).getWindow().getAttributes();
        View mView = CustomPopupWindow.inflateView((ContextThemeWrapper) context, R.layout.pop_get_simple_ride);
        double d = call.distanceToOrigin / 1000.0;

        // Unlike showPopCall there is no exception by category: every shortcut offer beyond the
        // chosen range (default "5") is skipped.
        if (d > Double.parseDouble(MMKVUtil.getInstance("acceptOption").getString("acceptOptionCallDistanceChosen", "5"))) {
            hasNext();
            return;
        } else {
            String voiceString = "";
            mView.findViewById(R.id.ll_close).setVisibility(View.VISIBLE);
            // Holds for every offer routed here by showPop; it sets the 3-second announce phase
            // and the opening of the announcement for each category.
            if (EnumEntity.isRideCategorySimple(call.category) || EnumEntity.isRideCategorySimplePhone(call.category)) {
                waitTime = REALTIME_WAIT_TIME;
                // The self-service, phone and phone-appointment variants each say the passenger
                // pays offline and, for a reward that is neither empty nor "0", speak the platform
                // reward.
                if (call.category == EnumEntity.RideCategory.old_simple) {
                    voiceString += "自助下单，本单乘客线下支付，";
                    if (!TextUtils.isEmpty(call.reward) && !TextUtils.equals(call.reward, "0")) {
                        voiceString += "平台奖励" + call.reward + "元，";
                    }
                    ((TextView) mView.findViewById(R.id.tv_ride_type)).setText("自助下单");
                } else if (call.category == EnumEntity.RideCategory.phone) {
                    voiceString += "电召单，本单乘客线下支付，";
                    if (!TextUtils.isEmpty(call.reward) && !TextUtils.equals(call.reward, "0")) {
                        voiceString += "平台奖励" + call.reward + "元，";
                    }
                    ((TextView) mView.findViewById(R.id.tv_ride_type)).setText("电召单");
                } else if (call.category == EnumEntity.RideCategory.appoint_phone) {
                    // Phone appointments also speak the weekday and HH:mm schedule time.
                    voiceString += "电召预约单，本单乘客线下支付，";
                    if (!TextUtils.isEmpty(call.reward) && !TextUtils.equals(call.reward, "0")) {
                        voiceString += "平台奖励" + call.reward + "元，";
                    }
                    ((TextView) mView.findViewById(R.id.tv_ride_type)).setText("电召预约单");

                    voiceString = voiceString + TimeUtils.getChineseWeek(call.scheduleTime) + df.format(call.scheduleTime) + "出发，";
                } else {
                    // Any other category accepted by the shortcut predicates is announced as a
                    // one-tap realtime call.
                    voiceString += "一键叫车实时单，";
                    ((TextView) mView.findViewById(R.id.tv_ride_type)).setText("一键叫车");
                }

                // The reward background is chosen for any non-empty reward, "0" included, although
                // "0" is not spoken.
                if (!TextUtils.isEmpty(call.reward)) {
                    mView.findViewById(R.id.rtl_get_ride).setBackgroundResource(R.drawable.get_ride_btn_bg_simple_reward);
                } else {
                    mView.findViewById(R.id.rtl_get_ride).setBackgroundResource(R.drawable.get_ride_btn_bg);
                }

                // A pickup distance of 0 or less is treated as unknown: it is not spoken and the
                // label shows "--".
                if (d > 0) {
                    if (d < 1) {
                        voiceString += "，距您" + Math.round(d * 1000) + "米";
                    } else {
                        voiceString += "，距您" + (Math.round(d * 10) / 10.0) + "公里";
                    }
                }
                voiceString += "从，" + call.origin + "出发，";
                // With no destination the driver is told to confirm it with the passenger after
                // grabbing, and tv_end keeps its layout text.
                if (!TextUtils.isEmpty(call.destination)) {
                    voiceString += "到，" + call.destination;
                } else {
                    voiceString += "抢单后请联系乘客确认目的地。";
                }

                if (d <= 0) {
                    ((TextView) mView.findViewById(R.id.tv_start_distance_title)).setText("距您");
                    ((TextView) mView.findViewById(R.id.tv_start_distance)).setText("--");
                } else {
                    if (d < 1) {
                        ((TextView) mView.findViewById(R.id.tv_start_distance_title)).setText("距您(米)");
                        ((TextView) mView.findViewById(R.id.tv_start_distance)).setText(String.valueOf(Math.round(d * 1000)));
                    } else {
                        ((TextView) mView.findViewById(R.id.tv_start_distance_title)).setText("距您(公里)");
                        ((TextView) mView.findViewById(R.id.tv_start_distance)).setText(String.valueOf(Math.round(d * 10) / 10.0));
                    }
                }

                // For phone appointments the start-distance slot is replaced by the schedule:
                // HH:mm in the title and the weekday in the value.
                if (call.category == EnumEntity.RideCategory.appoint_phone) {
                    ((TextView) mView.findViewById(R.id.tv_start_distance_title)).setText(df.format(call.scheduleTime));
                    ((TextView) mView.findViewById(R.id.tv_start_distance)).setText(TimeUtils.getChineseWeek(call.scheduleTime));
                }

                // A trip distance of 0 or less shows "--"; otherwise metres under 1 km and
                // kilometres to one decimal above, as in showPopCall.
                if (call.distance <= 0) {
                    ((TextView) mView.findViewById(R.id.tv_end_distance_title)).setText("全程");
                    ((TextView) mView.findViewById(R.id.tv_end_distance)).setText("--");
                } else {
                    if (call.distance < 1) {
                        ((TextView) mView.findViewById(R.id.tv_end_distance_title)).setText("全程(米)");
                        ((TextView) mView.findViewById(R.id.tv_end_distance)).setText(String.valueOf(Math.round(call.distance * 1000)));
                    } else {
                        ((TextView) mView.findViewById(R.id.tv_end_distance_title)).setText("全程(公里)");
                        ((TextView) mView.findViewById(R.id.tv_end_distance)).setText(String.valueOf(Math.round(call.distance * 10) / 10.0));
                    }
                }

            }

            // Reached only for offers within range; a skipped offer has already returned above.
            TTSUtil.speak(voiceString);
        }

        mView.findViewById(R.id.ll_close).setOnClickListener(v ->
                hasNext()
        );

        // Same grab hand-off as the general popup.
        mView.findViewById(R.id.rtl_get_ride).setOnClickListener(v -> {
            EventBus.getDefault().post(call);
            waitGrabResult(call);
        });

        if (cdt != null) {
            cdt.cancel();
            cdt = null;
        }

        Timber.e("[===========================================================]");
        Timber.e("popRide: newRideShortcut: isWaiting: " + isWaiting);
        Timber.e("popRide: newRideShortcut: waitTime: " + waitTime);
        Timber.e("popRide: newRideShortcut: showingCallId: " + showingCallId);

        // Only the appointment category gets the 26 s countdown; other shortcut offers run for 24
        // s.
        cdt = new CountDownTimer((call.category == EnumEntity.RideCategory.appointment ? APPOINTMENT_TIME : REALTIME_TIME) * 1000, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                Timber.w("popRide: Shortcut onTick: isWaiting: " + isWaiting);
                Timber.w("popRide: Shortcut onTick: waitTime: " + waitTime);

                try {
                    // The announce phase works as in showPopCall; the reward icon is only revealed
                    // when the grab phase starts.
                    if (isWaiting) {
                        if (mView.findViewById(R.id.rtl_get_ride).getVisibility() == View.VISIBLE) {
                            mView.findViewById(R.id.rtl_get_ride).setEnabled(false);
                            mView.findViewById(R.id.rtl_get_ride).setClickable(false);
                        }
                        ((TextView) mView.findViewById(R.id.tv_time_last)).setText(waitTime + "s");
                        ((TextView) mView.findViewById(R.id.tv_get_ride_tip)).setText("订单播报中");

                        if (waitTime <= 0) {
                            isWaiting = false;
                            if (mView.findViewById(R.id.rtl_get_ride).getVisibility() == View.VISIBLE) {
                                mView.findViewById(R.id.rtl_get_ride).setEnabled(true);
                                mView.findViewById(R.id.rtl_get_ride).setClickable(true);
                            }

                            if (!TextUtils.isEmpty(call.reward)) {
                                mView.findViewById(R.id.iv_reward).setVisibility(View.VISIBLE);
                            } else {
                                mView.findViewById(R.id.iv_reward).setVisibility(View.GONE);
                            }

                            ((TextView) mView.findViewById(R.id.tv_time_last)).setText(millisUntilFinished / 1000 + "s");
                            ((TextView) mView.findViewById(R.id.tv_get_ride_tip)).setText("抢单");
                        }
                        waitTime -= 1;
                    } else {
                        if (mView.findViewById(R.id.rtl_get_ride).getVisibility() == View.VISIBLE) {
                            mView.findViewById(R.id.rtl_get_ride).setEnabled(true);
                            mView.findViewById(R.id.rtl_get_ride).setClickable(true);
                        }
                        if (!TextUtils.isEmpty(call.reward)) {
                            mView.findViewById(R.id.iv_reward).setVisibility(View.VISIBLE);
                        } else {
                            mView.findViewById(R.id.iv_reward).setVisibility(View.GONE);
                        }

                        ((TextView) mView.findViewById(R.id.tv_time_last)).setText(millisUntilFinished / 1000 + "s");
                        ((TextView) mView.findViewById(R.id.tv_get_ride_tip)).setText("抢单");

                        // Only a loss recorded by lostCall is applied here; this popup has no
                        // fake-offer timing.
                        if (!TextUtils.isEmpty(lostShowingCallId)) {
                            lostCallImmediately(lostShowingCallId);
                            lostShowingCallId = "";
                        }
                    }
                } catch (NullPointerException e) {
                    // A NullPointerException inside a tick ends this offer, as in showPopCall.
                    e.printStackTrace();
                    hasNext();
                    this.cancel();
                }

            }

            @Override
            public void onFinish() {
                hasNext();
            }
        }.start();

        ((TextView) mView.findViewById(R.id.tv_start)).setText(call.origin);

        ((TextView) mView.findViewById(R.id.tv_start_detail)).setText(call.originPlaceName);

        // Destination views are filled only when a destination exists, matching the spoken prompt
        // above.
        if (!TextUtils.isEmpty(call.destination)) {
            ((TextView) mView.findViewById(R.id.tv_end)).setText(call.destination);
            ((TextView) mView.findViewById(R.id.tv_end_detail)).setText(null);
            ((TextView) mView.findViewById(R.id.tv_end_detail)).setText(call.destinationPlaceName);
        }

        // Replaces any existing popup, as in showPopCall.
        if (mPop != null && mPop.isShowing()) {
            mPop.dismiss();
        }

        mPop = CustomPopupWindow.builder()
                .contentView(mView)
                .customListener(contentView -> {
                    lp.alpha = 0.7f;
                    ((Activity) context).getWindow().setAttributes(lp);
                })
                .isWrap(false)
                .isFocus(false)
                .isOutsideTouch(false)
                .parentView(parentView)
                .animationStyle(R.style.Animation_Pop)
                .build();
        mPop.setOnDismissListener(() -> {
            lp.alpha = 1f;
            ((Activity) context).getWindow().setAttributes(lp);
        });
        mPop.showAtLocation(parentView, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Builds the popup for phone offers. When the offer has no text origin the pickup exists only
     * as a recording: the announcement says so and 6.5 s later the recording at mediaUrl plays,
     * unless the driver closes, grabs or taps the voice row first.
     */
    private static void showPopCallPhone(Call call) {
        Timber.e("showPopCallPhone");

        showingCallId = getCallId(call);

        Timber.e("showingCallId: " + showingCallId);

        isWaiting = true;
        WindowManager.LayoutParams lp = ((Activity) context).getWindow().getAttributes();
        View mView = CustomPopupWindow.inflateView((ContextThemeWrapper) context, R.layout.pop_get_phone_ride);

        // One-element arrays so the values can be reassigned while the variables stay effectively
        // final.
        final String[] voiceString = {"电召单，"};

        final double[] d = {call.distanceToOrigin / 1000.0};
        // The distance labels are filled only within the chosen range; beyond it they keep their
        // layout text and the popup is still shown.
        if (d[0] <= Double.parseDouble(MMKVUtil.getInstance("acceptOption").getString("acceptOptionCallDistanceChosen", "5"))) {
            // A pickup distance of 0 or less shows "--" and is not spoken; otherwise the same
            // metre and kilometre split as showPopCall applies, and the trip distance is displayed
            // but not spoken.
            if (d[0] <= 0) {
                ((TextView) mView.findViewById(R.id.tv_start_distance_title)).setText("距您");
                ((TextView) mView.findViewById(R.id.tv_start_distance)).setText("--");
            } else {
                if (d[0] < 1) {
                    ((TextView) mView.findViewById(R.id.tv_start_distance_title)).setText("距您(米)");
                    ((TextView) mView.findViewById(R.id.tv_start_distance)).setText(String.valueOf(Math.round(d[0] * 1000)));
                    voiceString[0] += "，距您" + Math.round(d[0] * 1000) + "米";
                } else {
                    ((TextView) mView.findViewById(R.id.tv_start_distance_title)).setText("距您(公里)");
                    ((TextView) mView.findViewById(R.id.tv_start_distance)).setText(String.valueOf(Math.round(d[0] * 10) / 10.0));
                    voiceString[0] += "，距您" + (Math.round(d[0] * 10) / 10.0) + "公里";
                }
            }

            if (call.distance <= 0) {
                ((TextView) mView.findViewById(R.id.tv_end_distance_title)).setText("全程");
                ((TextView) mView.findViewById(R.id.tv_end_distance)).setText("--");
            } else {
                if (call.distance < 1) {
                    ((TextView) mView.findViewById(R.id.tv_end_distance_title)).setText("全程(米)");
                    ((TextView) mView.findViewById(R.id.tv_end_distance)).setText(String.valueOf(Math.round(call.distance * 1000)));
                } else {
                    ((TextView) mView.findViewById(R.id.tv_end_distance_title)).setText("全程(公里)");
                    ((TextView) mView.findViewById(R.id.tv_end_distance)).setText(String.valueOf(Math.round(call.distance * 10) / 10.0));
                }
            }
        }

        // Plays the pickup recording: the Lottie animation replaces the voice icon while it plays,
        // and the callback given to playSound restores the icon and label and pauses the player.
        Runnable showAddressVoice = () -> {
            mView.findViewById(R.id.iv_voice_icon).setVisibility(View.GONE);
            mView.findViewById(R.id.lav_start_voice).setVisibility(View.VISIBLE);
            ((LottieAnimationView) mView.findViewById(R.id.lav_start_voice)).playAnimation();
            ((TextView) mView.findViewById(R.id.tv_start)).setText("正在播报语音");
            MediaPlayerUtil.playSound(call.mediaUrl, p -> {
                ((LottieAnimationView) mView.findViewById(R.id.lav_start_voice)).pauseAnimation();
                mView.findViewById(R.id.iv_voice_icon).setVisibility(View.VISIBLE);
                mView.findViewById(R.id.lav_start_voice).setVisibility(View.GONE);
                ((TextView) mView.findViewById(R.id.tv_start)).setText("点击播报上车点");
                p.pause();
            });
        };

        mView.findViewById(R.id.ll_close).setVisibility(View.VISIBLE);
        // Only phone offers are filled in here, with the 3-second announce phase.
        if (call.category == EnumEntity.RideCategory.phone) {
            waitTime = REALTIME_WAIT_TIME;

            // An empty origin means the pickup is only in the recording: the opening text is
            // replaced and playback is scheduled 6.5 s later on mHandler.
            if (TextUtils.isEmpty(call.origin)) {
                voiceString[0] = "电召单，须根据乘客录音信息抢单，乘客上车点录音为，";
                if (mHandler == null) {
                    new Handler(Looper.getMainLooper());
                }
                // mHandler comes from addCall.
                mHandler.postDelayed(showAddressVoice, 6500);
                mView.findViewById(R.id.ll_start_voice).setVisibility(View.VISIBLE);
            } else {
                // A text origin is shown and spoken instead, and the voice row is hidden.
                mView.findViewById(R.id.ll_start_voice).setVisibility(View.GONE);
                ((TextView) mView.findViewById(R.id.tv_start_tip)).setText(call.origin);
                ((TextView) mView.findViewById(R.id.tv_start_detail)).setText(call.originPlaceName);
                voiceString[0] += "从，" + call.origin + "出发，抢单后请联系乘客确认目的地。";
            }
            ((TextView) mView.findViewById(R.id.tv_ride_type)).setText("电召单");
        } else {
            hasNext();
        }

        TTSUtil.speak(voiceString[0]);

        // Each way out removes the pending playback so the recording cannot start after the offer
        // is gone.
        mView.findViewById(R.id.ll_close).setOnClickListener(v -> {
            mHandler.removeCallbacks(showAddressVoice);
            hasNext();
        });

        // Tapping the voice row plays the recording at once and cancels the scheduled automatic
        // playback, so it does not play twice.
        mView.findViewById(R.id.ll_start_voice).setOnClickListener(v -> {
            mHandler.removeCallbacks(showAddressVoice);
            mView.findViewById(R.id.iv_voice_icon).setVisibility(View.GONE);
            mView.findViewById(R.id.lav_start_voice).setVisibility(View.VISIBLE);
            ((TextView) mView.findViewById(R.id.tv_start)).setText("正在播报语音");
            ((LottieAnimationView) mView.findViewById(R.id.lav_start_voice)).playAnimation();
            MediaPlayerUtil.playSound(call.mediaUrl, p -> {
                ((LottieAnimationView) mView.findViewById(R.id.lav_start_voice)).pauseAnimation();
                mView.findViewById(R.id.iv_voice_icon).setVisibility(View.VISIBLE);
                mView.findViewById(R.id.lav_start_voice).setVisibility(View.GONE);
                ((TextView) mView.findViewById(R.id.tv_start)).setText("点击播报上车点");
                p.pause();
            });
        });

        mView.findViewById(R.id.rtl_get_ride).setOnClickListener(v -> {
            mHandler.removeCallbacks(showAddressVoice);
            EventBus.getDefault().post(call);
            waitGrabResult(call);
        });

        if (cdt != null) {
            cdt.cancel();
            cdt = null;
        }

        // Countdown, announce phase and pick-up of lostShowingCallId work as in the shortcut
        // popup.
        cdt = new CountDownTimer((call.category == EnumEntity.RideCategory.appointment ? APPOINTMENT_TIME : REALTIME_TIME) * 1000, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                try {
                    if (isWaiting) {
                        if (mView.findViewById(R.id.rtl_get_ride).getVisibility() == View.VISIBLE) {
                            mView.findViewById(R.id.rtl_get_ride).setEnabled(false);
                            mView.findViewById(R.id.rtl_get_ride).setClickable(false);
                        }
                        ((TextView) mView.findViewById(R.id.tv_time_last)).setText(waitTime + "s");
                        ((TextView) mView.findViewById(R.id.tv_get_ride_tip)).setText("订单播报中");

                        if (waitTime <= 0) {
                            isWaiting = false;
                            if (mView.findViewById(R.id.rtl_get_ride).getVisibility() == View.VISIBLE) {
                                mView.findViewById(R.id.rtl_get_ride).setEnabled(true);
                                mView.findViewById(R.id.rtl_get_ride).setClickable(true);
                            }

                            ((TextView) mView.findViewById(R.id.tv_time_last)).setText(millisUntilFinished / 1000 + "s");
                            ((TextView) mView.findViewById(R.id.tv_get_ride_tip)).setText("抢单");
                        }
                        waitTime -= 1;
                    } else {
                        if (mView.findViewById(R.id.rtl_get_ride).getVisibility() == View.VISIBLE) {
                            mView.findViewById(R.id.rtl_get_ride).setEnabled(true);
                            mView.findViewById(R.id.rtl_get_ride).setClickable(true);
                        }
                        ((TextView) mView.findViewById(R.id.tv_time_last)).setText(millisUntilFinished / 1000 + "s");
                        ((TextView) mView.findViewById(R.id.tv_get_ride_tip)).setText("抢单");

                        if (!TextUtils.isEmpty(lostShowingCallId)) {
                            lostCallImmediately(lostShowingCallId);
                            lostShowingCallId = "";
                        }
                    }
                } catch (NullPointerException e) {
                    e.printStackTrace();
                    hasNext();
                    this.cancel();
                }

            }

            @Override
            public void onFinish() {
                hasNext();
            }
        }.start();

        if (mPop != null && mPop.isShowing()) {
            mPop.dismiss();
        }

        mPop = CustomPopupWindow.builder()
                .contentView(mView)
                .customListener(contentView -> {
                    lp.alpha = 0.7f;
                    ((Activity) context).getWindow().setAttributes(lp);
                })
                .isWrap(false)
                .isFocus(false)
                .isOutsideTouch(false)
                .parentView(parentView)
                .animationStyle(R.style.Animation_Pop)
                .build();
        mPop.setOnDismissListener(() -> {
            lp.alpha = 1f;
            ((Activity) context).getWindow().setAttributes(lp);
        });
        mPop.showAtLocation(parentView, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Switches the showing offer into the grab-wait state: stops the offer countdown, hides the
     * close button and offer info, starts the wave and runs a 13 s timer that asks for the grab
     * result. Does nothing when the popup is not showing.
     */
    private static void waitGrabResult(Call call) {
        Timber.e("waitGrabResult");

        if (mPop != null && mPop.isShowing()) {
            if (cdt != null) {
                cdt.cancel();
                cdt = null;
            }

            // Close is hidden so the offer cannot be skipped while the grab is pending; the result
            // methods or this timer decide what follows.
            mPop.getContentView().findViewById(R.id.rtl_get_ride).setClickable(false);
            mPop.getContentView().findViewById(R.id.rl_grab_info).setVisibility(View.GONE);
            mPop.getContentView().findViewById(R.id.ll_close).setVisibility(View.GONE);
            mPop.getContentView().findViewById(R.id.rl_grab_wait).setVisibility(View.VISIBLE);

            // The wave marks the pending grab; lostCallImmediately and the grabCall methods hide
            // it again.
            WaveView guideWave = mPop.getContentView().findViewById(R.id.wv_waving);
            guideWave.setVisibility(View.VISIBLE);
            guideWave.setDuration(5000);
            guideWave.setSpeed(1000);
            guideWave.setStyle(Paint.Style.FILL);
            guideWave.setColor(Color.TRANSPARENT);
            guideWave.setAlpha(80);
            guideWave.setInterpolator(new LinearOutSlowInInterpolator());
            guideWave.start();

            // While isGrabbing is set, lostCall shows a loss of this offer at once.
            isGrabbing = true;
            // Ticks each second for CHECK_GRAB_RESULT seconds and takes the place of the offer
            // countdown in cdt.
            cdt = new CountDownTimer(CHECK_GRAB_RESULT * 1000, 1000) {

                @Override
                public void onTick(long millisUntilFinished) {
                    // Fake offers get a simulated loss instead of a check: id "r57" gives random
                    // 1, and 13 - secondsLeft - 1 - 2 >= 0 holds once 10 or fewer seconds are
                    // left.
                    if (call.isFake) {
                        Timber.e("fake random: " + call.callId);
                        Timber.e("fake random: " + millisUntilFinished);
                        int charIntValue = getCallId(call).charAt(getCallId(call).length() - 1) - '0';
                        int random = charIntValue % FAKE_RIDE_WAIT_TIME;
                        Timber.e("fake random: " + random);
                        if (CHECK_GRAB_RESULT - (millisUntilFinished / 1000) - random - 2 >= 0) {
                            lostCallImmediately(getCallId(call));
                        }
                    } else {
                        // Real offers post one CheckoutGrab once the seconds left reach
                        // CHECK_GRAB_RESULT - checkTime - 1, which is 2 with the default;
                        // isChecking keeps later ticks from posting again.
                        if (millisUntilFinished / 1000 <= CHECK_GRAB_RESULT - checkTime - 1 && !isChecking) {
                            Timber.e("first check grab");
                            EventBus.getDefault().post(new RequestEntity.CheckoutGrab(null, call.callId, call.category));
                            isChecking = true;
                        }
                    }
                }

                @Override
                public void onFinish() {
                    Timber.e("onFinish check grab");
                    // At the end a second CheckoutGrab is posted and the popup moves on without
                    // waiting for its answer.
                    EventBus.getDefault().post(new RequestEntity.CheckoutGrab(null, call.callId, call.category));
                    hasNext();
                }
            }.start();
        }
    }

    /**
     * Reports whether a grab request is pending for the showing offer.
     */
    public static boolean isIsGrabbing() {
        return isGrabbing;
    }

    /**
     * 显示下一个订单，没有则隐藏弹窗
     */
    public static void hasNext() {
        // Pauses any recording from the phone popup before the next offer.
        MediaPlayerUtil.pause();
        Timber.e("hasNext");

        // Ends the current offer: clears the grab-check flag and grab state, drops the realtime or
        // appointment topic of the showing id and stops its timer, then chooses what to show next.
        isChecking = false;
        // The id prefix picks the topic, as in unSubscribeQueuedCall.
        if (showingCallId.startsWith("r")) {
            MqttClientUtil.unSubscribeTopic(MqttClientUtil.REALTIME_CALL_STATE(Long.parseLong(showingCallId.substring(1))));
        } else if (showingCallId.startsWith("a")) {
            MqttClientUtil.unSubscribeTopic(MqttClientUtil.APPOINT_RIDE(Long.parseLong(showingCallId.substring(1))));
        }

        if (cdt != null) {
            cdt.cancel();
            cdt = null;
        }

        isGrabbing = false;

        if (callIds != null && callIds.size() > 0) {
            // With lost offers recorded, the first queued id not in lostCallIds is shown, and it
            // and every entry in front of it are removed. Example: callIds [r1, a2, r3] with r1
            // and a2 lost gives index 2, so r3 is shown and all three entries go.
            if (lostCallIds != null && lostCallIds.size() > 0) {

                boolean hasEffectiveCall = false;
                int effectiveCallIndex = 0;
                for (int i = 0; i < callIds.size(); i++) {
                    if (!lostCallIds.contains(callIds.get(i))) {
                        effectiveCallIndex = i;
                        hasEffectiveCall = true;
                        break;
                    }
                }

                if (hasEffectiveCall) {
                    showPop(calls.get(callIds.get(effectiveCallIndex)));
                    // Removes effectiveCallIndex + 1 entries from the front of both collections;
                    // the lost ids stay in lostCallIds.
                    for (int i = 0; i <= effectiveCallIndex; i++) {
                        calls.remove(callIds.remove(0));
                    }
                } else {
                    // When every queued offer is lost, the most recently queued one is shown
                    // anyway, marked isLost so the general popup reports it lost after its
                    // announcement, and the queue and lost list are cleared.
                    Call call = calls.remove(callIds.remove(callIds.size() - 1));
                    showPop(call);
                    if (calls != null) {
                        calls.clear();
                    }
                    if (callIds != null) {
                        callIds.clear();
                    }
                    if (lostCallIds != null) {
                        lostCallIds.clear();
                    }
                }
            } else {
                // Without lost offers the head of the queue is taken; if it repeats the showing
                // id, hasNext recurses to skip it.
                Call call = calls.remove(callIds.remove(0));
                if (!getCallId(call).equals(showingCallId)) {
                    showPop(call);
                } else {
                    hasNext();
                }
            }
        } else {
            // Queue empty: nothing is left to show.
            hidePop();
        }
    }

    /**
     * 结束抢单
     * 隐藏接口
     */
    public static void hidePop() {
        // Ends offer handling entirely: clears showingCallId, unsubscribes and drops every queued
        // offer, dismisses the popup and stops speech, and cancels the timer.
        Timber.e("hidePop");

        showingCallId = "";
        if (callIds != null) {
            for (String id : callIds) {
                // Each queued id is unsubscribed along with its Call so unSubscribeQueuedCall can
                // tell designated offers from shortcut ones.
                unSubscribeQueuedCall(id, calls != null ? calls.get(id) : null);
            }
        }
        if (calls != null) {
            calls.clear();
        }
        if (callIds != null) {
            callIds.clear();
        }
        if (lostCallIds != null) {
            lostCallIds.clear();
        }

        // Speech is stopped only when a popup was actually dismissed.
        if (mPop != null && mPop.isShowing()) {
            mPop.dismiss();
            TTSUtil.stop();
        }

        if (cdt != null) {
            cdt.cancel();
        }
    }
}
