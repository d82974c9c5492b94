/*
 * Describes one agent record with ids, names, auth flags, grade, counts, points and images,
 * exposed through plain getters and setters. Implementing Serializable lets instances go through
 * Java serialization, which needs every field value to be serializable when the object is written.
 * Primitive fields default to zero, so a value never set cannot be told apart from a real zero.
 * Two fields are typed Object and keep whatever value is assigned, so readers must check the
 * runtime type before using them.
 */
package com.dorrabex.newtrunk.bean;

import java.io.Serializable;

public class FousedAgentListInfo implements Serializable {

    /**
     * Auth, delete, identity, register and type flags are plain ints whose allowed values are not
     * checked here, and an unset flag reads as 0.
     */
    private int agentAuth;
    private String agentId;
    private String brokerGrade;
    private String createTime;
    /**
     * Points and tonnage are doubles, so fractional values are kept, but repeated decimal
     * arithmetic on them can pick up rounding error.
     */
    private double currentPoint;
    /**
     * Typed Object, so any value can be stored, and if that value is not Serializable, serializing
     * this object throws NotSerializableException.
     */
    private Object currentUserFocused;
    private int deleteFlag;
    /**
     * Also Object, so a count may hold any Number subtype or something else entirely, and callers
     * must check the type before casting.
     */
    private Object focusedCount;
    private String gradeImg;
    private double gradeTunnage;
    private String headImg;
    /**
     * Both id and agentId are stored, and nothing here links, compares or derives one from the
     * other.
     */
    private String id;
    private String idNumber;
    private int identity;
    private String identityLevel;
    private String orgName;
    private String parentId;
    private int publishedCount;
    private String realname;
    private int realnameAuth;
    private int registerWay;
    /**
     * Two serial numbers exist, this int and the String userSerialNumber, and they are set
     * independently with no conversion between them.
     */
    private int serialNumber;
    private int type;
    private int underwayPublishCount;
    private String userSerialNumber;
    private String username;

    public int getAgentAuth() {
        return agentAuth;
    }

    public void setAgentAuth(int agentAuth) {
        this.agentAuth = agentAuth;
    }

    public String getAgentId() {
        return agentId;
    }

    public void setAgentId(String agentId) {
        this.agentId = agentId;
    }

    public String getBrokerGrade() {
        return brokerGrade;
    }

    public void setBrokerGrade(String brokerGrade) {
        this.brokerGrade = brokerGrade;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public double getCurrentPoint() {
        return currentPoint;
    }

    public void setCurrentPoint(double currentPoint) {
        this.currentPoint = currentPoint;
    }

    /**
     * Returns the stored reference as is, so the caller gets no type guarantee and may receive
     * null.
     */
    public Object getCurrentUserFocused() {
        return currentUserFocused;
    }

    public void setCurrentUserFocused(Object currentUserFocused) {
        this.currentUserFocused = currentUserFocused;
    }

    public int getDeleteFlag() {
        return deleteFlag;
    }

    public void setDeleteFlag(int deleteFlag) {
        this.deleteFlag = deleteFlag;
    }

    public Object getFocusedCount() {
        return focusedCount;
    }

    public void setFocusedCount(Object focusedCount) {
        this.focusedCount = focusedCount;
    }

    public String getGradeImg() {
        return gradeImg;
    }

    public void setGradeImg(String gradeImg) {
        this.gradeImg = gradeImg;
    }

    public double getGradeTunnage() {
        return gradeTunnage;
    }

    public void setGradeTunnage(double gradeTunnage) {
        this.gradeTunnage = gradeTunnage;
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

    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public int getPublishedCount() {
        return publishedCount;
    }

    public void setPublishedCount(int publishedCount) {
        this.publishedCount = publishedCount;
    }

    public String getRealname() {
        return realname;
    }

    public void setRealname(String realname) {
        this.realname = realname;
    }

    public int getRealnameAuth() {
        return realnameAuth;
    }

    public void setRealnameAuth(int realnameAuth) {
        this.realnameAuth = realnameAuth;
    }

    public int getRegisterWay() {
        return registerWay;
    }

    public void setRegisterWay(int registerWay) {
        this.registerWay = registerWay;
    }

    public int getSerialNumber() {
        return serialNumber;
    }

    public void setSerialNumber(int serialNumber) {
        this.serialNumber = serialNumber;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getUnderwayPublishCount() {
        return underwayPublishCount;
    }

    public void setUnderwayPublishCount(int underwayPublishCount) {
        this.underwayPublishCount = underwayPublishCount;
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

    /**
     * Like every setter here, this stores the value without trimming, length checks or null
     * checks.
     */
    public void setUsername(String username) {
        this.username = username;
    }
}
