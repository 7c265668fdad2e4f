/*
 * Groups the enums that describe ride, payment, message, flow, withdrawal and advertising states.
 * It also has three helpers that sort a RideCategory into families. The constant names are also
 * the text that a name-based mapper such as Gson's default enum handling reads and writes, so
 * renaming a constant changes how it maps.
 */
package com.alrevio.taxi.driver.mvp.model.entity;

public class EnumEntity {
    public enum RideCategory {
        appointment, //预约
        realtime, //实时
        assign, //指派
        simple, //微信简易
        my_nanjing_simple, //我的南京简易
        old_simple, //老版现金简易
        phone, //电召简易
        designated_call, //指定电召
        appoint_phone, //预选电召
    }

    public enum ShareCategory {
        ride,
        invite,
        rideorder,
    }

    public enum ShareChannel {
        wxchat,
        wxchatPictorial,
        wxstory,
        qqchat,
    }


    /**
     * A driver's working state, which is one of inservice, working or offduty.
     */
    public enum DriverWorkingState {
        inservice, working, offduty
    }

    /**
     * What happened to a call offer: it was not picked, picked, cancelled or covered.
     */
    public enum CallState {
        nopick, pick, cancelled, covered
    }

    /**
     * Ways a payment can go through, with unknown first for an unrecognised or unset channel.
     */
    public enum PayThrough {
        unknown, cash, online, wxapp, wechat, alipay, saving, jybwxapp, unionpay, wxpay, wallet, recharge, wx_pay
    }

    public enum PayType {
        fee, cancel
    }

    /**
     * The declaration order sets each constant's ordinal(), so inserting or moving a state changes
     * any code that compares ordinals. none is the default used by MqttEntity.RideStatus and
     * ShortcutStatus.
     */
    public enum RideState {
        none,
        waiting,
        pick,
        contracted,
        pickuping,
        ready,
        inarea,
        started,
        ended,
        paid,
        completed,
        marked,
        cancelled,
        forcecancelled
    }

    public enum MessageCategory {
        designated_call_ride_order,
        designated_call_ride_cancellation,

        simple_call_ride_order,
        ride_order,
        scan_ride_order,
        cancel_order,
        peak_order_reward,

        online_red_packet,
        recommend_registration,

        recommend_general_activation,
        recommend_combine_activation,
        recommend_combine_first_order,

        marketing_rebate,

        appointment,
        appoint_phone,
        withdraw,
        deduct,
        system
    }

    public enum RewardTrigger {
        wxapp_recommend, app_recommend, scan_recommend
    }

    public enum AcceptCallCategory {
        onlyRealtime, onlyAppointment, all
    }
    /**
     * Returns true only for simple, my_nanjing_simple and old_simple. The phone categories and
     * null return false.
     */
    public static boolean isRideCategorySimple(RideCategory category) {
        return category == RideCategory.simple || category == RideCategory.my_nanjing_simple || category == RideCategory.old_simple;
    }

    /**
     * Returns true only for phone and appoint_phone. designated_call, for example, returns false.
     */
    public static boolean isRideCategorySimplePhone(RideCategory category) {
        return category == RideCategory.phone || category == RideCategory.appoint_phone;
    }

    /**
     * This set overlaps both helpers above. old_simple is true here and in isRideCategorySimple,
     * and phone is true here and in isRideCategorySimplePhone, while simple is false here.
     */
    public static boolean isRideCategoryCashPay(RideCategory category) {
        return category == RideCategory.old_simple || category == RideCategory.phone || category == RideCategory.appoint_phone;
    }

    /**
     * WithdrawState has the same constants as OrderState below, but they are separate types, so
     * moving a value from one to the other requires going through its name.
     */
    public enum WithdrawState {
        init,
        operated,
        done,
        cancelled,
        failed,
        rejected
    }

    public enum OrderState {
        init,
        operated,
        done,
        cancelled,
        failed,
        rejected
    }

    /**
     * all works as a filter value alongside the two directions income and expense.
     */
    public enum FlowInOut {
        all,income,expense
    }

    /**
     * Flow categories, with unknown first as the catch-all value.
     */
    public enum FlowCategory {
        unknown,
        order,
        h5_order,
        promotion,
        redpack,
        withdraw,
        customer_fine,
        rebate,
        promotion_first_order,
        online_order_reward,
        scan_ride_order,
        admin_deduction,
        ride_order,
        simple_call_ride_order,
        designated_call_ride_order
    }

    public enum UploadLogFrom {
        mqtt, push, http
    }

    /**
     * Kinds of cancel violation, with none meaning no violation.
     */
    public enum CancelViolate {
        none,
        outarea,
        neverinarea,
        waitingtooshort,
        frequency,
        minute
    }

    public enum CancelResponse {
        none,
        customer,
        driver
    }

    public enum RebateEvent {
        recommend_customer, driver_taxi, driver_get_praise
    }

    public enum ADFaceTo{
        wxapp,driverapp,customerapp
    }
    public enum ADCategory{
        webredirect,inappredirect,view
    }
    public enum ADLocation{
        startup,banner,index,other
    }

    /**
     * The search enums all begin with all, which is the value that means no filter.
     */
    public enum RideStateForSearch {
        all, paid, unpaid, cancelled
    }

    public enum RideCategoryForSearch {
        all, appointment, realtime
    }

    public enum RideConditionForSearch {
        all, state, category
    }

    public enum MessageLinkCategory {
        self, h5, advertise
    }

    public enum ChangeInfoCategory {
        plate_number, driver_name, company, mobile_number
    }
    /**
     * Reward kinds. Some of these overlap in wording, such as redpack and redpacket, but they are
     * still distinct constants.
     */
    public enum RewardState{
        benefit, reward, redpack, rcmd, date, other,onlineorder,redpacket,recommend,first_order
    }
    public  enum RecommendCategory {
        app_recommend, app_recommend_and_first_order
    }

    /**
     * unknow is spelled as shown, and a name-based mapper will match only that exact spelling.
     */
    public enum ThresholdCategory {
        unknow, auto_grab
    }
}
