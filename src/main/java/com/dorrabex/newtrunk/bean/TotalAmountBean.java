/*
 * Holds one text amount, so any arithmetic needs parsing first.
 */
package com.dorrabex.newtrunk.bean;

/**
 * Sum of the money not yet received.
 */
public class TotalAmountBean {
    private String totalAmount;

    public String getTotalAmount() {
        return totalAmount;
    }
}
