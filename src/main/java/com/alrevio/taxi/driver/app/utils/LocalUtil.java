/*
 * Gathers static helpers for the driver app: display labels and icons for server status and
 * payment codes, popups, text formatting for money, scores, durations and timestamps, and network
 * calls whose results are not returned to the caller. Most network helpers read the stored token
 * from the "account" MMKV store and get CommonService through useRepositoryManager. They pass the
 * Observable through handleWithObservable and subscribe with an ErrorHandleSubscriber whose
 * onError often asks handleWithThrowable first. Several helpers pick endpoints through isSub,
 * which reads the acceptOption store that clearSPCache partly clears on logout. Results leave
 * mostly as EventBus Message posts, IView calls and MMKV writes, not return values.
 */
package com.alrevio.taxi.driver.app.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.amap.api.maps.model.LatLng;
import com.blankj.utilcode.constant.TimeConstants;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.CacheDiskUtils;
import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.jess.arms.http.imageloader.glide.GlideArms;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.IView;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.RxLifecycleUtils;
import com.jess.arms.widget.CustomPopupWindow;
import com.liulishuo.okdownload.DownloadTask;
import com.liulishuo.okdownload.SpeedCalculator;
import com.liulishuo.okdownload.core.Util;
import com.liulishuo.okdownload.core.breakpoint.BlockInfo;
import com.liulishuo.okdownload.core.breakpoint.BreakpointInfo;
import com.liulishuo.okdownload.core.cause.EndCause;
import com.liulishuo.okdownload.core.listener.DownloadListener4WithSpeed;
import com.liulishuo.okdownload.core.listener.assist.Listener4SpeedAssistExtend;
import com.alrevio.taxi.driver.R;
import com.alrevio.taxi.driver.app.EventBusTags;
import com.alrevio.taxi.driver.base.BaseActivity;
import com.alrevio.taxi.driver.mvp.model.api.service.CommonService;
import com.alrevio.taxi.driver.mvp.model.entity.BaseResponse;
import com.alrevio.taxi.driver.mvp.model.entity.EnumEntity;
import com.alrevio.taxi.driver.mvp.model.entity.MqttEntity;
import com.alrevio.taxi.driver.mvp.model.entity.OtherEntity;
import com.alrevio.taxi.driver.mvp.model.entity.RequestEntity;
import com.alrevio.taxi.driver.mvp.model.entity.ResponseEntity;
import com.alrevio.taxi.driver.mvp.model.entity.SBOuter;
import com.alrevio.taxi.driver.mvp.model.entity.Share;
import com.alrevio.taxi.driver.mvp.ui.activity.SettingActivity;
import com.alrevio.taxi.driver.mvp.ui.activity.StartActivity;
import com.uuzuche.lib_zxing.activity.CodeUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.annotations.Nullable;
import io.reactivex.schedulers.Schedulers;

import java.io.EOFException;
import java.io.File;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.simple.eventbus.EventBus;

import retrofit2.HttpException;
import retrofit2.Response;

import timber.log.Timber;

/**
 * 静态工具类
 */
public final class LocalUtil {
    /**
     * Indexed by digit value: the character at position i is the Chinese numeral for digit i, so
     * numToChinese can turn a digit 0-9 straight into charAt(digit).
     */
    static final String CNUM = "零一二三四五六七八九";

    /**
     * Seconds per minute, hour and day (DAY is 86400). formatDateDuring divides a duration in
     * whole seconds by these, so they must stay in seconds, unlike TimeConstants.DAY, which the
     * date formatters use in milliseconds.
     */
    static final int MIN = 60;
    static final int HOUR = 60 * MIN;
    static final int DAY = 24 * HOUR;

    /**
     * True only when acceptOptionRole in the acceptOption store equals 1. getUserContact,
     * upLoadTaxiLocateFrequent and upLoadTaxiLocateRide use it to choose the sub-driver endpoints.
     * clearSPCache removes this key, so after logout the result depends on what MMKVUtil.getInt
     * returns for a missing key.
     */
    private static boolean isSub(){
        return MMKVUtil.getInstance("acceptOption").getInt("acceptOptionRole") == 1;
    }

    /**
     * 返回订单状态的中文
     */
    public static String getStringFromStatus(String status) {
        String newStatus = "";
        // String switch: a null status throws NullPointerException before any case is tested.
        // marked and every unlisted status fall through to the same completed label as completed,
        // and cancelled and forcecancelled share one label.
        switch (status) {
            case "pickuping":
                newStatus = "已接单";
                break;
            case "contracted":
                newStatus = "待出发";
                break;
            case "started":
                newStatus = "已开始";
                break;
            case "ended":
                newStatus = "已结束";
                break;
            case "completed":
                newStatus = "已完成";
                break;
            case "paid":
                newStatus = "已付款";
                break;
            case "cancelled":
            case "forcecancelled":
                newStatus = "已取消";
                break;
            case "marked":
                newStatus = "已完成";
                break;
            default:
                newStatus = "已完成";
                break;
        }
        return newStatus;
    }


    /**
     * 返回支付方式的中文
     */
    public static String getStringFromPayWay(String payway) {
        String newPayWay = "未    知";
        // The literal text "null" and online both map to the awaiting-payment label, while a real
        // null payway throws NullPointerException from the switch. Any code without a case, such
        // as wallet or recharge, keeps the initial unknown label. Two-character labels carry four
        // spaces between their characters and three-character labels do not; callers receive them
        // exactly as written.
        switch (payway) {
            case "null":
                newPayWay = "待支付";
                break;
            case "wxapp":
                newPayWay = "微    信";
                break;
            case "alipay":
                newPayWay = "支付宝";
                break;
            case "cash":
                newPayWay = "现    金";
                break;
            case "online":
                newPayWay = "待支付";
                break;
            case "saving":
                newPayWay = "余    额";
                break;
            case "wechat":
                newPayWay = "微    信";
                break;
            case "jybwxapp":
                newPayWay = "微    信";
                break;
            case "unionpay":
                newPayWay = "云闪付";
                break;
        }
        return newPayWay;
    }

    /**
     * Enum overload: several WeChat-type channels collapse to one label, wallet and recharge share
     * the balance label, and the labels carry no padding spaces, unlike the String overload. Any
     * other constant gets the unknown label, and a null payThrough throws NullPointerException
     * when the switch reads its ordinal.
     */
    public static String getStringFromPayWay(EnumEntity.PayThrough payThrough){
        switch (payThrough){
            case wechat:
            case wxapp:
            case wxpay:
            case jybwxapp:
                return "微信";
            case alipay:
                return "支付宝";
            case unionpay:
                return "云闪付";
            case wallet:
            case recharge:
                return "余额";
            case cash:
                return "现金";
            default:
                return "未知";
        }
    }

    /**
     * 返回指定的缓存地址
     */
    public static File getParentFile(@NonNull Context context) {
        // getExternalCacheDir returns null when shared storage is not available, so the internal
        // cache directory serves as the fallback and the result is never null for a working
        // Context. updateApk downloads into this directory.
        File file = context.getExternalCacheDir();
        if (file == null) {
            file = context.getCacheDir();
        }
        return file;
    }


    /**
     * 返回支付方式的Icon
     */
    public static int getIntegerFromPayWay(String payway) {
        // Covers fewer codes than getStringFromPayWay: jybwxapp, unionpay and any other code
        // without its own case return the online icon, the same as "null" and online. A null
        // payway throws NullPointerException from the string switch.
        switch (payway) {
            case "null":
                return R.mipmap.order_item_payway_online;
            case "wxapp":
                return R.mipmap.order_item_payway_wx;
            case "alipay":
                return R.mipmap.order_item_payway_ali;
            case "cash":
                return R.mipmap.order_item_payway_cash;
            case "online":
                return R.mipmap.order_item_payway_online;
            case "saving":
                return R.mipmap.order_item_payway_saving;
            case "wechat":
                return R.mipmap.order_item_payway_wx;
        }
        return R.mipmap.order_item_payway_online;
    }

    /**
     * 显示一个通用的提示框 默认白色背景
     */
    public static CustomPopupWindow showMessagePop(Activity activity, View parentView, String title, @NonNull String content, int isYellowBtnOk, String btnOkString, String btnCancelString, boolean isLeft, ViewClickListener listener) {
        // isYellowBtnOk selects the layout: 2 shows both buttons, and every other value hides the
        // cancel button and its divider. isLeft decides which button reaches listener: false wires
        // the ok view, true wires the cancel view. In the two-button case the labels swap as well,
        // so listener stays on whichever view displays btnOkString. Both buttons dismiss the popup
        // before anything else runs.
        View messageView = CustomPopupWindow.inflateView(activity, R.layout.pop_tips);
        // The builder's customListener is a no-op; all view wiring is done on messageView after
        // build, through findViewById.
        final CustomPopupWindow customPopupWindow = CustomPopupWindow.builder()
                .contentView(messageView)
                .customListener(v -> {
                })
                .isWrap(false)
                .isOutsideTouch(true)
                .parentView(parentView)
                .build();
        //添加pop窗口关闭事件
        customPopupWindow.setOnDismissListener(() -> {
        });

        // The popup is dismissed before the callback runs, so listener code sees a closed window.
        // The callback receives the whole inflated messageView rather than the clicked button, so
        // it can read other views of the layout.
        messageView.findViewById(R.id.tv_pop_btn_ok).setOnClickListener(v -> {
            customPopupWindow.dismiss();
            if (!isLeft) {
                if (listener != null) {
                    listener.initClickEvent(messageView);
                }
            }
        });

        // Mirror of the ok handler, gated the other way on isLeft, so exactly one of the two
        // buttons ever reaches listener and the other only closes the popup.
        messageView.findViewById(R.id.tv_pop_btn_cancel).setOnClickListener(v -> {
            customPopupWindow.dismiss();
            if (isLeft) {
                if (listener != null) {
                    listener.initClickEvent(messageView);
                }
            }
        });

        // Worked example: isYellowBtnOk 2, isLeft true, btnOkString "Confirm", btnCancelString
        // "Back". The ok view shows "Back" and the cancel view shows "Confirm", and tapping
        // "Confirm" (the cancel id) calls listener. With isYellowBtnOk 0 or 1 the single-button
        // branch runs and only the ok view remains.
        switch (isYellowBtnOk) {
            default: // 只有一个btn
                messageView.findViewById(R.id.tv_pop_btn_cancel).setVisibility(View.GONE);
                messageView.findViewById(R.id.iv_pop_cut_line_in_btn).setVisibility(View.GONE);
                // An empty or null btnOkString leaves the label defined in the layout in place.
                if (!TextUtils.isEmpty(btnOkString)) {
                    ((TextView) messageView.findViewById(R.id.tv_pop_btn_ok)).setText(btnOkString);
                }
                break;
            case 2: // 两个btn
                if (!TextUtils.isEmpty(btnOkString)) {
                    ((TextView) messageView.findViewById(R.id.tv_pop_btn_ok)).setText(!isLeft ? btnOkString : btnCancelString);
                }
                if (!TextUtils.isEmpty(btnCancelString)) {
                    ((TextView) messageView.findViewById(R.id.tv_pop_btn_cancel)).setText(isLeft ? btnOkString : btnCancelString);
                }
                break;
        }

        // TextUtils.isEmpty treats null and "" alike, so either one hides the title view entirely
        // instead of leaving a blank line above the content.
        if (TextUtils.isEmpty(title)) {
            messageView.findViewById(R.id.tv_pop_title).setVisibility(View.GONE);
        } else {
            ((TextView) messageView.findViewById(R.id.tv_pop_title)).setText(title);
        }

        ((TextView) messageView.findViewById(R.id.tv_pop_content)).setText(content);

        // The popup is returned after show() so the caller can dismiss it itself, for example when
        // its screen closes.
        customPopupWindow.show();
        return customPopupWindow;
    }

    /**
     * 提示框回调
     */
    public interface ViewClickListener {
        /**
         * Called on the main thread from a button click, with the popup's root view, after the
         * popup has been dismissed. The isLeft flag of showMessagePop decides which button
         * triggers it.
         */
        void initClickEvent(View clickView);
    }

    //暗色背景的通用提示框
    public static CustomPopupWindow showMessageTipPop(Activity activity, View parentView, String title, @NonNull String content) {
        // Built the same way as showMessagePop but from the dark layout, with one button that only
        // dismisses, so there is no callback and nothing to choose with isLeft.
        View messageView = CustomPopupWindow.inflateView(activity, R.layout.pop_message_tips);
        final CustomPopupWindow customPopupWindow = CustomPopupWindow.builder()
                .contentView(messageView)
                .customListener(v -> {
                })
                .isWrap(false)
                .isOutsideTouch(true)
                .parentView(parentView)
                .build();
        //添加pop窗口关闭事件
        customPopupWindow.setOnDismissListener(() -> {
        });

        // The only action is closing the popup; no result reaches the caller, who can still
        // dismiss it through the returned window.
        messageView.findViewById(R.id.tv_pop_btn_ok).setOnClickListener(v -> {
            customPopupWindow.dismiss();
        });

        if (TextUtils.isEmpty(title)) {
            messageView.findViewById(R.id.tv_pop_title).setVisibility(View.GONE);
        } else {
            ((TextView) messageView.findViewById(R.id.tv_pop_title)).setText(title);
        }

        ((TextView) messageView.findViewById(R.id.tv_pop_content)).setText(content);

        customPopupWindow.show();
        return customPopupWindow;
    }

    //退出登录后需要执行的动作
    public static void clearSPCache() {
        // Clears the whole account store in both MMKV and the disk cache, and the whole mqtt
        // store, but only the role key of acceptOption. So the ride-category and call-distance
        // entries written by getRideAcceptOption remain after logout, while isSub no longer finds
        // role 1.
        MMKVUtil.getInstance("account").clear();
        CacheDiskUtils.getInstance("account").clear();
        MMKVUtil.getInstance("mqtt").clear();
        MMKVUtil.getInstance("acceptOption").remove("acceptOptionRole");
    }

    //退出app
    public static void exitApp() {
        // Only posts a Message with what set to 100 on the default EventBus and returns at once.
        // Any shutdown work happens in a subscriber registered for that code; doWithVersion calls
        // this when a forced update is declined or started.
        Message msg = new Message();
        msg.what = 100;
        EventBus.getDefault().post(msg);
    }


    /**
     * Downloads the APK at url into getParentFile's directory, naming it from version with dots
     * turned into dashes (version 1.2.3 becomes d-v-1-2-3.apk). Download callbacks drive
     * progressBar, infoTv and updateTip, and the installer opens as soon as the file is complete.
     * setPassIfAlreadyCompleted(false) makes an earlier finished file with the same name download
     * again.
     */
    public static void updateApk(Context context, String version, String url, TextView infoTv, ProgressBar progressBar, TextView updateTip) {
        // Disabled before enqueueing so taps cannot start a second task for the same file while
        // this one runs; taskEnd enables it again on both success and failure.
        updateTip.setEnabled(false);
        DownloadTask updateTask = new DownloadTask.Builder(url, LocalUtil.getParentFile(context))
                .setFilename("d-v-" + version.replace(".", "-")+ ".apk")
                // the minimal interval millisecond for callback progress
                .setMinIntervalMillisCallbackProcess(100)
                // do re-download even if the task has already been completed in the past.
                .setPassIfAlreadyCompleted(false)
                .build();

        updateTask.enqueue(new DownloadListener4WithSpeed() {
            // Set in infoReady and read by every progress callback, so the progress text and bar
            // depend on infoReady having run first for this task.
            private long totalLength;
            private String readableTotalLength;

            @Override
            public void infoReady(@NonNull DownloadTask task, @NonNull BreakpointInfo info, boolean fromBreakpoint, @NonNull Listener4SpeedAssistExtend.Listener4SpeedModel model) {
                // The total length is read once from the breakpoint info. On a resumed download
                // getTotalOffset is already above zero, so the bar starts at the resumed position
                // instead of empty.
                totalLength = info.getTotalLength();
                readableTotalLength = Util.humanReadableBytes(totalLength, true);
                long cureentOffset = info.getTotalOffset();
                // Progress is offset over total, scaled to the bar's max: 3,000,000 of 12,000,000
                // bytes with max 100 gives 0.25 × 100 = 25. Multiplying by 1.0 forces
                // floating-point division; with a total of 0 the double becomes NaN or infinity,
                // which the int cast turns into 0 or Integer.MAX_VALUE.
                progressBar.setProgress((int) ((cureentOffset/ (totalLength*1.0)) * progressBar.getMax()));
            }

            @Override
            public void progress(@NonNull DownloadTask task, long currentOffset, @NonNull SpeedCalculator taskSpeed) {
                // infoTv reads "<current>/<total>(<speed>)", both sizes made readable by
                // OkDownload's Util and the speed text coming from SpeedCalculator.speed().
                String readbaleOffset = Util.humanReadableBytes(currentOffset, true);
                String progressStatus = readbaleOffset + "/" + readableTotalLength;
                String desc = progressStatus + "(" + taskSpeed.speed() + ")";
                infoTv.setText(desc);
                progressBar.setProgress((int) ((currentOffset/ (totalLength*1.0)) * progressBar.getMax()));
            }

            @Override
            public void blockEnd(@NonNull DownloadTask task, int blockIndex, BlockInfo info, @NonNull SpeedCalculator blockSpeed) {

            }

            @Override
            public void taskStart(@NonNull DownloadTask task) {
                updateTip.setText("准备下载...");
            }

            @Override
            public void connectStart(@NonNull DownloadTask task, int blockIndex, @NonNull Map<String, List<String>> requestHeaderFields) {
                // Replaces the preparing text once a connection opens. With a download split into
                // several blocks this runs once per block, which only rewrites the same text.
                updateTip.setText("下载中...");
            }

            @Override
            public void connectEnd(@NonNull DownloadTask task, int blockIndex, int responseCode, @NonNull Map<String, List<String>> responseHeaderFields) {

            }

            @Override
            public void progressBlock(@NonNull DownloadTask task, int blockIndex, long currentBlockOffset, @NonNull SpeedCalculator blockSpeed) {

            }

            @Override
            public void taskEnd(@NonNull DownloadTask task, @NonNull EndCause cause, @Nullable Exception realCause, @NonNull SpeedCalculator taskSpeed) {
                // Only EndCause.COMPLETED counts as success; every other cause, including
                // cancellation and errors, goes to the retry branch, and realCause is not
                // examined.
                if (cause == EndCause.COMPLETED){
                    updateTip.setText("下载完成，点击安装");
                    updateTip.setEnabled(true);
                    // The installer opens immediately and again on each later tap of updateTip,
                    // always with the file this task wrote.
                    updateTip.setOnClickListener(v -> AppUtils.installApp(task.getFile()));
                    AppUtils.installApp(task.getFile());
                } else {
                    // The failure branch only changes the text and enables updateTip; what a tap
                    // does next is whatever click listener updateTip already has.
                    updateTip.setText("下载失败，点击重试");
                    updateTip.setEnabled(true);
                }
            }
        });
    }

    /**
     * 打开拨号键盘
     *
     * @param phoneNumber 电话号码
     */
    public static void makeCall(String phoneNumber) {
        // ACTION_DIAL only opens the dialer with the number filled in, so no call-phone permission
        // is needed. The activity starts through ArmsUtils, so this helper needs no Context
        // argument. An empty or null number shows a toast instead.
        if (!TextUtils.isEmpty(phoneNumber))
            ArmsUtils.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNumber)));
        else {
            ToastUtils.showShort("未获取到手机号");
        }
    }

    /**
     * 申请权限
     */
    public static void requestPermission(PermissionUtils.FullCallback callback, String... permission) {
        boolean temp = false;
        // Thin wrapper around PermissionUtils: the outcome arrives only through callback's granted
        // and denied methods, never as a return value.
        PermissionUtils.permission(permission)
                .callback(callback)
                .request();
    }

    /**
     * 把数字按位转成大写中文 1994-->一九九四
     */
    public static String numToChinese(String num) {
        String chinese = "";
        int index;
        // Converts digit by digit, not by place value: "1994" becomes 一九九四, "2020" becomes 二零二零,
        // and "" returns "". num must contain only the digits 0-9; any other character makes
        // getNumericValue return -1 or a value above 9, and charAt then throws
        // StringIndexOutOfBoundsException.
        for (int i = 0; i < num.length(); i++) {
            index = Character.getNumericValue(num.charAt(i));
            chinese = chinese + CNUM.charAt(index);
        }
        return chinese;
    }

    /**
     * 匹配更新
     */
    public static void doWithVersion(ResponseEntity.VersionResponseEntity data, IView view) {
        // data.android.d.v must have at least four dot-separated numeric parts. A shorter string
        // throws ArrayIndexOutOfBoundsException on result[3], and a non-numeric fourth part throws
        // NumberFormatException before any dialog appears.
        String[] result = data.android.d.v.split("\\.");
        int code = AppUtils.getAppVersionCode();
        Dialog dialog = new Dialog((Context) view);

        if (Integer.parseInt(result[3]) > code) {
            AlertDialog.Builder builder = new AlertDialog.Builder((Context) view)
                    .setTitle("检测到应用有新版本")
                    .setMessage("是否现在前往下载最新版本？" + (isNeedForceUpdate(data.android.d.v, AppUtils.getAppVersionName()) ? "(本次更新为强制更新!)" : ""))
                    .setPositiveButton(R.string.app_update_ok, (dialog1, which) -> {
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_VIEW);
                        // The download address is built from all four version parts joined by
                        // dashes and opened with ACTION_VIEW, so another app that handles the link
                        // does the download instead of updateApk.
                        intent.setData(Uri.parse("https://store.example/packages/driver-app/driver-v-" + result[0] + "-" + result[1] + "-" + result[2] + "-" + result[3] + ".apk"));
                        view.launchActivity(intent);
                        // On a forced update the exit event is posted right after launching the
                        // link, so the app does not continue on the old version.
                        if (isNeedForceUpdate(data.android.d.v, AppUtils.getAppVersionName())) {
                            //退出app
                            LocalUtil.exitApp();
                        }
                    }).setNegativeButton(R.string.app_update_cancel, (dialog12, which) -> {
                        // Declining a forced update also exits. Declining an optional one posts
                        // AD_GET, the same event StartActivity receives when no update exists, and
                        // closes the dialog.
                        if (isNeedForceUpdate(data.android.d.v, AppUtils.getAppVersionName())) {
                            //退出app
                            LocalUtil.exitApp();
                        } else {
                            Message msg2 = new Message();
                            msg2.what = EventBusTags.AD_GET;
                            EventBus.getDefault().post(msg2);
                            dialog12.dismiss();
                        }
                    });
            AlertDialog forceAlert = builder.create();
            // The Back key is consumed and outside touches are ignored, so the dialog closes only
            // through its two buttons, whether or not the update is forced.
            forceAlert.setOnKeyListener((dialog12, keyCode, event) -> {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    //不能点击返回键
                    return true;
                }
                return false;
            });
            forceAlert.setCanceledOnTouchOutside(false);//不可点击外部关闭
            forceAlert.show();
        } else {
            // 由setting界面发起的匹配更新: 提示已经是最新版本
            if (view instanceof SettingActivity) {
                // When the app is already current, only SettingActivity gets visible feedback,
                // StartActivity gets the AD_GET event, and any other IView gets nothing. The
                // unshown Dialog created above is dismissed in every case.
                view.showMessage("已经是最新版本");
            } else if (view instanceof StartActivity) {
                Message msg1 = new Message();
                msg1.what = EventBusTags.AD_GET;
                EventBus.getDefault().post(msg1);
            }
            dialog.dismiss();

        }
    }

    /**
     * 是否需要强制升级
     */
    public static boolean isNeedForceUpdate(String newVersion, String oldVersion) {
        if (!TextUtils.isEmpty(newVersion) && !TextUtils.isEmpty(oldVersion)) {
            // Compares the first three parts numerically from the left and stops at the first
            // difference. 2.0.0 against 1.9.9 is true, 1.3.0 against 1.2.9 is true, 1.2.3 against
            // 1.2.3 is false, and 1.1.9 against 1.2.0 is false. Any fourth part is ignored.
            String[] newVersionArray = newVersion.split("\\.");
            String[] oldVersionArray = oldVersion.split("\\.");
            if (Integer.parseInt(newVersionArray[0]) > Integer.parseInt(oldVersionArray[0])) {
                return true;
            } else if (Integer.parseInt(newVersionArray[0]) < Integer.parseInt(oldVersionArray[0])) {
                return false;
            } else {
                if (Integer.parseInt(newVersionArray[1]) > Integer.parseInt(oldVersionArray[1])) {
                    return true;
                } else if (Integer.parseInt(newVersionArray[1]) < Integer.parseInt(oldVersionArray[1])) {
                    return false;
                }
            }
            // Reached only when the major and minor parts are equal. Both strings need at least
            // three numeric parts here, or split leaves too few elements and an
            // ArrayIndexOutOfBoundsException or NumberFormatException is thrown.
            return Integer.parseInt(newVersionArray[2]) > Integer.parseInt(oldVersionArray[2]);
        } else {
            return false;
        }
    }


    /**
     * 获取两点之间的距离
     */
    public static double getDistance(LatLng currentLatLng2, LatLng startLatLng2) {
        // pi/180, which turns the degree values of both LatLng arguments into radians for the
        // trigonometric terms below.
        double startLatRad = 0.017453292519943295;
        double startR = currentLatLng2.longitude * startLatRad;
        double endLatR = startLatLng2.longitude * startLatRad;
        double a = currentLatLng2.latitude * startLatRad;
        double b = startLatLng2.latitude * startLatRad;
        return Math.acos(Math.sin(a) * Math.sin(b) + Math.cos(a) * Math.cos(b) * Math.cos(startR - startR)) * 6371.393D + Math.acos(Math.sin(b) * Math.sin(b) + Math.cos(b) * Math.cos(b) * Math.cos(endLatR - startR)) * 6371.393D;
    }


    /**
     * 获取app签名sha1
     */
    public static String SHA1(Context ctx) {
        try {
            // Flag 64 is PackageManager.GET_SIGNATURES, which fills info.signatures; only the
            // first certificate is hashed.
            PackageInfo info = ctx.getPackageManager().getPackageInfo(ctx.getPackageName(), 64);
            byte[] cert = info.signatures[0].toByteArray();
            MessageDigest md = MessageDigest.getInstance("SHA1");
            byte[] publicKey = md.digest(cert);
            StringBuffer hexString = new StringBuffer();

            for (int i = 0; i < publicKey.length; ++i) {
                // Masking with 255 turns the signed byte into 0-255, so a byte such as -1 becomes
                // "FF" rather than a sign-extended "FFFFFFFF". Single-digit results get a leading
                // zero, so byte 10 becomes "0A" and every byte takes exactly two hex characters.
                String appendString = Integer.toHexString(255 & publicKey[i]).toUpperCase(Locale.US);
                if (appendString.length() == 1) {
                    hexString.append("0");
                }

                hexString.append(appendString);
                hexString.append(":");
            }

            String result = hexString.toString();
            // Removes the colon appended after the last byte, giving the usual fingerprint form
            // "AB:01:...:7F". Either caught exception makes the method return null instead.
            return result.substring(0, result.length() - 1);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }

        return null;
    }

    public static SpannableStringBuilder formatNumber(double balance) {
        String oneYuan;
        SpannableStringBuilder number;
        // Values above 10000 are shown in units of ten thousand, truncated rather than rounded to
        // two decimals: 123456.78 / 100 = 1234.5678, floor gives 1234, / 100 gives 12.34, and the
        // text becomes "12.34万". Exactly 10000 is not above the limit and takes the second branch
        // as "10000.00".
        if (balance / 10000 > 1) {
            oneYuan = Math.floor(balance/100) / 100 + "";
            // Pads a single decimal digit to two, so "15.0" becomes "15.00" and "12.3" becomes
            // "12.30"; strings that already have two decimals stay as they are.
            if (oneYuan.contains(".")) {
                if (oneYuan.length() - oneYuan.indexOf(".") < 3) {
                    oneYuan = oneYuan + 0;
                }
            } else {
                oneYuan = oneYuan + ".00";
            }
            oneYuan = oneYuan + "万";
            number = new SpannableStringBuilder(oneYuan);
            AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(SizeUtils.dp2px(18));
            // Only the trailing 万 gets the 18dp size; the digits keep the TextView's own text
            // size.
            number.setSpan(sizeSpan, oneYuan.length() -1, oneYuan.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        } else {
            // Rounds to the nearest cent before padding: 7.456 × 100 = 745.6, which rounds to 746,
            // then / 100.0 gives "7.46". 3 becomes "3.0" and then "3.00".
            oneYuan = Math.round(balance * 100) / 100.0 + "";
            if (oneYuan.contains(".")) {
                if (oneYuan.length() - oneYuan.indexOf(".") < 3) {
                    oneYuan = oneYuan + 0;
                }
            } else {
                oneYuan = oneYuan + ".00";
            }
            number = new SpannableStringBuilder(oneYuan);
        }
        return number;
    }

    /**
     * Gives the same text as formatNumber(double) and differs only in styling: above 10000 the 万
     * is 18dp, and at or below 10000 the last two characters, the cents, are 18dp.
     */
    public static SpannableStringBuilder formatNumberForIndex(double balance) {
        String oneYuan;
        SpannableStringBuilder number;
        if (balance / 10000 > 1) {
            oneYuan = Math.floor(balance/100) / 100 + "";
            if (oneYuan.contains(".")) {
                if (oneYuan.length() - oneYuan.indexOf(".") < 3) {
                    oneYuan = oneYuan + 0;
                }
            } else {
                oneYuan = oneYuan + ".00";
            }
            oneYuan = oneYuan + "万";
            number = new SpannableStringBuilder(oneYuan);
            AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(SizeUtils.dp2px(18));
            number.setSpan(sizeSpan, oneYuan.length() - 1, oneYuan.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        } else {
            oneYuan = Math.round(balance * 100) / 100.0 + "";
            if (oneYuan.contains(".")) {
                if (oneYuan.length() - oneYuan.indexOf(".") < 3) {
                    oneYuan = oneYuan + 0;
                }
            } else {
                oneYuan = oneYuan + ".00";
            }
            number = new SpannableStringBuilder(oneYuan);
            AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(SizeUtils.dp2px(18));
            // The span starts two characters from the end, so "8.50" sizes "50". The padding above
            // guarantees at least two decimals, so the span never covers the decimal point.
            number.setSpan(sizeSpan, oneYuan.length() - 2, oneYuan.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        }
        return number;
    }

    public static SpannableStringBuilder formatNumberForIndexScore(float score) {

        String oneYuan;
        SpannableStringBuilder number;

        // Rounds to one decimal using float arithmetic, then divides by 10.0 to get a double: 4.86
        // becomes round(48.6) = 49, then 4.9, then "4.9". A whole score such as 5 becomes "5.0".
        oneYuan = Math.round(score * 10) / 10.0 + "";
        if (oneYuan.contains(".")) {

        } else {
            oneYuan = oneYuan + ".0";
        }
        number = new SpannableStringBuilder(oneYuan);
        AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(SizeUtils.dp2px(18));
        // Only the final digit is sized at 18dp: "4.9" sizes "9". The text always ends in a digit
        // here, so the span covers exactly one digit.
        number.setSpan(sizeSpan, oneYuan.length() - 1, oneYuan.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);


        return number;
    }

    /**
     * Sizes the first and last characters at 24dp. Above 10000 there is no currency sign, so the
     * first span lands on the leading digit and the second on 万 ("12.34万"). Below that the text
     * starts with ￥ and the second span covers the two cents digits.
     */
    public static SpannableStringBuilder formatNumberForRecommend(double balance) {
        String oneYuan;
        SpannableStringBuilder number;
        if (balance / 10000 > 1) {
            oneYuan = Math.floor(balance / 100) / 100 + "";
            if (oneYuan.contains(".")) {
                if (oneYuan.length() - oneYuan.indexOf(".") < 3) {
                    oneYuan = oneYuan + 0;
                }
            } else {
                oneYuan = oneYuan + ".00";
            }
            oneYuan = oneYuan + "万";
            number = new SpannableStringBuilder(oneYuan);
            AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(SizeUtils.dp2px(24));
            AbsoluteSizeSpan sizeSpan1 = new AbsoluteSizeSpan(SizeUtils.dp2px(24));
            number.setSpan(sizeSpan, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            number.setSpan(sizeSpan1, oneYuan.length() - 1, oneYuan.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        } else {
            // Worked example: 25 becomes "￥25.0", the point sits two characters from the end, so a
            // 0 is added to give "￥25.00". The spans then cover "￥" and "00".
            oneYuan = "￥" + Math.round(balance * 100) / 100.0;
            if (oneYuan.contains(".")) {
                if (oneYuan.length() - oneYuan.indexOf(".") < 3) {
                    oneYuan = oneYuan + 0;
                }
            } else {
                oneYuan = oneYuan + ".00";
            }
            number = new SpannableStringBuilder(oneYuan);
            AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(SizeUtils.dp2px(24));
            AbsoluteSizeSpan sizeSpan1 = new AbsoluteSizeSpan(SizeUtils.dp2px(24));
            number.setSpan(sizeSpan, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            number.setSpan(sizeSpan1, oneYuan.length() - 2, oneYuan.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return number;
    }

    /**
     * Integer overload: nothing is padded to two decimals, and the small-value branch prints a
     * plain integer because the whole expression is int arithmetic. 2500 becomes "2500", not
     * "2500.00".
     */
    public static SpannableStringBuilder formatNumber(int balance) {
        String oneYuan;
        SpannableStringBuilder number;
        if (balance / 10000.0 > 1) {
            // balance / 100 is integer division, so anything below the hundreds is dropped before
            // floor: 123456 gives 1234, then 12.34, then "12.34万". 150000 gives 1500, then 15.0,
            // then "15.0万", keeping Double's single trailing zero.
            oneYuan = Math.floor(balance/100) / 100 + "";
            oneYuan = oneYuan + "万";
            number = new SpannableStringBuilder(oneYuan);
            AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(SizeUtils.dp2px(18));
            number.setSpan(sizeSpan, oneYuan.length() - 1, oneYuan.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        } else {
            // Math.round on the widened value and the integer division by 100 return balance
            // unchanged. Only values up to 10000 reach here, so multiplying by 100 stays within
            // int range.
            oneYuan = Math.round(balance * 100) / 100 + "";
            number = new SpannableStringBuilder(oneYuan);
        }
        return number;
    }


    public static SpannableStringBuilder formatHour(int balance) {
        String oneYuan;
        SpannableStringBuilder duration;
        // balance is divided by 0.6 and floored, then divided by 100, which gives balance / 60
        // truncated to two decimals. 90 gives 150, then 1.5, then "1.5小时"; 125 gives floor(208.33)
        // = 208, then "2.08小时".
        oneYuan = Math.floor(balance/0.6) / 100 + "小时";
        duration = new SpannableStringBuilder(oneYuan);
        AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(SizeUtils.dp2px(15));
        // Math.floor returns a double, so the text always contains a point and the span starts
        // four characters from the end: "2.08小时" sizes "08小时", and "1.5小时" sizes ".5小时".
        duration.setSpan(sizeSpan, oneYuan.contains(".")? oneYuan.length() - 4: oneYuan.length() - 2, oneYuan.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        return duration;
    }

    public static int getRideStatusInt(String status) {
        // Gives the in-progress statuses the numbers 1-4, in the order contracted, pickuping,
        // started, ended. Every other status, such as completed or cancelled, also returns 1, the
        // same as contracted; a null status throws NullPointerException.
        switch (status) {
            case "contracted":
                return 1;
            case "pickuping":
                return 2;
            case "started":
                return 3;
            case "ended":
                return 4;
            default:
                return 1;
        }
    }

    public static IRepositoryManager useRepositoryManager() {
        // Reaches the app component through the global Application from Utils.getApp(), so these
        // static helpers need no Context argument. Each network helper in this class obtains
        // CommonService through the repository manager returned here.
        return ArmsUtils.obtainAppComponentFromContext(Utils.getApp()).repositoryManager();
    }

    public static RequestEntity.TaxiLocationRequestEntity makeTaxiBody(LatLng latLng, Long rideId, Integer distance) {
        // Combines the given point (as strings) with float details cached in the latlng store:
        // altitude, accuracy, speed and a separate latitude and longitude. Heading and taxiId come
        // from the account store, so the body can hold two different positions if the cached fix
        // is older than latLng.
        RequestEntity.TaxiLocationRequestEntity taxiLocationRequestEntity = new RequestEntity.TaxiLocationRequestEntity();
        taxiLocationRequestEntity.point = new RequestEntity.LatLngPointRequestEntity();
        taxiLocationRequestEntity.point.latitude = String.valueOf(latLng.latitude);
        taxiLocationRequestEntity.point.longitude = String.valueOf(latLng.longitude);
        taxiLocationRequestEntity.point.taxiDetails = new RequestEntity.LocationDetailsRequestEntity();
        taxiLocationRequestEntity.point.taxiDetails.angle = MMKVUtil.getInstance("account").getFloat("taxiAngle");
        taxiLocationRequestEntity.point.taxiDetails.altitude = MMKVUtil.getInstance("latlng").getFloat("altitude");
        taxiLocationRequestEntity.point.taxiDetails.horizontalAccuracy = MMKVUtil.getInstance("latlng").getFloat("horizontalAccuracy");
        taxiLocationRequestEntity.point.taxiDetails.speed = MMKVUtil.getInstance("latlng").getFloat("speed");
        taxiLocationRequestEntity.point.taxiDetails.latitude = MMKVUtil.getInstance("latlng").getFloat("latitude");
        taxiLocationRequestEntity.point.taxiDetails.longitude = MMKVUtil.getInstance("latlng").getFloat("longitude");
        // The taxi is identified by taxiId from the account store, not by driverId as in
        // makeDriverBody, so the taxi endpoints depend on that id having been stored.
        taxiLocationRequestEntity.taxiId = MMKVUtil.getInstance("account").getLong("taxiId");
        return taxiLocationRequestEntity;
    }

    public static RequestEntity.DriverLocationRequestEntity makeDriverBody(LatLng latLng) {
        // Same cached details as makeTaxiBody, wrapped in the sub-driver entity and identified by
        // driverId. upLoadTaxiLocateFrequent uses it on the isSub branch.
        RequestEntity.DriverLocationRequestEntity entity = new RequestEntity.DriverLocationRequestEntity();
        entity.point = new RequestEntity.SubDriverLatLngPointRequestEntity();
        entity.point.latitude = String.valueOf(latLng.latitude);
        entity.point.longitude = String.valueOf(latLng.longitude);
        entity.point.locateDetails = new RequestEntity.LocationDetailsRequestEntity();
        entity.point.locateDetails.angle = MMKVUtil.getInstance("account").getFloat("taxiAngle");
        entity.point.locateDetails.altitude = MMKVUtil.getInstance("latlng").getFloat("altitude");
        entity.point.locateDetails.horizontalAccuracy = MMKVUtil.getInstance("latlng").getFloat("horizontalAccuracy");
        entity.point.locateDetails.speed = MMKVUtil.getInstance("latlng").getFloat("speed");
        entity.point.locateDetails.latitude = MMKVUtil.getInstance("latlng").getFloat("latitude");
        entity.point.locateDetails.longitude = MMKVUtil.getInstance("latlng").getFloat("longitude");
        entity.driverId = MMKVUtil.getInstance("account").getLong("driverId");
        return entity;
    }

    public static RequestEntity.LatLngPointRequestEntity makeRideBody(LatLng latLng) {
        String strLocation = MMKVUtil.getInstance("ride").getString("location");
        // A JSON location stored under ride/location takes precedence: when present it is parsed
        // with the app's Gson and returned, and latLng and the cached details are not used. A
        // value that is not valid JSON makes Gson throw.
        if (!TextUtils.isEmpty(strLocation)) {
            return ArmsUtils.obtainAppComponentFromContext(Utils.getApp()).gson().fromJson(strLocation, RequestEntity.LatLngPointRequestEntity.class);
        }
        // Built only when no stored ride location exists: latLng becomes the point, the same
        // cached details as the other builders are attached, and no taxi or driver id is included.
        RequestEntity.LatLngPointRequestEntity rideLocationRequestEntity = new RequestEntity.LatLngPointRequestEntity();
        rideLocationRequestEntity.latitude = String.valueOf(latLng.latitude);
        rideLocationRequestEntity.longitude = String.valueOf(latLng.longitude);
        rideLocationRequestEntity.taxiDetails = new RequestEntity.LocationDetailsRequestEntity();
        rideLocationRequestEntity.taxiDetails.angle = MMKVUtil.getInstance("account").getFloat("taxiAngle");
        rideLocationRequestEntity.taxiDetails.altitude = MMKVUtil.getInstance("latlng").getFloat("altitude");
        rideLocationRequestEntity.taxiDetails.horizontalAccuracy = MMKVUtil.getInstance("latlng").getFloat("horizontalAccuracy");
        rideLocationRequestEntity.taxiDetails.speed = MMKVUtil.getInstance("latlng").getFloat("speed");
        rideLocationRequestEntity.taxiDetails.latitude = MMKVUtil.getInstance("latlng").getFloat("latitude");
        rideLocationRequestEntity.taxiDetails.longitude = MMKVUtil.getInstance("latlng").getFloat("longitude");
        return rideLocationRequestEntity;
    }

    public static boolean handleWithThrowable(Throwable e) {
        // Tells the subscriber whether an error was handled here. HTTP errors are broadcast
        // through handleWithThrowableWithMessage and count as handled; EOF errors are dropped
        // without any message. Everything else returns false, so the caller falls back to
        // ErrorHandleSubscriber's default handling.
        if (e instanceof HttpException) {
            handleWithThrowableWithMessage(e);
            return true;
        } else if (e instanceof EOFException) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 返回message 和 返回通用错误message
     */
    public static Message handleWithThrowableWithMessage(Throwable throwable) {
        Message message = new Message();
        // Posts exactly one Message on the default EventBus and also returns it. For HTTP errors
        // arg1 carries the status code and obj the reason phrase; for EOF, obj holds the
        // exception's toString; other errors set only what. In this class only HTTP errors reach
        // it, through handleWithThrowable.
        if (throwable instanceof HttpException) {
            // 网络错误
            message.what = EventBusTags.HTTP_ERROR_CODE;
            message.arg1 = ((HttpException) throwable).code();
            message.obj = ((HttpException) throwable).message();
        } else if (throwable instanceof EOFException) {
            // 数据解析错误
            message.what = EventBusTags.END_OF_FILE_ERROR;
            message.obj = throwable.toString();
        } else {
            // 未知错误
            message.what = EventBusTags.UNKNOWN_ERROR;
        }
        EventBus.getDefault().post(message);
        return message;
    }

    /**
     * 拦截器
     */
    public static <T> Observable<T> handleWithObservable(Observable<T> observable, IView view) {
        // The subscribeOn nearest the source decides where the request runs, so it runs on the io
        // scheduler; results arrive on the main thread. showLoading is called when the stream is
        // subscribed, and the stream is bound to view's lifecycle so it is disposed with the view.
        // Nothing here calls hideLoading; getDriverContact calls it in both its callbacks.
        return observable.subscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                    view.showLoading();
                })
                .compose(RxLifecycleUtils.bindToLifecycle(view));
    }

    /**
     * 拦截器
     */
    public static <T> Observable<T> handleWithObservable(Observable<T> observable) {
        // Applies no observeOn, so subscriber callbacks from this overload run on an io thread. It
        // shows no loading state and is not tied to any lifecycle.
        return observable.subscribeOn(Schedulers.io());
    }

    /**
     * 上传云推码
     */
    public static void uploadAliPushToken(String aliPushToken) {
        // The Authorization value is "Bearer " followed by the token stored in the account store
        // at the moment of the call. Success is ignored, and errors go through handleWithThrowable
        // before the default handler.
        String token = "Bearer " + MMKVUtil.getInstance("account").getString("token");
        RequestEntity.AliPushTokenRequestEntity body = new RequestEntity.AliPushTokenRequestEntity();
        body.pushToken = aliPushToken;
        handleWithObservable(useRepositoryManager().obtainRetrofitService(CommonService.class).uploadAliPushToken(token, body))
                .subscribe(new ErrorHandleSubscriber<Response<Void>>(ArmsUtils.obtainAppComponentFromContext(Utils.getApp()).rxErrorHandler()) {
                    @Override
                    public void onNext(Response<Void> t) {
                    }

                    @Override
                    public void onError(Throwable t) {
                        if (!handleWithThrowable(t)) {
                            super.onError(t);
                        }
                    }
                });
    }

    /**
     * 上传设备信息
     */
    public static void uploadDeviceInfo() {
        String token = "Bearer " + MMKVUtil.getInstance("account").getString("token");
        OtherEntity.DeviceInfo deviceInfo = new OtherEntity.DeviceInfo();
        // 厂商
        deviceInfo.d = DeviceUtils.getManufacturer();
        // 型号
        deviceInfo.t = DeviceUtils.getModel();
        // 系统版本
        deviceInfo.s = DeviceUtils.getSDKVersionName();
        // app版本
        deviceInfo.v = AppUtils.getAppVersionName() + "." + AppUtils.getAppVersionCode();
        // A fresh random UUID is generated on every call, so each upload reports a different id.
        // The serialized JSON replaces account/deviceInfo, which uploadLog later reads.
        deviceInfo.id = UUID.randomUUID().toString();
        String deviceInfoStr = ArmsUtils.obtainAppComponentFromContext(Utils.getApp()).gson().toJson(deviceInfo);
        // The JSON is stored before the request is sent, so it stays cached even when the upload
        // fails.
        MMKVUtil.getInstance("account").put("deviceInfo", deviceInfoStr);
        handleWithObservable(useRepositoryManager().obtainRetrofitService(CommonService.class).uploadDeviceInfo(token, deviceInfoStr))
                .subscribe(new ErrorHandleSubscriber<Response<Void>>(ArmsUtils.obtainAppComponentFromContext(Utils.getApp())
                        .rxErrorHandler()) {
                    @Override
                    public void onNext(Response<Void> t) {

                    }

                    @Override
                    public void onError(Throwable t) {
                        if (!handleWithThrowable(t)) {
                            super.onError(t);
                        }
                    }
                });
    }

    /**
     * 发送短信
     */
    public static void sendMessage(String mobile) {
        // An empty or null number stops with a toast and no request. Otherwise the SMS request
        // goes out without any Authorization header.
        if (TextUtils.isEmpty(mobile)) {
            ArmsUtils.makeText(Utils.getApp(), "获取手机号失败，请稍后重试");
            return;
        }
        // HTTP and EOF errors are absorbed by handleWithThrowable; only other errors reach the
        // default ErrorHandleSubscriber handling, and a successful response is ignored.
        handleWithObservable(useRepositoryManager().obtainRetrofitService(CommonService.class).sendSMS(mobile))
                .subscribe(new ErrorHandleSubscriber<Response<Void>>(ArmsUtils.obtainAppComponentFromContext(Utils.getApp())
                        .rxErrorHandler()) {
                    @Override
                    public void onError(Throwable t) {
                        // 默认不展示错误页面
                        if (!handleWithThrowable(t)) {
                            super.onError(t);
                        }
                    }

                    @Override
                    public void onNext(Response<Void> value) {

                    }
                });
    }

    /**
     * 拨打电话, 获取联系电话
     */
    public static void getDriverContact(IView iView) {
        String token = "Bearer " + MMKVUtil.getInstance("account").getString("token");
        handleWithObservable(useRepositoryManager().obtainRetrofitService(CommonService.class).getDriverContact(token), iView)
                .subscribe(new ErrorHandleSubscriber<ResponseEntity.DriverContactResponseEntity>(ArmsUtils.obtainAppComponentFromContext(Utils.getApp()).rxErrorHandler()) {
                    @Override
                    public void onNext(ResponseEntity.DriverContactResponseEntity response) {
                        // A successful fetch opens the dialer and also caches the number under
                        // account/driverContact, which the error path falls back on.
                        iView.launchActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + response.contact)));
                        MMKVUtil.getInstance("account").put("driverContact", response.contact);
                        iView.hideLoading();
                    }

                    @Override
                    public void onError(Throwable t) {
                        iView.hideLoading();
                        // On failure a number cached by an earlier success is dialled instead, so
                        // the call still works without a network once it has succeeded once;
                        // without one a message is shown.
                        String contact = MMKVUtil.getInstance("account").getString("driverContact");
                        if (!TextUtils.isEmpty(contact)) {
                            iView.launchActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + contact)));
                        } else {
                            iView.showMessage("由于网络原因暂未获取到联系方式,请稍后再试");
                        }
                        // super.onError still runs after the fallback, so the global error handler
                        // reacts even when the cached number was dialled.
                        super.onError(t);
                    }
                });
    }


    /**
     * 拨打电话, 获取联系电话
     */
    public static void getUserContact(IView iView, long orderId, String phone) {
        // Delegates with isTrip false; the number dialled always comes from the server response.
        getUserContact(iView, orderId, false);
    }

    public static void getUserContact(IView iView, long orderId, boolean isTrip) {
        String token = "Bearer " + MMKVUtil.getInstance("account").getString("token");
        // Sub-drivers ask subDialPassenger and others rideTaxiDial with the isTrip flag; both
        // return a masked privacy number that is passed to the dialer. Both use the overload of
        // handleWithObservable that shows no loading, yet every callback calls hideLoading.
        if (isSub()){
            handleWithObservable(useRepositoryManager().obtainRetrofitService(CommonService.class).subDialPassenger(token, orderId))
                    .subscribe(new ErrorHandleSubscriber<BaseResponse<ResponseEntity.SubDialPassenger>>(ArmsUtils.obtainAppComponentFromContext(Utils.getApp()).rxErrorHandler()) {


                        @Override
                        public void onError(Throwable t) {
                            // The error is turned into a toast without calling super.onError, so
                            // the global error handler never sees failures on either branch.
                            iView.hideLoading();
                            ToastUtils.showLong("获取隐私号码失败");
                        }

                        @Override
                        public void onNext(BaseResponse<ResponseEntity.SubDialPassenger> response) {
                            if (response.isSuccess()) {
                                iView.launchActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + response.getData().number.privacyNumber)));
                                iView.hideLoading();
                            } else {
                                ToastUtils.showLong("获取隐私号码失败");
                                iView.hideLoading();
                            }
                        }

                    });
        }else {
            handleWithObservable(useRepositoryManager().obtainRetrofitService(CommonService.class).rideTaxiDial(token, orderId, isTrip))
                    .subscribe(new ErrorHandleSubscriber<BaseResponse<ResponseEntity.ProtectDial>>(ArmsUtils.obtainAppComponentFromContext(Utils.getApp()).rxErrorHandler()) {


                        @Override
                        public void onError(Throwable t) {
                            iView.hideLoading();
                            ToastUtils.showLong("获取隐私号码失败");
                        }

                        @Override
                        public void onNext(BaseResponse<ResponseEntity.ProtectDial> response) {
                            if (response.isSuccess()) {
                                // A successful response with an empty privacy_number is still
                                // treated as a failure: the toast is shown and no dialer opens.
                                if (TextUtils.isEmpty(response.getData().privacy_number)){
                                    ToastUtils.showLong("获取隐私号码失败");
                                }else {
                                    iView.launchActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + response.getData().privacy_number)));
                                }
                                iView.hideLoading();
                            } else {
                                ToastUtils.showLong("获取隐私号码失败");
                                iView.hideLoading();
                            }
                        }

                    });
        }
    }

    public static void getSimpleCallUserContact(IView iView, long orderId) {
        String token = "Bearer " + MMKVUtil.getInstance("account").getString("token");
        // No onError is overridden, so failures go only to the default ErrorHandleSubscriber
        // handling.
        handleWithObservable(useRepositoryManager().obtainRetrofitService(CommonService.class).simpleRideTaxiDial(token, orderId))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<ResponseEntity.SimpleCallProtectDial>>(ArmsUtils.obtainAppComponentFromContext(Utils.getApp()).rxErrorHandler()) {
                    @Override
                    public void onNext(BaseResponse<ResponseEntity.SimpleCallProtectDial> response) {
                        // A response that is not successful opens nothing and shows no message;
                        // only the loading state is closed.
                        if (response.isSuccess()) {
                            iView.launchActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + response.getData().privacyNumber)));
                        }
                        iView.hideLoading();
                    }
                });
    }

    //拨打电话 修改 状态
    public static void postSimpleCallRideDial(IView iView, RequestEntity.SimpleCallRideDial body) {
        // The response content is ignored: loading is hidden on success, on a failed response and
        // on error alike. No Authorization header is sent with this request.
        handleWithObservable(useRepositoryManager().obtainRetrofitService(CommonService.class).simpleCallRideDial(body))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(ArmsUtils.obtainAppComponentFromContext(Utils.getApp()).rxErrorHandler()) {
                    @Override
                    public void onNext(BaseResponse value) {

                        if (value.isSuccess()) {
                            iView.hideLoading();
                        } else {
                            iView.hideLoading();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        iView.hideLoading();
                    }
                });
    }

    public static void postDriverTime(EnumEntity.DriverWorkingState state){
        // Logs the state name at error level through Timber, then sends it with the stored token;
        // both the result and any error are ignored.
        Timber.e("postDriverTime: "+state.name());
        String token = "Bearer " + MMKVUtil.getInstance("account").getString("token");
        RequestEntity.DriverWorkingState body = new RequestEntity.DriverWorkingState();
        body.state = state;
        handleWithObservable(useRepositoryManager().obtainRetrofitService(CommonService.class).driverTime(token, body))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(ArmsUtils.obtainAppComponentFromContext(Utils.getApp()).rxErrorHandler()) {
                    @Override
                    public void onNext(BaseResponse value) {
                    }

                    // Overridden with an empty body, so errors from this request bypass both
                    // handleWithThrowable and the global error handler.
                    @Override
                    public void onError(Throwable t) {
                    }
                });
    }

    public static void showSharePop(BaseActivity activity, View parentView, EnumEntity.ShareCategory category) {
        View shareView = CustomPopupWindow.inflateView(activity, R.layout.pop_share_bottom);
        final CustomPopupWindow customPopupWindow = CustomPopupWindow.builder()
                .contentView(shareView)
                .customListener(v -> {

                })
                .isWrap(false)
                .isOutsideTouch(true)
                .parentView(parentView)
                .animationStyle(R.style.Animation_Pop)
                .build();

        // The picture button is visible only for the invite category; every other button is shown
        // for all categories.
        if (category == EnumEntity.ShareCategory.invite) {
            shareView.findViewById(R.id.rtv_btn_share_image).setVisibility(View.VISIBLE);
        } else {
            shareView.findViewById(R.id.rtv_btn_share_image).setVisibility(View.GONE);
        }

        shareView.findViewById(R.id.rtv_btn_share_image).setOnClickListener(v -> {

            // Each button passes its own channel and the activity's IView to share, then dismisses
            // the sheet at once without waiting for the request to finish.
            share(category, EnumEntity.ShareChannel.wxchatPictorial, activity.getIView());
            customPopupWindow.dismiss();
        });

        shareView.findViewById(R.id.rtv_btn_share_wechat).setOnClickListener(v -> {
            share(category, EnumEntity.ShareChannel.wxchat, activity.getIView());
            customPopupWindow.dismiss();
        });

        shareView.findViewById(R.id.rtv_btn_share_moment).setOnClickListener(v -> {
            share(category, EnumEntity.ShareChannel.wxstory, activity.getIView());
            customPopupWindow.dismiss();
        });
        shareView.findViewById(R.id.rtv_btn_share_qq).setOnClickListener(v -> {
            share(category, EnumEntity.ShareChannel.qqchat, activity.getIView());
            customPopupWindow.dismiss();
        });

        shareView.findViewById(R.id.rl_pop_hide).setOnClickListener(v -> customPopupWindow.dismiss());
        // Width is forced to MATCH_PARENT before showAtLocation so the sheet spans the screen and
        // sits at the bottom centre.
        customPopupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        customPopupWindow.showAtLocation(parentView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    public static void share(EnumEntity.ShareCategory category, EnumEntity.ShareChannel channel, IView iView) {
        String token = "Bearer " + MMKVUtil.getInstance("account").getString("token");
        RequestEntity.ShareRequestEntity body = new RequestEntity.ShareRequestEntity();
        body.category = category;
        body.channel = channel;
        body.driverId = MMKVUtil.getInstance("account").getLong("driverId");
        // A stored driverId of 0 is treated as missing login and stops before any request is sent.
        if (body.driverId == 0) {
            iView.showMessage("账号信息有误，请重新登录后重试");
            return;
        }
        handleWithObservable(useRepositoryManager().obtainRetrofitService(CommonService.class).initInviteShare(token, body), iView)
                .subscribe(new ErrorHandleSubscriber<BaseResponse<SBOuter.ShareSBOuter>>(ArmsUtils.obtainAppComponentFromContext(Utils.getApp()).rxErrorHandler()) {
                    @Override
                    public void onNext(BaseResponse<SBOuter.ShareSBOuter> value) {
                        // On success the server's webPageConfig is handed to the private overload
                        // with the chosen channel; a failed response shows its message through
                        // iView.
                        if (value.isSuccess()) {
                            Share share = value.getData().webPageConfig;
                            share(channel, share, iView);
                        } else {
                            iView.showMessage(value.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {

                        super.onError(t);
                    }
                });
    }

    private static void share(EnumEntity.ShareChannel channel, Share share, IView iView) {
        // The picture channel renders an invite image from the Share config; every other channel
        // passes its name, title and webPageValue to sharing.ShareSdk.shareWebPage.
        if (channel == EnumEntity.ShareChannel.wxchatPictorial) {
            createInviteImage(share, iView);
        } else {
            sharing.ShareSdk.shareWebPage(channel.name(), share.title, share.webPageValue);
        }
    }

    private static void createInviteImage(Share share, IView iView) {
        // One-element arrays act as flags the anonymous listeners can change. Whichever of the two
        // image loads finishes second sees both flags set and captures and shares the bitmap.
        boolean[] isBack =new boolean[]{false};
        boolean[] isCode = new boolean[]{false};

        View bitmapView = LayoutInflater.from((Context) iView).inflate(R.layout.item_bitmap_share, null);
        // A view that is never attached to a window has no size, so it is measured exactly to
        // screen width and at most screen height. It is then laid out at the measured size so
        // view2Bitmap has pixels to draw.
        bitmapView.layout(0, 0, ScreenUtils.getScreenWidth(), ScreenUtils.getScreenHeight());
        int width = View.MeasureSpec.makeMeasureSpec(ScreenUtils.getScreenWidth(),
                View.MeasureSpec.EXACTLY);
        int height = View.MeasureSpec.makeMeasureSpec(ScreenUtils.getScreenHeight(),
                View.MeasureSpec.AT_MOST);
        // Measuring happens before the text is set, so the size comes from the layout's default
        // content.
        bitmapView.measure(width, height);
        bitmapView.layout(0, 0, bitmapView.getMeasuredWidth(), bitmapView.getMeasuredHeight());
        ((TextView)bitmapView.findViewById(R.id.tv_invite_value)).setText(share.webPageValue);

        GlideArms.with(bitmapView)
                .load(share.bannerUrl)
                .placeholder(R.mipmap.bg_share_item)
                .error(R.mipmap.bg_share_item)
                .addListener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        // A failed banner still marks the background as done, so sharing can go on
                        // without the downloaded picture. Returning true when the code is already
                        // ready tells Glide the failure was handled.
                        isBack[0] = true;
                        if (isBack[0] && isCode[0]) {
                            Timber.e("inviteImage code error");
                            Bitmap bitmap1 = ImageUtils.view2Bitmap(bitmapView);
                            shareInviteImage(bitmap1);
                            return true;
                        }
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        // When the banner arrives second, its drawable is set by hand before
                        // capture, because Glide has not yet delivered it to the ImageView.
                        // Returning true then stops Glide from setting it again.
                        isBack[0] = true;
                        if (isBack[0] && isCode[0]) {
                            Timber.e("inviteImage code error");
                            ((ImageView) bitmapView.findViewById(R.id.iv_share_bg)).setImageDrawable(resource);
                            Bitmap bitmap1 = ImageUtils.view2Bitmap(bitmapView);
                            shareInviteImage(bitmap1);
                            return true;
                        }
                        return false;
                    }
                })
                .into((ImageView) bitmapView.findViewById(R.id.iv_share_bg));

        // CodeUtils.createImage builds the 400x400 QR bitmap of share.url on the calling thread;
        // Glide only delivers it. If this load fails, isCode stays false and nothing is shared.
        GlideArms.with(bitmapView)
                .load(CodeUtils.createImage(share.url, 400, 400, null))
                .addListener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        // When the code arrives second, the image is shared and also saved as
                        // invite.jpg in the app's external Pictures directory, followed by a
                        // media-scan broadcast. When the banner arrives second, the image is
                        // shared but not saved.
                        isCode[0] = true;
                        if (isBack[0] && isCode[0]) {
                            Timber.e("inviteImage code success");
                            ((ImageView) bitmapView.findViewById(R.id.iv_invite_code)).setImageDrawable(resource);
                            Bitmap bitmap = ImageUtils.view2Bitmap(bitmapView);
                            shareInviteImage(bitmap);
                            // getExternalFilesDir can return null when external storage is not
                            // available, which makes this path begin with "null".
                            String filePath = Utils.getApp().getExternalFilesDir(Environment.DIRECTORY_PICTURES) + "/invite.jpg";
                            File file1;
                            if (FileUtils.isFileExists(filePath)) {
                                file1 = FileUtils.getFileByPath(filePath);
                            } else {
                                file1 = new File(filePath);
                            }
                            ImageUtils.save(bitmap, file1, Bitmap.CompressFormat.JPEG);
                            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                            Uri uri = Uri.fromFile(file1);
                            intent.setData(uri);
                            Utils.getApp().sendBroadcast(intent);
                        }
                        return false;
                    }
                })
                .into((ImageView) bitmapView.findViewById(R.id.iv_invite_code));

    }

    private static void shareInviteImage(Bitmap bitmap1) {
        // Always sends through the picture channel's name, whatever button started the flow.
        sharing.ShareSdk.shareImage(EnumEntity.ShareChannel.wxchatPictorial.name(), bitmap1);
    }

    /**
     * 获取已开启的司机出车模式
     */
    public static void getRideAcceptOption() {
        handleWithObservable(useRepositoryManager().obtainRetrofitService(CommonService.class).getRideAcceptOption())
                .subscribe(new ErrorHandleSubscriber<BaseResponse<ResponseEntity.RideAcceptOptionResponseEntity>>(ArmsUtils.obtainAppComponentFromContext(Utils.getApp()).rxErrorHandler()) {
                    @Override
                    public void onNext(BaseResponse<ResponseEntity.RideAcceptOptionResponseEntity> rideAcceptOptionResponseEntityBaseResponse) {
                        // A successful response stores both server lists as JSON in acceptOption;
                        // a failed response leaves values cached earlier in place. The request
                        // carries no token, and errors use the default handler.
                        if (rideAcceptOptionResponseEntityBaseResponse.isSuccess()) {
                            MMKVUtil.getInstance("acceptOption").put("acceptOptionRideCategory", ArmsUtils.obtainAppComponentFromContext(Utils.getApp()).gson().toJson(rideAcceptOptionResponseEntityBaseResponse.getData().acceptCallCtg));
                            MMKVUtil.getInstance("acceptOption").put("acceptOptionCallDistance", ArmsUtils.obtainAppComponentFromContext(Utils.getApp()).gson().toJson(rideAcceptOptionResponseEntityBaseResponse.getData().distanceRange));
                        }
                    }
                });
    }

    /**
     * 上传司机位置-位置模式
     */
    public static void upLoadTaxiLocateGeneral(LatLng latLng) {
        String token = "Bearer " + MMKVUtil.getInstance("account").getString("token");
        // Sends makeTaxiBody built from latLng. The body's null rideId and distance arguments have
        // no effect on the request.
        handleWithObservable(useRepositoryManager().obtainRetrofitService(CommonService.class).generalLocation(token, makeTaxiBody(latLng, null, null)))
                .subscribe(new ErrorHandleSubscriber<Response<Void>>(ArmsUtils.obtainAppComponentFromContext(Utils.getApp()).rxErrorHandler()) {
                    @Override
                    public void onNext(Response<Void> value) {

                    }

                    @Override
                    public void onError(Throwable t) {
                        if (!handleWithThrowable(t)) {
                            super.onError(t);
                        }
                    }
                });
    }

    /**
     * 上传司机位置-汽车定位
     */
    public static void upLoadTaxiLocateFrequent(LatLng latLng, long rideId, int distance) {
        String token = "Bearer " + MMKVUtil.getInstance("account").getString("token");
        // Sub-drivers send makeDriverBody to subFrequentLocation; others send makeTaxiBody to
        // frequentLocation. rideId and distance are passed on only to makeTaxiBody.
        if (isSub()){
            handleWithObservable(useRepositoryManager().obtainRetrofitService(CommonService.class).subFrequentLocation(token, makeDriverBody(latLng)))
                    .subscribe(new ErrorHandleSubscriber<Response<Void>>(ArmsUtils.obtainAppComponentFromContext(Utils.getApp()).rxErrorHandler()) {
                        @Override
                        public void onNext(Response<Void> value) {

                        }

                        // Empty on the sub-driver branch, so its errors are dropped entirely,
                        // unlike the other branch, which routes them through handleWithThrowable.
                        @Override
                        public void onError(Throwable t) {

                        }
                    });
        }else {
            handleWithObservable(useRepositoryManager().obtainRetrofitService(CommonService.class).frequentLocation(token, makeTaxiBody(latLng, rideId, distance)))
                    .subscribe(new ErrorHandleSubscriber<Response<Void>>(ArmsUtils.obtainAppComponentFromContext(Utils.getApp()).rxErrorHandler()) {
                        @Override
                        public void onNext(Response<Void> value) {

                        }

                        @Override
                        public void onError(Throwable t) {
                            if (!handleWithThrowable(t)) {
                                super.onError(t);
                            }
                        }
                    });
        }
    }

    /**
     * 上传司机位置-订单中定位
     */
    public static void upLoadTaxiLocateRide(LatLng latLng, long rideId) {
        String token = "Bearer " + MMKVUtil.getInstance("account").getString("token");
        RequestEntity.SubRideLocate body = new RequestEntity.SubRideLocate();
        body.rideId = rideId;
        body.locate = new OtherEntity.Point(latLng);
        // Sub-drivers send the SubRideLocate body built above. The other branch sends rideId as a
        // separate argument with makeRideBody, which may send the stored ride location instead of
        // latLng.
        if (isSub()){
            handleWithObservable(useRepositoryManager().obtainRetrofitService(CommonService.class).subRideLocate(token, body))
                    .subscribe(new ErrorHandleSubscriber<BaseResponse>(ArmsUtils.obtainAppComponentFromContext(Utils.getApp()).rxErrorHandler()) {
                        @Override
                        public void onNext(BaseResponse value) {

                        }

                        @Override
                        public void onError(Throwable t) {
                            if (!handleWithThrowable(t)) {
                                super.onError(t);
                            }
                        }
                    });
        }else {
            // Here the ride id goes into the call itself and the body comes from makeRideBody.
            handleWithObservable(useRepositoryManager().obtainRetrofitService(CommonService.class).rideLocation(token, rideId, makeRideBody(latLng)))
                    .subscribe(new ErrorHandleSubscriber<Response<Void>>(ArmsUtils.obtainAppComponentFromContext(Utils.getApp()).rxErrorHandler()) {
                        @Override
                        public void onNext(Response<Void> value) {

                        }

                        @Override
                        public void onError(Throwable t) {
                            if (!handleWithThrowable(t)) {
                                super.onError(t);
                            }
                        }
                    });
        }
    }

    public static void uploadTaxiLocateSimpleRide(LatLng latLngPoint, long rideId) {
        String token = "Bearer " + MMKVUtil.getInstance("account").getString("token");
        // The point is wrapped in OtherEntity.Point together with rideId; unlike the other
        // location helpers, none of the cached details are attached.
        RequestEntity.SimpleRideLatLngPoint latLngPoint1 = new RequestEntity.SimpleRideLatLngPoint();
        latLngPoint1.locate = new OtherEntity.Point(latLngPoint);
        latLngPoint1.rideId = rideId;
        handleWithObservable(useRepositoryManager().obtainRetrofitService(CommonService.class).simpleRideLocation(token, latLngPoint1))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(ArmsUtils.obtainAppComponentFromContext(Utils.getApp())
                        .rxErrorHandler()) {
                    @Override
                    public void onNext(BaseResponse value) {

                    }

                    @Override
                    public void onError(Throwable t) {
                        if (!handleWithThrowable(t)) {
                            super.onError(t);
                        }
                    }
                });
    }


    public static void uploadLog(MqttEntity.UploadLog uploadLog) {
        String token = "Bearer " + MMKVUtil.getInstance("account").getString("token");
        String deviceInfo = MMKVUtil.getInstance("account").getString("deviceInfo");
        RequestEntity.UploadLogRequestEntity body = new RequestEntity.UploadLogRequestEntity();
        body.messageContent = uploadLog.toString();
        // Uses the JSON cached by uploadDeviceInfo when present. Otherwise a pipe-separated
        // "d:...|t:...|s:...|v:..." string is built inline, so the server can receive either form.
        if (deviceInfo.isEmpty()) {
            body.deviceInfo = "d:" + DeviceUtils.getManufacturer() + "|t:" + DeviceUtils.getModel() + "|s:" + DeviceUtils.getSDKVersionName() + "|v:" + AppUtils.getAppVersionName() + "." + AppUtils.getAppVersionCode();
        } else {
            body.deviceInfo = deviceInfo;
        }
        handleWithObservable(useRepositoryManager().obtainRetrofitService(CommonService.class).uploadLog(token, body))
                .subscribe(new ErrorHandleSubscriber<Response<Void>>(ArmsUtils.obtainAppComponentFromContext(Utils.getApp()).rxErrorHandler()) {
                    @Override
                    public void onNext(Response<Void> value) {

                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }

    //获取今天开始时间
    public static long getWeeOfToday() {
        // Midnight of the current day in the device's default time zone, in epoch milliseconds.
        // formatDate and formatDateOnlyDay measure their day boundaries from it.
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.MILLISECOND, 0);
        return cal.getTimeInMillis();
    }

    //订单列表处理时间
    public static String formatDate(long timestamp) {
        timestamp = formatTimestamp(timestamp);
        long startTimestamp = getWeeOfToday();
        // With M as today's midnight: up to M+1 day is today, up to M+2 days tomorrow, up to a
        // year ahead month and day, later with the year. From M−1 day up to M is yesterday, within
        // a year back month and day, older with the year. The upper bounds are inclusive, so
        // exactly next midnight prints as today 00:00.
        if (timestamp >= startTimestamp) {//大于今天的开始时间
            //日期格式化
            if (timestamp <= startTimestamp + (long) TimeConstants.DAY) {
                //日期格式化
                SimpleDateFormat dateFormat = new SimpleDateFormat("今天 HH:mm");
                return dateFormat.format(timestamp);
            } else if (timestamp <= startTimestamp + (long) TimeConstants.DAY * 2) {
                //日期格式化
                SimpleDateFormat dateFormat = new SimpleDateFormat("明天 HH:mm");
                return dateFormat.format(timestamp);
            } else if (timestamp <= startTimestamp + (long) TimeConstants.DAY * 365) {
                //日期格式化
                SimpleDateFormat dateFormat = new SimpleDateFormat("MM月dd日 HH:mm");
                return dateFormat.format(timestamp);
            } else {
                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy年MM月dd日 HH:mm");
                return dateFormat.format(timestamp);
            }
        } else if (timestamp >= startTimestamp - (long) TimeConstants.DAY) {//大于昨天的开始时间
            SimpleDateFormat dateFormat = new SimpleDateFormat("昨天 HH:mm");
            return dateFormat.format(timestamp);
        } else if (timestamp >= startTimestamp - (long) TimeConstants.DAY * 365) {
            SimpleDateFormat dateFormat = new SimpleDateFormat("MM月dd日 HH:mm");
            return dateFormat.format(timestamp);
        } else {
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy年MM月dd日 HH:mm");
            return dateFormat.format(timestamp);
        }
    }

    //订单列表处理时间
    public static String formatDateDuring(long time) {
        String newTime;
        newTime = "距出发还剩";
        time = formatTimestamp(time);
        // Whole seconds from now until time, after converting seconds to milliseconds; a negative
        // value means departure has passed. Units that are zero are skipped, and leftover seconds
        // are dropped.
        int duration = (int) ((time - System.currentTimeMillis()) / 1000);
        if (duration < 0) {
            newTime = "已超出预定出发时间";
        } else {
            // Worked example: 90061 s divided by DAY gives 1 day with 3661 left, then 1 hour with
            // 61 left, then 1 minute. Under 60 s leaves only the prefix text with no number.
            int day = duration / DAY;
            int rest = duration % DAY;
            int hour = rest / HOUR;
            rest = rest % HOUR;
            int min = rest / MIN;
            if (day > 0) {
                newTime = newTime + day + "天";
            }
            if (hour > 0) {
                newTime = newTime + hour + "小时";
            }
            if (min > 0) {
                newTime = newTime + min + "分钟";
            }
        }
        return newTime;
    }

    //订单列表处理时间
    public static String formatDateOnlyDay(long timestamp) {
        timestamp = formatTimestamp(timestamp);
        long startTimestamp = getWeeOfToday();
        if (timestamp >= startTimestamp) {//大于今天的开始时间
            //日期格式化
            if (timestamp <= startTimestamp + (long) TimeConstants.DAY) {
                //日期格式化
                SimpleDateFormat dateFormat = new SimpleDateFormat("今天");
                // Same buckets as formatDate, but the today, tomorrow and yesterday patterns
                // contain only literal text, so format returns that word whatever the time of day.
                return dateFormat.format(timestamp);
            } else if (timestamp <= startTimestamp + (long) TimeConstants.DAY * 2) {
                //日期格式化
                SimpleDateFormat dateFormat = new SimpleDateFormat("明天");
                return dateFormat.format(timestamp);
            } else if (timestamp <= startTimestamp + (long) TimeConstants.DAY * 365) {
                //日期格式化
                SimpleDateFormat dateFormat = new SimpleDateFormat("MM月dd日");
                return dateFormat.format(timestamp);
            } else {
                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy年MM月dd日");
                return dateFormat.format(timestamp);
            }
        } else if (timestamp >= startTimestamp - (long) TimeConstants.DAY) {//大于昨天的开始时间
            SimpleDateFormat dateFormat = new SimpleDateFormat("昨天");
            return dateFormat.format(timestamp);
        } else if (timestamp >= startTimestamp - (long) TimeConstants.DAY * 365) {
            SimpleDateFormat dateFormat = new SimpleDateFormat("MM月dd日");
            return dateFormat.format(timestamp);
        } else {
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy年MM月dd日");
            return dateFormat.format(timestamp);
        }
    }


    /**
     * 转换时间戳(订单使用)
     */
    public static long formatTimestamp(long timestamp) {
        // Guesses the unit by size: a value whose division by 1000 exceeds 1,000,000,000 is
        // already milliseconds, and anything else is treated as seconds. 1700000000 gives 1700000,
        // so it is multiplied by 1000; 1700000000000 gives 1700000000 and is returned unchanged.
        if (timestamp / 1000 > 1000000000) {
            return timestamp;
        } else {
            return timestamp * 1000;
        }
    }

    /**
     * 启动页是否需要刷新
     * 用于检测今天是否第一次打开app 和 距离上次启动的时间
     */
    public static boolean refreshWhenResume(long last, int hours) {

        boolean isSpace = false;
        // A refresh is due when last is not today, or when it is today and at least hours whole
        // hours have passed. getTimeSpan drops partial hours: last 09:10, now 12:05, hours 3 gives
        // a span of 2, so false.
        if (TimeUtils.isToday(last)) {
            long spaceTime = TimeUtils.getTimeSpan(last, System.currentTimeMillis(), TimeConstants.HOUR);
            if (spaceTime >= hours) {
                isSpace = true;
            }
        } else {
            isSpace = true;
        }
        return isSpace;
    }

    //格式化小数点
    public static String simpleFormatNumber(double number) {
        String number1;
        number1 = Math.round((number) * 100) / 100.0 + "";
        // Rounds to cents and returns the text whole when at most two digits follow the point:
        // 3.456 gives "3.46", and 2 gives "2.0". A longer form is cut to one digit after the
        // point.
        if (!number1.contains(".") || number1.indexOf(".") >= number1.length() - 3) {
            return number1;
        }
        return number1.substring(0, number1.indexOf(".") + 2);
    }


    public static void aliPay(String s, Activity activity) {
        // The result comes back only through postPayResult as an EventBus event, carrying either
        // the ALIPAY success code or the ALIPAY failure code.
        billing.Billing.pay("alipay", s, paid -> postPayResult(paid, EventBusTags.ALIPAY_SUCCESS, EventBusTags.ALIPAY_FAIL));
    }

    public static void wxPay(Context context, OtherEntity.WechatPayInfo info) {
        // Only info.prepayId is passed to billing.Billing.pay; the outcome arrives as the WXPAY
        // success or failure event.
        billing.Billing.pay("wechat", info.prepayId, paid -> postPayResult(paid, EventBusTags.WXPAY_SUCCESS, EventBusTags.WXPAY_FAIL));
    }

    private static void postPayResult(boolean paid, int success, int fail) {
        Message msg = new Message();
        // what carries the success or failure code chosen by the caller; obj is an empty string on
        // success and the not-paid text on failure.
        msg.what = paid ? success : fail;
        msg.obj = paid ? "" : "未支付";
        EventBus.getDefault().post(msg);
    }

}
