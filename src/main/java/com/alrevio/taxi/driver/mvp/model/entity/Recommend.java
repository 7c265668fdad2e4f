/*
 * Plain record of one recommendation entry: flags, ids, a channel, timestamps and a nested user
 * holding a mobile number and an avatar.
 */
package com.alrevio.taxi.driver.mvp.model.entity;

public class Recommend {
    public boolean isActive;//是否激活
    public long id;//id
    public long userId;
    public boolean isValid;//当isValid为true时，为无效的记录
    public long fromId;//上级id
    public long activacatedAt;
    public String promoteChannel;
    public long createdAt;
    public long updatedAt;
    public UserBean user;

    public static class UserBean {
        public String mobile;//乘客或司机的电话号码
        public String avatarUrl;
    }
}
