/*
 * Mutable holder for one insurer with a numeric id, a short display name and a grouping letter;
 * every field has a plain getter and setter, and none is checked or derived from another.
 */
package com.dorrabex.newtrunk.bean;

/**
 * An insurance company. sortLetters is the first pinyin letter used to group the list.
 */
public class InsuranceBean {
    private int id;
    private String insuranceShortName;
    /**
     * Not computed from insuranceShortName here, so whoever builds the bean must set it, or it
     * stays null.
     */
    private String sortLetters;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getInsuranceShortName() {
        return insuranceShortName;
    }

    public void setInsuranceShortName(String insuranceShortName) {
        this.insuranceShortName = insuranceShortName;
    }

    public String getSortLetters() {
        return sortLetters;
    }

    public void setSortLetters(String sortLetters) {
        this.sortLetters = sortLetters;
    }
}
