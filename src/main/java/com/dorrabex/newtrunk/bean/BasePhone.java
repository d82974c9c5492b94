/*
 * Holds the service phone number in value and its working hours as text, both read-only.
 */
package com.dorrabex.newtrunk.bean;

/**
 * Customer-service phone number and its working hours.
 */
public class BasePhone {
    private String value;
    private String workTime;

    public String getValue() {
        return value;
    }

    public String getWorkTime() {
        return workTime;
    }
}
