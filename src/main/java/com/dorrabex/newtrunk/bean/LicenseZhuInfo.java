/*
 * Read-only OCR fields from the front of a vehicle licence. Dates stay as text in whatever format
 * was read, so callers parse them themselves. No field is assigned in the class, so any that was
 * not filled stays null.
 */
package com.dorrabex.newtrunk.bean;

/**
 * Front side of the vehicle licence read by OCR.
 */
public class LicenseZhuInfo {
    private String issue_date;
    private String model;
    private String owner;
    private String plate_num;
    private String register_date;
    private String use_character;
    private String vehicle_type;
    private String vin;

    public String getIssue_date() {
        return issue_date;
    }

    public String getModel() {
        return model;
    }

    public String getOwner() {
        return owner;
    }

    public String getPlate_num() {
        return plate_num;
    }

    public String getRegister_date() {
        return register_date;
    }

    public String getUse_character() {
        return use_character;
    }

    public String getVehicle_type() {
        return vehicle_type;
    }

    public String getVin() {
        return vin;
    }
}
