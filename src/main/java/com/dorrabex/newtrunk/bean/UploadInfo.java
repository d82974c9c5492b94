/*
 * Holds end and start place codes, khyNumber and monitorPlatform as plain strings with getters and
 * setters; unlike the order bean, it does not implement Serializable.
 */
package com.dorrabex.newtrunk.bean;

public class UploadInfo {
    private String endPlaceCode;
    /**
     * Like the same-named field on the order bean, this is null until set.
     */
    private String khyNumber;//广汽客户号
    private String startPlaceCode;
    private String monitorPlatform;

    public String getMonitorPlatform() {
        return monitorPlatform;
    }

    public void setMonitorPlatform(String monitorPlatform) {
        this.monitorPlatform = monitorPlatform;
    }

    public String getEndPlaceCode() {
        return endPlaceCode;
    }

    public void setEndPlaceCode(String endPlaceCode) {
        this.endPlaceCode = endPlaceCode;
    }

    public String getKhyNumber() {
        return khyNumber;
    }

    public void setKhyNumber(String khyNumber) {
        this.khyNumber = khyNumber;
    }

    public String getStartPlaceCode() {
        return startPlaceCode;
    }

    public void setStartPlaceCode(String startPlaceCode) {
        this.startPlaceCode = startPlaceCode;
    }
}
