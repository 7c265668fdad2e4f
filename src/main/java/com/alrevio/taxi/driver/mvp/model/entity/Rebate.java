package com.alrevio.taxi.driver.mvp.model.entity;

/**
 * Response pairing the user's rebate info with the alliance level; its inner classes are
 * non-static.
 */
public class Rebate {
    public class UserInfo {
        public String category;//乘客 or 司机 MEMBER/DRIVER
        public String name;
        public String avatarUrl;//用户头像地址
        public int id;
        public int point;//返点个数
        public String level;//用户级别
        public int refId;//推荐人ID
        public String state;//推荐人状态
        public int validPoint;//返利的字段
    }

    /**
     * Also used as the type of RebateRule.level.
     */
    public class LevelInfo {
        public int level;//返点级别
        public int group;//是否为集团（0 为司机， 1为集团）
        public String levelName;//联盟名字
        public int count;//联盟数量
        public int nextNum;//距离下个联盟所需数量
    }


    public UserInfo user;
    public LevelInfo level;

    public class Event {
        public String title;//活动title
        public String name;//活动描述
    }

}
