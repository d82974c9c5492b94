/*
 * Holds a fleet's name, its vehicle count as a String and an int selectType, all read-only through
 * getters.
 */
package com.dorrabex.newtrunk.bean;

/**
 * A fleet with its vehicle count.
 */
public class VehicleListBean {
    /**
     * An int, so it reads 0 when the value is never set.
     */
    private int selectType;
    private String teamName;
    private String vehicleNum;

    public int getSelectType() {
        return selectType;
    }

    public String getTeamName() {
        return teamName;
    }

    public String getVehicleNum() {
        return vehicleNum;
    }
}
