/*
 * Presenter for the driver's ride screen. handleMessage turns ride-state events from MQTT and push
 * (JSON in the message) into view updates and topic unsubscribes. The public methods send status
 * changes, cancellations and location uploads to the model with a bearer token read from "account"
 * storage, and pass the results to the view. isSub() chooses between the sub-ride and main-ride
 * request shapes. uploadLocateTimes and clickTime are shared between uploadRideLocate and the
 * status-change callbacks: a rejected change resets the counter, and every eighth location upload
 * may trigger a server status check.
 */
package com.alrevio.taxi.driver.mvp.presenter;

import android.app.Application;
import android.os.Message;

import com.amap.api.maps.model.LatLng;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.alrevio.taxi.driver.app.EventBusTags;
import com.alrevio.taxi.driver.app.service.NetDriverLocationService;
import com.alrevio.taxi.driver.app.utils.LocalUtil;
import com.alrevio.taxi.driver.app.utils.MMKVUtil;
import com.alrevio.taxi.driver.app.utils.MqttClientUtil;
import com.alrevio.taxi.driver.base.BasePresenter;
import com.alrevio.taxi.driver.mvp.contract.ShowRideContract;
import com.alrevio.taxi.driver.mvp.model.entity.BaseResponse;
import com.alrevio.taxi.driver.mvp.model.entity.EnumEntity;
import com.alrevio.taxi.driver.mvp.model.entity.MqttEntity;
import com.alrevio.taxi.driver.mvp.model.entity.OtherEntity;
import com.alrevio.taxi.driver.mvp.model.entity.RequestEntity;
import com.alrevio.taxi.driver.mvp.model.entity.ResponseEntity;
import com.alrevio.taxi.driver.mvp.model.entity.RideCancel;
import com.alrevio.taxi.driver.mvp.model.entity.SBOuter;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.simple.eventbus.Subscriber;

import retrofit2.Response;

@ActivityScope
public class ShowRidePresenter extends BasePresenter<ShowRideContract.Model, ShowRideContract.View> {

  @Inject
  RxErrorHandler mErrorHandler;
  @Inject
  AppManager mAppManager;
  @Inject
  ImageLoader mImageLoader;
  @Inject
  Application mApplication;
  @Inject
  Gson mGson;

  /**
   * Number of uploadRideLocate calls since the last forced status check; a rejected main or sub
   * status change also sets it back to 0.
   */
  private int uploadLocateTimes = 0;
  /**
   * Time in milliseconds of the last location upload that passed the 2-second throttle; starting
   * at 0 lets the first call through.
   */
  private long clickTime = 0;

  @Inject
  public ShowRidePresenter(ShowRideContract.Model model, ShowRideContract.View rootView) {
    super(model, rootView);
  }

  /**
   * Dispatches on message.what. The MQTT cases carry the ride id in arg1 and the JSON in obj; the
   * push cases carry the ride id inside the JSON.
   */
  @Subscriber
  @Override
  public void handleMessage(Message message) {
    switch (message.what){
      case EventBusTags.MQTT_RIDE_STATE:
        MqttEntity.RideStatus rideStateEntity = mGson.fromJson(message.obj.toString(), MqttEntity.RideStatus.class);
        // A cancelled or force-cancelled ride tells the view and drops that ride's MQTT topic, but
        // setRideStatus below still runs for every status, cancelled ones included.
        if (rideStateEntity.status == EnumEntity.RideState.cancelled) {
          mRootView.rideCancel(message.arg1);
          MqttClientUtil.unSubscribeTopic(MqttClientUtil.RIDE(message.arg1));
        } else if (rideStateEntity.status == EnumEntity.RideState.forcecancelled){
          mRootView.rideCancel(message.arg1);
          MqttClientUtil.unSubscribeTopic(MqttClientUtil.RIDE(message.arg1));
        }
        mRootView.setRideStatus(message.arg1, rideStateEntity.status);
        break;
      case EventBusTags.MQTT_SHORTCUT_STATE:
      case EventBusTags.MQTT_SUB_RIDE_STATE:
        // Shortcut and sub-ride updates share one payload type and unsubscribe from the
        // SHORTCUT_RIDE_STATE topic, not the RIDE topic.
        MqttEntity.ShortcutStatus status = mGson.fromJson(message.obj.toString(), MqttEntity.ShortcutStatus.class);
        // Unlike the RIDE_STATE case, a cancel here skips setRideStatus.
        if (status.isCancel) {
          mRootView.rideCancel(message.arg1);
          MqttClientUtil.unSubscribeTopic(MqttClientUtil.SHORTCUT_RIDE_STATE(message.arg1));
        } else {
          mRootView.setRideStatus(message.arg1, status.status);
        }
        break;
      case EventBusTags.RIDE_LOCATE:
        mRootView.locate();
        break;
      case EventBusTags.PUSH_RIDE_STATE:
        // Push payloads supply their own rideId; these cases unsubscribe from no topic.
        OtherEntity.AliPushRideState aliPushRideState =  mGson.fromJson(message.obj.toString(), OtherEntity.AliPushRideState.class);
        mRootView.setRideStatus(aliPushRideState.rideId, aliPushRideState.state);
        break;
      case EventBusTags.PUSH_RIDE_CANCEL:
        OtherEntity.AliPushRideCancel aliPushRideCancel = mGson.fromJson(message.obj.toString(), OtherEntity.AliPushRideCancel.class);
        mRootView.rideCancel(aliPushRideCancel.rideId);
        break;
    }
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Cleared after super.onDestroy(), so any callback that arrives later and reads these fields
    // gets null.
    this.mErrorHandler = null;
    this.mAppManager = null;
    this.mImageLoader = null;
    this.mApplication = null;
  }

  /**
   * The token is read first, but for sub rides the method returns before any request is sent.
   */
  public void checkRideStatus(long rideId){
    String token = "Bearer " + MMKVUtil.getInstance("account").getString("token");
    if(isSub()){
      return;
    }
    handleWithObservable(mModel.checkRideState(token, rideId)).subscribe(new ErrorHandleSubscriber<ResponseEntity.RideStateResponseEntity>(mErrorHandler) {
      @Override
      public void onNext(ResponseEntity.RideStateResponseEntity response) {
        //已取消状态
        if (response.state == EnumEntity.RideState.cancelled || response.state == EnumEntity.RideState.forcecancelled) {
          mRootView.setRideStatus(rideId, response.state);
        } else { //非取消状态,处理
          // For states other than cancelled, the view gets the rideState field, not state.
          mRootView.setRideStatus(rideId, response.rideState);
        }
      }

      @Override
      public void onError(Throwable t) {
        super.onError(t);
      }
    });
  }

  /**
   * On success the view is given the requested status. When the server rejects the change, the
   * counter resets and checkRideStatus re-fetches the real state, but checkRideStatus sends
   * nothing while isSub() is true.
   */
  public void changeRideStatus(long rideId, EnumEntity.RideState status) {

    String token = "Bearer " + MMKVUtil.getInstance("account").getString("token");
    if (isSub()) { //副单流程
      RequestEntity.SubRideState subRideState = new RequestEntity.SubRideState();
      // The sub-ride request sends the same address as both locateName and locatePlaceName.
      subRideState.point = new OtherEntity.Point(NetDriverLocationService.getInstance().getLatLng());
      subRideState.state = status.name();
      subRideState.locateName = NetDriverLocationService.getInstance().getAddress();
      subRideState.locatePlaceName = NetDriverLocationService.getInstance().getAddress();
      handleWithObservable(mModel.subRideStateChange(token, rideId, subRideState)).subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
        @Override
        public void onNext(BaseResponse response) {
          if (response.isSuccess()) {
            mRootView.setRideStatus(rideId, status);
          } else {
            uploadLocateTimes = 0;
            checkRideStatus(rideId);
          }
        }

        @Override
        public void onError(Throwable t) {
          super.onError(t);
        }
      });
    } else { //主单流程
      RequestEntity.PutRideItemRequestEntity requestEntity = new RequestEntity.PutRideItemRequestEntity();
      requestEntity.point = new OtherEntity.Point();
      requestEntity.ride = new RequestEntity.PutRideItemRequestEntity.Ride();
      // Main-ride coordinates are read straight from the service's fields. The address goes into
      // originName only for started and into destinationName only for ended, so other states send
      // no place name.
      requestEntity.point.latitude = NetDriverLocationService.getInstance().latitude;
      requestEntity.point.longitude = NetDriverLocationService.getInstance().longitude;
      if (status == EnumEntity.RideState.started) {
        requestEntity.ride.originName = NetDriverLocationService.getInstance().getAddress();
      } else if (status == EnumEntity.RideState.ended) {
        requestEntity.ride.destinationName = NetDriverLocationService.getInstance().getAddress();
      }
      requestEntity.ride.state = status;
      requestEntity.ride.id = rideId;
      handleWithObservable(mModel.changeRideState(token, rideId, requestEntity)).subscribe(new ErrorHandleSubscriber<Response<Void>>(mErrorHandler) {
        @Override
        public void onNext(Response<Void> voidResponse) {
          // Only exactly 200 counts as success: a 204 reply still goes to the re-check branch.
          if (voidResponse.code() == 200) {
            mRootView.setRideStatus(rideId, status);
          } else {
            uploadLocateTimes = 0;
            checkRideStatus(rideId);
          }
        }

        @Override
        public void onError(Throwable t) {
          // The error is first mapped to a Message. Only when what is 4004 is it handled here:
          // arg1 406 resets the counter and re-checks, while 400, 401, 403 and any other arg1 are
          // dropped without calling the default error handler.
          Message message = LocalUtil.handleWithThrowableWithMessage(t);
          if(message.what != 4004) {
            super.onError(t);
          } else {
            switch (message.arg1){
              case 400:
                break;
              case 406:
                uploadLocateTimes = 0;
                checkRideStatus(rideId);
                break;
              case 401:
                break;
              case 403:
                break;
            }
          }
        }
      });
    }
  }

  /**
   * Always sends the shortcut request shape, whatever isSub() returns. The view is updated only on
   * 200, and on failure there is no re-check and the counter is left alone.
   */
  public void changeShortcutRideState(long rideId, EnumEntity.RideState status) {
    String token = "Bearer " + MMKVUtil.getInstance("account").getString("token");
    RequestEntity.PutShortcutRideItemRequestEntity requestEntity = new RequestEntity.PutShortcutRideItemRequestEntity();
    requestEntity.point = new OtherEntity.Point();
    requestEntity.point.latitude = NetDriverLocationService.getInstance().latitude;
    requestEntity.point.longitude = NetDriverLocationService.getInstance().longitude;
    requestEntity.locateName = NetDriverLocationService.getInstance().getAddress();
    requestEntity.locatePlaceName = NetDriverLocationService.getInstance().getAddress();
    requestEntity.rideId = rideId;
    requestEntity.state = status;
    handleWithObservable(mModel.changeRideState(token, rideId, requestEntity)).subscribe(new ErrorHandleSubscriber<Response<Void>>(mErrorHandler) {
      @Override
      public void onNext(Response<Void> response) {
        if (status == EnumEntity.RideState.inarea) {

        }
        if (response.code() == 200) {
          mRootView.setRideStatus(rideId, status);
        }
      }

      @Override
      public void onError(Throwable t) {
        if (status == EnumEntity.RideState.inarea) {

        }
        // As in changeRideStatus, any error mapped to what 4004 is swallowed here, whatever its
        // arg1, so the user sees nothing.
        Message message = LocalUtil.handleWithThrowableWithMessage(t);
        if(message.what != 4004) {
          super.onError(t);
        } else {
          switch (message.arg1){
            case 400:

              break;
            case 406:
              if (status == EnumEntity.RideState.inarea) {

              }
              break;
            case 401:
              break;
            case 403:
              break;
          }
        }
      }
    });
  }

  /**
   * Closes the view on any response; the response body isn't checked.
   */
  public void cancelSimpleRide(long rideId){
    String token = "Bearer " + MMKVUtil.getInstance("account").getString("token");
    handleWithObservable(mModel.cancelSimpleRide(token, rideId)).subscribe(new ErrorHandleSubscriber<BaseResponse<ResponseEntity.Cancel>>(mErrorHandler) {
      @Override
      public void onNext(BaseResponse<ResponseEntity.Cancel> baseResponse) {
        mRootView.killMyself();
      }
    });
  }

  public void cancelRide(long rideId){
    String token = "Bearer " + MMKVUtil.getInstance("account").getString("token");
    // Sends the driver's current position as the request body. A violate of none means a plain
    // success; any other value hands the whole RideCancel to the view.
    handleWithObservable(mModel.cancelRide(token, rideId, LocalUtil.makeRideBody(NetDriverLocationService.getInstance().getLatLng()))).subscribe(new ErrorHandleSubscriber<RideCancel>(mErrorHandler) {
      @Override
      public void onNext(RideCancel response) {
        mRootView.hideLoading();
        if(response.violate == EnumEntity.CancelViolate.none){
          mRootView.cancelSuccess();
        }else{
          mRootView.cancelPop(response);
        }
      }

      @Override
      public void onError(Throwable t) {
        //handleWithThrowable 返回 true 时按取消成功处理
        if(LocalUtil.handleWithThrowable(t)){
          mRootView.hideLoading();
          mRootView.cancelSuccess();
        }else {
          super.onError(t);
        }
      }
    });
  }

  /**
   * The RideCancel is sent back as the request body. Only a 200 reply hides loading and reports
   * success; any other code leaves the view as it is.
   */
  public void forceCancelRide(RideCancel log){
    String token = "Bearer " + MMKVUtil.getInstance("account").getString("token");
    handleWithObservable(mModel.forceCancelRide(token, log)).subscribe(new ErrorHandleSubscriber<Response<Void>>(mErrorHandler) {
      @Override
      public void onNext(Response<Void> voidResponse) {
        if(voidResponse.code() == 200){
          mRootView.hideLoading();
          mRootView.cancelSuccess();
        }
      }

      @Override
      public void onError(Throwable t) {
        super.onError(t);
      }
    });
  }

  public void cancelJudge(long rideId, long rideCount){
    String token = "Bearer " + MMKVUtil.getInstance("account").getString("token");
    // The model takes rideCount before rideId, the reverse of this method's parameters.
    handleWithObservable(mModel.cancelAppointJudge(token, rideCount, rideId)).subscribe(new ErrorHandleSubscriber<BaseResponse<SBOuter.CancelRuleSBOuter>>(mErrorHandler) {
      @Override
      public void onNext(BaseResponse<SBOuter.CancelRuleSBOuter> cancelRuleSBOuterBaseResponse) {
        if(cancelRuleSBOuterBaseResponse.isSuccess()){
          mRootView.cancelJudgePop(cancelRuleSBOuterBaseResponse.getData().rule);
        }else{
          mRootView.showMessage(cancelRuleSBOuterBaseResponse.getMsg());
        }
      }

      @Override
      public void onError(Throwable t) {
        super.onError(t);
      }
    });
  }

  public void cancelAppoint(long rideCount){
    String token = "Bearer " + MMKVUtil.getInstance("account").getString("token");
    // Shows the server message and closes the view whether or not the response reports success.
    handleWithObservable(mModel.appointCancel(token, rideCount)).subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
      @Override
      public void onNext(BaseResponse baseResponse) {
        mRootView.showMessage(baseResponse.getMsg());
        mRootView.killMyself();
      }

      @Override
      public void onError(Throwable t) {
        super.onError(t);
      }
    });
  }

  //子支付调起
  private void subPayInit(long rideCount){
    String token = "Bearer " + MMKVUtil.getInstance("account").getString("token");
    RequestEntity.SubRidePayment rideRequest = new RequestEntity.SubRidePayment();
    rideRequest.rideId = rideCount;
    // Subscribes with no callbacks, so no result of this request reaches the view.
    handleWithObservableInIo(mModel.subPayInit(token, rideRequest)).subscribe();
  }

  public void uploadRideLocate(long rideCount){
    //2秒限流
    long clickTime = System.currentTimeMillis();
    // The throttle only limits the upload; the counter below advances on every call, sent or
    // skipped.
    if(clickTime - this.clickTime >= 2000){
      this.clickTime = clickTime;
      LocalUtil.upLoadTaxiLocateRide(NetDriverLocationService.getInstance().getLatLng(), rideCount);
    }

    // Starting from 0, calls 1 to 7 raise the counter to 7 and call 8 runs the check and resets
    // it, so a check can happen once every eight calls.
    if(uploadLocateTimes >= 7){
      // A missing key reads as "device_offline", so when no auto state is stored the status check
      // runs.
      String status = MMKVUtil.getInstance("auto").getString("auto_state", "device_offline");
      if("device_offline".equals(status)){
        checkRideStatus(rideCount);
      }
      uploadLocateTimes = 0;
    }else{
      uploadLocateTimes += 1;
    }
  }

  public void uploadSimpleRideLocate(long rideCount){
    // No throttle and no counter here, unlike uploadRideLocate.
    LocalUtil.uploadTaxiLocateSimpleRide(NetDriverLocationService.getInstance().getLatLng(), rideCount);
  }

  public double getDistance(LatLng end){
    double distance = LocalUtil.getDistance(NetDriverLocationService.getInstance().getLatLng(), end);
    // Scales LocalUtil's result by 1000, e.g. 1.25 becomes 1250.0.
    distance *= 1000;
    return distance;
  }
}
