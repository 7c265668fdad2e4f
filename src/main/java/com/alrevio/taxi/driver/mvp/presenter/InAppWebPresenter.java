/*
 * Presenter for an in-app web page that makes no requests of its own. handleMessage, registered as
 * an event-bus subscriber, maps incoming Message objects to a status number and text for the view.
 * onDestroy clears the injected fields after the base teardown.
 */
package com.alrevio.taxi.driver.mvp.presenter;

import android.app.Application;
import android.os.Message;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.alrevio.taxi.driver.base.BasePresenter;
import com.alrevio.taxi.driver.mvp.contract.InAppWebContract;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import org.simple.eventbus.Subscriber;

import timber.log.Timber;

@ActivityScope
public class InAppWebPresenter extends BasePresenter<InAppWebContract.Model, InAppWebContract.View> {
    /**
     * Injected after construction by InAppWebPresenter_MembersInjector; none of these fields is
     * read in this class.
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
    public InAppWebPresenter(InAppWebContract.Model model, InAppWebContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    // 接收支付结果消息并转给页面：0 成功，1 失败，2 取消
    @Override
    @Subscriber
    public void handleMessage(Message message) {
        // Only what values 201 to 204 are handled; any other value is ignored and the view hears
        // nothing.
        switch (message.what) {
            case 201:
            // 201 and 203 share one branch and always report status 0 with fixed text.
            case 203:
                Timber.e("支付成功");
                mRootView.postPayResult(0, "支付成功");
                break;
            case 202:
                Timber.e("%s", message.arg1);
                // obj is turned into text before arg1 is checked, so a 202 message must carry a
                // non-null obj even when it ends as a cancel.
                Timber.e("支付失败%s", message.obj.toString());
                // For example, arg1 6001 gives postPayResult(2, "支付取消"), while arg1 4000 gives
                // status 1 with obj's text.
                if (message.arg1 == 6001) {
                    mRootView.postPayResult(2, "支付取消");
                } else {
                    mRootView.postPayResult(1, message.obj.toString());
                }
                break;
            case 204:
                Timber.e("支付失败%s", message.obj.toString());
                // Here the cancel value is -2 instead of 6001; for example, arg1 -1 gives status 1
                // with obj's text.
                if (message.arg1 == -2) {
                    mRootView.postPayResult(2, "支付取消");
                } else {
                    mRootView.postPayResult(1, message.obj.toString());
                }
                break;
        }
    }
}
