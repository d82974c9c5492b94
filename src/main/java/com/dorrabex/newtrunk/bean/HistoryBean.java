/*
 * Holds the last reward rule as one string, null when not set.
 */
package com.dorrabex.newtrunk.bean;

/**
 * The reward rule set last time.
 */
public class HistoryBean {
    private String rule;

    public String getRule() {
        return rule;
    }
}
