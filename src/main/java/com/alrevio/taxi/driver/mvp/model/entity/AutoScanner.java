/*
 * Flat record of device data: devId, carNo, the double pair jd/wd, devTime and signTime as
 * strings, and an integer itmState.
 */
package com.alrevio.taxi.driver.mvp.model.entity;

public class AutoScanner {
    public String devId;
    public String carNo;
    public double jd;
    public double wd;
    public String devTime;
    public int itmState;
    public String signTime;
}
