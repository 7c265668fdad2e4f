/*
 * One withdrawal record: text amount, state, bank name and card number, with id and creation
 * timestamp.
 */
package com.alrevio.taxi.driver.mvp.model.entity;

public class Withdraw {
    public long id;
    public long createTimestamp;
    public String amount;
    public EnumEntity.WithdrawState state;
    public String bankName;
    public String cardNumber;
}
