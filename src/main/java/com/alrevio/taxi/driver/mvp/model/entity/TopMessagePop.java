/*
 * Holds a pop-up's image, rules, time window, reminder interval, sites and reward, all filled
 * through its single constructor.
 */
package com.alrevio.taxi.driver.mvp.model.entity;

import java.util.List;

public class TopMessagePop {
    public String imgUrl;//图片路径
    public String ruleInfo; // 规则详情
    public String startTime;// 开始时间 毫秒
    public String endTime;// 结束时间 毫秒
    public int endTimestamp;// 结束时间 秒
    public int startTimestamp;// 开始时间 秒
    public int remindDay;// 几天弹一次
    public List<String> pointName;// 活动站点
    public String amount;//奖励金额
    public boolean isShow;//是否标记已经显示

    /**
     * Arguments map by position: the int after s goes to remindDay, and endStamp comes before
     * startStamp, so swapping those two ints flips the window.
     */
    public TopMessagePop(String img, String s, int i, String ert, String wrq, int endStamp, int startStamp, List<String> t, String sdf,boolean show) {
        imgUrl = img;
        ruleInfo = s;
        remindDay = i;
        startTime = ert;
        endTime = wrq;
        endTimestamp = endStamp;
        startTimestamp = startStamp;
        pointName = t;
        amount = sdf;
        isShow = show;
    }
}
