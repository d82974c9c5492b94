/*
 * Read-only position of one user as double coordinates keyed by userId. An unset position reads as
 * 0.0, 0.0, which is a real point on the map.
 */
package com.dorrabex.newtrunk.bean;

/**
 * Last known position of a user.
 */
public class PersonLocationInfo {
    private double latitude;
    private double longitude;
    private String userId;

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getUserId() {
        return userId;
    }
}
