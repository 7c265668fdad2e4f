/*
 * Declares the driver app's HTTP API as a Retrofit interface. Each method maps one server endpoint
 * to an RxJava Observable, and Retrofit builds the implementation from the annotations. Most calls
 * take the session token as the Authorization header value, and the caller supplies it on every
 * call. Responses come in three shapes: a BaseResponse wrapper, a bare entity or list, or
 * Response<Void> when only the status code and headers matter. With an RxJava call adapter nothing
 * is sent until subscription, and each new subscription sends the request again. Path prefixes
 * (ride, v1/ride/taxi, simple_call, designated_call, appointment) group related calls, and
 * operations such as state change, location, cancel and dial appear once per prefix.
 */
package com.alrevio.taxi.driver.mvp.model.api.service;

import com.alrevio.taxi.driver.mvp.model.entity.Apply;
import com.alrevio.taxi.driver.mvp.model.entity.BaseResponse;
import com.alrevio.taxi.driver.mvp.model.entity.CancelReason;
import com.alrevio.taxi.driver.mvp.model.entity.MessageItem;
import com.alrevio.taxi.driver.mvp.model.entity.Order;
import com.alrevio.taxi.driver.mvp.model.entity.OtherEntity;
import com.alrevio.taxi.driver.mvp.model.entity.Rebate;
import com.alrevio.taxi.driver.mvp.model.entity.RebateRule;
import com.alrevio.taxi.driver.mvp.model.entity.RequestEntity;
import com.alrevio.taxi.driver.mvp.model.entity.ResponseEntity;
import com.alrevio.taxi.driver.mvp.model.entity.Ride;
import com.alrevio.taxi.driver.mvp.model.entity.RideCancel;
import com.alrevio.taxi.driver.mvp.model.entity.SBOuter;
import com.alrevio.taxi.driver.mvp.model.entity.Share;
import com.alrevio.taxi.driver.mvp.model.entity.TopMessage;
import com.alrevio.taxi.driver.mvp.model.entity.TopMessagePop;
import com.alrevio.taxi.driver.mvp.model.entity.WarmUpAutoRide;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Common Api
 */

public interface CommonService {
    /**
     * Sends the login entity as the JSON body through the installed converter. It carries no
     * Authorization header, so it can run before any token is held.
     */
    @POST("account/driver/signin/encryption")
    Observable<BaseResponse<ResponseEntity.LoginResponseEntity>> login(@Body RequestEntity.LoginRequestEntity jsonObject);

    /**
     * The number goes in the query string even though this is a POST. A null number makes Retrofit
     * omit the parameter. With Response<Void>, success is read from the status code, not from a
     * body.
     */
    @POST("account/sms")
    Observable<Response<Void>> sendSMS(@Query("mobileNumber") String mobileNumber);

    /**
     * The result is a bare entity rather than a BaseResponse, so there is no wrapper status to
     * check. A non-2xx reply reaches the subscriber as an HttpException through onError.
     */
    @GET("driver/service")
    Observable<ResponseEntity.TaxiAvailableResponseEntity> getTaxiAvailable(@Header("Authorization") String token);

    @GET("driver/bank")
    Observable<ResponseEntity.BankCardResponseEntity> getBankCard(@Header("Authorization") String token);

    @POST("driver/serve")
    Observable<Response<Void>> startGetRide(@Header("Authorization") String token);

    /**
     * Counterpart of startGetRide with the same shape: an empty POST body and a status-only
     * result.
     */
    @POST("driver/offduty")
    Observable<Response<Void>> stopGetRide(@Header("Authorization") String token);

    /**
     * Unlike getTaxiAvailable, this result is wrapped in BaseResponse, so callers unwrap the
     * DriverState from the wrapper.
     */
    @GET("driver/state")
    Observable<BaseResponse<ResponseEntity.DriverState>> getDriverState(@Header("Authorization") String token);

    /**
     * The Java parameter is named month but is sent under the query key "date". A null value drops
     * the key from the URL.
     */
    @GET("reward/list")
    Observable<List<ResponseEntity.RewardResponseEntity>> getRewardList(@Header("Authorization") String token, @Query("date") String month);

    @GET("reward/announcement")
    Observable<List<ResponseEntity.RewardNewsResponseEntity>> getRewardNews(@Header("Authorization") String token);

    @PUT("driver/device")
    Observable<Response<Void>> uploadDeviceInfo(@Header("Authorization") String token, @Query("device") String device);

    /**
     * The trailing slash in "ride/" is kept, so the request path ends in a slash. Both page and
     * size are primitives, so they are always present in the query.
     */
    @GET("ride/")
    Observable<ResponseEntity.RideResponseEntity> getRideList(@Header("Authorization") String token, @Query("page") int page, @Query("size") int size);

    @GET("general/contact/driver")
    Observable<ResponseEntity.DriverContactResponseEntity> getDriverContact(@Header("Authorization") String token);

    /**
     * Fetches the taxi rides currently held by the driver. Shortcut rides come from the
     * simple_call counterpart on the next endpoint.
     */
    @GET("v1/ride/taxi/current/driver")
    Observable<BaseResponse<SBOuter.RideSBOuter>> getCurrentRides(@Header("Authorization") String token);

    @GET("simple_call/driver/current/ride")
    Observable<BaseResponse<SBOuter.SimpleRideSBOuter>> getCurrentShortcutRides(@Header("Authorization") String token);

    /**
     * The long id is converted with toString into the path segment. Because it is a primitive, the
     * substitution cannot receive null.
     */
    @POST("simple_call/driver/grab/appointment/{simpleCallId}")
    Observable<BaseResponse<Ride>> callTaxiGrabPhoneAppoint(@Header("Authorization") String token,
                                                            @Path("simpleCallId") long simpleCallId,
                                                            @Body RequestEntity.SimpleCallTaxiGrab simpleCallTaxiGrab);

    /**
     * The driver id fills the {driverId} segment, and the response comes back as an unwrapped
     * entity.
     */
    @GET("driver/{driverId}")
    Observable<ResponseEntity.DriverResponseEntity> getDriverInfo(@Header("Authorization") String token, @Path("driverId") long driverId);

    /**
     * Posts to the same path with the same body type as payInit, so the two calls send identical
     * requests and differ only in their method name.
     */
    @POST("payment/init/paid")
    Observable<Order> payInitCash(@Header("Authorization") String token, @Body RequestEntity.PayInitRequestEntity payInitRequestEntity);

    @POST("payment/init/paid")
    Observable<Order> payInit(@Header("Authorization") String token, @Body RequestEntity.PayInitRequestEntity payInitRequestEntity);

    /**
     * Shares its body type with frequentLocation. Only the path separates the general report from
     * the frequent one.
     */
    @POST("locate/general")
    Observable<Response<Void>> generalLocation(@Header("Authorization") String token, @Body RequestEntity.TaxiLocationRequestEntity taxiLocationRequestEntity);

    /**
     * Uses the same TaxiLocationRequestEntity as generalLocation, posted to the frequent-location
     * path.
     */
    @POST("locate/frequent")
    Observable<Response<Void>> frequentLocation(@Header("Authorization") String token, @Body RequestEntity.TaxiLocationRequestEntity taxiLocationRequestEntity);

    /**
     * The ride id goes in the path and the driver's position goes in the body. The reply is a bare
     * RideCancel, the same type that forceCancelRide posts.
     */
    @POST("ride/{rideId}/cancel")
    Observable<RideCancel> cancelRide(@Header("Authorization") String token, @Path("rideId") long rideId, @Body RequestEntity.LatLngPointRequestEntity point);

    /**
     * Returns the list of selectable reasons inside BaseResponse. The chosen one can then be
     * posted through saveCancelReason.
     */
    @GET("simple_call/driver/ride/cancel/reason/option")
    Observable<BaseResponse<List<CancelReason>>> cancelReasonOption(@Header("Authorization") String token);

    /**
     * The raw BaseResponse has no type argument, so any payload it carries is untyped to the
     * caller.
     */
    @POST("simple_call/driver/ride/cancel/reason/log")
    Observable<BaseResponse> saveCancelReason(@Header("Authorization") String token, @Body RequestEntity.CancelReason cancelReason);

    /**
     * The ride id goes in the path and the driver's point goes in the body. The reply wraps the
     * updated Ride.
     */
    @POST("appointment/driver/{rideId}")
    Observable<BaseResponse<Ride>> startAppoint(@Header("Authorization") String token,
                                                @Path("rideId") long rideId,
                                                @Body OtherEntity.Point point);

    /**
     * The phone-appointment variant carries everything in its body and has no path id, unlike
     * startAppoint.
     */
    @POST("simple_call/driver/ride/appointment/ready")
    Observable<BaseResponse<Ride>> startAppointPhone(@Header("Authorization") String token,
                                                     @Body RequestEntity.StartAppointPhone startAppointPhone);

    /**
     * Same shape as callTaxiGrabPhoneAppoint but posts to the non-appointment grab path.
     */
    @POST("simple_call/driver/grab/{simpleCallId}")
    Observable<BaseResponse<Ride>> callTaxiGrabShortcut(@Header("Authorization") String token,
                                                        @Path("simpleCallId") long simpleCallId,
                                                        @Body RequestEntity.SimpleCallTaxiGrab request);

    /**
     * Both ids are sent as query parameters on a GET. The wrapped CancelRuleSBOuter carries the
     * server's judgement for that appointment.
     */
    @GET("appointment/driver/cancellation/judge")
    Observable<BaseResponse<SBOuter.CancelRuleSBOuter>> cancelAppointJudge(@Header("Authorization") String token,
                                                                           @Query("appointId") long appointId,
                                                                           @Query("rideId") long rideId);

    @POST("ride/driver/{rideId}/cancellation")
    Observable<BaseResponse> appointCancel(@Header("Authorization") String token, @Path("rideId") long rideId);

    /**
     * Uses POST to read an appointment, with no body. The id fills the {appointmentId} segment.
     */
    @POST("appointment/{appointmentId}")
    Observable<BaseResponse<SBOuter.ShowRideRideSBOuter>> getAppoint(@Header("Authorization") String token,
                                                                     @Path("appointmentId") long appointmentId);

    /**
     * The paging and filter request travels in the body. The unpaid variant on the next endpoint
     * takes no body at all.
     */
    @POST("v1/ride/taxi/driver/list")
    Observable<BaseResponse<SBOuter.RideListRebuild>> rideTaxiDriverList(@Header("Authorization") String header,
                                                                         @Body RequestEntity.RideList request);

    /**
     * Returns the same RideListRebuild shape as rideTaxiDriverList, limited by the path to unpaid
     * rides.
     */
    @GET("v1/ride/taxi/driver/list/unpaid")
    Observable<BaseResponse<SBOuter.RideListRebuild>> rideTaxiDriverListUnpaid(@Header("Authorization") String header);

    @GET("simple_call/driver/ride/{rideId}/detail")
    Observable<BaseResponse<Ride>> getSimpleRide(@Header("Authorization") String token,
                                                 @Path("rideId") long rideId);

    /**
     * Returns an unwrapped state entity for one ride, so HTTP failures surface only as errors on
     * the Observable.
     */
    @GET("ride/{rideId}/state")
    Observable<ResponseEntity.RideStateResponseEntity> checkRideState(@Header("Authorization") String token,
                                                                      @Path("rideId") long rideId);

    /**
     * Has no Authorization header, so it can be called before login. Null query values are left
     * out of the URL.
     */
    @GET("ad/show")
    Observable<List<ResponseEntity.AdResponseEntity>> getAd(@Query("app") String app,
                                                            @Query("adCode") String adCode,
                                                            @Query("locate") String locate);

    /**
     * The v1 bank endpoint returns a list wrapped in BaseResponse, while getBankCard returns a
     * single unwrapped entity.
     */
    @GET("v1/driver/bank")
    Observable<BaseResponse<ResponseEntity.BankCardListResponseEntity>> driverBank(@Header("Authorization") String token);

    /**
     * The SMS-style code travels in its own Verification-Code header next to the token. Retrofit
     * skips a header whose value is null.
     */
    @POST("v1/driver/bank/add")
    Observable<BaseResponse> driverBankAdd(@Header("Authorization") String token,
                                           @Header("Verification-Code") String code,
                                           @Body RequestEntity.DriverBankAdd data);

    /**
     * A DELETE without a body. The bank id fills the path, and the verification code goes in a
     * header, as in driverBankAdd.
     */
    @DELETE("v1/driver/bank/{bankId}/delete")
    Observable<BaseResponse> driverBankIdDelete(@Header("Authorization") String token,
                                                @Header("Verification-Code") String code,
                                                @Path("bankId") long id);

    @GET("v1/driver/menu")
    Observable<BaseResponse<ResponseEntity.MainMenuList>> driverMenu(@Header("Authorization") String token);

    @GET("v1/driver/auto_grab/state")
    Observable<BaseResponse<ResponseEntity.AutoGrabState>> driverAutoGrabState(@Header("Authorization") String token);

    /**
     * Posts the grab request and returns the resulting Ride wrapped in BaseResponse.
     */
    @POST("v1/call/taxi/grab")
    Observable<BaseResponse<Ride>> callTaxiGrab(@Header("Authorization") String token,@Body RequestEntity.CallTaxiGrab callTaxiGrab);

    @GET("v1/driver/threshold")
    Observable<BaseResponse<WarmUpAutoRide>> driverThreshold(@Header("Authorization") String token);

    @GET("v1/driver/auto/device/online")
    Observable<BaseResponse<ResponseEntity.AutoDeviceOnline>> autoDeviceOnline(@Header("Authorization") String token);

    @POST("v1/driver/auto/logout")
    Observable<BaseResponse> autoLogout(@Header("Authorization") String token);

    /**
     * The leading slash makes Retrofit resolve this path from the host root, dropping any path
     * segment contained in the base URL.
     */
    @GET("/v1/driver/notify/unread")
    Observable<BaseResponse<ResponseEntity.NotifyUnread>> driverNotifyUnread(@Header("Authorization") String token);

    @GET("v1/driver/rule")
    Observable<BaseResponse<ResponseEntity.DriverRule>> getDriverRule(@Header("Authorization") String token);

    /**
     * A PUT with no body, so an empty body is sent. The reply carries the DriverScore.
     */
    @PUT("v1/driver/score")
    Observable<BaseResponse<ResponseEntity.DriverScore>> driverScore(@Header("Authorization") String token);

    @GET("v1/driver/open/redpacket")
    Observable<BaseResponse<ResponseEntity.OpenAllRedPacket>> driverOpenRedpacket(@Header("Authorization") String token);

    //司机身份核实
    @POST("driver/information/verify")
    Observable<BaseResponse> changeInfo(@Header("Authorization") String token,@Body RequestEntity.ChangeInfoRequestEntity changeInfoRequestEntity);

    /**
     * Returns the wrapped balance for the driver identified by the token.
     */
    @GET("v1/driver/balance")
    Observable<BaseResponse<ResponseEntity.DriverBalance>> driverBalance(@Header("Authorization") String token);

    //司机全部流水接口
    @POST("driver/flow")
    Observable<BaseResponse<ResponseEntity.FlowBundle>> getFlowList(@Header("Authorization") String header, @Body HashMap body);

    //申请提现
    @POST("v1/driver/cash/order")
    Observable<BaseResponse<ResponseEntity.FlowBundle>> getCashOrder(@Header("Authorization") String header, @Body HashMap body);

    //司机体现账户修改
    @POST("v1/driver/bank/{bankId}/update")
    Observable<BaseResponse> driverBankIdUpdate(@Header("Authorization")String header, @Header("Verification-Code") String verificationCode, @Path("bankId") long driverBankInfoId,@Body RequestEntity.DriverBankAdd driverBankAdd);

    //司机提现列表
    @POST("v1/driver/withdraw/list")
    Observable<BaseResponse<ResponseEntity.WithdrawResponseEntity>> getWithdrawList(@Header("Authorization") String token, @Body RequestEntity.WithdrawList ps);

    //司机体现
    @POST("driver/withdraw")
    Observable<ResponseEntity.WithDrawItemResponseEntity> applyMoney(@Header("Authorization") String header, @Query("amount") String amount);

    //司机工作时长
    @POST("v1/driver/time")
    Observable<BaseResponse> driverTime(@Header("Authorization") String header,@Body RequestEntity.DriverWorkingState driverWorkingState);

    //司机出租车保护电话
    @GET("v1/ride/taxi/{rideId}/dial")
    Observable<BaseResponse<ResponseEntity.ProtectDial>> rideTaxiDial(@Header("Authorization") String token,
                                                                      @Path("rideId") long rideId,
                                                                      @Query("isSubstitute") boolean isSubstitute);

    /**
     * Has no body, so an empty POST is sent. The ride id in the path selects the call binding.
     */
    @POST("simple_call/call/{rideId}/bind")
    Observable<BaseResponse<ResponseEntity.SimpleCallProtectDial>> simpleRideTaxiDial(@Header("Authorization") String token,
                                                                                      @Path("rideId") long rideId);

    /**
     * Sends no Authorization header. Only the body identifies the ride.
     */
    @POST("simple_call/general/ride/dial")
    Observable<BaseResponse> simpleCallRideDial(@Body RequestEntity.SimpleCallRideDial simpleCallRideDial);

    /**
     * The ride id travels inside the rollback body, whereas rideTaxiStateRollback puts it in the
     * path.
     */
    @PUT("simple_call/driver/ride/state/rollback")
    Observable<BaseResponse<Ride>> simpleRideTaxiStateRollback(@Header("Authorization") String header,
                                                                  @Body RequestEntity.SimpleRideStateRollback rollback);

    @GET("v1/driver/remind/time/rule")
    Observable<BaseResponse<ResponseEntity.RemindTimeZone>> driverRemindTimeRule(@Header("Authorization") String header);

    //获取打车页显示的司机接单和完成的数目
    @GET("v1/ride/taxi/driver/count")
    Observable<BaseResponse<ResponseEntity.ProfileDriverCount>> driverCount(@Header("Authorization") String header);

    /**
     * Takes the same CallTaxiGrab body as callTaxiGrab but returns an EndTimeGap instead of a
     * Ride.
     */
    @POST("v1/call/taxi/grab/realtime")
    Observable<BaseResponse<ResponseEntity.EndTimeGap>> callTaxiGrabRealtime(@Header("Authorization") String token, @Body RequestEntity.CallTaxiGrab request);

    /**
     * The reply is a plain list of RideListItem inside BaseResponse, not a paged wrapper object.
     */
    @POST("simple_call/driver/ride")
    Observable<BaseResponse<List<ResponseEntity.RideListItem>>> simpleRideList(@Header("Authorization") String token, @Body RequestEntity.SimpleRideList request);

    //能否显示自动接单的对话框
    @GET("v1/driver/feature/threshold")
    Observable<BaseResponse<WarmUpAutoRide>> driverFeatureThreshold(@Header("Authorization") String header);

    /**
     * The same path as the overload below, but with no query parameters.
     */
    @GET("driver/message")
    Observable<BaseResponse<List<MessageItem>>> getMessages(@Header("Authorization") String token);

    /**
     * An overload of the plain fetch that adds a cursor (messageId), a page size and a refresh
     * flag. Each one is a primitive, so each one is always sent.
     */
    @GET("driver/message")
    Observable<BaseResponse<List<MessageItem>>> getMessages(@Header("Authorization") String header,
                                                            @Query("messageId") long messageId,
                                                            @Query("limit") int limit,
                                                            @Query("isRefresh") boolean isRefresh);

    /**
     * Fetches one message by the id placed in the path.
     */
    @GET("driver/message/{messageId}")
    Observable<BaseResponse<MessageItem>> getMessageById(@Header("Authorization") String token,
                                                         @Path("messageId") long messageId);

    @PUT("driver/message/read")
    Observable<BaseResponse> readMessage(@Header("Authorization") String token, @Query("messageId") long messageId);

    /**
     * Returns the broadcast list. The detail for the pop-up comes from getTopMessageDetail with
     * the same token.
     */
    @GET("driver/message/broadcast")
    Observable<BaseResponse<List<TopMessage>>> getTopMessage(@Header("Authorization") String header);

    /**
     * The leading slash resolves against the host root rather than the base URL's path, as for the
     * other /marketing calls.
     */
    @GET("/marketing/member/driver/rule")
    Observable<BaseResponse<SBOuter.RebateRuleSBOuter>> getDriverRebateRule(@Header("Authorization") String token);

    @GET("driver/message/broadcast/detail")
    Observable<BaseResponse<TopMessagePop>> getTopMessageDetail(@Header("Authorization") String header);

    //修改密码
    @PUT("driver/password")
    Observable<Response<Void>> resetPassword(@Header("Authorization") String token, @Header("Verification-Code") String code, @Body RequestEntity.PasswordRequestEntity passwordRequest);

    /**
     * Posts the driver's state change for the designated_call service.
     */
    @POST("designated_call/driver/state")
    Observable<BaseResponse> subDuty(@Header("Authorization") String header,  @Body RequestEntity.SubDuty jsonObject);

    /**
     * The order id fills the path, and the new payment choice goes in the body.
     */
    @POST("driver/payment/{orderId}")
    Observable<Response<Void>> resetPayment(@Header("Authorization") String header, @Path("orderId") long orderId, @Body RequestEntity.PaymentRequestEntity paymentRequest);

    /**
     * The shortcut variant puts all identifying data in the body and has no path id.
     */
    @POST("simple_call/driver/change/order")
    Observable<BaseResponse> resetShortcutPayment(@Header("Authorization") String header, @Body RequestEntity.ShortcutPaymentReset request);

    /**
     * Has no Authorization header. regionId is a String, so a null value drops it from the query.
     */
    @GET("ad/carousel")
    Observable<BaseResponse<SBOuter.CarouselAdSBOuter>> getCarouselAd(@Query("app") String app,
                                                                      @Query("locate") String locate,
                                                                      @Query("regionId") String regionId);

    /**
     * Carries only the Verification-Code header and no token, so it can be used without being
     * signed in.
     */
    @PUT("v1/driver/forget/password")
    Observable<BaseResponse> driverForgetPassword(@Header("Verification-Code") String code, @Body RequestEntity.PasswordRequestEntity request);

    /**
     * Resolved from the host root because of the leading slash.
     */
    @GET("/marketing/member/rebate/day")
    Observable<BaseResponse<ResponseEntity.TodayRebate>> getTodayIncome(@Header("Authorization") String header);

    @GET("/marketing/member/rebate/rule")
    Observable<BaseResponse<RebateRule>> getRebateRule(@Header("Authorization") String token, @Query("level") int level);

    @GET("/marketing/member/rebate/member")
    Observable<BaseResponse<Rebate>> getRebateInfo(@Header("Authorization") String token);

    /**
     * Shares its request type with payToBeMember, so one request object can serve both the price
     * computation and the payment call.
     */
    @POST("/marketing/member/driver/compute")
    Observable<BaseResponse<ResponseEntity.MemberComputePaymentResponseEntity>> getMemberPaymentCompute(@Header("Authorization") String header, @Body RequestEntity.MemberComputePaymentRequestEntity request);

    /**
     * Posts the same MemberComputePaymentRequestEntity as getMemberPaymentCompute and returns the
     * payment result entity.
     */
    @POST("/marketing/member/driver/add")
    Observable<BaseResponse<ResponseEntity.MemberPaymentResponseEntity>> payToBeMember(@Header("Authorization") String header, @Body RequestEntity.MemberComputePaymentRequestEntity request);

    //查询支付状态
    @GET("/marketing/pay/query/driver/member/{orderId}")
    Observable<BaseResponse<ResponseEntity.QueryPaymentResultResponseEntity>> queryPaymentResult(@Header("Authorization") String header,
                                                                                                 @Path("orderId") String orderId);

    //司机入住
    @POST("driver/apply")
    Observable<Response<Void>> submitApply(@Body Apply apply);

    /**
     * Has no parameters or headers and returns an unwrapped list of cities.
     */
    @GET("general/city")
    Observable<List<ResponseEntity.CityInfoResponseEntity>> getCity();

    @POST("v1/driver/withdraw")
    Observable<BaseResponse> driverWithdraw(@Header("Authorization") String token,  @Body RequestEntity.DriverWithdraw jsonObject);

    /**
     * Fetches the common rules without a token, as an unwrapped entity.
     */
    @GET("general/rule/driver")
    Observable<ResponseEntity.RuleResponseEntity> getCommonRules();

    @POST("v1/driver/itm21Signin")
    Observable<BaseResponse> itm21Signin(@Header("Authorization") String token,  @Body RequestEntity.Itm21Signin jsonObject);

    /**
     * The city id is an int, inserted with toString into the company path.
     */
    @GET("general/city/{cityId}/company")
    Observable<List<ResponseEntity.CompanyInfoResponseEntity>> getCompany(@Path("cityId") int cityId);

    /**
     * Saves a card through the older unwrapped bank endpoint, with a status-only result.
     */
    @POST("driver/bank")
    Observable<Response<Void>> saveBankCard(@Header("Authorization") String header, @Body RequestEntity.BankCardRequestEntity jsonObject);

    @GET("v1/driver/recommendation/statistics")
    Observable<BaseResponse<SBOuter.DriverRecommendCountSBOuter>> getDriverRecommendCount(@Header("Authorization") String token);

    /**
     * The paging and filter data for the recommendation list travel in the body.
     */
    @POST("v1/driver/recommendation/customers")
    Observable<BaseResponse<SBOuter.DriverRecommendListSBOuter>> getDriverRecommendList(@Header("Authorization") String token,
                                                                                       @Body RequestEntity.RecommendList data);

    /**
     * The trigger value is a query string. A null value omits it.
     */
    @GET("driver/reward")
    Observable<ResponseEntity.RecommendRewardDetail> getRecommendReward(@Header("Authorization") String token, @Query("trigger") String trigger);

    /**
     * A GET that returns no body. Only the status code reports whether the code was issued.
     */
    @GET("driver/code")
    Observable<Response<Void>> applyRecommendCode(@Header("Authorization") String token);

    /**
     * Posts the accept-option choices. The available options come from getRideAcceptOption, which
     * needs no token.
     */
    @POST("driver/service/rule")
    Observable<BaseResponse> setRideAcceptOption(@Header("Authorization") String token,@Body RequestEntity.RideAcceptOptionRequestEntity jsonObject);

    @GET("general/realtime/driver/option")
    Observable<BaseResponse<ResponseEntity.RideAcceptOptionResponseEntity>> getRideAcceptOption();

    //司机接受全城热唤单
    @POST("designated_call/driver/grab/{callId}")
    Observable<BaseResponse<ResponseEntity.SubRide>> grabSubCall(@Header("Authorization") String header, @Path("callId") long callId,
                                                                 @Body OtherEntity.Point point);

    //司机查询订单详情
    @GET("designated_call/driver/ride/{rideId}/detail")
    Observable<BaseResponse<ResponseEntity.SubRideDetail>> subRideDetail(@Header("Authorization") String header,@Path("rideId") long rideId);

    //司机服务查询订单列表
    @POST("designated_call/driver/rides")
    Observable<BaseResponse<ResponseEntity.SubRideList>> subRideList(@Header("Authorization") String header,@Body RequestEntity.SubRideList model);

    //司机听单
    @POST("designated_call/locate/frequent")
    Observable<Response<Void>> subFrequentLocation(@Header("Authorization") String header, @Body RequestEntity.DriverLocationRequestEntity jsonObject);

    //司机同行状态
    @POST("designated_call/driver/ride/{rideId}/state")
    Observable<BaseResponse> subRideStateChange(@Header("Authorization") String header, @Path("rideId") long rideId,
                                                @Body RequestEntity.SubRideState model);

    //司机同行支付初始化订单
    @POST("designated_call/payment/init/order")
    Observable<BaseResponse> subPayInit(@Header("Authorization") String header,
                                      @Body RequestEntity.SubRidePayment payInitRequestEntity);

    /**
     * Has no body, so an empty POST is sent for the binding.
     */
    @POST("designated_call/call/{rideId}/bind")
    Observable<BaseResponse<ResponseEntity.SubDialPassenger>> subDialPassenger(@Header("Authorization") String header, @Path("rideId") long rideId);

    /**
     * Shares its request entity with initShare. This one returns a wrapped ShareSBOuter, while
     * initShare returns a bare Share.
     */
    @POST("share/member")
    Observable<BaseResponse<SBOuter.ShareSBOuter>> initInviteShare(@Header("Authorization")String token,@Body RequestEntity.ShareRequestEntity shareRequestEntity);

    /**
     * Posts the same ShareRequestEntity as initInviteShare but returns an unwrapped Share.
     */
    @POST("share")
    Observable<Share> initShare(@Header("Authorization") String token, @Body RequestEntity.ShareRequestEntity shareRequestEntity);

    /**
     * Returns the current designated ride in the same SubRideDetail shape as subRideDetail.
     */
    @GET("designated_call/driver/current/ride")
    Observable<BaseResponse<ResponseEntity.SubRideDetail>> subCurrentRide(@Header("Authorization") String token);

    //司机唤单信息
    @GET("designated_call/driver/info")
    Observable<BaseResponse<ResponseEntity.SubDriverInfo>> subDriverInfo(@Header("Authorization") String header);

    /**
     * The DriverMode type here is declared under RequestEntity, and changeDriverMode posts that
     * same type back.
     */
    @GET("designated_call/driver/monitor_mode")
    Observable<BaseResponse<RequestEntity.DriverMode>> getDriverMode(@Header("Authorization") String token);

    /**
     * Needs no token and returns an unwrapped entity.
     */
    @GET("general/qtoken/driver-register")
    Observable<ResponseEntity.QiNiuTokenResponseEntity> getQiNiuToken();

    /**
     * An overload chosen by the static type of the body argument. This PutRideItemRequestEntity
     * form goes to the plain ride path.
     */
    @PUT("ride/{rideId}/state")
    Observable<Response<Void>> changeRideState(@Header("Authorization") String token, @Path("rideId") long rideId, @Body RequestEntity.PutRideItemRequestEntity ps);

    /**
     * Same method name as the previous overload. A PutShortcutRideItemRequestEntity argument
     * routes the call to the simple_call path instead.
     */
    @PUT("simple_call/driver/ride/{rideId}/state")
    Observable<Response<Void>> changeRideState(@Header("Authorization") String token, @Path("rideId") long rideId, @Body RequestEntity.PutShortcutRideItemRequestEntity ps);

    /**
     * The ride id goes in the path and the point goes in the body, with a status-only result.
     */
    @POST("locate/ride/{rideId}")
    Observable<Response<Void>> rideLocation(@Header("Authorization") String header, @Path("rideId") long rideId,
                                            @Body RequestEntity.LatLngPointRequestEntity ps);

    /**
     * The shortcut variant carries the ride data inside the body and returns a wrapper.
     */
    @POST("simple_call/driver/ride/locate")
    Observable<BaseResponse> simpleRideLocation(@Header("Authorization") String header,
                                                  @Body RequestEntity.SimpleRideLatLngPoint ps);

    /**
     * Posts a RideCancel, the same type cancelRide returns, so a received object can be sent back
     * here.
     */
    @POST("ride/cancel/force")
    Observable<Response<Void>> forceCancelRide(@Header("Authorization") String token, @Body RideCancel rideCancel);

    @POST("driver/aptoken")
    Observable<Response<Void>> uploadAliPushToken(@Header("Authorization") String token, @Body RequestEntity.AliPushTokenRequestEntity body);

    /**
     * The order is returned inside BaseResponse, unlike payInit, which returns a bare Order.
     */
    @POST("simple_call/driver/init/order/detail")
    Observable<BaseResponse<Order>> shortcutInitOrder(@Header("Authorization") String token,
                                                      @Body RequestEntity.ShortcutPayInitRequestEntity request);

    /**
     * Uses POST with the driver's point to read a realtime ride. The id fills the {realtimeId}
     * segment.
     */
    @POST("realtime/{realtimeId}")
    Observable<BaseResponse<SBOuter.ShowRideRideSBOuter>> getRide(@Header("Authorization") String token,
                                                                  @Path("realtimeId") long realtimeId,
                                                                  @Body RequestEntity.LatLngPointRequestEntity point);

    /**
     * The annotation holds a full URL, so Retrofit ignores the base URL for this call. The String
     * driverId is URL-encoded into the file name, and a null value makes request building fail.
     */
    @GET("http://image.driver.example/wxapp-share-d{driverId}.png")
    Observable<Response<Void>> getRecommendCode(@Path("driverId") String driverId);

    /**
     * The reward id fills the path. With no body, an empty POST is sent.
     */
    @POST("reward/redpacket/{rewardId}/open")
    Observable<Response<Void>> openRedPacket(@Header("Authorization") String token, @Path("rewardId") long rewardId);

    @POST("message/device")
    Observable<Response<Void>> uploadLog(@Header("Authorization") String token, @Body RequestEntity.UploadLogRequestEntity body);

    /**
     * Cancels a shortcut ride by the path id alone and returns a wrapped Cancel.
     */
    @POST("simple_call/driver/ride/{rideId}/cancel")
    Observable<BaseResponse<ResponseEntity.Cancel>> cancelSimpleRide(@Header("Authorization") String token,
                                                                     @Path("rideId") long rideId);

    /**
     * Posts a DriverMode of the same type that getDriverMode returns, so a fetched value can be
     * changed and sent back.
     */
    @POST("designated_call/driver/monitor_mode")
    Observable<BaseResponse> changeDriverMode(@Header("Authorization") String token, @Body RequestEntity.DriverMode driverMode);

    /**
     * The trailing slash in "v1/edition/" is kept in the request path.
     */
    @POST("v1/edition/")
    Observable<BaseResponse<ResponseEntity.Version>> checkAppVersion(@Header("Authorization") String token,
                                                                     @Body RequestEntity.CheckVersionRequestEntity request);

    /**
     * The leading slash resolves from the host root, and POST is used to fetch the ride detail.
     */
    @POST("/v1/ride/taxi/detail")
    Observable<BaseResponse<Ride>> checkoutGrabResult(@Header("Authorization") String token,
                                                      @Body RequestEntity.CheckoutGrab request);

    /**
     * The name query filters the regions. A null value drops the parameter.
     */
    @GET("driver/bank/region")
    Observable<BaseResponse<ResponseEntity.BankCardOpenAreaData>> getBankCardOpenArea(@Header("Authorization") String token,
                                                                                      @Query("name") String name);

    @GET("driver/bank/region/assign")
    Observable<BaseResponse<ResponseEntity.BankCardOpenAreaDefault>> getBankCardOpenAreaDefault(@Header("Authorization") String token);

    @GET("driver/bank/category")
    Observable<BaseResponse<ResponseEntity.BankCardOpenBankData>> getBankCardOpenBank(@Header("Authorization") String token,
                                                                                      @Query("name") String name);

    /**
     * Both ids are long primitives, so both are always present in the query.
     */
    @GET("driver/bank/branch/match")
    Observable<BaseResponse<ResponseEntity.BankCardOpenBankBranchData>> getBankCardOpenBankBranch(@Header("Authorization") String token,
                                                                                                  @Query("category") long category,
                                                                                                  @Query("region") long region);

    /**
     * Needs no token and resolves from the host root.
     */
    @GET("/marketing/open/rule/json")
    Observable<BaseResponse<SBOuter.JsonSBOuter>> getOpenRule();

    /**
     * An overload of getRecommendCode that goes through the base URL. The coordinates are written
     * into the query with their toString form.
     */
    @GET("v1/scan/recommend/app/qrcode")
    Observable<BaseResponse<OtherEntity.CodeStr>> getRecommendCode(@Header("Authorization") String token,
                                                                   @Query("longitude") double longitude,
                                                                   @Query("latitude") double latitude);

    @POST("ride/appointment/driver")
    Observable<BaseResponse<SBOuter.RideListSBOuter>> getRides(@Header("Authorization") String token,
                                                               @Body RequestEntity.RideListRequestEntity request);

    /**
     * Resolved from the host root because of the leading slash.
     */
    @GET("/v1/driver/qrcode/wxmina")
    Observable<BaseResponse<ResponseEntity.Url>> getWxMinaCode(@Header("Authorization") String token);

    /**
     * A DELETE without a body that carries only the token.
     */
    @DELETE("v1/driver/logout")
    Observable<BaseResponse> logout(@Header("Authorization") String token);

    /**
     * Puts the ride id in the path, while the simple_call rollback carries it in the body.
     */
    @PUT("v1/ride/taxi/{rideId}/state/rollback")
    Observable<BaseResponse<Ride>> rideTaxiStateRollback(@Header("Authorization") String token,
                                                         @Path("rideId") long rideId,
                                                         @Body RequestEntity.RideStateRollback rollback);

    /**
     * Posts the designated ride location, with the ride data held in the body.
     */
    @POST("designated_call/driver/ride/locate")
    Observable<BaseResponse> subRideLocate(@Header("Authorization") String header, @Body RequestEntity.SubRideLocate model);

}
