/*
 * Fetches announcements for the reward-news screen and loads images into it. getRewardNews builds
 * a Bearer header from the token saved in the "account" MMKV store, calls the model, and passes
 * the first item's imageUrl to the view. setImage lets the injected ImageLoader fill a given
 * ImageView, with placeholder and error pictures. Request failures go to the injected
 * RxErrorHandler instead of onNext.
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
import com.alrevio.taxi.driver.app.utils.MMKVUtil;
import com.alrevio.taxi.driver.base.BasePresenter;
import com.alrevio.taxi.driver.mvp.contract.RewardNewsContract;
import com.alrevio.taxi.driver.mvp.model.entity.ResponseEntity;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * Presenter for the latest-activity screen: fetches the announcements and shows the newest one.
 */
@ActivityScope
public class RewardNewsPresenter extends BasePresenter<RewardNewsContract.Model, RewardNewsContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    @Inject
    public RewardNewsPresenter(RewardNewsContract.Model model, RewardNewsContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        // After the base teardown the injected references are released. setImage must not run
        // after this, because mImageLoader is then null.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    public void getRewardNews() {
        // The header value is "Bearer " followed by the saved token. For example, a stored token
        // abc gives "Bearer abc".
        String token = "Bearer " + MMKVUtil.getInstance("account").getString("token");
        handleWithObservable(mModel.getRewardNews(token))
                .subscribe(new ErrorHandleSubscriber<List<ResponseEntity.RewardNewsResponseEntity>>(mErrorHandler) {
                    @Override
                    public void onNext(List<ResponseEntity.RewardNewsResponseEntity> news) {
                        // Only the newest item is shown; with none the title text stays.
                        if (!news.isEmpty()) {
                            mRootView.setNewsContent(news.get(0).imageUrl);
                        }
                    }
                });
    }

    // 加载图片
    public void setImage(String url, ImageView imageView) {
        // The view is cast to Context, so the view implementation must itself be a Context, such
        // as the activity. Any other view type makes this throw ClassCastException.
        mImageLoader.loadImage((Context) mRootView, ImageConfigImpl.builder()
                .url(url)
                .placeholder(R.mipmap.reward_news_loding)
                .errorPic(R.mipmap.reward_news_error)
                .cacheStrategy(2)
                .imageView(imageView)
                .build());
    }
}
