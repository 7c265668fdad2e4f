/*
 * Data for an appointment ride: the passenger, the ride id, a schedule time, origin and
 * destination as both text and coordinate strings, a price markup, a distance string,
 * latitude/longitude and a number.
 */
package com.alrevio.taxi.driver.mvp.model.entity;

public class AppointRide {
    public User user;
    public long rideAppointId;
    /**
     * When no schedule time is supplied, it stays 0.
     */
    public long scheduleTime = 0;
    public String originCoordinate;
    public String origin;
    public String destinationCoordinate;
    public String destination;
    public int priceMarkup;
    public String distance;
    public double latitude;
    public double longitude;
    public String number;
}
