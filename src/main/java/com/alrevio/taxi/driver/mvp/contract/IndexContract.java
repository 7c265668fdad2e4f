/*
 * Contract for the main driver screen. The model covers rides, rules, driver and sub-driver info,
 * messages, menus, score, ads, taxi availability, red packets and top messages, and all but one
 * call take a token. The view provides matching setters, paging state, navigation launches and
 * reward animations. Model calls return three shapes: Response<Void>, BaseResponse wrappers or
 * bare entities, so each result must be unwrapped in its own way.
 */
package com.alrevio.taxi.driver.mvp.contract;

import android.app.Activity;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.alrevio.taxi.driver.base.BaseIView;
import com.alrevio.taxi.driver.mvp.model.entity.BaseResponse;
import com.alrevio.taxi.driver.mvp.model.entity.MainMenu;
import com.alrevio.taxi.driver.mvp.model.entity.MessageItem;
import com.alrevio.taxi.driver.mvp.model.entity.ResponseEntity;
import com.alrevio.taxi.driver.mvp.model.entity.SBOuter;
import com.alrevio.taxi.driver.mvp.model.entity.TopMessage;
import com.alrevio.taxi.driver.mvp.model.entity.TopMessagePop;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.Response;

public interface IndexContract {
    //对于经常使用的关于UI的方法可以定义到BaseIView.java中,如显示隐藏进度条
    interface View extends IView, BaseIView {
        void setViewData(ResponseEntity.DriverResponseEntity data);

        void setRefreshing(boolean refresh);

        void startLoadMore();

        void endLoadMore();

        void setIsLoadingAll(boolean isLoadingAll);

        void launchIntentToAppoint();

        void launchIntentToOtherAppoint();

        void launchIntentToReward();

        void launchIntentToRebate(String driverId);

        void startGetRide();

        void stopGetRide();

        /**
         * Receives the score handle rate already as a String, so any number formatting happens
         * before this call.
         */
        void setScore(String scoreHandleRate);

        void setMenus(List<MainMenu> menu);

        void setAdBanner(List<ResponseEntity.AdResponseEntity> ad);

        void setTaxiAvailable(boolean b);

        void launchIntentToH5(String url);

        /**
         * The red packet id arrives here as a String, while the model's openRedPacket takes a
         * long, so any path from one to the other needs a conversion.
         */
        void openRedPacket(String redPacketId);

        void showLoading(int loadType);

        void showRedPacketAnimation(String redAmount);

        void showRewardAnimation(String rewardAmount);

        void showRebateAnimation(String rebateAmount);

        void setTopMessage(List<TopMessage> messages);

        void showMessageGroup(boolean exist);

        void showPeakRideRewardPop(TopMessagePop pop, boolean more);

        Activity getActivity();

        void showSomeoneInService();
    }

    interface Model extends IModel {
        Observable<BaseResponse<SBOuter.RideSBOuter>> getCurrentRides(String token);

        Observable<BaseResponse<SBOuter.SimpleRideSBOuter>> getCurrentShortcutRides(String token);

        /**
         * Takes no token, unlike every other call in this Model.
         */
        Observable<ResponseEntity.RuleResponseEntity> getCommonRules();

        /**
         * Response<Void> gives only the HTTP status and headers, with no body to parse.
         * startGetRide, stopGetRide and openRedPacket share this form.
         */
        Observable<Response<Void>> startGetRide(String token);

        Observable<Response<Void>> stopGetRide(String token);

        /**
         * Returns the entity directly instead of wrapped in BaseResponse, as getCommonRules,
         * getIndexAd and getTaxiAvailable also do.
         */
        Observable<ResponseEntity.DriverResponseEntity> getDriverInfo(String token, long driverId);

        Observable<BaseResponse> startGetSub(String token);

        Observable<BaseResponse> stopGetSub(String token);

        Observable<BaseResponse<ResponseEntity.SubDriverInfo>> subDriverInfo(String token);

        Observable<BaseResponse<ResponseEntity.SubRideDetail>> subCurrentRide(String token);

        Observable<BaseResponse<List<MessageItem>>> getMessages(String token);

        /**
         * Overload of getMessages that adds an offset message id, a limit and a saveToLocal flag.
         * The shorter overload passes none of these, so its paging is left to the Model
         * implementation.
         */
        Observable<BaseResponse<List<MessageItem>>> getMessages(String token, long offsetMessageId, int limit, boolean saveToLocal);

        Observable<BaseResponse<MessageItem>> getMessageById(String token, long messageId);

        Observable<BaseResponse> readMessage(String token, long messageId);

        Observable<BaseResponse<ResponseEntity.MainMenuList>> driverMenu(String token);

        Observable<BaseResponse<ResponseEntity.DriverScore>> driverScore(String token);

        /**
         * Takes the same token, lang and positionCode inputs as getIndexAd but returns a
         * BaseResponse-wrapped carousel, where getIndexAd returns a bare list.
         */
        Observable<BaseResponse<SBOuter.CarouselAdSBOuter>> getCarouselAd(String token, String lang, String positionCode);

        Observable<List<ResponseEntity.AdResponseEntity>> getIndexAd(String token, String lang, String positionCode);

        Observable<ResponseEntity.TaxiAvailableResponseEntity> getTaxiAvailable(String token);

        /**
         * Takes the red packet id as a long, unlike the String that the view's openRedPacket
         * receives.
         */
        Observable<Response<Void>> openRedPacket(String token, long redPacketId);

        Observable<BaseResponse<List<TopMessage>>> getTopMessage(String token);

        Observable<BaseResponse<TopMessagePop>> getTopMessageDetail(String token);
    }
}
