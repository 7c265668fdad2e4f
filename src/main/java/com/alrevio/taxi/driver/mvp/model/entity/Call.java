/*
 * A ride call offered to the driver: ids, category, origin and destination as text, coordinates
 * and place names, a distance, reward strings, flags and a CallState. The class implements
 * Serializable, so a Call can be written into a Bundle or an object stream. Its enum fields
 * serialize by name along with the rest.
 */
package com.alrevio.taxi.driver.mvp.model.entity;

import java.io.Serializable;

public class Call implements Serializable {
    public long rideId;
    public long callId;
    public long appointmentCallId;
    /**
     * A schedule time of 0 is what a call gets when none is supplied.
     */
    public long scheduleTime = 0;
    public EnumEntity.RideCategory category;
    public double distance;
    public String type;
    public String origin;
    public String destination;
    public String originCoordinate;
    public String destinationCoordinate;
    public String originPlaceName;
    public String destinationPlaceName;
    public String reward;
    public double latitude;
    public double longitude;
    /**
     * When these three fields are not supplied, they start at 0, false and 0.
     */
    public int priceMarkup = 0;
    public boolean resend = false;
    public int distanceToOrigin = 0;

    public boolean isRideSubstitution;
    public String onlineOrderReward;
    public boolean isLost;
    public boolean isFake;
    public String mediaUrl;

    public EnumEntity.CallState callState;
}
