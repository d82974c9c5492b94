/*
 * Holds the name, number and address from the ID card front as text; unlike DriverOcrInfo, it is
 * not Serializable.
 */
package com.dorrabex.newtrunk.bean;

/**
 * Front side of the ID card read by OCR.
 */
public class ICDInfo {
    private String address;
    private String name;
    private String num;

    public String getAddress() {
        return address;
    }

    public String getName() {
        return name;
    }

    public String getNum() {
        return num;
    }
}
