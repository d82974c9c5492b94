/*
 * Holds one contract record; fields have getters only, so nothing in the class writes them and any
 * value not supplied stays null.
 */
package com.dorrabex.newtrunk.bean;

/**
 * One signed contract of the driver.
 */
public class ContractVO {
    private String contractDate;
    /**
     * Boxed, so it can be null; unboxing it to an int then throws.
     */
    private Integer contractStatus;
    private String endDate;
    private String fileUrl;
    private String number;
    private Object validDate;

    public String getContractDate() {
        return contractDate;
    }

    public Integer getContractStatus() {
        return contractStatus;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public String getNumber() {
        return number;
    }

    public Object getValidDate() {
        return validDate;
    }
}
