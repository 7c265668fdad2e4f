/*
 * Groups plain public-field holders for data the driver app receives: bank cards and withdrawals,
 * version info, rides and ride lists, driver profile and earnings, referrals, account flow, ads,
 * call settings, rebates and payment results. Almost every type is fields only; the exceptions are
 * toString overrides on the city and company types and the mark accessors on DriverResponseEntity.
 * Wrapper types, such as the BankCardOpen data classes and SubDriverInfo, just hold a list or a
 * single object of types defined elsewhere. Many nested types are non-static inner classes, so
 * creating one with new requires an enclosing ResponseEntity instance.
 */
package com.alrevio.taxi.driver.mvp.model.entity;

import java.io.Serializable;
import java.util.List;

public class ResponseEntity {

    public static class BankCardResponseEntity {
        public String bankName;//银行名字
        public String updatedAt;
        public String cardNumber;//银行卡号
        public String driverId;
        public String nameOnCard;//持卡人姓名
        public String createdAt;
        public String id;


    }

    public static class WithDrawItemResponseEntity {
        public double amount;//提现金额
        public EnumEntity.WithdrawState state;//提现状态
        public long id;
        public long driverId;//司机id
        public long updatedAt;
        public long createdAt;
        public long bankId;

    }

    public class QiNiuTokenResponseEntity {
        public String uri;//七牛图像完整地址
        public String token;//七牛token

    }

    /**
     * Values sit three levels deep (android, then d, then m, p and v), so reading any of them
     * requires android and d to be non-null.
     */
    public static class VersionResponseEntity {
        public AppVersionInfo android;//版本信息

        public static class AppVersionInfo {
            public AppDriverVersion d;

        }

        public static class AppDriverVersion {
            public boolean m;
            public boolean p;
            public String v;
        }

    }


    public static class RewardNewsResponseEntity {
        public String id;
        public String createdAt;
        public String imageUrl;//wmapp图片
        public String title;
    }

    /**
     * Adds no members and has exactly the fields of Reward.
     */
    public static class RewardResponseEntity extends Reward{

    }

    /**
     * Pairs a list of rides with total page and element counts and with first and last flags.
     */
    public static class RideResponseEntity {
        public List<Ride> content;
        public int totalPages;
        public int totalElements;
        public boolean first;
        public boolean last;
    }

    /**
     * toString gives only the name, so rendering the object shows the city name rather than the
     * default object text.
     */
    public static class CityInfoResponseEntity {
        @Override
        public String toString() {
            return name;
        }

        public String name;
        public String shortie;//缩写
        public int id;//城市id
    }

    /**
     * toString gives only the company name, leaving address, contact and id out of the displayed
     * text.
     */
    public static class CompanyInfoResponseEntity {
        @Override
        public String toString() {
            return name;
        }

        public String address;
        public String contactNumber;
        public String name;//公司名字
        public String personInCharge;
        public int id;//公司id
    }


    public static class LoginResponseEntity {
        public String access_token;
        public Long account_id;
    }

    /**
     * The defaults call 5, area 500, ttsArea 100 and postpone 180 stay in effect for any field
     * that is not assigned later.
     */
    public static class RuleResponseEntity {
        public float call = 5;//叫车收费率
        public int area = 500;//最大规划范围
        public int ttsArea = 100;//播报范围
        public int postpone = 180;//迟到超时
    }

    public static class DriverResponseEntity {
        public String password;
        public String mobileNumber;//电话号
        public String automaticOrderRange;//抢单范围
        public int driverRegionId;//司机绑定城市
        public int cantonId;//城市id
        public EnumEntity.AcceptCallCategory acceptCallCtg;//抢单类型
        public String qualificationCertificateNumber;//证件号码
        public Taxi taxi;

        public String name;//司机真实姓名
        public String avatarUrl;//用户头像地址

        public long id;//司机id
        /**
         * Private, so other classes reach these two fields only through getMark and setMark.
         */
        private float mark;
        private float markScore;
        public int rideCount;//完成订单总数量
        public String realtimeCallDistanceRange;//呼叫范围

        public boolean automatic;//抢单开关
        public boolean inService;//是否在线
        public int locateCityId;

        public int recommendCount;//每月推荐的司机的数量
        public double totalRideOnlineEarning;//订单总在线收入（待余额）
        public double totalRideEarning;//订单总收入
        public double todayOrderAmount;//今日订单总收入
        public int todayOrderCount;//今日订单总数
        public int todayServiceTime;//今日订单总用时
        public double accountAmount;//当前余额
        public double todayCashAmount;//今日订单现金收入
        public double streetRideEarning;//街边拉客收入
        public double memberFee;//app附加费
        public double todayAmount;//应收
        public double withdrawAmount;//司机提现

        public double driverRebate;//待返佣
        public double rewardEarning;//司机奖赏
        public double forceCancelCompensate;//强制取消补偿
        public double todayRewardAmount;//司机今日得到奖励

        /**
         * Prefers markScore, falls back to mark, and returns 0 when both are zero; for example
         * markScore 0 and mark 4.5 give 4.5, while markScore 4.8 and mark 4.5 give 4.8.
         */
        public float getMark() {
            if (markScore != 0) {
                return markScore;
            } else if (mark != 0) {
                return mark;
            }
            return 0;
        }
        /**
         * Writes the same value to both fields, so getMark returns it whichever branch applies;
         * setMark(0) makes getMark return 0.
         */
        public void setMark(float mark) {
            this.markScore = this.mark = mark;
        }
    }

    public static class TaxiAvailableResponseEntity {
        public boolean result;
    }

    public static class DriverContactResponseEntity {
        public String contact;
    }

    /**
     * Java serialization of an instance also needs every non-null nested object, such as
     * rideAppointment, user, driver and order, to be Serializable; otherwise writing it throws
     * NotSerializableException.
     */
    public static class RideCallResponseEntity implements Serializable {

        public String destinationName;
        public int companyId;//公司id
        public String originName;//出发地名
        public AppointRide rideAppointment;
        public long id;//ride.id
        public int distance;//距离
        public long createdAt;
        public User user;//乘客
        public long taxiId;//的士id
        public EnumEntity.RideState state;//状态
        public Driver driver;//司机

        public EnumEntity.RideCategory category;//订单种类
        public String originCoordinate;//出发地经度纬度
        public String destinationCoordinate;//目的地经度纬度
        public Order order;//订单
        public int locateCityId;//位置城市id
    }

    public static class RecommendRewardDetail{

        public String wxapp;//升级连接
        public String app;//升级连接
        public EnumEntity.RecommendCategory category;
    }

    public static class DriverRecommendCount{

        public int last_month;
        public int this_month;
        public int today;
        public int yesterday;
    }

    /**
     * rows holds the top-level Recommend type, and total is a separate count that is not derived
     * from the list size.
     */
    public class DriverRecommendList{

        public int total;
        public List<Recommend> rows;
    }

    /**
     * Account flow arrives as a page of day entries plus a separate searchDay entry of the same
     * FlowDayData shape; each day holds String income, expense and date values and a list of
     * detailed Flow rows.
     */
    public class FlowBundle {
        public FlowPageData page;
        public FlowDayData searchDay;
    }

    public class FlowPageData {
        public long total;
        public List<FlowDayData> rows;
    }

    public class FlowDayData {
        public String income;
        public String expense;
        public String date;
        public List<Flow> details;
    }

    public class Version {
        public String image; //图片
        public String[] contentList; //更新内容
        public String newVersion; //新版本号
        public String title; //标题，升级or 重大升级
        public String downloadUrl; //下载地址
        public int label; // 0 普通升级，1 强制升级
    }

    public class Url {
        public String url;
    }

    public static class DriverRule{

        public String startingPrice;//起步价
    }

    /**
     * Wraps a list of OtherEntity.BankCardOpenArea; the default, bank and branch wrappers below
     * follow the same pattern, and their items render through toString as their names.
     */
    public static class BankCardOpenAreaData{

        public List<OtherEntity.BankCardOpenArea> sysRegions;
    }

    public static class BankCardOpenAreaDefault{

        public OtherEntity.BankCardOpenArea sysRegion;
    }

    public static class BankCardOpenBankData{
        public List<OtherEntity.BankCardOpenBank> bankInfos;
    }
    
    public static class BankCardOpenBankBranchData{
        public List<OtherEntity.BankCardOpenBankBranch> unionBankInfos;
    }

    public static class AdResponseEntity implements Serializable {
        public EnumEntity.ADCategory category;//贴图的类型，BACKGOURND_WINDOW,BANNER,OPEN_SCREEN
        public int regionId;
        public int id;
        public EnumEntity.ADLocation location;//贴图的位置
        public EnumEntity.ADFaceTo app;//面向乘客或者司机，分为MEMBER_APP,DRIVER_APP
        public String mediaUrl;//贴图的地址
        public int cityId;
        public String pointTo;//跳转的链接
    }

    public static class RideStateResponseEntity {
        public EnumEntity.RideState rideState;
        public EnumEntity.RideState state;
    }

    public class AutoDeviceOnline {
        public boolean isBinding;
    }

    /**
     * driverScore has no access modifier and no accessor, so only classes in this package can read
     * it directly.
     */
    public static class DriverScore {

        String driverScore;
    }

    /**
     * Holds RideListItem entries, the flattened ride summary defined further down.
     */
    public static class SubRideList {
        public List<RideListItem> rideList;
    }

    public class SubRideDetail {
        public Ride detail;
    }

    public class SubRide {
        public Ride ride;
    }

    public class SimpleCallProtectDial {
        public String privacyNumber;
    }

    public class ProtectDial {

        public String phone;
        public String privacy_number;
        public String phone_sub;
    }
    /**
     * TimeZone here means the nested ResponseEntity.TimeZone with String startTime and endTime,
     * not java.util.TimeZone, which this file does not import.
     */
    public class RemindTimeZone {
        public List<TimeZone> remindTimes;
        public boolean isInTimeRange;
    }
    public class TimeZone {
        public String endTime;
        public String startTime;
    }

    /**
     * The number sits one level down in the inner PhoneNumber class, so number must be non-null
     * before privacyNumber is read.
     */
    public class SubDialPassenger {

        public PhoneNumber number;//电话对象
        public class PhoneNumber{
            public String privacyNumber;//电话号码
        }
    }

    public class NotifyUnread {
        public boolean unread;
    }

    public class Cancel {
        public long rideId;
        public long customerId;
        public long id;
    }

    public class AutoGrabState {
        public float threshold;
        public boolean isAutomatic;
        public String reason;
    }

    public class MainMenuList {
        public List<MainMenu> menu;//MainMenu一个字段
    }

    /**
     * Wraps a single DriverResponseEntity, so its getMark and setMark rules apply to the driver
     * held here.
     */
    public static class SubDriverInfo {
        public DriverResponseEntity driver;//司机上传过来的信息
    }

    public class BankCardListResponseEntity {
        public List<BankCard> bankList;
    }

    public class WithdrawResponseEntity {
        public List<Withdraw> withdrawList;
    }

    public class QueryPaymentResultResponseEntity {
        public long id;
        public String number;
        public EnumEntity.OrderState state;
    }

    /**
     * free starts false and stays so unless assigned; order is typed Object, so callers must check
     * its runtime type before casting.
     */
    public class MemberPaymentResponseEntity {
        public String orderNumber;
        public Object order;
        public boolean free = false;
    }

    /**
     * All four amounts are Strings, so any arithmetic on them needs parsing first.
     */
    public class MemberComputePaymentResponseEntity {
        public String amount;
        public String balanceAmount;
        public String fareAmount;
        public String deduction;
    }

    /**
     * Distance choices come as a String array together with a unit and a default value, all of
     * them Strings.
     */
    public class RideAcceptOptionResponseEntity {
        public String[] acceptCallCtg;//抢单范围
        public RideAcceptOptionDistance distanceRange;//距离范围
        public class RideAcceptOptionDistance {
            public String[] distances;//范围数组
            public String unit;//单位
            public String defaultValue;
        }
    }

    public class RelationPhone {

        public String relationNumber;
    }

    public static class DriverState {
        public boolean isFrozen;//是否冻结
        public boolean isLeave;
    }

    public class DriverBalance {

        public String accountAmount;
    }

    public class OpenAllRedPacket {
        public float redPacketAmount;
    }

    public class ProfileDriverCount {
        public int unpaidCount;//待付款
        public int notOpenRedPacket;//待开红包数量

    }

    public class EndTimeGap {

        public int endTimeGap;

    }

    /**
     * Shares its simple name with the top-level RebateRule class in this package. Inside
     * ResponseEntity the unqualified name means this nested type, so code elsewhere must write
     * ResponseEntity.RebateRule to reach it.
     */
    public class RebateRule {
        public EnumEntity.RebateEvent event;//开始注册，注册成功
        public String explanation;//活动描述
        public String memberCategory;
        public String memberLevel;
        public String point;//点数
        public boolean rebateToSelf;
    }

    public class TodayRebate {
        public String point;
        public String money;
    }
    /**
     * Flattened ride summary listed by SubRideList: amounts are Strings, while isPaid, isCancel,
     * isFinished and isOnline are booleans.
     */
    public class RideListItem implements Serializable {
        public EnumEntity.PayThrough paymentChannel;//支付渠道
        public String amount;
        public boolean isCancel;
        public long createdAt;
        public String destinationName;
        public boolean isPaid;
        public String callOriginName;
        public String originName;
        public EnumEntity.RideState state;
        public String orderAmount;
        public long rideId;
        public boolean isFinished;
        public EnumEntity.RideCategory category;
        public String callDestinationName;
        public boolean isOnline;
        public long createAt;
    }
    /**
     * A second list shape for rides, holding a total count and the rows but none of the page flags
     * carried by RideResponseEntity.
     */
    public class RideListResponseEntityV2 {

        public int total;
        public List<Ride> rows;
    }
}
