/*
 * Holds one enterprise's name and its gas and oil point balances, all kept as text and read-only
 * after parsing.
 */
package com.dorrabex.newtrunk.bean;

/**
 * Points one enterprise holds for the driver, split by energy type.
 */
public class BusinessIntegralBean {
    private String gasIntegral;
    private String oilIntegral;
    private String orgName;

    public String getGasIntegral() {
        return gasIntegral;
    }

    public String getOilIntegral() {
        return oilIntegral;
    }

    public String getOrgName() {
        return orgName;
    }
}
