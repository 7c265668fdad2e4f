/*
 * Presents the driver's payment screen. Each public method reads the saved bearer token, builds a
 * request entity, sends it through the model wrapped by handleWithObservable, and turns the reply
 * into view calls. payInit and shortcutInitOrder submit a ride's bill. resetPayment and
 * resetShortcutPayment change how an existing bill is paid. The two rollback methods move a ride
 * back to an earlier state and reopen the ride screen. Failures go through ErrorHandleSubscriber,
 * and the HTTP status carried in LocalUtil's Message decides whether a failure still counts as
 * success, closes the screen, or resets the slide control so the driver can retry.
 */
package com.alrevio.taxi.driver.mvp.presenter;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.alrevio.taxi.driver.app.EventBusTags;
import com.alrevio.taxi.driver.app.utils.LocalUtil;
import com.alrevio.taxi.driver.app.utils.MMKVUtil;
import com.alrevio.taxi.driver.app.utils.tts.TTSUtil;
import com.alrevio.taxi.driver.base.BasePresenter;
import com.alrevio.taxi.driver.mvp.contract.PayContract;
import com.alrevio.taxi.driver.mvp.model.entity.BaseResponse;
import com.alrevio.taxi.driver.mvp.model.entity.EnumEntity;
import com.alrevio.taxi.driver.mvp.model.entity.Order;
import com.alrevio.taxi.driver.mvp.model.entity.RequestEntity;
import com.alrevio.taxi.driver.mvp.model.entity.Ride;
import com.alrevio.taxi.driver.mvp.ui.activity.ShowRideActivity;
import com.alrevio.taxi.driver.mvp.ui.activity.ShowShortcutRideActivity;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import retrofit2.Response;

/**
 * Scoped to the activity component, so one activity's graph shares a single presenter. The view is
 * cast to Context in several places below, so it must be an Activity or another Context.
 */
@ActivityScope
public class PayPresenter extends BasePresenter<PayContract.Model, PayContract.View> {
    /**
     * Set by PayPresenter_MembersInjector after the constructor returns, so these fields are still
     * null inside the constructor. mErrorHandler is handed to every ErrorHandleSubscriber below to
     * handle failures the methods do not handle themselves.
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
    public PayPresenter(PayContract.Model model, PayContract.View rootView) {
        super(model, rootView);
    }

    /**
     * Clears the injected references after the base class tears down, so the presenter keeps no
     * hold on the Application or AppManager once its activity is gone.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    /**
     * Submits the bill for a ride. totalServiceCharges is sent both as the top-level amount and
     * inside the fee detail, next to the weather charge and tip.
     */
    public void payInit(long rideId, String presetThrough, float totalServiceCharges, float tipAmount, float weatherCharge) {
        // The stored token is sent as a Bearer value; every request method repeats the same
        // lookup.
        String token = "Bearer " + MMKVUtil.getInstance("account").getString("token");
        RequestEntity.PayInitRequestEntity requestEntity = new RequestEntity.PayInitRequestEntity();
        requestEntity.ride = new Ride();
        requestEntity.ride.id = rideId;
        requestEntity.amount = totalServiceCharges;
        requestEntity.presetThrough = presetThrough;
        RequestEntity.PayInitDetailFee payInitDetailFee = new RequestEntity.PayInitDetailFee(rideId, weatherCharge, tipAmount, totalServiceCharges);
        requestEntity.rideOrderDetail = payInitDetailFee;
        // Only exactly "cash" goes to payInitCash. TextUtils.equals is null-safe, so a null
        // presetThrough returns false here and takes the payInit path instead of throwing.
        if (TextUtils.equals(requestEntity.presetThrough, "cash")) {
            handleWithObservable(mModel.payInitCash(token, requestEntity))
            .subscribe(new ErrorHandleSubscriber<Order>(mErrorHandler) {
                @Override
                public void onNext(Order order) {
                    mRootView.hideLoading();
                    mRootView.showMessage("提交成功");
                    mRootView.killMyself();
                }

                @Override
                public void onError(Throwable t) {
                    // LocalUtil folds the throwable into a Message whose what field is a category
                    // and whose arg1 holds the HTTP status. Only category 4004 is examined
                    // further; anything else goes straight to the shared handler.
                    Message message = LocalUtil.handleWithThrowableWithMessage(t);
                    if (message.what != 4004) {
                        super.onError(t);
                        return;
                    }
                    // 403 closes the screen with a failure message, and 409 and 412 close it as if
                    // the submit had succeeded. 406 keeps the screen open and resets the slide
                    // control for another try. Any other status falls back to the shared handler.
                    switch (message.arg1) {//http状态码
                        case 403:
                            mRootView.hideLoading();
                            mRootView.showMessage("提交失败，请重试");
                            mRootView.killMyself();
                            break;
                        case 409:
                        case 412:
                            mRootView.hideLoading();
                            mRootView.showMessage("提交成功");
                            mRootView.killMyself();
                            break;
                        case 406:
                            mRootView.hideLoading();
                            mRootView.showMessage("提交出错，请重试");
                            mRootView.resetSlideViewText();
                            break;
                        default:
                            super.onError(t);
                            break;
                    }
                }
            });
        } else {
            handleWithObservable(mModel.payInit(token, requestEntity))
            .subscribe(new ErrorHandleSubscriber<Order>(mErrorHandler) {
                @Override
                public void onNext(Order order) {
                    mRootView.hideLoading();
                    mRootView.showMessage("提交成功");
                    // Spoken only on the non-cash path: it tells the driver the bill was sent and
                    // that the passenger should pay inside the car.
                    TTSUtil.speak("账单已发送，请提醒乘客在车内完成付款。您将继续接听订单。");
                    mRootView.killMyself();
                }

                @Override
                public void onError(Throwable t) {
                    Message message = LocalUtil.handleWithThrowableWithMessage(t);
                    // Unlike the cash path, every failure here except status 409 resets the slide
                    // control before the shared handler runs, so the driver can slide again. 409
                    // is treated as an already-submitted success.
                    if (message.what != 4004) {
                        mRootView.resetSlideViewText();
                        super.onError(t);
                    } else {
                        if (message.arg1 == 409) {
                            mRootView.hideLoading();
                            mRootView.showMessage("提交成功");
                            mRootView.killMyself();
                        } else {
                            mRootView.resetSlideViewText();
                            super.onError(t);
                        }
                    }
                }
            });
        }
    }

    /**
     * Changes the payment method of a ride that has already been billed; the weatherCharge
     * argument is what gets sent as amount. The model returns a raw Retrofit Response, so a status
     * can arrive either in onNext or as a thrown error, and both callbacks map 403, 406 and 412 to
     * the same dialogs.
     */
    public void resetPayment(long rideId, float weatherCharge, String presetThrough) {
        String token = "Bearer " + MMKVUtil.getInstance("account").getString("token");
        RequestEntity.PaymentRequestEntity paymentRequestEntity = new RequestEntity.PaymentRequestEntity();
        paymentRequestEntity.amount = weatherCharge;
        paymentRequestEntity.presetThrough = presetThrough;
        handleWithObservable(mModel.resetPayment(token, rideId, paymentRequestEntity))
        .subscribe(new ErrorHandleSubscriber<Response<Void>>(mErrorHandler) {
            @Override
            public void onNext(Response<Void> response) {
                // With Response<Void>, Retrofit also delivers non-2xx replies to onNext, so
                // statuses such as 403 reach this switch rather than onError. Only 200 counts as
                // success.
                switch (response.code()) {//http状态码
                    case 200:
                        mRootView.showMessage("修改成功");
                        mRootView.hideLoading();
                        mRootView.killMyself();
                        break;
                    case 403://认证失败
                        // The dialog does not block, so resetSlideViewText runs right after show.
                        // Either button then closes the screen, so the choice made in the dialog
                        // does not change the outcome.
                        new AlertDialog.Builder((Context) mRootView)
                                .setTitle("修改失败")
                                .setMessage("身份验证不通过，请重新登录")
                                .setPositiveButton("确定",(new_dialogInterface, which) ->
                                    mRootView.killMyself())
                                .setNegativeButton("取消",(new_dialogInterface, which) ->
                                    mRootView.killMyself()).create().show();
                        mRootView.resetSlideViewText();
                        break;
                    case 406://现金
                        new AlertDialog.Builder((Context) mRootView)
                                .setTitle("修改失败")
                                .setMessage("现金收款的订单无法修改为线上支付，如有疑问请咨询客服")
                                .setPositiveButton("确定",(new_dialogInterface, which) ->
                                    mRootView.killMyself())
                                .setNegativeButton("取消",(new_dialogInterface, which) ->
                                    mRootView.killMyself()).create().show();
                        mRootView.resetSlideViewText();
                        break;
                    case 412:
                        new AlertDialog.Builder((Context) mRootView)
                                .setTitle("修改失败")
                                .setMessage("订单已超过可修改时限，如有疑问请咨询客服")
                                .setPositiveButton("确定",(new_dialogInterface, which) ->
                                    mRootView.killMyself())
                                .setNegativeButton("取消",(new_dialogInterface, which) ->
                                    mRootView.killMyself()).create().show();
                        mRootView.resetSlideViewText();
                        break;
                    // Any other status, including a 2xx code such as 204, hides loading and leaves
                    // the screen open for a retry.
                    default:
                        mRootView.hideLoading();
                        mRootView.showMessage("修改失败，请重试");
                        mRootView.resetSlideViewText();
                        break;
                }
            }

            @Override
            public void onError(Throwable t) {
                Message message = LocalUtil.handleWithThrowableWithMessage(t);
                // Errors that arrive as throwables are split by LocalUtil's category. HTTP errors
                // reuse the onNext dialogs for 403, 406 and 412. UNKNOWN_ERROR resets the slide
                // control and then passes to the shared handler.
                switch (message.what) {
                    case EventBusTags.HTTP_ERROR_CODE:
                        switch (message.arg1) {//http状态码
                            case 403://认证失败
                                new AlertDialog.Builder((Context) mRootView)
                                        .setTitle("修改失败")
                                        .setMessage("身份验证不通过，请重新登录")
                                        .setPositiveButton("确定",(new_dialogInterface, which) ->
                                            mRootView.killMyself())
                                        .setNegativeButton("取消",(new_dialogInterface, which) ->
                                            mRootView.killMyself()).create().show();
                                mRootView.resetSlideViewText();
                                break;
                            case 406://现金
                                new AlertDialog.Builder((Context) mRootView)
                                        .setTitle("修改失败")
                                        .setMessage("现金收款的订单无法修改为线上支付，如有疑问请咨询客服")
                                        .setPositiveButton("确定",(new_dialogInterface, which) ->
                                            mRootView.killMyself())
                                        .setNegativeButton("取消",(new_dialogInterface, which) ->
                                            mRootView.killMyself()).create().show();
                                mRootView.resetSlideViewText();
                                break;
                            case 412:
                                new AlertDialog.Builder((Context) mRootView)
                                        .setTitle("修改失败")
                                        .setMessage("订单已超过可修改时限，如有疑问请咨询客服")
                                        .setPositiveButton("确定",(new_dialogInterface, which) ->
                                            mRootView.killMyself())
                                        .setNegativeButton("取消",(new_dialogInterface, which) ->
                                            mRootView.killMyself()).create().show();
                                mRootView.resetSlideViewText();
                                break;
                        }
                        break;
                    case EventBusTags.UNKNOWN_ERROR:
                        mRootView.resetSlideViewText();
                        super.onError(t);
                        break;
                }
            }
        });
    }

    /**
     * Asks the server, by ride id in the path, to move a ride back to the state given by rink. On
     * success the ride returned by the server is passed to ShowRideActivity and this screen
     * closes.
     */
    public void rideTaxiStateRollback(long rideId, EnumEntity.RideState rink) {
        String token = "Bearer " + MMKVUtil.getInstance("account").getString("token");
        RequestEntity.RideStateRollback stateRollback = new RequestEntity.RideStateRollback();
        stateRollback.state = rink;
        handleWithObservable(mModel.rideTaxiStateRollback(token, rideId, stateRollback))
            .subscribe(new ErrorHandleSubscriber<BaseResponse<Ride>>(mErrorHandler) {
                @Override
                public void onNext(BaseResponse<Ride> rideBaseResponse) {
                    if (rideBaseResponse.isSuccess()) {
                        Intent intent = new Intent((Context) mRootView, ShowRideActivity.class);
                        // SINGLE_TOP reuses a ShowRideActivity that is already at the top of the
                        // task; that instance receives the intent through onNewIntent instead of a
                        // new one being created.
                        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        Bundle bundle = new Bundle();
                        // The ride travels inside a Bundle stored under the "rideBundle" extra
                        // with the key "newRide". putSerializable here requires Ride to be
                        // Serializable.
                        bundle.putSerializable("newRide", rideBaseResponse.getData());
                        intent.putExtra("rideBundle", bundle);
                        mRootView.launchActivity(intent);
                        mRootView.killMyself();
                    } else if (rideBaseResponse.getCode() == 7
                            || rideBaseResponse.getCode() == 41
                            || rideBaseResponse.getCode() == 75) {
                        // Codes 7, 41 and 75 are handled the same way as any other failure:
                        // loading is hidden, the server's message is shown, and the screen stays
                        // open.
                        mRootView.hideLoading();
                        mRootView.showMessage(rideBaseResponse.getMsg());
                    } else {
                        mRootView.hideLoading();
                        mRootView.showMessage(rideBaseResponse.getMsg());
                    }
                }

                @Override
                public void onError(Throwable t) {
                    super.onError(t);
                }
            });
    }

    /**
     * Rollback for shortcut rides, with the ride id sent in the body rather than the path. Success
     * is judged by code 0 instead of isSuccess.
     */
    public void simpleRideTaxiStateRollback(Ride ride, EnumEntity.RideState rink) {
        String token = "Bearer " + MMKVUtil.getInstance("account").getString("token");
        RequestEntity.SimpleRideStateRollback stateRollback = new RequestEntity.SimpleRideStateRollback();
        stateRollback.rideId = ride.id;
        stateRollback.state = rink;
        handleWithObservable(mModel.simpleRideTaxiStateRollback(token, stateRollback))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<Ride>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<Ride> rideBaseResponse) {
                        if (rideBaseResponse.getCode() == 0) {
                            // The caller's Ride object is changed in place and forwarded, rather
                            // than the ride in the response. Its state is set to started whatever
                            // rink was requested.
                            ride.state = EnumEntity.RideState.started;
                            Intent intent = new Intent((Context) mRootView, ShowShortcutRideActivity.class);
                            // CLEAR_TOP combined with SINGLE_TOP brings an existing
                            // ShowShortcutRideActivity forward, finishes any activities above it,
                            // and hands it the new intent instead of recreating it.
                            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("newRide", ride);
                            intent.putExtra("rideBundle", bundle);
                            mRootView.launchActivity(intent);
                            mRootView.killMyself();
                        } else {
                            mRootView.showMessage(rideBaseResponse.getMsg());
                        }
                    }
                });
    }

    /**
     * Submits a shortcut ride's bill. The screen closes whether or not the server accepts it, and
     * on acceptance a spoken prompt matching isOnline tells the driver how the passenger should
     * pay.
     */
    public void shortcutInitOrder(long rideId, boolean isOnline, float payAmount, float weatherCharge, float tipAmount) {
        String token = "Bearer " + MMKVUtil.getInstance("account").getString("token");
        // The entity's argument order differs from this method's: payAmount comes before isOnline.
        RequestEntity.ShortcutPayInitRequestEntity requestEntity = new RequestEntity.ShortcutPayInitRequestEntity(rideId,payAmount, isOnline, weatherCharge, tipAmount);
        handleWithObservable(mModel.shortcutInitOrder(token,requestEntity))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<Order>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<Order> orderBaseResponse) {
                        if (orderBaseResponse.isSuccess()) {
                            mRootView.showMessage("提交成功");
                            // Offline bills ask the driver to agree a payment method with the
                            // passenger; online bills ask the driver to have the passenger pay in
                            // the car.
                            if (!isOnline) {
                                TTSUtil.speak("账单已发送，请与乘客协商线下付款方式。您将继续接听订单。");
                            } else {
                                TTSUtil.speak("账单已发送，请提醒乘客在车内完成付款。您将继续接听订单。");
                            }
                        } else {
                            mRootView.showMessage(orderBaseResponse.getMsg());
                        }
                        mRootView.killMyself();
                    }
                });
    }

    /**
     * Changes payment for a shortcut order by order id, sending the weatherCharge argument as
     * amount. On failure only the server's message is shown and the screen stays open.
     */
    public void resetShortcutPayment(long orderId, float weatherCharge, String presetThrough) {
        String token = "Bearer " + MMKVUtil.getInstance("account").getString("token");
        RequestEntity.ShortcutPaymentReset paymentReset = new RequestEntity.ShortcutPaymentReset();
        paymentReset.amount = weatherCharge;
        paymentReset.orderId = orderId;
        // Only the exact string "online" gives true; null or any other value, such as "cash",
        // gives false.
        paymentReset.isOnline = "online".equals(presetThrough);
        handleWithObservable(mModel.resetShortcutPayment(token, paymentReset))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        if (baseResponse.isSuccess()) {
                            mRootView.showMessage("修改成功");
                            mRootView.hideLoading();
                            mRootView.killMyself();
                        } else {
                            mRootView.showMessage(baseResponse.getMsg());
                        }
                    }
                });
    }
}
