/*
 * Runs the purchase of driver membership. compute fetches a price quote for a payment channel and
 * passes it to the view. pay places an order and either shows the success popup at once for a free
 * order, or saves orderNumber and launches Alipay or WeChat payment through LocalUtil. The payment
 * outcome arrives as a Message on the event bus; for a success code, queryPaymentResult checks the
 * saved order with the server and shows the popup only when its state is done. Every request sends
 * "Bearer " plus the token stored under "token" in the "account" MMKV store.
 */
package com.alrevio.taxi.driver.mvp.presenter;

import android.app.Application;
import android.os.Message;
import android.view.View;
import android.view.WindowManager;

import com.google.gson.Gson;
import com.google.gson.internal.LinkedTreeMap;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.widget.CustomPopupWindow;
import com.alrevio.taxi.driver.R;
import com.alrevio.taxi.driver.app.utils.LocalUtil;
import com.alrevio.taxi.driver.app.utils.MMKVUtil;
import com.alrevio.taxi.driver.base.BasePresenter;
import com.alrevio.taxi.driver.mvp.contract.BeMemberContract;
import com.alrevio.taxi.driver.mvp.model.entity.BaseResponse;
import com.alrevio.taxi.driver.mvp.model.entity.EnumEntity;
import com.alrevio.taxi.driver.mvp.model.entity.OtherEntity;
import com.alrevio.taxi.driver.mvp.model.entity.RequestEntity;
import com.alrevio.taxi.driver.mvp.model.entity.ResponseEntity;

import java.util.Objects;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.simple.eventbus.Subscriber;

/**
 * One presenter exists per activity-scoped component.
 */
@ActivityScope
public class BeMemberPresenter extends BasePresenter<BeMemberContract.Model, BeMemberContract.View> {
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
     * Written only by pay for a non-free order and read by handleMessage, so a success message
     * that arrives before pay has stored a number sends a null order number to the query.
     */
    private String orderNumber;

    @Inject
    public BeMemberPresenter(BeMemberContract.Model model, BeMemberContract.View rootView) {
        super(model, rootView);
    }

    @Override
    @Subscriber
    public void handleMessage(Message message) {
        switch (message.what) {
            // payment succeeded
            case 201:
            case 203:
                mRootView.showMessage("支付成功");
                // The popup waits for the server's confirmation of the order instead of relying on
                // the local success code alone.
                queryPaymentResult(orderNumber);
                break;
            // payment failed
            case 202:
            case 204:
                // A failure message must carry a non-null obj, because toString is called on it.
                mRootView.showMessage("支付失败" + message.obj.toString());
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    public void compute(EnumEntity.PayThrough payThrough) {
        String token = "Bearer " + MMKVUtil.getInstance("account").getString("token");
        RequestEntity.MemberComputePaymentRequestEntity requestEntity = new RequestEntity.MemberComputePaymentRequestEntity();
        requestEntity.payThrough = payThrough;
        // Network and transport errors go to mErrorHandler through ErrorHandleSubscriber. onNext
        // only separates a business success from a server-reported failure.
        handleWithObservable(mModel.getMemberPaymentCompute(token, requestEntity))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<ResponseEntity.MemberComputePaymentResponseEntity>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<ResponseEntity.MemberComputePaymentResponseEntity> responseEntity) {
                        if (responseEntity.isSuccess())
                            mRootView.setCompute(responseEntity.getData());
                        else
                            mRootView.showMessage(responseEntity.getMsg());
                    }
                });
    }

    public void pay(EnumEntity.PayThrough payThrough) {
        String token = "Bearer " + MMKVUtil.getInstance("account").getString("token");
        RequestEntity.MemberComputePaymentRequestEntity requestEntity = new RequestEntity.MemberComputePaymentRequestEntity();
        requestEntity.payThrough = payThrough;
        handleWithObservable(mModel.payToBeMember(token, requestEntity))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<ResponseEntity.MemberPaymentResponseEntity>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<ResponseEntity.MemberPaymentResponseEntity> responseEntity) {
                        if (responseEntity.isSuccess()) {
                            // A free order needs no third-party payment, so success is shown at
                            // once and no orderNumber is stored.
                            if (responseEntity.getData().free) {
                                showPaySuccess();
                            } else {
                                // The number is saved before the payment is launched so that the
                                // later success message can query this order.
                                orderNumber = responseEntity.getData().orderNumber;
                                // The switch has no default, so any other channel stores the order
                                // number and launches no payment.
                                switch (payThrough) {
                                    case alipay://支付宝支付
                                        // The untyped order arrives as Gson's LinkedTreeMap, and
                                        // Alipay needs only its "orderStr" entry. The cast and the
                                        // get both throw if the order is shaped differently.
                                        LocalUtil.aliPay(((LinkedTreeMap) responseEntity.getData().order).get("orderStr").toString(), mRootView.getActivity());
                                        break;
                                    case wechat://微信支付
                                        // The order is turned back into JSON and parsed again,
                                        // which converts the untyped map into a typed
                                        // PaymentResponseEntity for building the WeChat request.
                                        OtherEntity.PaymentResponseEntity paymentResponseEntity = mGson.fromJson(mGson.toJson(responseEntity.getData().order), OtherEntity.PaymentResponseEntity.class);
                                        OtherEntity.WechatPayInfo payInfo = new OtherEntity.WechatPayInfo(paymentResponseEntity);
                                        LocalUtil.wxPay(mRootView.getActivity(), payInfo);
                                        break;
                                }
                            }
                        } else {
                            mRootView.showMessage(responseEntity.getMsg());
                        }
                    }
                });
    }

    /**
     * The parameter hides the field of the same name, so callers pass the number explicitly.
     */
    public void queryPaymentResult(String orderNumber) {
        String token = "Bearer " + MMKVUtil.getInstance("account").getString("token");
        handleWithObservable(mModel.queryPaymentResult(token, orderNumber))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<ResponseEntity.QueryPaymentResultResponseEntity>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<ResponseEntity.QueryPaymentResultResponseEntity> responseEntity) {
                        if (responseEntity.isSuccess()) {
                            // Only the done state leads anywhere. Other states, and responses that
                            // are not successful, show nothing to the user.
                            if (responseEntity.getData().state == EnumEntity.OrderState.done) {
                                showPaySuccess();
                            }
                        }
                    }
                });
    }

    /**
     * Dims the activity window to alpha 0.7 while the popup is open and restores it to 1 when the
     * popup is dismissed. Both steps change the same params object taken from the window, and
     * dismissing also closes the screen through killMyself.
     */
    public void showPaySuccess() {
        WindowManager.LayoutParams params = Objects.requireNonNull(mRootView.getActivity()).getWindow().getAttributes();
        View view = CustomPopupWindow.inflateView(mRootView.getActivity(), R.layout.pop_pay_success_as_member);
        CustomPopupWindow popupWindow = CustomPopupWindow.builder()
                .contentView(view)
                .customListener(contentView -> {
                    params.alpha = 0.7f;
                    Objects.requireNonNull(mRootView.getActivity()).getWindow().setAttributes(params);
                }).isWrap(true).isOutsideTouch(true).parentView(mRootView.getRootView()).build();
        popupWindow.setOnDismissListener(() -> {
            params.alpha = 1f;
            Objects.requireNonNull(mRootView.getActivity()).getWindow().setAttributes(params);
            mRootView.killMyself();
        });
        // The check button only dismisses the popup. Restoring the alpha and closing the activity
        // happen in the dismiss listener, so every way of dismissing the popup leads to the same
        // result.
        view.findViewById(R.id.tv_btn_check).setOnClickListener(v -> popupWindow.dismiss());
        popupWindow.show();
    }
}
