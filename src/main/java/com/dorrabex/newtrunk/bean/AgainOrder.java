/*
 * Holds the order-again check's result string, read-only after parsing.
 */
package com.dorrabex.newtrunk.bean;

/**
 * Answer of the "order again" check: result is execute, pause or complete.
 */
public class AgainOrder {
    private String result;

    public String getResult() {
        return result;
    }
}
