/*
 * Drives the home screen: each public method calls the model and then passes data or a server
 * message to the view. Requests go through BasePresenter's handleWithObservable and are subscribed
 * with ErrorHandleSubscriber, so network errors reach the shared RxErrorHandler. getRebateInfo is
 * the only callback that also overrides onError. On success it chains into getDriverRebateRule, so
 * the rule request starts only after rebate data has arrived. onDestroy clears the injected
 * fields, so none of these methods should run after it.
 */
package com.alrevio.taxi.driver.mvp.presenter;

import android.app.Application;
import android.widget.ImageView;

import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.jess.arms.integration.AppManager;
import com.alrevio.taxi.driver.R;
import com.alrevio.taxi.driver.app.utils.MMKVUtil;
import com.alrevio.taxi.driver.base.BasePresenter;
import com.alrevio.taxi.driver.mvp.contract.HomeContract;
import com.alrevio.taxi.driver.mvp.model.entity.BaseResponse;
import com.alrevio.taxi.driver.mvp.model.entity.Rebate;
import com.alrevio.taxi.driver.mvp.model.entity.ResponseEntity;
import com.alrevio.taxi.driver.mvp.model.entity.SBOuter;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@FragmentScope
public class HomePresenter extends BasePresenter<HomeContract.Model, HomeContract.View> {
    /**
     * These fields are filled by HomePresenter_MembersInjector after the constructor returns, so
     * they are null while super(model, rootView) runs.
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
    public HomePresenter(HomeContract.Model model, HomeContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared after the base teardown, so that the presenter stops holding the
        // application-wide handler, manager, loader and application.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    /**
     * 获取返利信息
     */
    public void getRebateInfo() {
        // The token comes from the "account" MMKV store with the bearer prefix added; a stored
        // value abc is sent as "Bearer abc".
        String token = "Bearer " + MMKVUtil.getInstance("account").getString("token");
        handleWithObservable(mModel.getRebateInfo(token))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<Rebate>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<Rebate> rebateBaseResponse) {
                        // The view receives null both for a failure code here and for a thrown
                        // error below, while success also starts the rule request.
                        if (rebateBaseResponse.isSuccess()) {
                            mRootView.setRebateInfo(rebateBaseResponse.getData());
                            // 获取返利规则
                            getDriverRebateRule();
                        } else {
                            mRootView.setRebateInfo(null);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // The view is told first; the shared handler then reports the error
                        // through super.onError.
                        mRootView.setRebateInfo(null);
                        super.onError(t);
                    }
                });
    }

    // 获取开放规则
    public void getOpenRule() {
        handleWithObservable(mModel.getOpenRule())
                .subscribe(new ErrorHandleSubscriber<BaseResponse<SBOuter.JsonSBOuter>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<SBOuter.JsonSBOuter> msgBaseResponse) {
                        if (msgBaseResponse.isSuccess()) {
                            // Only the driver part of the data's json object goes to the view, so
                            // a success response must carry data and json.
                            mRootView.setOpenRules(msgBaseResponse.getData().json.driver);
                        } else {
                            // This callback has no onError override, so transport errors go only
                            // to the shared error handler and the view gets no message.
                            mRootView.showMessage(msgBaseResponse.getMsg());
                        }
                    }
                });
    }

    // 获取今日订单返利信息
    public void getTodayIncome() {
        // The same bearer token is read again here rather than cached, so a token saved between
        // calls is picked up.
        String token = "Bearer " + MMKVUtil.getInstance("account").getString("token");
        handleWithObservable(mModel.getTodayIncome(token))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<ResponseEntity.TodayRebate>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<ResponseEntity.TodayRebate> todayRebateBaseResponse) {
                        if (todayRebateBaseResponse.isSuccess()) {
                            mRootView.setTodayIncome(todayRebateBaseResponse.getData());
                        } else {
                            // code 为 6 时不提示
                            if (todayRebateBaseResponse.getCode() != 6) {
                                // For example, code 6 shows nothing and code 5 shows the server
                                // message; in both cases the view gets no income.
                                mRootView.showMessage(todayRebateBaseResponse.getMsg());
                            }
                        }
                    }
                });
    }

    /**
     * 获取返利规则
     */
    public void getDriverRebateRule() {
        String token = "Bearer " + MMKVUtil.getInstance("account").getString("token");
        handleWithObservable(mModel.getDriverRebateRule(token))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<SBOuter.RebateRuleSBOuter>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<SBOuter.RebateRuleSBOuter> rebateRuleSBOuterBaseResponse) {
                        if (rebateRuleSBOuterBaseResponse.isSuccess()) {
                            // Only the rules list is passed on, not the whole response data.
                            mRootView.setDriverRebateRule(rebateRuleSBOuterBaseResponse.getData().rules);
                        } else {
                            mRootView.showMessage(rebateRuleSBOuterBaseResponse.getMsg());
                        }
                    }
                });
    }

    // 加载图片
    public void setImage(String url, ImageView imageView) {
        // The view's activity context is used for loading; the placeholder shows while loading and
        // the error image shows if loading fails.
        mImageLoader.loadImage(mRootView.getActivityContext(), ImageConfigImpl.builder()
                .url(url)
                .placeholder(R.mipmap.reward_news_loding)
                .errorPic(R.mipmap.reward_news_error)
                .cacheStrategy(2)
                .imageView(imageView)
                .build());
    }
}
