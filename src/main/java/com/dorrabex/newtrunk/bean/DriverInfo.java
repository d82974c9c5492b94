/*
 * Carries a driver's account, grade and vehicle details as a mutable, serializable set of
 * thirty-one fields, each with a getter that returns it and a setter that overwrites it with no
 * validation. The class computes nothing and links no fields to each other, so id, driverId,
 * vehicleId and userSerialNumber sit side by side with no rule binding them. It defines neither
 * toString nor equals, so two instances holding the same values still compare unequal under equals
 * and print as the default object text.
 */
package com.dorrabex.newtrunk.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape; adding or removing
 * a field changes it and stops previously serialized instances from being read back.
 */
public class DriverInfo implements Serializable {

    private String vehicleId;
    /**
     * Primitive int, so it reads 0 until set; the same holds for deleteFlag, identity,
     * registerWay, type, recordConverted, syncZy and regZy, and a caller cannot tell an unset
     * value from a real 0.
     */
    private int rank;
    private String rankName;
    private String vehicleNumber;
    /**
     * Held as a string with no parsing here, as are serviceFeeRatio, currentPoint and
     * gradeTunnage; any arithmetic needs the caller to parse it and handle null or non-numeric
     * text.
     */
    private String totalScore;
    private String khyContract;
    private String khyAuthStatus;
    private String gradeSerialNumber;
    private String serviceFeeRatio;
    private String currentPoint;
    private String driverGrade;
    private String gradeTunnage;
    private String createTime;
    /**
     * deleteFlag is only stored; nothing in this class filters or hides a record based on its
     * value.
     */
    private int deleteFlag;
    private String driverId;
    private String driverLicenseAuth;
    private String headImg;
    private String id;
    private String idNumber;
    private int identity;
    private String identityLevel;
    /**
     * Independent of the realname field in DriverDetailBean; setting one never updates the other.
     */
    private String realname;
    private String realnameAuth;
    private int registerWay;
    private int type;
    private String userSerialNumber;
    private String username;
    private int recordConverted;
    private String payPassword;
    private int syncZy;
    private int regZy;

    public String getVehicleId() {
        return vehicleId;
    }

    /**
     * Overwrites without checking that vehicleNumber still matches, so the two vehicle fields can
     * disagree if only one is set.
     */
    public void setVehicleId(String vehicleId) {
        this.vehicleId = vehicleId;
    }

    public int getRank() {
        return rank;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public String getRankName() {
        return rankName;
    }

    public void setRankName(String rankName) {
        this.rankName = rankName;
    }

    public String getVehicleNumber() {
        return vehicleNumber;
    }

    public void setVehicleNumber(String vehicleNumber) {
        this.vehicleNumber = vehicleNumber;
    }

    public String getTotalScore() {
        return totalScore;
    }

    /**
     * Stores the text as given, e.g. "87.5" stays a string and "" is kept rather than turned into
     * null or 0.
     */
    public void setTotalScore(String totalScore) {
        this.totalScore = totalScore;
    }

    public String getKhyContract() {
        return khyContract;
    }

    public void setKhyContract(String khyContract) {
        this.khyContract = khyContract;
    }

    public String getKhyAuthStatus() {
        return khyAuthStatus;
    }

    public void setKhyAuthStatus(String khyAuthStatus) {
        this.khyAuthStatus = khyAuthStatus;
    }

    public String getGradeSerialNumber() {
        return gradeSerialNumber;
    }

    public void setGradeSerialNumber(String gradeSerialNumber) {
        this.gradeSerialNumber = gradeSerialNumber;
    }

    public String getServiceFeeRatio() {
        return serviceFeeRatio;
    }

    public void setServiceFeeRatio(String serviceFeeRatio) {
        this.serviceFeeRatio = serviceFeeRatio;
    }

    public String getCurrentPoint() {
        return currentPoint;
    }

    public void setCurrentPoint(String currentPoint) {
        this.currentPoint = currentPoint;
    }

    public String getDriverGrade() {
        return driverGrade;
    }

    public void setDriverGrade(String driverGrade) {
        this.driverGrade = driverGrade;
    }

    public String getGradeTunnage() {
        return gradeTunnage;
    }

    public void setGradeTunnage(String gradeTunnage) {
        this.gradeTunnage = gradeTunnage;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public int getDeleteFlag() {
        return deleteFlag;
    }

    public void setDeleteFlag(int deleteFlag) {
        this.deleteFlag = deleteFlag;
    }

    public String getDriverId() {
        return driverId;
    }

    public void setDriverId(String driverId) {
        this.driverId = driverId;
    }

    public String getDriverLicenseAuth() {
        return driverLicenseAuth;
    }

    public void setDriverLicenseAuth(String driverLicenseAuth) {
        this.driverLicenseAuth = driverLicenseAuth;
    }

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getIdNumber() {
        return idNumber;
    }

    public void setIdNumber(String idNumber) {
        this.idNumber = idNumber;
    }

    /**
     * identity is an int while identityLevel is a separate string; neither is derived from the
     * other here.
     */
    public int getIdentity() {
        return identity;
    }

    public void setIdentity(int identity) {
        this.identity = identity;
    }

    public String getIdentityLevel() {
        return identityLevel;
    }

    public void setIdentityLevel(String identityLevel) {
        this.identityLevel = identityLevel;
    }

    public String getRealname() {
        return realname;
    }

    public void setRealname(String realname) {
        this.realname = realname;
    }

    public String getRealnameAuth() {
        return realnameAuth;
    }

    public void setRealnameAuth(String realnameAuth) {
        this.realnameAuth = realnameAuth;
    }

    public int getRegisterWay() {
        return registerWay;
    }

    public void setRegisterWay(int registerWay) {
        this.registerWay = registerWay;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getUserSerialNumber() {
        return userSerialNumber;
    }

    public void setUserSerialNumber(String userSerialNumber) {
        this.userSerialNumber = userSerialNumber;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public int getRecordConverted() {
        return recordConverted;
    }

    public void setRecordConverted(int recordConverted) {
        this.recordConverted = recordConverted;
    }

    public String getPayPassword() {
        return payPassword;
    }

    public void setPayPassword(String payPassword) {
        this.payPassword = payPassword;
    }

    public int getSyncZy() {
        return syncZy;
    }

    public void setSyncZy(int syncZy) {
        this.syncZy = syncZy;
    }

    public int getRegZy() {
        return regZy;
    }

    public void setRegZy(int regZy) {
        this.regZy = regZy;
    }
}
