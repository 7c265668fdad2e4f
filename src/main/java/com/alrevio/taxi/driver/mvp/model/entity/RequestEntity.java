/*
 * Groups plain public-field holders for values the driver app sends: login data, driver and taxi
 * positions, ride state changes, grab requests, payment setup, withdrawals, bank cards, list
 * paging and settings. Most have no behaviour; several fill fixed defaults such as the android
 * platform strings, and a few constructors copy from an AMap LatLng or another object. HttpHeader
 * is the only type that reads stored state: it pulls the driver id from MMKV each time it is
 * created. Positions come in three shapes depending on the type: String latitude and longitude
 * pairs, raw doubles, or an OtherEntity.Point.
 */
package com.alrevio.taxi.driver.mvp.model.entity;

import com.amap.api.maps.model.LatLng;
import com.blankj.utilcode.util.DeviceUtils;
import com.alrevio.taxi.driver.app.utils.MMKVUtil;

public class RequestEntity {
    public static class LoginRequestEntity {
        public String mobileNumber;//电话号
        public String password;//密码
        @Override
        public String toString() {
            return "mobileNumber: " + mobileNumber + " password: " + password;
        }
    }

    /**
     * Driver position is nested twice: driverId sits here, String coordinates sit in
     * SubDriverLatLngPointRequestEntity, and raw readings sit in LocationDetailsRequestEntity
     * under locateDetails.
     */
    public static class DriverLocationRequestEntity {
        public long driverId;
        public SubDriverLatLngPointRequestEntity point;
    }

    public static class SubDriverLatLngPointRequestEntity {
        public String latitude;
        public String longitude;
        public LocationDetailsRequestEntity locateDetails;//详细信息
    }

    /**
     * Taxi counterpart of DriverLocationRequestEntity; its detail field is named taxiDetails
     * instead of locateDetails, so the two point types are not interchangeable.
     */
    public static class TaxiLocationRequestEntity {
        public long taxiId;
        public LatLngPointRequestEntity point;
    }

    public static class LatLngPointRequestEntity {
        public String latitude;
        public String longitude;
        public LocationDetailsRequestEntity taxiDetails;//详细信息
    }

    public static class LocationDetailsRequestEntity {
        public float angle;//角度
        public float speed;//公里每小时
        public float horizontalAccuracy;//水平精度
        /**
         * Starts at -1 while every other reading starts at 0, and it remains -1 unless a caller
         * assigns a reading.
         */
        public float verticalAccuracy = -1;//垂直精度
        public double altitude;//海拔
        public double latitude;
        public double longitude;
    }

    public static class SimpleRideLatLngPoint {
        public long rideId;
        public OtherEntity.Point locate;
    }

    public static class DriverWithdraw {
        public String amount;
        public long bankId;

    }

    /**
     * withdrawId is a boxed Long, so it starts null rather than 0 and must be null-checked before
     * unboxing.
     */
    public static class WithdrawList {
        public boolean isRefresh;
        public Long withdrawId;
    }

    public static class BankCardRequestEntity {
        public String bankName;//银行名字
        public String cardNumber;//银行卡号
        public String nameOnCard;//持卡人姓名
    }

    public static class DriverBankAdd {
        public String bankName;
        public String cardNumber;
        public String name;
        public long unionBankId;
    }

    /**
     * If no field is changed, a request asks for 5 rows ordered by createdAt descending, with
     * search, category and state all set to all and offset 0.
     */
    public static class RideListRequestEntity {
        public EnumEntity.RideConditionForSearch search = EnumEntity.RideConditionForSearch.all;
        public EnumEntity.RideCategoryForSearch category = EnumEntity.RideCategoryForSearch.all;
        public EnumEntity.RideStateForSearch state = EnumEntity.RideStateForSearch.all;
        public int limit = 5;//单页的数量
        public String sort = "createdAt";//排序方式
        public String order = "desc";//排序方向
        public int offset;//当前页数
    }
    /**
     * Same isRefresh flag and nullable Long id pair as WithdrawList, here holding a ride id.
     */
    public static class SimpleRideList {
        public boolean isRefresh;
        public Long rideId;
    }
    public static class PasswordRequestEntity {
        public String password;
        public String mobileNumber;//电话号
    }

    public static class PaymentRequestEntity {//乘客对司机进行支付
        public float amount;//金额
        public String presetThrough;//支付方式
    }
    /**
     * Adds a ride category to the refresh flag and the nullable ride id.
     */
    public static class RideList {
        public boolean isRefresh;
        public Long rideId;
        public EnumEntity.RideCategory category;
    }

    public static class ShortcutPaymentReset {
        public float amount;
        public boolean isOnline;
        public long orderId;//订单id
    }

    public static class ShareRequestEntity {
        public String platform = "android";//分享来源，iOS或android
        public EnumEntity.ShareCategory category;//分享类型
        public EnumEntity.ShareChannel channel;//分享渠道，微信或app
        public Long driverId;//推荐人id
    }
    /**
     * driverId is read from the account MMKV store when the object is constructed, so an instance
     * keeps the value stored at that moment and does not follow later changes; device stays null
     * until assigned.
     */
    public static class HttpHeader {
        public OtherEntity.DeviceInfo device;
        public boolean debug = true;//false 为线上环境
        public long driverId = MMKVUtil.getInstance("account").getLong("driverId");
    }
    public static class PutRideItemRequestEntity {
        public PutRideItemRequestEntity.Ride ride;
        public OtherEntity.Point point;
        public static class Ride {
            public String originName; //开始地名
            public String destinationName;//目的地名
            public String distance;//单位米
            public EnumEntity.RideState state;
            public long id;
        }
    }
    public static class PutShortcutRideItemRequestEntity {
        public long rideId;
        public OtherEntity.Point point;//乘客当前位置
        public String locateName;//当前位置名称
        public String locatePlaceName;
        public EnumEntity.RideState state;
    }
    public static class CheckoutGrab {
        public Long rideId;//抢单呼叫中的entity.id
        public Long callId;//ride.id
        public EnumEntity.RideCategory callCategory;

        /**
         * Arguments go in field order: rideId, callId, callCategory. Both ids are Long, so
         * swapping them still compiles.
         */
        public CheckoutGrab(Long rideId, Long callId, EnumEntity.RideCategory callCategory) {
            this.rideId = rideId;
            this.callId = callId;
            this.callCategory = callCategory;
        }
    }
    /**
     * amount is a separate field from the fee breakdown in rideOrderDetail; nothing in this class
     * ties it to the sum of those fees.
     */
    public static class PayInitRequestEntity {
        public Ride ride;//订单
        public float amount;//支付金额
        public PayInitDetailFee rideOrderDetail;//订单明细
        public String presetThrough;//支付渠道
    }
    public static class PayInitDetailFee {
        public long rideId;
        public float taxiFee;//车费
        public float tollFee;//过路费
        public float otherFee;//附加费

        /**
         * Parameter order (rideId, otherFee, tollFee, taxiFee) is not the field order; for example
         * new PayInitDetailFee(7, 2f, 10f, 30f) gives otherFee 2, tollFee 10 and taxiFee 30.
         */
        public PayInitDetailFee(long rideId, float otherFee, float tollFee, float taxiFee) {
            this.rideId = rideId;
            this.otherFee = otherFee;
            this.tollFee = tollFee;
            this.taxiFee = taxiFee;
        }
    }

    public static class Itm21Signin {
        public String devId;//不是必须的
        public String from;    //不是必须的 app名或设备名
        public double itmLng;  //不是必须的 此数字有多种表示，范围, 经度
        public double itmLat;  //不是必须的 同上，纬度
        public String itmTS;   //不是必须的 取自串口的时间戳
        public long phoneTS;   //不是必须的 取自本机的时间

        public int signDistance; //不是必须的 与企业设定距离。即签到时与企业的距离
        public String signPhoneNum;//不是必须的 签到附送的手机号 app取自己的，设备模块不用。签到时附送出来，企业系统可以查询出是谁签到的
        public String vehicleid;//不是必须的 车辆ID 即车牌
        public double appLng;//不是必须的 经度 app本机置位，设备上不用
        public double appLat;//不是必须的 纬度 app本机置位，设备上不用
        public String employCode;  //签到码 来自于扫描时提取出来

        /**
         * Copies device values from the AutoScanner: devId as is, carNo into vehicleid, devTime
         * into itmTS, jd into itmLng and wd into itmLat. It sets from to the phone model from
         * DeviceUtils. employCode, phoneTS, signDistance, signPhoneNum, appLng and appLat stay
         * null or zero until the caller fills them, and a null autoScanner throws
         * NullPointerException.
         */
        public Itm21Signin(AutoScanner autoScanner) {
            this.devId = autoScanner.devId;
            this.vehicleid = autoScanner.carNo;
            this.itmTS = autoScanner.devTime;
            this.itmLng = autoScanner.jd;
            this.itmLat = autoScanner.wd;
            this.from = DeviceUtils.getModel();
        }
    }

    public static class RideAcceptOptionRequestEntity {
        public String automaticOrderRange;//自动抢单范围
        public String realtimeCallDistanceRange;//私车呼叫范围
        public Boolean isAutomatic;//抢单开关
        public String acceptCallCtg;//抢单范围
    }
    public static class MemberComputePaymentRequestEntity {
        public String plateform = "android";//平台，默认android
        public EnumEntity.PayThrough payThrough;//乘客支付渠道
    }
    public static class ChangeInfoRequestEntity {
        public EnumEntity.ChangeInfoCategory category;
        public String changeValue;
    }
    public static class CheckVersionRequestEntity {
        /**
         * model and useGroup have fixed defaults, so only version needs filling per request.
         */
        public String model = "android";
        public String useGroup = "driver";
        public String version;
    }

    public static class ShortcutPayInitRequestEntity {
        public float taxiFee;
        public float tollFee;
        public float otherFee;
        public long simpleRideId;//简约叫车ID
        public boolean isOnline;

        /**
         * Parameter order is simpleRideId, taxiFee, isOnline, tollFee, otherFee; for example (12,
         * 25f, true, 5f, 0f) yields taxiFee 25, tollFee 5 and otherFee 0, with isOnline true.
         */
        public ShortcutPayInitRequestEntity(long simpleRideId, float taxiFee, boolean isOnline, float tollFee, float otherFee) {
            this.simpleRideId = simpleRideId;
            this.taxiFee = taxiFee;
            this.isOnline = isOnline;
            this.tollFee = tollFee;
            this.otherFee = otherFee;
        }
    }

    public static class AliPushTokenRequestEntity {
        public String deviceType = "android";
        public String pushToken;
    }
    public static class UploadLogRequestEntity {
        public String messageContent;
        public String deviceInfo;
    }

    public static class RecommendList {
        public int offset;
        public int limit;
    }
    public static class SimpleRideStateRollback {
        public long rideId;
        public EnumEntity.RideState state;
    }
    public static class SimpleCallRideDial {
        public long simpleCallRideId;
        public String dialFrom;
    }

    public static class SimpleCallTaxiGrab {
        public long simpleCallId;
        public double latitude;
        public double longitude;

        /**
         * Flattens the LatLng into two doubles at construction, and unlike CallTaxiGrab it creates
         * no OtherEntity.Point. A null latLng throws NullPointerException.
         */
        public SimpleCallTaxiGrab(long simpleCallId, LatLng latLng) {
            this.simpleCallId = simpleCallId;
            this.latitude = latLng.latitude;
            this.longitude = latLng.longitude;
        }
    }
    public static class CallTaxiGrab {
        public long callId;//抢单呼叫中的entity.id
        public EnumEntity.RideCategory category;
        public OtherEntity.Point driverLocate;
        /**
         * Wraps the LatLng in a new OtherEntity.Point, which takes longitude and latitude from it;
         * a null driverLocate throws NullPointerException.
         */
        public CallTaxiGrab(long callId, EnumEntity.RideCategory category, LatLng driverLocate) {
            this.callId = callId;
            this.category = category;
            this.driverLocate = new OtherEntity.Point(driverLocate);
        }
    }
    public static class CancelReason {
        public String reason;
        public long rideId;
        public long customerId;
        public long cancelId;
        public int reasonId;
    }

    public static class DriverWorkingState {
        public EnumEntity.DriverWorkingState state;
    }

    public static class RideStateRollback {
        public EnumEntity.RideState state;
    }
    /**
     * state is a plain String here, whereas the other ride state types use EnumEntity.RideState.
     */
    public static class SubRideState {
        public String state;
        public OtherEntity.Point point;
        public String locateName;
        public String locatePlaceName;
    }
    public static class SubRideLocate {
        public long rideId;
        public OtherEntity.Point locate;
    }

    public static class StartAppointPhone {
        public long rideId;//订单id
        public OtherEntity.Point point;
    }
    public static class SubRidePayment {
        public long rideId;
    }

    public static class SubDuty {
        public String designatedCallState;
    }

    public static class SubRideList {
        public Long rideId;
        public boolean isRefresh;

    }
    public static class DriverMode {
        public String monitorMode;
    }
}
