/*
 * Vehicle record: plate, company, availability flag and a boxed id that can be null;
 * Ride.DriverInfo.taxi holds one.
 */
package com.alrevio.taxi.driver.mvp.model.entity;

import java.io.Serializable;

// 司机车辆
public class Taxi implements Serializable {
    public boolean available;
    public Company company;
    public String plateNumber;
    public Long id;
}
