/*
 * Holds only the new order's text id, which is read-only and null until filled.
 */
package com.dorrabex.newtrunk.bean;

/**
 * The order made by grabbing a goods.
 */
public class RobbingOrderInfo {
    private String id;

    public String getId() {
        return id;
    }
}
