/*
 * Holds only an int state code, which reads 0 when unset.
 */
package com.dorrabex.newtrunk.bean;

/**
 * Result of a transfer out.
 */
public class TransferOutResultBean {
    private int state;

    public int getState() {
        return state;
    }
}
