/*
 * Read-only OCR fields from the back of a vehicle licence; the fields keep snake_case names and
 * the getters follow them. Masses and dimensions stay as text with any units left in, and nothing
 * in the class assigns them, so unread ones stay null.
 */
package com.dorrabex.newtrunk.bean;

/**
 * Back side of the vehicle licence read by OCR.
 */
public class LicenseFuInfo {
    private String approved_load;
    private String gross_mass;
    private String overall_dimension;
    private String traction_mass;
    private String unladen_mass;

    public String getApproved_load() {
        return approved_load;
    }

    public String getGross_mass() {
        return gross_mass;
    }

    public String getOverall_dimension() {
        return overall_dimension;
    }

    public String getTraction_mass() {
        return traction_mass;
    }

    public String getUnladen_mass() {
        return unladen_mass;
    }
}
