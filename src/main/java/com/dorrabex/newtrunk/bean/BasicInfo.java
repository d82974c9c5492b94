/*
 * state is text, so compare it with the string "200", not with a number.
 */
package com.dorrabex.newtrunk.bean;

/**
 * Answer of the exchange-code check; state "200" means the code was accepted.
 */
public class BasicInfo {
    private int code;
    private String state;

    public int getCode() {
        return code;
    }

    public String getState() {
        return state;
    }
}
