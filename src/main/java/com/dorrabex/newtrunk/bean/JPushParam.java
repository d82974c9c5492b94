/*
 * Holds five push-message values: a vehicle id and number, a rank with its name, and an upDown
 * string. Being Serializable, it can be passed whole through Java serialization, and rank is an
 * int that reads 0 when unset.
 */
package com.dorrabex.newtrunk.bean;

import java.io.Serializable;

/**
 * 极光推送
 */

public class JPushParam implements Serializable {

    private String rankName;
    private String vehicleNumber;
    private int rank;
    private String vehicleId;
    /**
     * Kept as raw text; nothing here restricts its values.
     */
    private String upDown;

    public String getRankName() {
        return rankName;
    }

    public void setRankName(String rankName) {
        this.rankName = rankName;
    }

    public String getVehicleNumber() {
        return vehicleNumber;
    }

    public void setVehicleNumber(String vehicleNumber) {
        this.vehicleNumber = vehicleNumber;
    }

    public int getRank() {
        return rank;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public String getVehicleId() {
        return vehicleId;
    }

    public void setVehicleId(String vehicleId) {
        this.vehicleId = vehicleId;
    }

    public String getUpDown() {
        return upDown;
    }

    public void setUpDown(String upDown) {
        this.upDown = upDown;
    }
}
