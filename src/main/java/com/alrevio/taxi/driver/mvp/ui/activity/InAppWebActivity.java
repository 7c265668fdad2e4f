/*
 * Hosts a web page in an embedded X5 WebView and connects it to native features. initData builds
 * the WebView, applies its settings, registers an AndroidToJs object as the page global
 * androidApp, and loads the address passed under the URL extra. Page scripts call into AndroidToJs
 * for the token, location, phone calls, payments and navigation. The activity answers by
 * evaluating page functions such as getToken, getCoding and getPayResult on the UI thread. For
 * message pages it also starts an asynchronous forecast query whose callback fills the weather
 * label. The toolbar and the hardware back key share one rule: step back through web history
 * first, and close through killMyself only when no history remains.
 */
package com.alrevio.taxi.driver.mvp.ui.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.weather.LocalWeatherForecastResult;
import com.amap.api.services.weather.LocalWeatherLiveResult;
import com.amap.api.services.weather.WeatherSearch;
import com.amap.api.services.weather.WeatherSearchQuery;
import com.blankj.utilcode.constant.PermissionConstants;
import com.blankj.utilcode.util.PermissionUtils;
import com.google.gson.Gson;
import com.google.gson.internal.LinkedTreeMap;
import com.gyf.immersionbar.ImmersionBar;
import com.jess.arms.di.component.AppComponent;
import com.alrevio.taxi.driver.R;
import com.alrevio.taxi.driver.app.service.NetDriverLocationService;
import com.alrevio.taxi.driver.app.utils.LocalUtil;
import com.alrevio.taxi.driver.app.utils.LocationUtil;
import com.alrevio.taxi.driver.app.utils.MMKVUtil;
import com.alrevio.taxi.driver.base.BaseActivity;
import com.alrevio.taxi.driver.di.component.DaggerInAppWebComponent;
import com.alrevio.taxi.driver.mvp.contract.InAppWebContract;
import com.alrevio.taxi.driver.mvp.model.entity.OtherEntity;
import com.alrevio.taxi.driver.mvp.presenter.InAppWebPresenter;
import com.tencent.smtt.export.external.interfaces.ConsoleMessage;
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;

import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

public class InAppWebActivity extends BaseActivity<InAppWebPresenter> implements InAppWebContract.View, WeatherSearch.OnWeatherSearchListener {
    /**
     * Intent extra key whose string value is the page to load; initData calls contains on it
     * directly, so every launcher must supply it.
     */
    public static final String URL = "url";

    /**
     * Built in code rather than inflated, then added to llWebContent in initData; the lifecycle
     * overrides and bridge methods all expect it to exist by then.
     */
    private WebView wvContent;

    @Inject
    Gson mGson;

    /**
     * True while the page shows a custom full-screen view; onKeyDown swallows the back key in that
     * state instead of navigating.
     */
    boolean isFullVideo;

    /**
     * Guards the reload in onReceivedTitle so that a page whose title equals its URL is reloaded
     * at most once.
     */
    boolean titleReloaded;

    /**
     * Page address read from the intent; onReceivedTitle compares incoming titles against it.
     */
    String url = "";

    /**
     * Forecast query and search object, created only for messageCenter or messageDetail URLs when
     * the location service already knows a city.
     */
    WeatherSearchQuery weatherSearchQuery;
    WeatherSearch weatherSearch;

    @BindView(R.id.iv_toolbar_left_icon)
    ImageView ivToolbarLeftIcon;
    @BindView(R.id.iv_toolbar_left_icon2)
    ImageView ivToolbarLeftIcon2;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.rtl_title)
    RelativeLayout rtlTitle;
    @BindView(R.id.ll_web_content)
    LinearLayout llWebContent;
    @BindView(R.id.fl_full)
    FrameLayout flFull;
    @BindView(R.id.tv_weather)
    TextView tvWeather;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Injects mPresenter and mGson into this activity; the bridge methods depend on mGson
        // being set before the page can call them.
        DaggerInAppWebComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // Layout for this screen; it must contain every id named by the @BindView fields and the
        // @OnClick handler.
        return R.layout.activity_in_app_web;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

        /**
         * 设置背景透明
         * */
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        // Pads rtl_title below the status bar and switches the status-bar icons to dark.
        ImmersionBar.with(this).titleBar(R.id.rtl_title).statusBarDarkFont(true).init();

        // The WebView fills llWebContent in both directions, so onShowCustomView can hide it while
        // flFull takes its place.
        wvContent = new WebView(this);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        wvContent.setLayoutParams(layoutParams);

        llWebContent.addView(wvContent);

        url = getIntent().getStringExtra(URL);

        // The weather lookup runs only for message pages and only when the city is non-empty;
        // otherwise no query is made and tvWeather is never updated.
        if ((url.contains("messageCenter") || url.contains("messageDetail")) && !TextUtils.isEmpty(NetDriverLocationService.getInstance().getCity())) {
            weatherSearchQuery = new WeatherSearchQuery(NetDriverLocationService.getInstance().getCity(), WeatherSearchQuery.WEATHER_TYPE_FORECAST);

            // searchWeatherAsyn returns at once and the result arrives in
            // onWeatherForecastSearched; an AMapException from setup is only printed, and the page
            // still loads.
            try {

                weatherSearch = new WeatherSearch(this);
                weatherSearch.setOnWeatherSearchListener(this);
                weatherSearch.setQuery(weatherSearchQuery);
                weatherSearch.searchWeatherAsyn();

            } catch (AMapException e) {
                e.printStackTrace();
            }
        }

        WebSettings webSettings = wvContent.getSettings();

        // 支持通过JS打开新窗口
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);

        // 支持JavaScript
        webSettings.setJavaScriptEnabled(true);

        // 支持DomStorage(enabling the Dom storage API)
        webSettings.setDomStorageEnabled(true);

        // 支持database
        webSettings.setDatabaseEnabled(true);

        // 支持表站宽度
        webSettings.setLoadWithOverviewMode(true);

        // 不使用缓存
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);

        // 文本缩放设置
        webSettings.setTextZoom(100);

        // UA增加
        webSettings.setUserAgentString(webSettings.getUserAgentString() + " njtytaxiandroid");

        // 5.0以上开启混合模式加载
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // The constant is taken from android.webkit.WebSettings and passed to the X5 settings
            // object as a plain int.
            webSettings.setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        Timber.e("UserAgent2: %s", webSettings.getUserAgentString());

        // 支持js调用android
        wvContent.addJavascriptInterface(new AndroidToJs(), "androidApp");

        // 处理各种交互
        wvContent.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onJsAlert(WebView webView, String s, String s1, JsResult jsResult) {
                Timber.e("onJsAlert-----------------------------------------");
                Timber.e(s1);
                Timber.e(jsResult.toString());
                Timber.e("onJsAlert-----------------------------------------");
                return super.onJsAlert(webView, s, s1, jsResult);
            }

            @Override
            public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
                Timber.e("onConsoleMessage-----------------------------------------");
                Timber.e("sourceId: %s", consoleMessage.sourceId());
                Timber.e("message: %s", consoleMessage.message());
                Timber.e("onConsoleMessage-----------------------------------------");
                return super.onConsoleMessage(consoleMessage);
            }

            @Override
            public void onReceivedTitle(WebView webView, String s) {
                super.onReceivedTitle(webView, s);
                if (!TextUtils.isEmpty(s)) {

                    // If the reported title is just the URL, the page is loaded once more and
                    // titleReloaded blocks any further reloads. For example, a title equal to url
                    // triggers one reload, and a second such title is simply displayed. Empty
                    // titles leave the toolbar text unchanged.
                    if (TextUtils.equals(s, url) && !titleReloaded) {
                        titleReloaded = true;
                        wvContent.loadUrl(url);
                    }
                    toolbarTitle.setText(s);
                }
            }

            @Override
            public void onShowCustomView(View view, IX5WebChromeClient.CustomViewCallback customViewCallback) {
                // Marks full-screen mode for onKeyDown, flips the orientation, hides the page and
                // places the supplied video view in flFull.
                isFullVideo = true;
                fullScreen();

                wvContent.setVisibility(View.GONE);
                flFull.setVisibility(View.VISIBLE);
                flFull.addView(view);

                super.onShowCustomView(view, customViewCallback);
            }

            @Override
            public void onHideCustomView() {
                // Reverses onShowCustomView. fullScreen toggles from the current orientation, so
                // if entry switched portrait to landscape, this call switches it back to portrait.
                isFullVideo = false;
                fullScreen();

                wvContent.setVisibility(View.VISIBLE);
                flFull.setVisibility(View.GONE);
                flFull.removeAllViews();

                super.onHideCustomView();
            }
        });

        // 加载网页
        wvContent.loadUrl(url);
    }

    @Override
    protected void onResume() {
        // Passes the activity lifecycle on to the WebView so the page pauses and resumes with the
        // screen.
        wvContent.onResume();
        super.onResume();
    }

    @Override
    protected void onPause() {
        wvContent.onPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Releases the WebView before the activity goes away; nothing may touch wvContent after
        // this point.
        wvContent.destroy();
        super.onDestroy();
    }

    @Override
    public void killMyself() {

        // When the launcher set finishToMain, MainActivity is started before finishing;
        // showLoading and hideLoading both run within this same call.
        if (getIntent().getBooleanExtra("finishToMain", false)) {
            launchActivity(new Intent(InAppWebActivity.this, MainActivity.class));
            showLoading();
        }
        finish();
        hideLoading();
    }

    @OnClick({R.id.toolbar_left_icon, R.id.toolbar_left_icon2})
    public void onViewClicked(View view) {
        // The left icon walks back through web history and closes only when none is left; the
        // second icon always closes at once.
        switch (view.getId()) {
            case R.id.toolbar_left_icon:
                if (wvContent.canGoBack()) {
                    wvContent.goBack();
                } else {
                    killMyself();
                }
                break;
            case R.id.toolbar_left_icon2:
                killMyself();
                break;
        }
    }

    // 重写返回事件
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is always consumed. During full-screen video it does nothing, otherwise it behaves
        // like the toolbar left icon; other keys get the default handling.
        if (keyCode == android.view.KeyEvent.KEYCODE_BACK) {
            if (!isFullVideo) {
                if (wvContent.canGoBack()) {
                    wvContent.goBack();
                } else {
                    killMyself();
                }
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void postPayResult(int isSuccess, String payInfo) {
        Timber.e("调用js返回");
        runOnUiThread(() -> wvContent.evaluateJavascript("javascript:getPayResult('" + isSuccess + "','" + payInfo + "')", null));
    }

    /**
     * Toggles from the current orientation rather than from isFullVideo: portrait becomes
     * landscape, and any other orientation becomes portrait.
     */
    private void fullScreen() {

        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            Timber.e("横屏");
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            Timber.e("竖屏");
        }
    }

    public class AndroidToJs {

        @JavascriptInterface
        public void getToken() {
            Timber.e("getToken");

            // Replies through the page's global getToken with the stored account token prefixed by
            // Bearer; for example, token abc produces javascript:getToken('Bearer abc').
            String getTokenJs = "javascript:getToken('" + "Bearer " + MMKVUtil.getInstance("account").getString("token") + "')";

            runOnUiThread(() -> {

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    // 4.4及以上调用js，原生方法evaluateJavascript
                    wvContent.evaluateJavascript(getTokenJs, null);
                } else {
                    // 4.4以下调用js方法， loadUrl也可以调用js，但是获取结果只能是js类中定义的一个通知（通道）
                    wvContent.loadUrl(getTokenJs);
                }
            });
        }

        @JavascriptInterface
        public void getCoding() {
            Timber.e("getCoding");

            runOnUiThread(() -> {
                // Builds a snapshot of the current coordinates and city from the location service
                // plus the stored adCode. It is serialised with Gson and passed as one quoted
                // string to the page's getCoding.
                OtherEntity.LocateForH5Entity locateForH5Entity = new OtherEntity.LocateForH5Entity();
                locateForH5Entity.location = new OtherEntity.H5Location();
                locateForH5Entity.location.lat = NetDriverLocationService.getInstance().latitude;
                locateForH5Entity.location.lng = NetDriverLocationService.getInstance().longitude;
                locateForH5Entity.city = NetDriverLocationService.getInstance().getCity();
                locateForH5Entity.adcode = MMKVUtil.getInstance("account").getString("adCode");

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    // 4.4及以上调用js，原生方法evaluateJavascript
                    wvContent.evaluateJavascript("javascript:getCoding('" + mGson.toJson(locateForH5Entity) + "')", null);
                } else {
                    // 4.4以下调用js方法， loadUrl也可以调用js，但是获取结果只能是js类中定义的一个通知（通道）
                    wvContent.loadUrl("javascript:getCoding('" + mGson.toJson(locateForH5Entity) + "')");
                }
            });
        }

        @JavascriptInterface
        public void call(String phone) {
            Timber.e("call");
            // Hands the number from the page to LocalUtil.makeCall unchanged.
            LocalUtil.makeCall(phone);
        }

        @JavascriptInterface
        public void shareGoods(String shareInfo) {
        }

        /**
         * Parses the JSON payment request and dispatches on payThrough; it always returns an empty
         * string to the page, and values matching neither case fall through without action.
         */
        @JavascriptInterface
        public String taxiPay(String payInfo) {
            Timber.e("taxiPay");
            Timber.e(payInfo);

            OtherEntity.PayForH5Entity payForH5Entity = mGson.fromJson(payInfo, OtherEntity.PayForH5Entity.class);
            switch (payForH5Entity.payThrough) {
                case alipay:
                    // Gson stores the untyped order field as a LinkedTreeMap, so its orderStr
                    // entry is read by key and handed to LocalUtil.aliPay.
                    @SuppressWarnings("unchecked")
                    LinkedTreeMap<String, Object> linkedTreeMap = (LinkedTreeMap<String, Object>) payForH5Entity.order;
                    Object sign = linkedTreeMap.get("orderStr");
                    LocalUtil.aliPay(sign.toString(), InAppWebActivity.this);

                    break;
                case wechat:
                    // The wechat order map is serialised back to JSON and parsed again into the
                    // typed entity, which converts it without copying fields by hand.
                    OtherEntity.WeChatPayForH5Entity weChatPayForH5Entity = mGson.fromJson(mGson.toJson(payForH5Entity.order), OtherEntity.WeChatPayForH5Entity.class);
                    LocalUtil.wxPay(InAppWebActivity.this, new OtherEntity.WechatPayInfo(weChatPayForH5Entity));
                    break;
            }
            return "";
        }

        @JavascriptInterface
        public void routerLink(String routeName) {

            // home closes the page. recommend opens ShowRecommendCodeActivity only when location
            // services are on and permission is granted; otherwise a dialog points to the relevant
            // settings. Any other route is ignored.
            if (TextUtils.equals(routeName, "home")) {
                killMyself();
            } else if (TextUtils.equals(routeName, "recommend")) {

                if (LocationUtil.isLocationEnabled()) {
                    mPresenter.requestPermission(new PermissionUtils.FullCallback() {
                        @Override
                        public void onGranted(List<String> permissionsGranted) {
                            launchActivity(new Intent(InAppWebActivity.this, ShowRecommendCodeActivity.class));
                        }

                        @Override
                        public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {
                            // 弹框提示用户前往设置界面进行授权
                            Dialog settingDialog = new AlertDialog.Builder(InAppWebActivity.this).setTitle("定位权限").setMessage("必须的定位权限已被拒绝,请前往设置页授权")
                                    .setPositiveButton("现在前往", (dialog, which) -> PermissionUtils.launchAppDetailsSettings())
                                    .setNegativeButton("稍后再说", (dialog, which) -> dialog.dismiss()).create();
                            // Permission denied: the dialog offers the app's details page, and
                            // tapping outside dismisses it.
                            settingDialog.setCanceledOnTouchOutside(true);
                            settingDialog.show();
                        }
                    }, PermissionConstants.getPermissions("LOCATION"));
                } else {
                    // Location services off: the dialog is built on the UI thread, and its
                    // positive button opens the system location settings.
                    runOnUiThread(() -> {
                        Dialog dialog = new AlertDialog.Builder(InAppWebActivity.this).setTitle("定位功能").setMessage("请打开定位功能，否则无法正常使用本app").setPositiveButton("现在前往", (dialogInterface, which) -> launchActivity(new Intent().setAction(Settings.ACTION_LOCATION_SOURCE_SETTINGS))).setNegativeButton("稍后再说", (dialogInterface, which) -> dialogInterface.dismiss()).create();
                        dialog.setCanceledOnTouchOutside(true);
                        dialog.show();
                    });
                }
            }
        }

        @JavascriptInterface
        public void taskStatus(String status) {

            // Only the exact string finished stores taskFinished as true; any other status leaves
            // the stored flag as it was.
            if (TextUtils.equals(status, "finished")) {
                MMKVUtil.getInstance("account").put("taskFinished", true);
            }
        }

        @JavascriptInterface
        public void recommend() {
        }
    }

    @Override
    public void onWeatherLiveSearched(LocalWeatherLiveResult localWeatherLiveResult, int rCode) {
        // Only logs the live-result fields; this callback never updates the UI.
        Timber.e("getCity: " + localWeatherLiveResult.getLiveResult().getCity() + "\ngetWeather: " + localWeatherLiveResult.getLiveResult().getWeather() + "\ngetTemperature: " + localWeatherLiveResult.getLiveResult().getTemperature() + "\ngetHumidity: " + localWeatherLiveResult.getLiveResult().getHumidity());
    }

    @Override
    public void onWeatherForecastSearched(LocalWeatherForecastResult weatherForecastResult, int rCode) {
        // Returns early on a non-success code, a null result, or an empty forecast list, so the
        // get(0) calls below always have an entry.
        if (rCode != AMapException.CODE_AMAP_SUCCESS || weatherForecastResult == null || weatherForecastResult.getForecastResult() == null) return;
        if (weatherForecastResult.getForecastResult().getWeatherForecast().isEmpty()) return;
        Timber.e("getCity: " + weatherForecastResult.getForecastResult().getCity() + "\ngetDate: " + weatherForecastResult.getForecastResult().getWeatherForecast().get(0).getDate() + "\ngetTemperature: " + weatherForecastResult.getForecastResult().getWeatherForecast().get(0).getDayTemp() + "\ngetTemperature: " + weatherForecastResult.getForecastResult().getWeatherForecast().get(0).getNightTemp() + "\ngetWeather: " + weatherForecastResult.getForecastResult().getWeatherForecast().get(0).getDayWeather());

        // Shows the first forecast entry as a night-to-day range; for example, night 18 and day 26
        // display as 18℃~26℃.
        tvWeather.setText(weatherForecastResult.getForecastResult().getWeatherForecast().get(0).getNightTemp() + "℃~" + weatherForecastResult.getForecastResult().getWeatherForecast().get(0).getDayTemp() + "℃");
    }
}
