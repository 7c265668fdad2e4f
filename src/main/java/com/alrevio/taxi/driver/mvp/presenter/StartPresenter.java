/*
 * Runs the startup splash screen. It decides whether the driver must log in, shows a cached
 * advertisement, refreshes that cache from the server, and runs a four-second countdown before
 * moving on. init builds the countdown, requests fresh ad config and reads the cached image URL
 * and link from the "ad" store into imgUrl and pointTo. It then passes them to prepareLoadAd,
 * which sets the login state and either has the view show the ad or starts the countdown at once.
 * When the countdown finishes, isNeedLogin and any scheme intent decide between the login screen,
 * the scheme target and the main screen.
 */
package com.alrevio.taxi.driver.mvp.presenter;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.os.Message;
import android.text.TextUtils;
import android.widget.ImageView;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.Utils;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.jess.arms.integration.AppManager;
import com.jess.arms.utils.ArmsUtils;
import com.alrevio.taxi.driver.app.EventBusTags;
import com.alrevio.taxi.driver.app.utils.LocalUtil;
import com.alrevio.taxi.driver.app.utils.MMKVUtil;
import com.alrevio.taxi.driver.app.utils.MqttClientUtil;
import com.alrevio.taxi.driver.base.BasePresenter;
import com.alrevio.taxi.driver.mvp.contract.StartContract;
import com.alrevio.taxi.driver.mvp.model.entity.EnumEntity;
import com.alrevio.taxi.driver.mvp.model.entity.OtherEntity;
import com.alrevio.taxi.driver.mvp.model.entity.ResponseEntity;
import com.alrevio.taxi.driver.mvp.ui.activity.LoginActivity;
import com.alrevio.taxi.driver.mvp.ui.activity.MainActivity;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.simple.eventbus.Subscriber;

import timber.log.Timber;

/**
 * <pre>
 *     desc   : App启动过渡页
 * </pre>
 */
@ActivityScope
public class StartPresenter extends BasePresenter<StartContract.Model, StartContract.View> {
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

    /**
     * Starts as true, so the countdown leads to login unless checkLoginState has found a token.
     */
    private boolean isNeedLogin = true;

    /**
     * Set through setSchemeIntent; onFinish either passes it to the login screen as JSON or
     * launches it directly.
     */
    private Intent schemeIntent;

    /**
     * Built by init and cancelled and nulled by stopCountDown; prepareLoadAd and loadingAd call
     * start on it, so init must run first.
     */
    private CountDownTimer cdt;
    /**
     * The cached ad values from the "ad" store; prepareLoadAd(entity) compares fetched values
     * against these to decide what to overwrite.
     */
    private String imgUrl;
    private String pointTo;

    @Inject
    public StartPresenter(StartContract.Model model, StartContract.View rootView) {
        super(model, rootView);
    }

    @Override
    @Subscriber
    public void handleMessage(Message msg) {
        // AD_GET repeats the ad steps of init but reuses the existing timer instead of building a
        // new one.
        switch (msg.what) {
            case EventBusTags.AD_GET:
                getAd("startup", MMKVUtil.getInstance("account").getString("adCode", "0"));
                imgUrl = MMKVUtil.getInstance("ad").getString("imageUrl");
                pointTo = MMKVUtil.getInstance("ad").getString("pointTo");
                prepareLoadAd(imgUrl, pointTo);
                Timber.e("cdtDebug: handleMessage");
                break;
            default:
                break;
        }
    }

    public void init() {
        // Cancelling an earlier timer keeps two countdowns from both reaching onFinish and
        // launching the next screen twice.
        if (cdt != null)
            cdt.cancel();
        // 4000 ms in total with 1000 ms ticks; onTick gets the remaining milliseconds, so 3999 is
        // shown as 3.
        cdt = new CountDownTimer(4 * 1000, 1000) {
            @Override
            public void onTick(long l) {
                Timber.e("cdtDebug: millisUntilFinished: " + l);
                mRootView.updateCounts((int) (l / 1000));
            }

            @Override
            public void onFinish() {
                if (isNeedLogin) {
                    if (schemeIntent != null) {
                        // The scheme intent is wrapped in OtherEntity.SchemeIntent and serialized
                        // with Gson under the "waitLoginScheme" extra.
                        mRootView.launchActivity(new Intent((Context) mRootView, LoginActivity.class)
                                .putExtra("waitLoginScheme", mGson.toJson(new OtherEntity.SchemeIntent(schemeIntent))));
                    } else
                        mRootView.launchActivity(new Intent((Context) mRootView, LoginActivity.class));
                } else {
                    if (schemeIntent != null)
                        mRootView.launchActivity(schemeIntent);
                    else {
                        // The MQTT client is requested only on this path, where there is a token
                        // and no scheme intent.
                        MqttClientUtil.getMQTT();
                        mRootView.launchActivity(new Intent((Context) mRootView, MainActivity.class));
                    }
                }
                // The splash closes after whichever screen was launched.
                mRootView.killMyself();
            }
        };

        // The fetch is asynchronous, so the cached values read next belong to an earlier fetch;
        // the new result mostly just updates the cache. adCode defaults to "0" when none is
        // stored.
        getAd("startup", MMKVUtil.getInstance("account").getString("adCode", "0"));
        imgUrl = MMKVUtil.getInstance("ad").getString("imageUrl");
        pointTo = MMKVUtil.getInstance("ad").getString("pointTo");
        Timber.tag("SHA1").w(LocalUtil.SHA1(Utils.getApp()));
        prepareLoadAd(imgUrl, pointTo);
        Timber.e("cdtDebug: init");
    }

    @Override
    public void onDestroy() {
        // The timer is stopped before teardown so that a pending onFinish cannot launch a screen
        // after destroy.
        stopCountDown();
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    /**
     * 获取广告配置
     *
     * @param position 广告位置，如 "startup"
     * @param adCode
     */
    public void getAd(String position, String adCode) {
        // The model is asked for "driverapp" ads at the given position. Loading is hidden on
        // success and on error, and errors go to the app component's RxErrorHandler.
        handleWithObservable(mModel.getAd("driverapp", adCode, position))
                .doFinally(() -> mRootView.hideLoading())
                .subscribe(new ErrorHandleSubscriber<List<ResponseEntity.AdResponseEntity>>(ArmsUtils.obtainAppComponentFromContext(Utils.getApp()).rxErrorHandler()) {
                    @Override
                    public void onNext(List<ResponseEntity.AdResponseEntity> response) {
                        // Only the first entry is used. An empty list clears the whole "ad" store,
                        // so the next launch shows no ad.
                        if (response.size() != 0)
                            prepareLoadAd(response.get(0));
                        else
                            MMKVUtil.getInstance("ad").clear();
                    }
                });
    }

    /**
     * 加载广告
     *
     * @param adEntity
     */
    public void prepareLoadAd(ResponseEntity.AdResponseEntity adEntity) {
        // The cached values used here are the fields read at init, not whatever the store holds
        // now.
        String mediaUrl = adEntity.mediaUrl;
        String pointTo = adEntity.pointTo;
        // Web-redirect ads keep a link. Every other category drops the cached link.
        if (adEntity.category == EnumEntity.ADCategory.webredirect) {//类型为外部链接
            // With nothing cached, the fresh ad is shown now and cached. On a first launch with an
            // empty imgUrl, a fetched mediaUrl is displayed and stored.
            if (TextUtils.isEmpty(imgUrl)) {
                mRootView.showAd(mediaUrl, pointTo);
                MMKVUtil.getInstance("ad").put("imageUrl", adEntity.mediaUrl);
                MMKVUtil.getInstance("ad").put("pointTo", adEntity.pointTo);
            } else {
                // Same image with a new link rewrites only the link. A different image rewrites
                // both values, and the change appears only on the next launch.
                if (TextUtils.equals(imgUrl, mediaUrl)) {
                    // The local pointTo hides the field, so this.pointTo is the cached link.
                    if (!TextUtils.equals(this.pointTo, pointTo)) {
                        MMKVUtil.getInstance("ad").put("pointTo", adEntity.pointTo);
                    }
                } else {
                    MMKVUtil.getInstance("ad").put("imageUrl", adEntity.mediaUrl);
                    MMKVUtil.getInstance("ad").put("pointTo", adEntity.pointTo);
                }
            }
        } else {
            // Removing the link means the next launch shows the image with no link.
            MMKVUtil.getInstance("ad").remove("pointTo");
            if (TextUtils.isEmpty(imgUrl)) {
                mRootView.showAd(mediaUrl);
                MMKVUtil.getInstance("ad").put("imageUrl", adEntity.mediaUrl);
            } else {
                if (!TextUtils.equals(imgUrl, mediaUrl)) {
                    MMKVUtil.getInstance("ad").put("imageUrl", adEntity.mediaUrl);
                }
            }
        }
    }

    /**
     * 加载广告
     *
     * @param imageUrl
     * @param pointTo  外部链接，没有则为空
     */
    public void prepareLoadAd(String imageUrl, String pointTo) {
        Timber.e("cdtDebug: prepareLoadAd");
        // The login state is set before the countdown can start, so onFinish reads the right
        // isNeedLogin.
        checkLoginState();
        // With an image, starting the countdown is left to loadingAd; without one, it starts right
        // away.
        if (!TextUtils.isEmpty(imageUrl)) {
            if (TextUtils.isEmpty(pointTo))
                mRootView.showAd(imageUrl);
            else
                mRootView.showAd(imageUrl, pointTo);
        } else
            cdt.start();
    }

    /**
     * 加载广告
     *
     * @param url
     * @param imageView
     */
    public void loadingAd(String url, ImageView imageView) {
        Timber.e("cdtDebug: loadingAd");
        // The countdown starts right after the load request, so it runs while the image loads.
        mImageLoader.loadImage((Context) mRootView, ImageConfigImpl
                .builder()
                .url(url)
                .cacheStrategy(2)
                .imageView(imageView)
                .build());
        cdt.start();
    }

    /**
     * 检查登录状态
     */
    private void checkLoginState() {
        // A stored token means no login is needed.
        if (!MMKVUtil.getInstance("account").getString("token").isEmpty()) {
            Timber.d("有token，不用登陆--------");
            isNeedLogin = false;
            mRootView.setNeedLogin(false);
        } else {//------没有token,判断数据是否已迁移
            Timber.d("没有token---------");
            // The importDataFromSP flag marks that account data has already been moved from
            // SharedPreferences to MMKV.
            if (MMKVUtil.getInstance("account").getBoolean("importDataFromSP")) {//-------数据已迁移
                Timber.d("数据已迁移，没有token---------");
                isNeedLogin = true;
                mRootView.setNeedLogin(true);
            } else {//-------数据未迁移
                // Account data is imported, the old SharedPreferences copy is cleared and the flag
                // is set. The recursive call then either finds a token or sees the flag, so it
                // recurses at most once.
                Timber.d("数据未迁移，数据迁移中--------------");
                //-------SP-->MMKV数据迁移
                //迁移account里的数据
                MMKVUtil.getInstance("account").importFromSharedPreferences();
                //迁移完成，清除account里的SP
                SPUtils.getInstance("account", Context.MODE_PRIVATE).clear();
                //打标记
                MMKVUtil.getInstance("account").put("importDataFromSP", true);

                Timber.d("数据迁移完成，重新判断token--------------");
                //-------再次判断token，迁移数据之后只会走上面的分支
                checkLoginState();
            }
        }
    }

    /**
     * 结束倒计时
     */
    public void stopCountDown() {
        // Calling this again does nothing. After it runs, the timer is null until init builds a
        // new one.
        if (cdt != null) {
            cdt.cancel();
            cdt = null;
        }
    }

    /**
     * This only affects navigation if it is called before the countdown finishes.
     */
    public void setSchemeIntent(Intent intent) {
        schemeIntent = intent;
    }
}
