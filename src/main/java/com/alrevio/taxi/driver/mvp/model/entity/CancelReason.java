/*
 * A selectable cancel reason, made of an int id and its text.
 */
package com.alrevio.taxi.driver.mvp.model.entity;

public class CancelReason {
    public int id;
    public String reason;
}
