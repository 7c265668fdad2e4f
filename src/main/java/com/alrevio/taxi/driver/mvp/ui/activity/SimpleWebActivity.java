/*
 * Displays a web page whose URL and title arrive as intent extras, inside a WebView that is built
 * at runtime. initData creates the WebView and enables scripts, DOM storage and file access with
 * caching off. It installs a client that updates the header title after each load and a chrome
 * client that sends page file pickers to a system chooser, then loads the URL. The pending upload
 * callback is held between onShowFileChooser and onActivityResult. The back key and the back
 * button step through web history and call killMyself once no history remains; killMyself may
 * route to another screen before destroying the WebView.
 */
package com.alrevio.taxi.driver.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;
import com.gyf.immersionbar.ImmersionBar;
import com.jess.arms.di.component.AppComponent;
import com.alrevio.taxi.driver.R;
import com.alrevio.taxi.driver.base.BaseActivity;
import com.alrevio.taxi.driver.di.component.DaggerSimpleWebComponent;
import com.alrevio.taxi.driver.di.module.SimpleWebModule;
import com.alrevio.taxi.driver.mvp.contract.SimpleWebContract;
import com.alrevio.taxi.driver.mvp.presenter.SimpleWebPresenter;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import timber.log.Timber;

public class SimpleWebActivity extends BaseActivity<SimpleWebPresenter> implements SimpleWebContract.View {
    /**
     * These are the extra keys callers pass. StartActivity sets only URL, so the header starts
     * empty until a loaded page reports a title.
     */
    public static final String URL = "url";
    public static final String TITLE = "title";
    WebView wvContent;
    String url = "";
    String title = "";
    /**
     * Set by the first reload that happens because the title equals the URL, and never reset, so
     * at most one such reload happens per activity.
     */
    boolean titleReloaded = false;

    @BindView(R.id.btn_back)
    ImageView btnBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_web_content)
    LinearLayout llWebContent;

    /**
     * onActivityResult matches this request code to pick out chooser results; all other requests
     * go to the superclass.
     */
    static final int IMAGE_CHOOSER_REQUEST = 101;
    /**
     * Callback the page is waiting on for chosen files. At most one is held at a time, and each is
     * answered with URIs or null before it is dropped.
     */
    ValueCallback<Uri[]> uploadUris;


    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerSimpleWebComponent
                .builder()
                .appComponent(appComponent)
                .simpleWebModule(new SimpleWebModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_simple_web;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        ImmersionBar.with(this).titleBar(R.id.rtl_title).keyboardEnable(true).init();

        title = getIntent().getStringExtra(TITLE);
        url = getIntent().getStringExtra(URL);

        // Built with the application context and added to the container by hand rather than
        // inflated; killMyself destroys it and nulls this field.
        wvContent = new WebView(Utils.getApp());
        llWebContent.addView(wvContent);

        tvTitle.setText(title);
        WebSettings webSettings = wvContent.getSettings();
        //允许js自动打开窗口
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        //支持js
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);

        webSettings.setAllowFileAccess(true);
        // Pages may load file URLs, but a page loaded from a file URL may not read other file
        // URLs.
        webSettings.setAllowFileAccessFromFileURLs(false);

        // Every load goes to the network and ignores cached copies.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);


        wvContent.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // Returning false lets the WebView load every link itself, so navigation stays
                // inside this screen.
                return false;
            }

            @Override
            public void onPageFinished(WebView webView, String url) {
                super.onPageFinished(webView, url);

                String webViewTitle = webView.getTitle();
                if (!TextUtils.isEmpty(webViewTitle)) {

                    // When the reported title equals the URL, the same URL is loaded again, once
                    // only. The title is still shown either way.
                    if (TextUtils.equals(webViewTitle, url) && !titleReloaded) {

                        titleReloaded = true;
                        wvContent.loadUrl(url);
                    }

                    // tvTitle becomes null once the view bindings are unbound, and a page load can
                    // finish after that.
                    if (tvTitle != null) {
                        tvTitle.setText(webViewTitle);
                    }
                }

            }
        });

        wvContent.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                // A callback still pending from an earlier request is answered with null first, so
                // the page is never left waiting on two callbacks.
                if (uploadUris != null) {
                    uploadUris.onReceiveValue(null);
                    uploadUris = null;
                }

                uploadUris = filePathCallback;

                // createIntent builds the chooser from the page's accept types. If it cannot be
                // started, the callback is dropped, and returning false tells the WebView that no
                // chooser was shown.
                Intent intent = fileChooserParams.createIntent();
                try {
                    startActivityForResult(intent, IMAGE_CHOOSER_REQUEST);

                } catch (Exception e) {
                    uploadUris = null;
                    ToastUtils.showShort("无法打开图库");
                    return false;
                }

                // True means the callback will be answered later, from onActivityResult.
                return true;

            }
        });

        wvContent.loadUrl(url);


    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void killMyself() {
        // StartActivity sets these extras when the startup ad is tapped. After the ad page closes,
        // the user goes to login when needLogin is true and to the main screen otherwise; without
        // "adStartup" the screen simply closes.
        if (getIntent().getBooleanExtra("adStartup", false)) {
            if (getIntent().getBooleanExtra("needLogin", false)) {
                startActivity(new Intent(this, LoginActivity.class));
            } else {
                startActivity(new Intent(this, MainActivity.class));
            }
        }

        // Child views are removed and the WebView is destroyed before finish. The field is then
        // nulled, which onKeyDown checks to know that the view is gone.
        wvContent.removeAllViews();

        wvContent.destroy();

        wvContent = null;

        finish();
    }


    @OnClick(R.id.btn_back)
    public void onViewClicked() {
        if (wvContent.canGoBack()) {
            wvContent.goBack();
        } else {
            killMyself();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            // Once killMyself has run, the WebView is null, so later back presses are consumed and
            // nothing else happens.
            if (wvContent == null) {
                return true;
            }
            if (wvContent.canGoBack()) {
                wvContent.goBack(); // goBack()表示返回WebView的上一页面
                return true;

            } else {
                killMyself();
                return true;
            }

        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {

        if (requestCode == IMAGE_CHOOSER_REQUEST) {

            if (resultCode == Activity.RESULT_OK) {// values in case of image chooser.

                if (uploadUris != null) {

                    Timber.e("uri: " + GsonUtils.toJson(WebChromeClient.FileChooserParams.parseResult(resultCode, data)));
                    Timber.e("uri: " + data.getData());
                    // parseResult turns the result intent into the URI array the page expects. The
                    // callback is cleared afterwards so it cannot be answered a second time.
                    uploadUris.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(resultCode, data));
                    uploadUris = null;

                }

            } else if (resultCode == Activity.RESULT_CANCELED) {

                if (uploadUris != null) {
                    // Answering with null on cancel ends the page's pending file request with no
                    // files.
                    uploadUris.onReceiveValue(null);
                }

                uploadUris = null;
            }

        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }
}
