/*
 * Holds the sign-in answer type as text, null when not set; compare it with equals.
 */
package com.dorrabex.newtrunk.bean;

/**
 * Answer of the driver sign-in; type is back or success.
 */
public class DriverSignInfo {
    private String type;

    public String getType() {
        return type;
    }
}
