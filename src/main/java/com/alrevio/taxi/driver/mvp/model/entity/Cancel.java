/*
 * Result of a cancellation: a code and a message, a penalty, two long times, an extra string, and
 * which party is responsible, as an EnumEntity.CancelResponse.
 */
package com.alrevio.taxi.driver.mvp.model.entity;

public class Cancel {
    public int code;
    public int penalty;
    public long lastFreePenaltyTime;
    public long driverLastWaitTime;
    public String extra;
    public String msg;
    public EnumEntity.CancelResponse responsibility;
}
