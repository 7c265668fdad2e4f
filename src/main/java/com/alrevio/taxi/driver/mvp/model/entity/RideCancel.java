/*
 * Describes a ride cancellation as a serializable record: who cancelled, where (Locate), timing
 * (Info), responsibility and violation, and a CancelOrder with a paid order's amount, state and
 * payment channels.
 */
package com.alrevio.taxi.driver.mvp.model.entity;

import java.io.Serializable;

// 取消订单结构
public class RideCancel implements Serializable {
    public long userId;
    public long driverId;
    /**
     * Boxed, so unlike the primitive fields around it this can hold null.
     */
    public Integer penalty; // 乘客违规次数
    public Locate location;
    public long rideId;

    public EnumEntity.CancelResponse responsibility; // 分析取消原因乘客还是要付费
    public EnumEntity.CancelViolate violate;

    public Info info; //时间

    public CancelOrder cancelOrder; // 乘客取消的单是支付的，需要提供退款选择




    public static class Locate implements Serializable {
        public double x;
        public double y;
    }

    public static class Info implements Serializable {
        public long time;
        public long in_area_at;
    }

    public static class CancelOrder  implements Serializable {
        /**
         * Unlike Ride's numeric ids, this id and the amount are strings.
         */
        public String id;
        public String amount;
        public EnumEntity.OrderState state;
        public EnumEntity.PayThrough presetThrough;
        public EnumEntity.PayThrough paidThrough;
        public String number;
    }
}
