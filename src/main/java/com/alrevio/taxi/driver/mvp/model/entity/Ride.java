/*
 * Holds one ride as a serializable set of public fields: passenger, addresses and coordinates,
 * state and category, fees, driver and taxi, cancellation, substitution and linked order. Fees
 * such as tollFee and taxiFee are text, while amount and actualAmount are doubles. Several ids
 * (id, rideId, orderId, appointId) sit side by side.
 */
package com.alrevio.taxi.driver.mvp.model.entity;

import java.io.Serializable;

public class Ride implements Serializable {

    /**
     * AutoOnlinePresenter offers a passenger call only for pickuping, inarea, started or ended,
     * and only when order is null.
     */
    public EnumEntity.RideState state;

    public User customer;
    public long createdAt;
    public String callOrigin;
    public String callOriginName;
    public String callDestination;
    public String callDestinationName;
    /**
     * 乘客的手机号
     */
    public String customerMobile;
    /**
     * 是立即叫车还是预约叫车
     */
    public EnumEntity.RideCategory category;
    public String origin;
    public String originName;
    public String originCoordinate;
    public String destination;
    public String destinationName;
    public String destinationCoordinate; // {x:longitude, y:latitude}
    public boolean isFinished;
    public boolean isCancel;
    public long startTime;
    public String tollFee;
    public String otherFee;
    public DriverInfo driver; // 接了哪个司机的单
    public double amount;
    public double actualAmount = 0;

    public EnumEntity.PayThrough paymentChannel;
    public RideCancel cancellation;
    public String mediaUrl; // 录制的音频文件url，指定乘客有时候有
    /**
     * Only when this is true does AutoOnlinePresenter.contact read substitution.useSubstituteInfo.
     */
    public boolean isPassengerSubstitution;
    public String taxiFee;
    public String priceMarkup;
    public OtherEntity.ReplacePassenger substitution;
    public long taxiId;
    public long id;
    public long orderId;
    public long rideId;
    public long appointId;//所属预约订单的id, 非0 时, isOnline 有效 boolean
    public boolean isOnline;
    //订单号
    public String orderNo;
    //服务单号
    public String number;
    //乘客信息
    public Order order;

    /**
     * Prefers id and falls back to rideId when id is 0; e.g. id 0 and rideId 42 give 42, while id
     * 7 gives 7 whatever rideId holds.
     */
    public long getId() {
        if (id == 0) {
            return rideId;
        } else {
            return id;
        }
    }

    public static class DriverInfo implements Serializable {
        public long id;
        public long userId;
        public Taxi taxi; // 司机所用的哪个车
        public String name; // 司机名
        public String avatarUrl;
        public String mobileNumber; // 自己选号时司机的手机号新增同级字段
    }
}
