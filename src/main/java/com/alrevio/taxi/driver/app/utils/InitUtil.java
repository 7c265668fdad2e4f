/*
 * Starts third-party SDKs against the Application. initAll runs the QR display setup, the X5 web
 * environment and push setup, in that order. Crash reporting, the floating window and maps each
 * have their own method, which initAll does not call. initJPush writes to the MMKV "account"
 * store, so MMKVUtil.init must run before it.
 */
package com.alrevio.taxi.driver.app.utils;

import android.app.Application;
import android.os.RemoteException;

import cn.jiguang.api.utils.JCollectionAuth;
import cn.jpush.android.api.JPushInterface;

import com.amap.api.maps.MapsInitializer;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ProcessUtils;
import com.lzf.easyfloat.EasyFloat;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.smtt.sdk.QbSdk;
import com.uuzuche.lib_zxing.activity.ZXingLibrary;

public class InitUtil {
    public static void initAll(Application application) {
        initZXing(application);
        QbSdk.initX5Environment(application, null);
        initJPush(application);
    }


    /**
     * 初始化极光推送
     */
    public static void initJPush(Application application) {
        JPushInterface.setDebugMode(false);    //极光推送是否debug
        // Collection consent is granted before JPushInterface.init, so the SDK may collect once it
        // is initialized.
        JCollectionAuth.setAuth(application, true);
        JPushInterface.init(application);            // 初始化 JPush
        /* 关闭智能推送 */
        JPushInterface.setSmartPushEnable(application, false);
        //关闭自启动推送
        JCollectionAuth.enableAutoWakeup(application, false);

        /* 开启极光推送后会为每台手机分配一个独立的 registrationId,获取后存在MMKV中 */
        MMKVUtil.getInstance("account").put("deviceId", JPushInterface.getRegistrationID(application));
    }

    /**
     * 初始化Bugly
     */
    public static void initBugly(Application application) {
        CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(application);
        // Reports are uploaded only when the current process name equals the package name, that
        // is, from the main process.
        strategy.setUploadProcess(ProcessUtils.getCurrentProcessName().equals(AppUtils.getAppPackageName()));
        CrashReport.initCrashReport(application, "YOUR_BUGLY_APP_ID", false, strategy);
    }

    /**
     * 初始化悬浮窗
     */
    public static void initEasyFloat(Application application) {
        EasyFloat.init(application, false);
    }

    /**
     * 初始化二维码框架
     */
    public static void initZXing(Application application){
        ZXingLibrary.initDisplayOpinion(application);
    }

    /**
     * 初始化高德地图
     */
    public static void initAmap(Application application){
        try {
            MapsInitializer.initialize(application);
            // Marks the privacy notice as shown and agreed for the map SDK.
            MapsInitializer.updatePrivacyAgree(application, true);
            MapsInitializer.updatePrivacyShow(application, true, true);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }
}
