/*
 * Unlike BasicInfo, state here is a number compared with 200.
 */
package com.dorrabex.newtrunk.bean;

/**
 * Answer of the shift-change check; state 200 means the shift changed.
 */
public class ChangeShiftInfo {
    private int state;

    public int getState() {
        return state;
    }
}
