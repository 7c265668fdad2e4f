/*
 * Serializable user profile with id, mobile number, brief, avatar, name and string timestamps;
 * Ride.customer holds one.
 */
package com.alrevio.taxi.driver.mvp.model.entity;

import java.io.Serializable;

public class User implements Serializable {
    public long id; // 查看详情时用到
    public String mobileNumber;
    public String brief;
    public String avatarUrl;
    public String name;
    public String createdAt;
    public String updatedAt;
}
