/*
 * Read-only setting record; onOff is text, so compare it as a string, not as a boolean.
 */
package com.dorrabex.newtrunk.bean;

/**
 * Whether new goods on followed routes are announced; onOff is on or off.
 */
public class RouteRemindData {
    private String id;
    private String onOff;

    public String getId() {
        return id;
    }

    public String getOnOff() {
        return onOff;
    }
}
