/*
 * Holds the OCR fields of the licence front as plain strings, and is Serializable so the whole
 * result can be handed on.
 */
package com.dorrabex.newtrunk.bean;

import java.io.Serializable;

/**
 * Front side of the driving licence read by OCR. Dates come as yyyyMMdd.
 */
public class DriverOcrInfo implements Serializable {
    /**
     * No parsing is done here: substring(0, 4) is the year, (4, 6) the month and (6, 8) the day.
     */
    private String end_date;
    private String name;
    private String num;
    private String start_date;
    private String vehicle_type;

    public String getEnd_date() {
        return end_date;
    }

    public String getName() {
        return name;
    }

    public String getNum() {
        return num;
    }

    public String getStart_date() {
        return start_date;
    }

    public String getVehicle_type() {
        return vehicle_type;
    }
}
