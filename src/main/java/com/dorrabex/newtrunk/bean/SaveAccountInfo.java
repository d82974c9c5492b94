/*
 * Holds only a text state code, which is read-only and null until set.
 */
package com.dorrabex.newtrunk.bean;

/**
 * Result of a transfer.
 */
public class SaveAccountInfo {
    private String state;

    public String getState() {
        return state;
    }
}
