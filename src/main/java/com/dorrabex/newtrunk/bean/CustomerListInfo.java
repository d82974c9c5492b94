/*
 * Holds one customer's name and id as text, read through getters only.
 */
package com.dorrabex.newtrunk.bean;

/**
 * A customer of the broker.
 */
public class CustomerListInfo {
    private String customerName;
    private String id;

    public String getCustomerName() {
        return customerName;
    }

    public String getId() {
        return id;
    }
}
