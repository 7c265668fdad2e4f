package com.alrevio.taxi.driver.mvp.model.entity;

//暖场活动
public class WarmUpAutoRide {
    //是否进入暖场状态
    public boolean isWarmUpState;

    //下次开始时间
    public String nextStartedAtTimestamp;

    //当前等级门槛
    public int currentThreshold;

    //分钟
    public long nextThreshold;

    //下次等级门槛  简单计价 查询 status_gears  呼单升级时 line_nums
    public EnumEntity.ThresholdCategory thresholdCategory;
}
