/*
 * Holds integral totals as text plus a list of per-enterprise entries, each read and written
 * through a plain getter and setter.
 */
package com.dorrabex.newtrunk.bean;

import java.util.List;

public class MyIntegralDepartBean {

    /**
     * These are Strings, so sums need parsing, and nothing here ties totalIntegral to oilIntegral
     * plus gasIntegral.
     */
    private String totalIntegral;
    private String oilIntegral;
    private String gasIntegral;
    private List<BusinessIntegralBean> enterpriseList;

    public String getTotalIntegral() {
        return totalIntegral;
    }

    public void setTotalIntegral(String totalIntegral) {
        this.totalIntegral = totalIntegral;
    }

    public String getOilIntegral() {
        return oilIntegral;
    }

    public void setOilIntegral(String oilIntegral) {
        this.oilIntegral = oilIntegral;
    }

    public String getGasIntegral() {
        return gasIntegral;
    }

    public void setGasIntegral(String gasIntegral) {
        this.gasIntegral = gasIntegral;
    }

    public List<BusinessIntegralBean> getEnterpriseList() {
        return enterpriseList;
    }

    /**
     * Stores the given list itself, so later changes to it show through getEnterpriseList.
     */
    public void setEnterpriseList(List<BusinessIntegralBean> enterpriseList) {
        this.enterpriseList = enterpriseList;
    }

}
