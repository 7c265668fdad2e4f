/*
 * Holds one rebate level and two parallel rule lists, point rules and cash rules, whose rows match
 * field for field except that point and money are Strings that may be empty.
 */
package com.alrevio.taxi.driver.mvp.model.entity;

import java.util.List;

public class RebateRule {
    public class ListPoint {
        public int id;
        public long endedAt;//返点结束时间
        public long startedAt;//返点开始时间
        public boolean isSub;//是否为小包司机的返点
        public String memberCategory;//用户类别
        public String memberLevel;//联盟等级
        public String point;//可能为空字符串或个人返利积分和上级返利积分
    }

    public class ListMoney {
        public int id;
        public long endedAt;//返利结束时间
        public long startedAt;//返利开始时间
        public boolean isSub;//是否为小包司机的返利
        public String memberCategory;//用户类别
        public String memberLevel;//联盟等级
        public String money;//可能为空字符串或个人返利现金和上级返利现金
    }

    /**
     * Reuses Rebate.LevelInfo, which is a non-static inner class of Rebate.
     */
    public Rebate.LevelInfo level;
    public List<ListPoint> listPoint;
    public List<ListMoney> listMoney;

}
