/*
 * Drives the driver home screen: it pages the message list with refresh and load-more, fetches the
 * driver profile, the current rides, ads, top messages and the menu, and starts or stops taking
 * rides. Event-bus messages arrive in handleMessage and fan out to the request methods, which
 * often chain into one another; for example, a pushed message refetches the list and the profile,
 * and a ride lookup moves on to an ad or top message and the taxi state. Each request reads the
 * token stored under "account" and sends it as a Bearer value. Results update the view, launch an
 * activity or write values back through MMKVUtil. The fields preEndIndex, lastEndIndex,
 * isRefreshing and refreshes hold the paging state for mNews. When isSub() is true, separate sub
 * endpoints are used and some steps, such as posting working time, are left out.
 */
package com.alrevio.taxi.driver.mvp.presenter;

import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.constant.PermissionConstants;
import com.blankj.utilcode.util.PermissionUtils;
import com.google.gson.Gson;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.jess.arms.integration.AppManager;
import com.alrevio.taxi.driver.R;
import com.alrevio.taxi.driver.app.EventBusTags;
import com.alrevio.taxi.driver.app.utils.LocalUtil;
import com.alrevio.taxi.driver.app.utils.LocationUtil;
import com.alrevio.taxi.driver.app.utils.MMKVUtil;
import com.alrevio.taxi.driver.app.utils.MqttClientUtil;
import com.alrevio.taxi.driver.app.utils.PopRideHelper;
import com.alrevio.taxi.driver.app.utils.tts.TTSUtil;
import com.alrevio.taxi.driver.base.BasePresenter;
import com.alrevio.taxi.driver.mvp.contract.IndexContract;
import com.alrevio.taxi.driver.mvp.model.entity.BaseResponse;
import com.alrevio.taxi.driver.mvp.model.entity.EnumEntity;
import com.alrevio.taxi.driver.mvp.model.entity.MessageItem;
import com.alrevio.taxi.driver.mvp.model.entity.ResponseEntity;
import com.alrevio.taxi.driver.mvp.model.entity.Ride;
import com.alrevio.taxi.driver.mvp.model.entity.SBOuter;
import com.alrevio.taxi.driver.mvp.model.entity.TopMessage;
import com.alrevio.taxi.driver.mvp.model.entity.TopMessagePop;
import com.alrevio.taxi.driver.mvp.ui.activity.PayActivity;
import com.alrevio.taxi.driver.mvp.ui.activity.ShowAdActivity;
import com.alrevio.taxi.driver.mvp.ui.activity.ShowRideActivity;
import com.alrevio.taxi.driver.mvp.ui.activity.ShowShortcutRideActivity;

import io.reactivex.Observable;

import java.io.EOFException;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.simple.eventbus.Subscriber;

import retrofit2.Response;

import timber.log.Timber;

@FragmentScope
public class IndexPresenter extends BasePresenter<IndexContract.Model, IndexContract.View> {
    /**
     * Page size for load-more requests: each request after the first asks for this many messages
     * following the last loaded one.
     */
    private static final int PAGE = 10;
    /**
     * Passed with the stored appRefreshTime to LocalUtil.refreshWhenResume, which decides in init
     * whether the driver score is fetched again.
     */
    private static final int LIMIT = 24;

    private int preEndIndex = 0; // 上次更新的消息的最后一个数据的位置,类似一个简易的游标,如果该游标赋值为0,则相当于清空了所有消息
    private int lastEndIndex = -1; // 上次加载的数据的最后一个位置
    private boolean isRefreshing = false; // 是否正在刷新
    private int refreshes = 0; // Counts refreshes, so a load-more page requested before one is not appended after it.

    // event不要双重触发
    private boolean doubleEvent = true;
    /**
     * Cleared after the first taxi-available response, whatever its result, so the automatic
     * inservice post can happen only on that first response.
     */
    public boolean isFirstTaxiAvailable = true;

    @Inject
    RxErrorHandler                   mErrorHandler;
    @Inject
    Application                      mApplication;
    @Inject
    ImageLoader                      mImageLoader;
    @Inject
    AppManager                       mAppManager;
    @Inject
    Gson                             mGson;
    /**
     * Changed only together with mAdapter: each change to this list is followed by a matching
     * notify call on the adapter, with positions taken from this list.
     */
    @Inject
    List<MessageItem>                mNews;
    @Inject
    RecyclerView.Adapter             mAdapter;

    @Inject
    public IndexPresenter(IndexContract.Model model, IndexContract.View rootView) {
            super(model, rootView);
    }

    /**
     * Receives event-bus messages and routes each one by its what code to the matching request or
     * view call; codes with no case are ignored.
     */
    @Subscriber
    @Override
    public void handleMessage(Message message) {
        // Traced from the initial true: the first call sets false and goes on, the second sets
        // true and returns, the third sets false and goes on. So calls 1, 3, 5 are handled and
        // calls 2, 4, 6 are dropped.
        doubleEvent = !doubleEvent;
        if (doubleEvent) {
            return;
        }
        switch (message.what) {
            case EventBusTags.REQUEST_PERMISSION_FAILURE:
            case EventBusTags.REQUEST_PERMISSION_FAILURE_WITH_NEVER_ASK:
                // Both permission-failure codes stop taking rides, because taking rides depends on
                // the location permission.
                stopGetRide();
                break;
            case EventBusTags.CALL_GRAB:
                // Passing true makes the lookup show top messages rather than fetch the index ad
                // when no ride is active.
                getCurrentRide(true);
                break;
            case EventBusTags.MESSAGE_OR_NEWS_TYPE_REWARD:
                mRootView.launchIntentToReward();
                break;
            case EventBusTags.MESSAGE_OR_NEWS_TYPE_APPOINT:
                mRootView.launchIntentToAppoint();
                break;
            case EventBusTags.MESSAGE_OR_NEWS_TYPE_REBATE:
            case EventBusTags.MESSAGE_OR_NEWS_TYPE_H5_LINK:
                // message.obj must be set, because its string form is passed to the view without a
                // null check.
                mRootView.launchIntentToRebate(message.obj.toString());
                break;
            case EventBusTags.MESSAGE_OR_NEWS_TYPE_APPOINT_PHONE:
                mRootView.launchIntentToOtherAppoint();
                break;
            case EventBusTags.MQTT_APPOINT_MESSAGE:
                // A new appointment message triggers a full list refresh as well as a fresh driver
                // profile.
                getMessages(true);
                getDriverInfo();
                break;
            case EventBusTags.REWARD_OPEN_RED_PACKET:
                // arg1 must be the item's position in mNews; only that row is replaced and redrawn
                // before the packet is opened on the server.
                if (message.obj instanceof MessageItem) {
                    MessageItem item = (MessageItem) message.obj;
                    mNews.set(message.arg1, item);
                    mAdapter.notifyItemChanged(message.arg1);

                    mRootView.openRedPacket(item.contentJson.main);
                    // The packet is opened on the server after the view has shown its content; a
                    // successful reply reloads the driver profile.
                    openRedPacket(item.refId);
                }
                break;
            case EventBusTags.MESSAGE_OR_NEWS_READ:
                // obj must hold a Long; the cast unboxes it, so a null value would throw.
                readMessage((Long) message.obj);
                break;
            case EventBusTags.MQTT_RIDE_STREET_PAYMENT:
                break;
            case EventBusTags.MQTT_REGION_TOPIC:
                getTopMessage();
                break;
            case EventBusTags.MQTT_MESSAGE_NEW: { //消息推送
                // obj carries the pushed message as JSON text, which Gson maps to a MessageItem.
                MessageItem messageItemJPush = mGson.fromJson(message.obj.toString(), MessageItem.class);
                if (!TextUtils.isEmpty(messageItemJPush.tts)) {
                    TTSUtil.speak(messageItemJPush.tts);
                }
                if (messageItemJPush.eventCategory == EnumEntity.MessageCategory.peak_order_reward) {
                    //弹出激励动画
                    mRootView.showRewardAnimation(messageItemJPush.contentJson.main);
                } else if (messageItemJPush.eventCategory == EnumEntity.MessageCategory.marketing_rebate) {
                    mRootView.showRebateAnimation(messageItemJPush.contentJson.main);
                }
                // Fetching the pushed message by id refreshes the whole list and the profile on
                // success; the fetched item itself is not used.
                getMessageById(messageItemJPush.messageId);
                break;
            }
            case EventBusTags.MQTT_RIDE_PAYMENT:
            case EventBusTags.REFRESH_DRIVER_INFO:
                // Both a ride payment and an explicit request reload the driver profile, which
                // updates the stored values and the view.
                getDriverInfo();
                break;
        }
    }

    /**
     * Opens the packet for messageId on the server; a successful reply refetches the driver
     * profile, and errors go to the default handler.
     */
    private void openRedPacket(long messageId) {
        String t = MMKVUtil.getInstance("account").getString("token");
        String token = "Bearer " + t;
        // 拆开红包
        handleWithObservableInIo(mModel.openRedPacket(token, messageId))
                .subscribe(new ErrorHandleSubscriber<Response<Void>>(mErrorHandler) {
                    @Override
                    public void onNext(Response<Void> voidResponse) {
                        getDriverInfo();
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    // 初始化首页的信息
    public void init() {
        mRootView.showLoading();

        // 上传一次aliPushToken
        String aliPushToken = MMKVUtil.getInstance("account").getString("deviceId");
        // The value stored under "deviceId" is uploaded as the push token only when it is
        // non-empty.
        if (!TextUtils.isEmpty(aliPushToken)) {
            LocalUtil.uploadAliPushToken(aliPushToken);
        }

        getCommonRules(); // 获取常规规则设置

        // Clears the needRefresh flag each time init runs.
        MMKVUtil.getInstance("account").put("needRefresh", false);

        LocalUtil.uploadDeviceInfo();
        LocalUtil.getRideAcceptOption(); // 获取接单设置
        getMessages(true); // 获取消息

        driverMenu();  // 获取首页菜单

        // 获取司机积分情况
        if (LocalUtil.refreshWhenResume(MMKVUtil.getInstance("account").getLong("appRefreshTime"), LIMIT)) {
            driverScore();
        }
    }

    /**
     * Fetches the driver score; a response of any status records the current time as
     * appRefreshTime.
     */
    private void driverScore()
    {
        String t = MMKVUtil.getInstance("account").getString("token");
        String token = "Bearer " + t;

        handleWithObservable(mModel.driverScore(token))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<ResponseEntity.DriverScore>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<ResponseEntity.DriverScore> res) {
                        MMKVUtil.getInstance("account").put("appRefreshTime", System.currentTimeMillis());
                        res.isSuccess();
                    }
                });
    }

    // 获取消息列表
    public void getMessages(boolean isRefresh) {
        // While a refresh is in flight, both new refreshes and load-mores are ignored; a load-more
        // in flight does not block a refresh.
        if(isRefreshing) {
            return;
        }
        if(isRefresh) {
            isRefreshing = true;
            refreshes++;
            // Resetting to 0 and -1 lets the cursor check below pass, since -1 < 0, and the list
            // is emptied before the request goes out.
            preEndIndex = 0;
            lastEndIndex = -1;
            mNews.clear();
            mAdapter.notifyDataSetChanged();

            // 这样做的话,到消息底部之后手动刷新,再起不能给用户显示为加载完毕了
            mRootView.endLoadMore();
            mRootView.setIsLoadingAll(false);
        }

        // lastEndIndex >= preEndIndex means no page has arrived since the cursor was last claimed,
        // so there is nothing new to page from and the request is skipped.
        if(lastEndIndex >= preEndIndex) {
            mRootView.hideLoading();
            mRootView.endLoadMore();
            return;
        }

        // Claims the cursor before sending, so a second load-more before this response returns at
        // the check above instead of asking for the same page twice.
        this.lastEndIndex = this.preEndIndex;

        String t = MMKVUtil.getInstance("account").getString("token");
        String token = "Bearer " + t;

        Observable<BaseResponse<List<MessageItem>>> observable;
        // Captures the refresh count for this request; onNext compares it with the current count
        // to tell whether a later refresh has replaced the list.
        final int refresh = refreshes;

        if(isRefresh) {
            observable = mModel.getMessages(token);
        } else {
            // 加载更多通过 lastIndex来加载, 固定 pageSize
            observable = mModel.getMessages(token, mNews.get(lastEndIndex - 1).messageId, PAGE, false);
        }

        handleWithObservable(observable)
                .doOnSubscribe(disposable -> {
                    if(isRefresh) {
                        mRootView.setRefreshing(true);
                    } else {
                        mRootView.startLoadMore();
                    }
                    mRootView.showLoading(R.string.show_current_news);
                })
                .doFinally(() -> {
                    // isRefreshing is cleared here, so it is reset after both success and error;
                    // load-more requests never touch it.
                    if(isRefresh) {
                        isRefreshing = false;
                        mRootView.setRefreshing(false);
                    } else {
                        mRootView.endLoadMore();
                    }
                    mRootView.hideLoading();
                })
                .subscribe(new ErrorHandleSubscriber<BaseResponse<List<MessageItem>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<List<MessageItem>> res) {
                        // A response that is not successful changes nothing. The cursor stays
                        // claimed, so load-more stays blocked until a refresh. A page that a later
                        // refresh has overtaken belongs to the emptied list and is dropped.
                        if(res.isSuccess() && refresh == refreshes) {
                            if(res.getData().size() != 0) { // 还有数据
                                mRootView.showMessageGroup(true);
                                // Records the old size so that only the appended range is
                                // announced; with 20 items and 10 new ones, rows 20 to 29 are
                                // inserted.
                                int insertStart = mNews.size();
                                mNews.addAll(res.getData());
                                // The cursor moves to the new size, for example 30, which lets the
                                // next load-more pass the check.
                                preEndIndex = mNews.size();
                                if(isRefresh) {
                                    mAdapter.notifyDataSetChanged();
                                } else {
                                    mRootView.endLoadMore();
                                    mAdapter.notifyItemRangeInserted(insertStart, res.getData().size());
                                }
                            } else {
                                // An empty first page hides the message group. An empty later page
                                // marks the list fully loaded and leaves preEndIndex unchanged,
                                // which blocks further load-mores until a refresh.
                                if(isRefresh) {
                                    mRootView.showMessageGroup(false);
                                } else {
                                    mRootView.setRefreshing(false);
                                    mRootView.endLoadMore();
                                    mRootView.setIsLoadingAll(true);
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // An EOFException, treated as an empty body, is shown like an empty page,
                        // and it is still passed on to the default handler afterwards.
                        if (t instanceof EOFException) {
                            if(isRefresh) {
                                mRootView.showMessageGroup(false);
                            } else {
                                mRootView.endLoadMore();
                                mRootView.setIsLoadingAll(true);
                            }
                        }

                        super.onError(t);
                    }
                });
    }

    // 标记消息为已读
    public void readMessage(long messageId) {
        String t = MMKVUtil.getInstance("account").getString("token");
        String token = "Bearer " + t;

        handleWithObservable(mModel.readMessage(token, messageId))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse res) {
                        // 标记消息已读成功
                        getMessages(true);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }

    // 获取新消息的详细信息
    public void getMessageById(long messageId) {
        String t = MMKVUtil.getInstance("account").getString("token");
        String token = "Bearer " + t;

        handleWithObservable(mModel.getMessageById(token, messageId))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<MessageItem>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<MessageItem> res) {
                        // 获取新消息成功,展示
                        getMessages(true);
                        getDriverInfo();
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }

    // 获取当前订单, 若没有订单，则显示当前后台推荐广告
    public void getCurrentRide(boolean isResume) {
        String t = MMKVUtil.getInstance("account").getString("token");
        String token = "Bearer " + t;

        // 刷新订单列表
        if (isSub()) {
            // In sub mode only the detail state is checked: the three in-progress states open
            // ShowRideActivity, and other states open nothing.
            handleWithObservable(mModel.subCurrentRide(token))
                    .subscribe(new ErrorHandleSubscriber<BaseResponse<ResponseEntity.SubRideDetail>>(mErrorHandler) {
                        @Override
                        public void onNext(BaseResponse<ResponseEntity.SubRideDetail> res) {
                            //如果正在显示订单弹窗，则隐藏
                            if (PopRideHelper.isShowingPop()) {
                                Timber.e("PopRideHelper hidePop getCurrentRide onnext");
                                PopRideHelper.hidePop();
                            }

                            mRootView.showLoading(R.string.reshow_current_ride);
                            // A null detail launches nothing; the loading shown above is hidden
                            // again at the end.
                            if (res.getData().detail != null) {
                                switch (res.getData().detail.state) {
                                    case started: // 已开始
                                    case inarea: // 已接近
                                    case pickuping: // 已出发
                                        Intent intent = new Intent(mRootView.getActivity(), ShowRideActivity.class);
                                        // CLEAR_TOP with SINGLE_TOP reuses a ShowRideActivity
                                        // already on the stack instead of stacking a second copy.
                                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                                        Bundle bundle = new Bundle();
                                        bundle.putSerializable("newRide", res.getData().detail);
                                        intent.putExtra("rideBundle", bundle);
                                        mRootView.launchActivity(intent);
                                        break;
                                }
                            }
                            mRootView.hideLoading();
                        }

                        @Override
                        public void onError(Throwable t) {
                        }
                    });
        } else {
            handleWithObservable(mModel.getCurrentRides(token))
                    .subscribe(new ErrorHandleSubscriber<BaseResponse<SBOuter.RideSBOuter>>(mErrorHandler) {
                        @Override
                        public void onNext(BaseResponse<SBOuter.RideSBOuter> res) {
                            if (res.isSuccess()) {
                                //如果正在显示订单弹窗，则隐藏
                                if (PopRideHelper.isShowingPop()) {
                                    Timber.e("PopRideHelper hidePop getCurrentRide onnext");
                                    PopRideHelper.hidePop();
                                }

                                mRootView.showLoading(R.string.reshow_current_ride);

                                //实时
                                if (res.getData().realtime != null && res.getData().realtime.order == null) {
                                    switch (res.getData().realtime.state) {
                                        case ended:
                                            Intent paytIntent = new Intent(mRootView.getActivity(), PayActivity.class);
                                            paytIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                                            Bundle paytBundle = new Bundle();
                                            paytBundle.putSerializable("currentRide", res.getData().realtime);
                                            paytIntent.putExtra("rideBundle", paytBundle);
                                            mRootView.launchActivity(paytIntent);
                                            break;
                                        case started: // 已开始
                                        case inarea: // 已接近
                                        case pickuping: // 已出发
                                            Intent intent = new Intent(mRootView.getActivity(), ShowRideActivity.class);
                                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                                            Bundle bundle = new Bundle();
                                            bundle.putSerializable("newRide", res.getData().realtime);
                                            intent.putExtra("rideBundle", bundle);
                                            mRootView.launchActivity(intent);
                                            break;
                                    }
                                }

                                //预约
                                if (res.getData().appointment != null) {
                                    // Tracks whether the state switch dealt with the appointment;
                                    // when it did not, the block after the switch shows an ad or
                                    // top message and fetches the taxi state.
                                    boolean appointHandled = false;
                                    // With a non-null order the switch is skipped, so
                                    // appointHandled stays false and the fallback below runs.
                                    if (res.getData().appointment.order == null) {
                                        // The position of default among the cases does not matter
                                        // in Java: ended and the in-progress states still reach
                                        // their own cases, and only the other states fall to
                                        // default.
                                        switch (res.getData().appointment.state) {
                                            case contracted: // 预约单
                                                // A contracted appointment subscribes to its MQTT
                                                // topic, then takes the same ad or top-message path
                                                // and taxi-state fetch as the fallback, and marks
                                                // itself handled so they run only once.
                                                MqttClientUtil.subscribeTopic(MqttClientUtil.APPOINT_RIDE(res.getData().appointment.appointId));
                                                if (!isResume)
                                                    getIndexAd(MMKVUtil.getInstance("account").getString("adCode", "0"));
                                                else
                                                    getTopMessage();

                                                getTaxiAvailable();
                                                appointHandled = true;
                                                break;
                                            default:
                                                break;
                                            case ended:
                                                Intent paytIntent = new Intent(mRootView.getActivity(), PayActivity.class);
                                                paytIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                                                Bundle paytBundle = new Bundle();
                                                paytBundle.putSerializable("currentRide", res.getData().appointment);
                                                paytIntent.putExtra("rideBundle", paytBundle);
                                                mRootView.launchActivity(paytIntent);
                                                appointHandled = true;
                                                break;

                                            case started: // 已开始
                                            case inarea: // 已接近
                                            case pickuping: // 已出发
                                                // An in-progress appointment subscribes to its MQTT
                                                // topic before opening the ride screen, so updates
                                                // for that ride reach the app.
                                                MqttClientUtil.subscribeTopic(MqttClientUtil.APPOINT_RIDE(res.getData().appointment.appointId));

                                                Intent intent = new Intent(mRootView.getActivity(), ShowRideActivity.class);
                                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                                                Bundle bundle = new Bundle();
                                                bundle.putSerializable("newRide", res.getData().appointment);
                                                intent.putExtra("rideBundle", bundle);
                                                mRootView.launchActivity(intent);
                                                appointHandled = true;
                                        }
                                    }

                                    // This runs for a non-null appointment after the switch, unless
                                    // the switch already handled its state.
                                    if (!appointHandled) {
                                        // An appointment that is not handled takes the same ad or
                                        // top-message path as having no ride at all. When only a
                                        // realtime ride is present, neither this path nor the
                                        // taxi-state fetch runs.
                                        if (!isResume) {
                                            getIndexAd(MMKVUtil.getInstance("account").getString("adCode", "0"));
                                        } else
                                            getTopMessage();
                                        getTaxiAvailable();
                                    }
                                }
                            } else {
                                // On failure, only code 72 leads to the ad or top-message step,
                                // but the taxi state is fetched for every failure code.
                                if (res.getCode() == 72) {
                                    if (!isResume) {
                                        getIndexAd(MMKVUtil.getInstance("account").getString("adCode", "0"));
                                    } else
                                        getTopMessage();
                                }

                                getTaxiAvailable();
                            }

                            mRootView.hideLoading();
                        }

                        @Override
                        public void onError(Throwable t) {
                            // 处理没有订单
                            //如果正在显示订单弹窗，则隐藏
                            if (PopRideHelper.isShowingPop()) {
                                Timber.e("PopRideHelper hidePop getCurrentRide on error");
                                PopRideHelper.hidePop();
                            }

                            // The error is turned into an event-bus style Message.
                            // END_OF_FILE_ERROR is handled as having no current ride, and any
                            // other error goes to the default handler. The taxi state is not
                            // fetched on this path.
                            Message message = LocalUtil.handleWithThrowableWithMessage(t);
                            if (message.what == EventBusTags.END_OF_FILE_ERROR) {
                                if (!isResume) {
                                    getIndexAd(MMKVUtil.getInstance("account").getString("adCode", "0"));
                                } else
                                    getTopMessage();
                            } else {
                                super.onError(t);
                            }
                        }
                    });
        }
    }

    /**
     * Looks up shortcut, phone and appointment-by-phone rides and opens the screen for the first
     * that is active. Each launch also hides the ride pop.
     */
    public void getCurrentShortcut(boolean isResume) {
        String t = MMKVUtil.getInstance("account").getString("token");
        String token = "Bearer " + t;


        handleWithObservable(mModel.getCurrentShortcutRides(token))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<SBOuter.SimpleRideSBOuter>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<SBOuter.SimpleRideSBOuter> res) {
                        if (res.isSuccess()) {
                            Ride data = null;

                            // Only one simple-ride field is used, checked in this order: simple,
                            // then my_nanjing_simple, then old_simple.
                            if (res.getData().simple != null)
                            {
                                data = res.getData().simple;
                            }
                            else if (res.getData().my_nanjing_simple != null)
                            {
                                data = res.getData().my_nanjing_simple;
                            }else if (res.getData().old_simple != null)
                            {
                                data = res.getData().old_simple;
                            }

                            // The simple, phone and appoint_phone checks are independent of one
                            // another, so a single response can launch more than one activity.
                            if (data != null && data.order == null) {
                                switch (data.state) {
                                    default:
                                        break;
                                    case ended:
                                        Intent paytIntent = new Intent(mRootView.getActivity(), PayActivity.class);
                                        paytIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                                        Bundle paytBundle = new Bundle();
                                        paytBundle.putSerializable("currentRide", data);
                                        paytIntent.putExtra("rideBundle", paytBundle);
                                        mRootView.launchActivity(paytIntent);
                                        PopRideHelper.hidePop();
                                        break;
                                    case started: // 已开始
                                        // Only a started simple ride opens the shortcut screen;
                                        // the in-area and pickup states of the same ride open the
                                        // regular ride screen.
                                        Intent shortcutIntent = new Intent(mRootView.getActivity(), ShowShortcutRideActivity.class);
                                        shortcutIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                                        Bundle shortcutBundle = new Bundle();
                                        shortcutBundle.putSerializable("newRide", data);
                                        shortcutIntent.putExtra("rideBundle", shortcutBundle);
                                        mRootView.launchActivity(shortcutIntent);
                                        PopRideHelper.hidePop();
                                        break;
                                    case inarea: // 已接近
                                    case pickuping: // 已出发
                                        Intent intent = new Intent(mRootView.getActivity(), ShowRideActivity.class);
                                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                                        Bundle bundle = new Bundle();
                                        bundle.putSerializable("newRide", data);
                                        intent.putExtra("rideBundle", bundle);
                                        mRootView.launchActivity(intent);
                                        PopRideHelper.hidePop();
                                        break;
                                }
                            }

                            if (res.getData().phone != null && res.getData().phone.order == null) {
                                switch (res.getData().phone.state) {
                                    default:
                                        break;
                                    case ended:
                                        Intent paytIntent = new Intent(mRootView.getActivity(), PayActivity.class);
                                        paytIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                                        Bundle paytBundle = new Bundle();
                                        paytBundle.putSerializable("currentRide", res.getData().phone);
                                        paytIntent.putExtra("rideBundle", paytBundle);
                                        mRootView.launchActivity(paytIntent);
                                        PopRideHelper.hidePop();
                                        break;
                                    case started: // 已开始
                                    case inarea: // 已接近
                                    case pickuping: // 已出发
                                        Intent intent = new Intent(mRootView.getActivity(), ShowRideActivity.class);
                                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                                        Bundle bundle = new Bundle();
                                        bundle.putSerializable("newRide", res.getData().phone);
                                        intent.putExtra("rideBundle", bundle);
                                        mRootView.launchActivity(intent);
                                        PopRideHelper.hidePop();
                                        break;
                                }
                            }

                            if (res.getData().appoint_phone != null && res.getData().appoint_phone.order == null) {
                                // 按订单状态的序号分支
                                switch (res.getData().appoint_phone.state.ordinal()) {
                                    case 4:
                                        if (!isResume)
                                            getIndexAd(MMKVUtil.getInstance("account").getString("adCode", "0"));
                                        else
                                            getTopMessage();

                                        getTaxiAvailable();
                                        break;
                                    case 5:
                                    case 6:
                                    case 7:
                                        Intent intent = new Intent(mRootView.getActivity(), ShowRideActivity.class);
                                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                                        Bundle bundle = new Bundle();
                                        bundle.putSerializable("newRide", res.getData().appoint_phone);
                                        intent.putExtra("rideBundle", bundle);
                                        mRootView.launchActivity(intent);
                                        PopRideHelper.hidePop();
                                        break;
                                    case 8:
                                        Intent paytIntent = new Intent(mRootView.getActivity(), PayActivity.class);
                                        paytIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                                        Bundle paytBundle = new Bundle();
                                        paytBundle.putSerializable("currentRide", res.getData().appoint_phone);
                                        paytIntent.putExtra("rideBundle", paytBundle);
                                        mRootView.launchActivity(paytIntent);
                                        PopRideHelper.hidePop();
                                        break;
                                    default:
                                        break;
                                }
                            }
                        } else {
                            // When the response is not successful, top messages are fetched
                            // whatever isResume is, and the taxi state is fetched as well.
                            getTopMessage();
                            getTaxiAvailable();
                        }

                        mRootView.hideLoading();
                    }

                    @Override
                    public void onError(Throwable t) {
                        // 处理没有订单
                        Message message = LocalUtil.handleWithThrowableWithMessage(t);
                        // An end-of-file error counts as having no shortcut ride, but unlike
                        // getCurrentRide, nothing is shown when isResume is false.
                        if (message.what == EventBusTags.END_OF_FILE_ERROR) {
                            if (isResume)
                                getTopMessage();
                        } else {
                            super.onError(t);
                        }
                    }
                });
    }

    // 获取司机资料
    public void getDriverInfo() {
        String t = MMKVUtil.getInstance("account").getString("token");
        String token = "Bearer " + t;

        // The driver id used for the topic names comes from the store, not from the response, so
        // it must already be saved before this runs.
        Long driverId = MMKVUtil.getInstance("account").getLong("driverId");

        if (isSub())
        {

            handleWithObservable(mModel.subDriverInfo(token))
                    .doFinally(() -> {
                        mRootView.hideLoading();
                    })
                    .subscribe(new ErrorHandleSubscriber<BaseResponse<ResponseEntity.SubDriverInfo>>(mErrorHandler) {
                        @Override
                        public void onNext(BaseResponse<ResponseEntity.SubDriverInfo> res) {
                            if (res.isSuccess()) {
                                // Stores taxi, region, name and score under "account", and the
                                // accept options under "acceptOption", where the settings screens
                                // read them back.
                                MMKVUtil.getInstance("account").put("taxiId", res.getData().driver.taxi.id);
                                MMKVUtil.getInstance("account").put("regionId", res.getData().driver.driverRegionId);
                                MMKVUtil.getInstance("account").put("driverName", res.getData().driver.name);
                                MMKVUtil.getInstance("account").put("driverScore", res.getData().driver.getMark());

                                MMKVUtil.getInstance("acceptOption").put("acceptOptionRideCategoryChosen", res.getData().driver.acceptCallCtg.name());
                                MMKVUtil.getInstance("acceptOption").put("acceptOptionCallDistanceChosen", res.getData().driver.realtimeCallDistanceRange);

                                MMKVUtil.getInstance("acceptOption").put("acceptOptionIsAuto", res.getData().driver.automatic);
                                MMKVUtil.getInstance("acceptOption").put("acceptOptionAutoDistanceChosen", res.getData().driver.automaticOrderRange);

                                // These topics are subscribed again each time the profile loads;
                                // the region topic uses the region from this response.
                                MqttClientUtil.subscribeTopic(MqttClientUtil.DRIVER_PAYMENT(driverId)); // 支付消息
                                MqttClientUtil.subscribeTopic(MqttClientUtil.DRIVER_STREET_PAYMENT(driverId)); // 地推支付消息
                                MqttClientUtil.subscribeTopic(MqttClientUtil.DRIVER_MESSAGE(driverId)); // 消息
                                MqttClientUtil.subscribeTopic(MqttClientUtil.DRIVER_STATE(driverId)); // 状态
                                MqttClientUtil.subscribeTopic(MqttClientUtil.DRIVER_APPOINT_MESSAGE(driverId)); // 预约消息
                                MqttClientUtil.subscribeTopic(MqttClientUtil.REMOTE_LOGIN(driverId)); // 异地登录
                                MqttClientUtil.subscribeTopic(MqttClientUtil.REGION_TOPIC(res.getData().driver.driverRegionId)); // 区域消息

                                mRootView.setViewData(res.getData().driver);
                            }
                        }

                        @Override
                        public void onError(Throwable t) {
                            if(!LocalUtil.handleWithThrowable(t)) {
                                // The default handler runs only when LocalUtil.handleWithThrowable
                                // returns false for this error.
                                super.onError(t);
                            }
                        }
                    });
        }
        else {
            // hideLoading放在doFinally中, onError之后也会调用
            handleWithObservable(mModel.getDriverInfo(token, driverId))
                    .doFinally(()->{
                        mRootView.hideLoading();
                    })
                    .subscribe(new ErrorHandleSubscriber<ResponseEntity.DriverResponseEntity>(mErrorHandler) {
                        @Override
                        public void onNext(ResponseEntity.DriverResponseEntity driverResponseEntity) {
                            MMKVUtil.getInstance("account").put("taxiId", driverResponseEntity.taxi.id);
                            // The regular profile also stores the plate number and qualification
                            // number, which the sub profile does not.
                            MMKVUtil.getInstance("account").put("taxiPlateNumber", driverResponseEntity.taxi.plateNumber);
                            MMKVUtil.getInstance("account").put("qualificationCertificateNumber", driverResponseEntity.qualificationCertificateNumber);
                            MMKVUtil.getInstance("account").put("regionId", driverResponseEntity.driverRegionId);
                            MMKVUtil.getInstance("account").put("driverName", driverResponseEntity.name);
                            MMKVUtil.getInstance("account").put("driverScore", driverResponseEntity.getMark());

                            MMKVUtil.getInstance("acceptOption").put("acceptOptionRideCategoryChosen", driverResponseEntity.acceptCallCtg.name());
                            MMKVUtil.getInstance("acceptOption").put("acceptOptionCallDistanceChosen", driverResponseEntity.realtimeCallDistanceRange);

                            MMKVUtil.getInstance("acceptOption").put("acceptOptionIsAuto", driverResponseEntity.automatic);
                            MMKVUtil.getInstance("acceptOption").put("acceptOptionAutoDistanceChosen", driverResponseEntity.automaticOrderRange);

                            MqttClientUtil.subscribeTopic(MqttClientUtil.DRIVER_PAYMENT(driverId)); // 支付消息
                            MqttClientUtil.subscribeTopic(MqttClientUtil.DRIVER_STREET_PAYMENT(driverId)); // 地推支付消息
                            MqttClientUtil.subscribeTopic(MqttClientUtil.DRIVER_MESSAGE(driverId)); // 消息
                            MqttClientUtil.subscribeTopic(MqttClientUtil.DRIVER_STATE(driverId)); // 状态
                            MqttClientUtil.subscribeTopic(MqttClientUtil.DRIVER_APPOINT_MESSAGE(driverId)); // 预约消息
                            MqttClientUtil.subscribeTopic(MqttClientUtil.REMOTE_LOGIN(driverId)); // 异地登录

                            MqttClientUtil.subscribeTopic(MqttClientUtil.REGION_TOPIC(driverResponseEntity.driverRegionId)); // 区域消息
                            // Only the regular branch subscribes to the notify topics for all
                            // drivers, the region, the taxi's company and the driver.
                            MqttClientUtil.subscribeTopic(MqttClientUtil.DRIVER_NOTIFY_ALL()); // 全部
                            MqttClientUtil.subscribeTopic(MqttClientUtil.DRIVER_NOTIFY_REGION(driverResponseEntity.driverRegionId)); // 分区
                            MqttClientUtil.subscribeTopic(MqttClientUtil.DRIVER_NOTIFY_COMPANY(driverResponseEntity.taxi.company.id)); // 公司
                            MqttClientUtil.subscribeTopic(MqttClientUtil.DRIVER_NOTIFY_DRIVER(driverResponseEntity.id)); // 司机

                            mRootView.setViewData(driverResponseEntity);
                            // The banner request uses the region id from this response as a
                            // string.
                            getCarouselAd(String.valueOf(driverResponseEntity.driverRegionId));
                        }

                        @Override
                        public void onError(Throwable t) {
                            if(!LocalUtil.handleWithThrowable(t)) {
                                super.onError(t);
                            }
                        }
                    });
        }
    }

    // 开始接单
    public void startGetRide() {
        if (LocationUtil.isLocationEnabled()) {
            // 请求定位权限
            if (!PermissionUtils.isGranted(PermissionConstants.getPermissions(PermissionConstants.LOCATION))) {
                // Explains the permission first; the system request runs only after the positive
                // button is pressed, and the negative button just closes the dialog.
                AlertDialog dialog = new AlertDialog.Builder(mRootView.getActivity())
                        .setTitle("定位权限使用说明")
                        .setMessage("位置授权将帮助您用于记录轨迹、规划导航路线、维护安全秩序、防控运营风险保障账号安全、方便您自主进行位置共享、与乘客共享位置或者向您推送周边订单需求信息")
                        .setPositiveButton("现在授权", (dialog12, which) -> {
                            // On grant, the callback sends the same start request as the branch
                            // below.
                            requestPermission(new LocationPermissionCallback(this), PermissionConstants.getPermissions(PermissionConstants.LOCATION));
                        })
                        .setNegativeButton("拒绝授权", (dialog1, which) -> {
                            dialog1.dismiss();
                        }).create();
                dialog.setCanceledOnTouchOutside(true);
                dialog.show();
            } else { // 已获取定位权限

                String t = MMKVUtil.getInstance("account").getString("token");
                String token = "Bearer " + t;

                if (isSub())
                {
                    handleWithObservable(mModel.startGetSub(token))
                            .doOnSubscribe(disposable -> {
                                mRootView.showLoading(R.string.start_wait_call);
                            })
                            .doFinally(() -> {
                                mRootView.hideLoading();
                            })
                            .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                                @Override
                                public void onNext(BaseResponse res) {
                                    // The sub branch posts no working time.
                                    if (res.isSuccess()) {
                                        mRootView.startGetRide();
                                        TTSUtil.speak("已出车，开始接单");
                                    } else {
                                        Timber.w("errCode: " + res.getCode());
                                    }
                                }

                                @Override
                                public void onError(Throwable t) {
                                    super.onError(t);
                                }
                            });
                }
                else
                {
                    handleWithObservable(mModel.startGetRide(token))
                            .doOnSubscribe(disposable -> {
                                mRootView.showLoading(R.string.start_wait_call);
                            })
                            .doFinally(() -> {
                                mRootView.hideLoading();
                            })
                            .subscribe(new ErrorHandleSubscriber<Response<Void>>(mErrorHandler) {
                                @Override
                                public void onNext(Response<Void> response) {
                                    // Only exactly 200 counts as started; 409 shows the
                                    // already-in-service notice, and any other code in onNext does
                                    // nothing.
                                    int code = response.code();

                                    if (code == 200) {
                                        mRootView.startGetRide();
                                        LocalUtil.postDriverTime(EnumEntity.DriverWorkingState.inservice);
                                        TTSUtil.speak("已出车，开始接单");
                                    } else if (code == 409) {
                                        mRootView.showSomeoneInService();
                                    }
                                }

                                @Override
                                public void onError(Throwable t) {
                                    Message message = LocalUtil.handleWithThrowableWithMessage(t);

                                    // An HTTP error with status 409 shows the same in-service
                                    // notice; other HTTP statuses are dropped silently, and
                                    // non-HTTP errors go to the default handler.
                                    if (message.what == EventBusTags.HTTP_ERROR_CODE) {
                                        if (message.arg1 == 409) {
                                            mRootView.showSomeoneInService();
                                        }
                                    } else {
                                        super.onError(t);
                                    }
                                }
                            });
                }
            }
        } else {
            Dialog dialog = new AlertDialog.Builder(mRootView.getActivity())
                    .setTitle("定位功能未开启")
                    .setMessage("请打开定位功能，否则无法正常使用本app")
                    .setPositiveButton("现在前往", (dialog12, which) -> {
                        // Location services are off, so the positive button opens the system
                        // location settings instead of requesting permission.
                        Intent locationIntent = new Intent()
                                .setAction(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                        mRootView.launchActivity(locationIntent);
                    })
                    .setNegativeButton("稍后再说", (dialog1, which) -> {
                        dialog1.dismiss();
                    }).create();
            dialog.setCanceledOnTouchOutside(true);
            dialog.show();
        }
    }

    // 停止接单
    public void stopGetRide() {
        String t = MMKVUtil.getInstance("account").getString("token");
        String pToken = "Bearer " + t;

        if (isSub())
        {
            handleWithObservable(mModel.stopGetSub(pToken))
                    .doOnSubscribe(disposable -> {
                        mRootView.showLoading(R.string.end_wait_call);
                    })
                    .doFinally(() -> {
                        mRootView.hideLoading();
                    })
                    .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                        @Override
                        public void onNext(BaseResponse res) {
                            if (res.isSuccess()) {
                                mRootView.stopGetRide();
                                TTSUtil.speak("已收车，停止接单");
                            } else {
                                Timber.w("errCode: " + res.getCode());
                            }
                        }

                        @Override
                        public void onError(Throwable t) {}
                    });
        }
        else {
            handleWithObservable(mModel.stopGetRide(pToken))
                    .doOnSubscribe(disposable -> {
                        mRootView.showLoading(R.string.end_wait_call);
                    })
                    .doFinally(() -> {
                        mRootView.hideLoading();
                    })
                    .subscribe(new ErrorHandleSubscriber<Response<Void>>(mErrorHandler) {
                        @Override
                        public void onNext(Response<Void> response) {
                            // Only a successful status is treated as stopped and posts the
                            // offduty time.
                            if (response.isSuccessful()) {
                                // Unlike the start request, which needs exactly 200, any 2xx
                                // status counts as stopped here.
                                mRootView.stopGetRide();
                                LocalUtil.postDriverTime(EnumEntity.DriverWorkingState.offduty);
                                TTSUtil.speak("已收车，停止接单");
                            }
                        }

                        @Override
                        public void onError(Throwable t) {
                            super.onError(t);
                        }
                    });
        }
    }

    // 获取通用设置
    public void getCommonRules() {
        handleWithObservable(mModel.getCommonRules())
                .doOnSubscribe(disposable -> {
                    mRootView.showLoading(R.string.init_settings);
                })
                .doFinally(() -> {
                    mRootView.hideLoading();
                })
                .subscribe(new ErrorHandleSubscriber<ResponseEntity.RuleResponseEntity>(mErrorHandler) {
                    @Override
                    public void onNext(ResponseEntity.RuleResponseEntity ruleResponseEntity) {
                        // A null body leaves the stored settings as they were.
                        if (ruleResponseEntity != null) {
                            MMKVUtil.getInstance("setting").put("settingArriveArea", ruleResponseEntity.area);
                            MMKVUtil.getInstance("setting").put("settingArriveAreaTTS", ruleResponseEntity.ttsArea);
                            MMKVUtil.getInstance("setting").put("settingArriveProtect", ruleResponseEntity.postpone);
                        }
                    }
                });
    }

    // 获取出车状态
    public void getTaxiAvailable() {
        // 拼单情况无需关注接单情况
        if (isSub())
        {
            return;
        }

        String t = MMKVUtil.getInstance("account").getString("token");
        String token = "Bearer " + t;
        handleWithObservable(mModel.getTaxiAvailable(token))
                .doFinally(() -> {
                    mRootView.hideLoading();
                })
                .subscribe(new ErrorHandleSubscriber<ResponseEntity.TaxiAvailableResponseEntity>(mErrorHandler) {
                    @Override
                    public void onNext(ResponseEntity.TaxiAvailableResponseEntity taxiAvailableResponseEntity) {
                        // The view is always updated with the result. The inservice time is posted
                        // only if the very first response reports true; a later true result does
                        // not post it.
                        mRootView.setTaxiAvailable(taxiAvailableResponseEntity.result);
                        // 首次自动上线
                        if(taxiAvailableResponseEntity.result && isFirstTaxiAvailable) {
                            LocalUtil.postDriverTime(EnumEntity.DriverWorkingState.inservice);
                        }

                        isFirstTaxiAvailable = false;
                    }

                    @Override
                    public void onError(Throwable t) {
                        if (!LocalUtil.handleWithThrowable(t)) {
                            super.onError(t);
                        }
                    }
                });
    }

    // 获取广告
    public void getIndexAd(String regionId) {
        handleWithObservable(mModel.getIndexAd("driverapp", regionId, "index"))
                .doFinally(() -> {
                    mRootView.hideLoading();
                })
                .subscribe(new ErrorHandleSubscriber<List<ResponseEntity.AdResponseEntity>>(mErrorHandler) {
                    @Override
                    public void onNext(List<ResponseEntity.AdResponseEntity> adList) {
                        // Only the first ad is shown. An empty list moves on to top messages, so
                        // both paths out of getCurrentRide end at top messages when there is no
                        // ad.
                        if (adList.size() > 0) {
                            Intent intent = new Intent(mRootView.getActivity(), ShowAdActivity.class);
                            intent.putExtra("adImageUrl", adList.get(0).mediaUrl);
                            intent.putExtra("adPointTo", adList.get(0).pointTo);
                            intent.putExtra("adShowCategory", adList.get(0).category.name());
                            mRootView.launchActivity(intent);
                        } else {
                            getTopMessage();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        if (!LocalUtil.handleWithThrowable(t)) {
                            super.onError(t);
                        }
                    }
                });
    }

    /**
     * Loads a banner image into imageView with rounded corners, showing a placeholder while it
     * loads.
     */
    public void setAdBannerImage(String url, ImageView imageView) {
        mImageLoader.loadImage(mRootView.getActivity(), ImageConfigImpl
                .builder()
                .url(url)
                .placeholder(R.mipmap.banner_01)
                .cacheStrategy(2)
                .imageRadius(10)
                .imageView(imageView)
                .build());
    }

    /**
     * Loads a location image for the reward pop, using the same map-loading image as placeholder
     * and on error.
     */
    public void setRewardPopLocationImage(String url, ImageView imageView) {
        mImageLoader.loadImage(mRootView.getActivity(), ImageConfigImpl
                .builder()
                .errorPic(R.mipmap.map_loading)    //设置错误图
                .url(url)
                .placeholder(R.mipmap.map_loading)
                .cacheStrategy(2)
                .imageView(imageView)
                .build());
    }

    /**
     * Loads the home banner ads for a region; an empty list leaves the current banner as it is,
     * and a failure shows the server message.
     */
    public void getCarouselAd(String regionId) {
        handleWithObservable(mModel.getCarouselAd("driverapp", "homeBanner", regionId))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<SBOuter.CarouselAdSBOuter>>(mErrorHandler) {
                        @Override
                        public void onNext(BaseResponse<SBOuter.CarouselAdSBOuter> res) {
                            if(res.isSuccess()) {
                                if(res.getData() != null) {
                                    // advertiseList must be non-null whenever data is present,
                                    // because its size is read without a check.
                                    if (res.getData().advertiseList.size() > 0) {
                                        mRootView.setAdBanner(res.getData().advertiseList);
                                    }
                                }
                            } else {
                                mRootView.showMessage(res.getMsg());
                            }
                        }
                    });
    }

    /**
     * Loads the top messages and, on success, goes straight on to the pop detail with isOpen
     * false; a failure clears them by passing null.
     */
    public void getTopMessage() {
        String t = MMKVUtil.getInstance("account").getString("token");
        String token = "Bearer " + t;

        handleWithObservableInMainThread(mModel.getTopMessage(token))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<List<TopMessage>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<List<TopMessage>> res) {
                        if (res.isSuccess()) {
                            mRootView.setTopMessage(res.getData());

                            getTopMessagePop(false);
                        } else {
                            mRootView.showMessage(res.getMsg());
                            mRootView.setTopMessage(null);
                        }
                    }
                });
    }

    /**
     * Fetches the peak reward pop and passes isOpen through to the view unchanged.
     */
    public void getTopMessagePop(boolean isOpen) {
        String t = MMKVUtil.getInstance("account").getString("token");
        String token = "Bearer " + t;

        handleWithObservableInMainThread(mModel.getTopMessageDetail(token))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<TopMessagePop>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<TopMessagePop> res) {
                        if (res.isSuccess()) {
                            mRootView.showPeakRideRewardPop(res.getData(), isOpen);
                        } else {
                            mRootView.showMessage(res.getMsg());
                        }
                    }
                });
    }


    /**
     * Loads the home menu; both a failed response and an error pass null, so the view must accept
     * a null menu.
     */
    public void driverMenu()
    {
        String t = MMKVUtil.getInstance("account").getString("token");
        String token = "Bearer " + t;


        handleWithObservable(mModel.driverMenu(token))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<ResponseEntity.MainMenuList>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<ResponseEntity.MainMenuList> res) {

                        if (res.isSuccess()) {
                            mRootView.setMenus(res.getData().menu);
                        } else {
                            mRootView.setMenus(null);
                        }
                    }

                    @Override
                    public void onError(Throwable t)
                    {
                        mRootView.setMenus(null);
                    }
                });
    }
}
