/*
 * Holds only the bank name returned for a card number lookup.
 */
package com.dorrabex.newtrunk.bean;

/**
 * Bank looked up from a card number.
 */
public class BankBean {
    private String name;

    public String getName() {
        return name;
    }
}
