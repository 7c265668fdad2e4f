/*
 * Holds the model and view for the simple web screen, along with four injected framework objects,
 * and offers no request methods of its own. Its only behavior is dropping those injected
 * references when it is destroyed.
 */
package com.alrevio.taxi.driver.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.alrevio.taxi.driver.base.BasePresenter;
import com.alrevio.taxi.driver.mvp.contract.SimpleWebContract;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Presenter for the simple web page; the page itself needs no requests.
 */
@ActivityScope
public class SimpleWebPresenter extends BasePresenter<SimpleWebContract.Model, SimpleWebContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    @Inject
    public SimpleWebPresenter(SimpleWebContract.Model model, SimpleWebContract.View rootView) {
        super(model, rootView);
    }

    /**
     * Base teardown runs first. The four injected references are then cleared, so the destroyed
     * presenter no longer holds the application or the app manager.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
