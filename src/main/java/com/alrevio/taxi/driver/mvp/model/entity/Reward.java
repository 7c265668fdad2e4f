/*
 * Plain record of one reward entry; ResponseEntity.RewardResponseEntity extends it without adding
 * fields, so both share this shape.
 */
package com.alrevio.taxi.driver.mvp.model.entity;

public class Reward {

    public long id;
    public float amount;
    public boolean verified;
    public String saleCampaignId;
    public boolean isVerified;
    public EnumEntity.RewardState category;
    public String details;
    public long userId;
    public long driverId;
    public String createdAt;
    public String updatedAt;

}
