/*
 * Holds the pay-code screen's model and view plus the four standard injected framework objects,
 * without calling either of them. Its only behaviour is onDestroy, which runs the superclass
 * cleanup and then nulls the injected fields.
 */
package com.alrevio.taxi.driver.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.alrevio.taxi.driver.base.BasePresenter;
import com.alrevio.taxi.driver.mvp.contract.ShowPayCodeContract;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Presenter for the pay-code screen, which shows what it is given and makes no requests.
 */
@ActivityScope
public class ShowPayCodePresenter extends BasePresenter<ShowPayCodeContract.Model, ShowPayCodeContract.View> {
    /**
     * Filled by member injection after the constructor returns, like the three fields below.
     */
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    /**
     * Model and view are handed to BasePresenter, which keeps them as mModel and mRootView.
     */
    @Inject
    public ShowPayCodePresenter(ShowPayCodeContract.Model model, ShowPayCodeContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        // Superclass cleanup runs before the injected references are cleared.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
