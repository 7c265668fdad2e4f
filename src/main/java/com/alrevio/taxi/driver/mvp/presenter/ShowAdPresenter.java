/*
 * Loads an ad image into an ImageView supplied by the caller, through the injected ImageLoader.
 * The view serves as the Context, and a fixed placeholder resource is shown while the image loads.
 * The presenter sends no model requests. Its injected fields are filled after construction and
 * cleared in onDestroy.
 */
package com.alrevio.taxi.driver.mvp.presenter;

import android.app.Application;
import android.content.Context;
import android.widget.ImageView;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.jess.arms.integration.AppManager;
import com.alrevio.taxi.driver.R;
import com.alrevio.taxi.driver.base.BasePresenter;
import com.alrevio.taxi.driver.mvp.contract.ShowAdContract;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Presenter for the index ad: loads the ad image it is given.
 */
@ActivityScope
public class ShowAdPresenter extends BasePresenter<ShowAdContract.Model, ShowAdContract.View> {
    /**
     * Filled by member injection after the constructor, like the three fields below.
     */
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    @Inject
    public ShowAdPresenter(ShowAdContract.Model model, ShowAdContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        // Cleanup order: superclass first, then the injected references are dropped.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    /**
     * Works only between injection and onDestroy, since mImageLoader is null outside that span.
     * The view must also be castable to Context.
     */
    public void setAdImage(String url, ImageView imageView) {
        mImageLoader.loadImage((Context) mRootView, ImageConfigImpl.builder()
                .url(url)
                .placeholder(R.mipmap.banner_01)
                .cacheStrategy(2)
                .imageView(imageView)
                .build());
    }
}
