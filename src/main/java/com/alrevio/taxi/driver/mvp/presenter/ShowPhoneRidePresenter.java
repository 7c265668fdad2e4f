/*
 * Runs a driver's ride screen. It sends ride-state changes together with the driver's current
 * location, and cancels a ride. After a successful cancel it loads cancellation reasons into the
 * injected list and adapter, and later submits the chosen reason. It also uploads the location and
 * measures distance from the driver. Each request reads the bearer token from the "account" store,
 * passes the model's observable through handleWithObservable and reports to the view. The `cancel`
 * field links the steps: cancelSimpleRide fills it and saveCancelReason needs it. Without a
 * successful cancel first, saveCancelReason just shows the cancelled message and closes the
 * screen.
 */
package com.alrevio.taxi.driver.mvp.presenter;

import android.app.Application;
import android.os.Message;

import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.maps.model.LatLng;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.alrevio.taxi.driver.app.EventBusTags;
import com.alrevio.taxi.driver.app.service.NetDriverLocationService;
import com.alrevio.taxi.driver.app.utils.LocalUtil;
import com.alrevio.taxi.driver.app.utils.MMKVUtil;
import com.alrevio.taxi.driver.base.BasePresenter;
import com.alrevio.taxi.driver.mvp.contract.ShowPhoneRideContract;
import com.alrevio.taxi.driver.mvp.model.entity.BaseResponse;
import com.alrevio.taxi.driver.mvp.model.entity.CancelReason;
import com.alrevio.taxi.driver.mvp.model.entity.EnumEntity;
import com.alrevio.taxi.driver.mvp.model.entity.OtherEntity;
import com.alrevio.taxi.driver.mvp.model.entity.RequestEntity;
import com.alrevio.taxi.driver.mvp.model.entity.ResponseEntity;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.simple.eventbus.Subscriber;

import retrofit2.Response;

@ActivityScope
public class ShowPhoneRidePresenter extends BasePresenter<ShowPhoneRideContract.Model, ShowPhoneRideContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;
    /**
     * getCancelReason appends to this list and then refreshes mAdapter. Nothing in this class ever
     * clears the list.
     */
    @Inject
    List<CancelReason> mReasons;
    @Inject
    RecyclerView.Adapter mAdapter;

    @Inject
    public ShowPhoneRidePresenter(ShowPhoneRideContract.Model model, ShowPhoneRideContract.View rootView) {
        super(model, rootView);
    }

    @Override
    @Subscriber
    public void handleMessage(Message msg) {
        // Only RIDE_LOCATE makes the view locate. Any other `what` value is ignored.
        if (msg.what == EventBusTags.RIDE_LOCATE) {
            mRootView.locate();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // These references are dropped after the base teardown so the destroyed presenter no
        // longer holds them. mReasons and mAdapter are left as they are.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    /**
     * Sends the new state for ride `id`. The request also carries the latest position and address
     * held by NetDriverLocationService at call time.
     */
    public void changeShortcutRideState(long id, EnumEntity.RideState state) {
        String token = "Bearer " + MMKVUtil.getInstance("account").getString("token");
        RequestEntity.PutShortcutRideItemRequestEntity entity = new RequestEntity.PutShortcutRideItemRequestEntity();
        entity.point = new OtherEntity.Point();
        entity.point.latitude = NetDriverLocationService.getInstance().latitude;
        entity.point.longitude = NetDriverLocationService.getInstance().longitude;
        // The same address string is used for both the name and the place name.
        entity.locateName = NetDriverLocationService.getInstance().getAddress();
        entity.locatePlaceName = NetDriverLocationService.getInstance().getAddress();
        entity.rideId = id;
        entity.state = state;
        handleWithObservable(mModel.changeRideState(token, id, entity)).subscribe(new ErrorHandleSubscriber<Response<Void>>(mErrorHandler) {
            @Override
            public void onNext(Response<Void> response) {
                // Only an exact 200 updates the view. Any other status reaching onNext, even 201
                // or 204, leaves the view unchanged and shows no message.
                if (response.code() == 200) {
                    mRootView.setRideStatus(id, state);
                }
            }

            // A failed request is passed on to the error handler.
            @Override
            public void onError(Throwable t) {
                super.onError(t);
            }
        });
    }

    /**
     * Holds the server's result from the last successful cancel for saveCancelReason to use. It
     * stays null until then.
     */
    ResponseEntity.Cancel cancel;

    public void cancelSimpleRide(long id) {
        String token = "Bearer " + MMKVUtil.getInstance("account").getString("token");
        handleWithObservable(mModel.cancelSimpleRide(token, id)).subscribe(new ErrorHandleSubscriber<BaseResponse<ResponseEntity.Cancel>>(mErrorHandler) {
            @Override
            public void onNext(BaseResponse<ResponseEntity.Cancel> data) {
                // On success the reason list is requested and the returned Cancel is stored. On
                // failure the server's message is shown and `cancel` keeps its earlier value.
                if (data.isSuccess()) {
                    //取消订单理由
                    getCancelReason();
                    cancel = data.getData();
                } else {
                    mRootView.showMessage(data.getMsg());
                }
            }
        });
    }

    //cancelOption
    public void getCancelReason() {
        String token = "Bearer " + MMKVUtil.getInstance("account").getString("token");
        handleWithObservable(mModel.cancelReasonOption(token)).subscribe(new ErrorHandleSubscriber<BaseResponse<List<CancelReason>>>(mErrorHandler) {
            @Override
            public void onNext(BaseResponse<List<CancelReason>> data) {
                if (data.isSuccess()) {
                    // Only a non-empty list sets hasRequest(true), appends the reasons and
                    // refreshes the adapter. An empty list, a server-side failure or a transport
                    // error each give hasRequest(false).
                    if (data.getData().size() > 0) {
                        mRootView.hasRequest(true);
                        mReasons.addAll(data.getData());
                        mAdapter.notifyDataSetChanged();
                    } else {
                        mRootView.hasRequest(false);
                    }
                } else {
                    mRootView.hasRequest(false);
                }
            }

            // This override does not call super, so a failure here only changes the view flag. It
            // is not passed to the error handler.
            @Override
            public void onError(Throwable t) {
                mRootView.hasRequest(false);
            }
        });
    }

    public void saveCancelReason(int reasonId, String otherReason) {
        // With no stored Cancel there are no ids to attach a reason to. The screen therefore shows
        // the cancelled message and closes without sending anything.
        if (cancel == null) {
            mRootView.showMessage("订单已取消");
            mRootView.killMyself();
            return;
        }
        String token = "Bearer " + MMKVUtil.getInstance("account").getString("token");
        RequestEntity.CancelReason cancelReasonEntity = new RequestEntity.CancelReason();
        // The cancel, customer and ride ids come from the stored server result. Only reasonId and
        // the free-text otherReason come from the caller.
        cancelReasonEntity.cancelId = cancel.id;
        cancelReasonEntity.customerId = cancel.customerId;
        cancelReasonEntity.rideId = cancel.rideId;
        cancelReasonEntity.reasonId = reasonId;
        cancelReasonEntity.reason = otherReason;
        handleWithObservable(mModel.saveCancelReason(token, cancelReasonEntity)).subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
            @Override
            public void onNext(BaseResponse data) {
                mRootView.showMessage("订单已取消");
                mRootView.killMyself();
            }
        });
    }

    public void uploadSimpleRideLocate(long id) {
        LocalUtil.uploadTaxiLocateSimpleRide(NetDriverLocationService.getInstance().getLatLng(), id);
    }

    public double getDistance(LatLng latLng){
        // Scales the LocalUtil result by 1000 and measures from the driver's current position. For
        // example, a result of 1.25 is returned as 1250.0.
        double distance = LocalUtil.getDistance(NetDriverLocationService.getInstance().getLatLng(), latLng) * 1000;
        return distance;
    }

}
