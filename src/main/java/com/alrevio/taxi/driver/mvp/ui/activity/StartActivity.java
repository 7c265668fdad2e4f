/*
 * Runs the launch screen. It goes full-screen, then waits for window focus and a stored privacy
 * agreement before initializing the SDKs and handing control to the presenter. The presenter
 * drives the ad and its countdown through showAd, updateCounts and setNeedLogin. needLogin decides
 * whether skipping the ad leads to login or to the main screen; tapping the ad opens its target in
 * SimpleWebActivity, which makes the same choice when it closes. Each exit path stops the
 * countdown through killMyself.
 */
package com.alrevio.taxi.driver.mvp.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.jess.arms.di.component.AppComponent;
import com.alrevio.taxi.driver.R;
import com.alrevio.taxi.driver.app.utils.InitUtil;
import com.alrevio.taxi.driver.app.utils.MMKVUtil;
import com.alrevio.taxi.driver.app.utils.SecretProtectPopUtil;
import com.alrevio.taxi.driver.base.BaseActivity;
import com.alrevio.taxi.driver.di.component.DaggerStartComponent;
import com.alrevio.taxi.driver.di.module.StartModule;
import com.alrevio.taxi.driver.mvp.contract.StartContract;
import com.alrevio.taxi.driver.mvp.presenter.StartPresenter;

public class StartActivity extends BaseActivity<StartPresenter> implements StartContract.View {


    @BindView(R.id.iv_startup_ad)
    ImageView ivStartupAd;
    @BindView(R.id.tv_count_timer)
    TextView tvCountTimer;
    @BindView(R.id.ll_cancel_ad)
    LinearLayout llCancelAd;

    /**
     * Starts as true, so login is the target until the presenter reports otherwise.
     */
    private boolean needLogin = true;
    /**
     * Set by initSDKAndRouter so that later focus gains do not initialize again once the agreement
     * flag is stored.
     */
    private boolean hasInit = false;


    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerStartComponent
                .builder()
                .appComponent(appComponent)
                .startModule(new StartModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstance) {

        // Window features must be requested before the content view is set, so they are applied
        // here, before the layout id is returned.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Translucent navigation is requested only on KitKat and later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION,
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }
        return R.layout.activity_start;
    }

    @Override
    public void initData(@Nullable Bundle savedInstance) {
        ImmersionBar.with(this).init();


    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);

        // The window can gain focus many times, for example after a popup closes, so this block
        // can run repeatedly.
        if (hasFocus) {
            if (MMKVUtil.getInstance("app").getBoolean("agreementPass")) {
                if (!hasInit) {
                    initSDKAndRouter();
                }
            } else {
                // Without the stored agreement, the privacy popup is shown and initialization runs
                // from its callback.
                SecretProtectPopUtil.showSecretProtectPop(this,
                        () -> {
                            initSDKAndRouter();
                        });

            }
        }


    }

    @Override
    public void killMyself() {
        mPresenter.stopCountDown();
        finish();
    }

    @Override
    public void showAd(String adUrl) {
        mPresenter.loadingAd(adUrl, ivStartupAd);
    }

    @Override
    public void showAd(String adUrl, String pointTo) {
        if (!TextUtils.isEmpty(pointTo)) {
            // The ad image becomes clickable only when there is a target. A click reads the target
            // from the "ad" store, not from this argument.
            ivStartupAd.setEnabled(true);
            ivStartupAd.setClickable(true);
        }


        showAd(adUrl);
    }

    @Override
    public void updateCounts(int counts) {
        if (llCancelAd.getVisibility() == View.GONE) {
            llCancelAd.setVisibility(View.VISIBLE);
        }
        // For example, counts 3 shows "3s". The skip area becomes visible on the first tick.
        tvCountTimer.setText(counts + "s");
    }

    @Override
    public void setNeedLogin(boolean needLogin) {
        this.needLogin = needLogin;
    }

    @OnClick({R.id.iv_startup_ad, R.id.ll_cancel_ad})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_startup_ad:

                // If the stored target is empty, the click does nothing and the countdown keeps
                // running.
                String url = MMKVUtil.getInstance("ad").getString("pointTo");
                if (!TextUtils.isEmpty(url)) {
                    mPresenter.stopCountDown();

                    Intent intent = new Intent(this, SimpleWebActivity.class);
                    intent.putExtra(SimpleWebActivity.URL, url);
                    intent.putExtra("adStartup", true);
                    intent.putExtra("needLogin", needLogin);

                    launchActivity(intent);
                    killMyself();
                }
                break;
            case R.id.ll_cancel_ad:
                mPresenter.stopCountDown();
                if (needLogin) {
                    Intent intent = new Intent(this, LoginActivity.class);
                    launchActivity(intent);

                } else {
                    Intent intent = new Intent(this, MainActivity.class);
                    launchActivity(intent);
                }
                killMyself();
                break;
        }
    }

    private void initSDKAndRouter() {
        // The flag is set before the work starts, so a focus change during initialization does not
        // begin it again.
        hasInit = true;
        InitUtil.initAll(this.getApplication());
        InitUtil.initAmap(this.getApplication());

        // A "path" query parameter on the launch URI is appended to a fixed marketing URL prefix
        // and opened in InAppWebActivity with "finishToMain" set. This intent is handed to the
        // presenter before init.
        Uri uri = getIntent().getData();
        if (null != uri) {
            String param = uri.getQueryParameter("path");
            if (!TextUtils.isEmpty(param)) {
                mPresenter.setSchemeIntent(
                        new Intent(this, InAppWebActivity.class)
                                .putExtra("finishToMain", true)
                                .putExtra("url", "https://taxi-online.example/marketing/" + param));
            }

        }

        // The presenter starts last, after the SDKs and any scheme intent are in place.
        mPresenter.init();

    }


}
