/*
 * Holds a driver's licence record as mutable, serializable state, where each of the thirteen
 * private fields has a plain getter and setter that store or return the value with no checks,
 * conversion or defaults. Dates stay as strings, so no range or order check ties startDate to
 * invalidDate. The toString method prints ten of the thirteen fields.
 */
package com.dorrabex.newtrunk.bean;

import java.io.Serializable;

/**
 * 车主资料实体类
 */

public class DriverDetailBean implements Serializable {

    /**
     * certificate : 证书编号
     * drivingModel : 准驾车型
     * invalidDate : 有效截止日期
     * issuingUnit : 发证单位
     * licenceImgUp : 图片1
     * licenceImgDeputy : 图片2
     * realname : 司机姓名
     * startDate : 有效开始日期
     */

    private String certificate;//证书编号
    private String drivingModel;//准驾车型
    private String invalidDate;//有效截止日期
    private String issuingUnit;//发证单位
    private String licenceImgUp;//图片1
    private String licenceImgDeputy;//图片2
    private String realname;//司机姓名
    private String startDate;//有效开始日期
    /**
     * Stays 0 until setState is called, so an unset record and one explicitly set to 0 look the
     * same.
     */
    private int state;
    private String userId;
    private String fileNumber;
    /**
     * Kept apart from licenceImgUp and set through its own setter; toString leaves this field,
     * licenceImgDeputyStream and fileNumber out.
     */
    private String licenceImgUpStream;
    private String licenceImgDeputyStream;

    public String getCertificate() {
        return certificate;
    }

    /**
     * Like every setter here, stores the argument as given, so null or an empty string replaces
     * the old value without error.
     */
    public void setCertificate(String certificate) {
        this.certificate = certificate;
    }

    public String getDrivingModel() {
        return drivingModel;
    }

    public void setDrivingModel(String drivingModel) {
        this.drivingModel = drivingModel;
    }

    public String getInvalidDate() {
        return invalidDate;
    }

    public void setInvalidDate(String invalidDate) {
        this.invalidDate = invalidDate;
    }

    public String getIssuingUnit() {
        return issuingUnit;
    }

    public void setIssuingUnit(String issuingUnit) {
        this.issuingUnit = issuingUnit;
    }

    public String getLicenceImgUp() {
        return licenceImgUp;
    }

    public void setLicenceImgUp(String licenceImgUp) {
        this.licenceImgUp = licenceImgUp;
    }

    public String getLicenceImgUpStream() {
        return licenceImgUpStream;
    }

    public void setLicenceImgUpStream(String licenceImgUpStream) {
        this.licenceImgUpStream = licenceImgUpStream;
    }

    public String getRealname() {
        return realname;
    }

    public void setRealname(String realname) {
        this.realname = realname;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getLicenceImgDeputy() {
        return licenceImgDeputy;
    }

    public void setLicenceImgDeputy(String licenceImgDeputy) {
        this.licenceImgDeputy = licenceImgDeputy;
    }

    public String getLicenceImgDeputyStream() {
        return licenceImgDeputyStream;
    }

    public void setLicenceImgDeputyStream(String licenceImgDeputyStream) {
        this.licenceImgDeputyStream = licenceImgDeputyStream;
    }

    @Override
    public String toString() {
        // Builds the text by string concatenation, so a null field prints as the word null inside
        // the quotes, e.g. an unset certificate gives certificate='null'; state prints unquoted,
        // e.g. state=0.
        return "DriverDetailBean{" +
                "certificate='" + certificate + '\'' +
                ", drivingModel='" + drivingModel + '\'' +
                ", invalidDate='" + invalidDate + '\'' +
                ", issuingUnit='" + issuingUnit + '\'' +
                ", licenceImgUp='" + licenceImgUp + '\'' +
                ", licenceImgDeputy='" + licenceImgDeputy + '\'' +
                ", realname='" + realname + '\'' +
                ", startDate='" + startDate + '\'' +
                ", state=" + state +
                ", userId='" + userId + '\'' +
                '}';
    }

    public String getFileNumber() {
        return fileNumber;
    }

    /**
     * fileNumber is absent from toString, so log output built from it cannot show this value.
     */
    public void setFileNumber(String fileNumber) {
        this.fileNumber = fileNumber;
    }
}
