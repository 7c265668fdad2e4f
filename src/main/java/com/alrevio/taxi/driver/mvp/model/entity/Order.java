/*
 * A serializable order record. It holds the amount, state, preset and actual payment channels,
 * fare fields, and a nested fee breakdown. Serialization needs every non-transient field to be
 * serializable, which is why RideOrderDetail implements Serializable too.
 */
package com.alrevio.taxi.driver.mvp.model.entity;

import java.io.Serializable;

public class Order implements Serializable {
    public long id;
    public String number;
    /**
     * priceMarkup is a String, while amount and the fare fields are doubles.
     */
    public String priceMarkup;
    public double amount;
    public EnumEntity.OrderState state;
    public EnumEntity.PayThrough presetThrough;
    public EnumEntity.PayThrough paidThrough;
    public RideOrderDetail rideOrderDetail;

    public double farePaid;
    /**
     * When no value is supplied, it stays 0.
     */
    public double actualAmount = 0;

    /**
     * Fee breakdown kept as strings for the taxi fee, toll fee and other fees.
     */
    public static class RideOrderDetail implements Serializable {
        public String taxiFee;
        public String tollFee;
        public String otherFee;
    }


}
