/*
 * Driver profile and earnings data. It can be serialized, so it can travel in a Bundle. It also
 * holds a nested Taxi object, which has to be serializable too for that to work.
 */
package com.alrevio.taxi.driver.mvp.model.entity;

import java.io.Serializable;

public class Driver implements Serializable {
    public long id;
    public String name;
    public String avatarUrl;
    public double withdrawAmount;
    public double streetRideEarning;
    public double totalRideEarning;
    public double totalRideOnlineEarning;
    public double rewardEarning;
    public int rideCount;
    public int recommendCount;
    public String mobileNumber;
    public String password;
    public Taxi taxi;
    public int mark;
    public int locateCityId;

    /**
     * These private boxed fields have no accessors in this class, and unlike primitives they can
     * be null when a value is absent.
     */
    private Long taxiId;
    private String plateNumber;
    private String companyName;
    private Boolean active;
    private Boolean inService;
    private Boolean subsitute;
}
