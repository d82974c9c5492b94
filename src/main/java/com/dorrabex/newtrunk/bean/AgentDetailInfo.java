/*
 * Holds one profile record with typed fields: ints for flags, codes and counts, doubles for a
 * point value and a tonnage, and Strings for identifiers, names, image references and times. Each
 * private field is reached only through its own getter and setter pair, which copy the value in or
 * out unchanged, so the object does nothing beyond storing what a caller assigns. Primitive fields
 * start at 0 or 0.0 and String fields start at null until set. No serialVersionUID is declared, so
 * Java derives one from the field set, and changing any field breaks reading back instances
 * serialized earlier.
 */
package com.dorrabex.newtrunk.bean;

import java.io.Serializable;

/**
 * 经纪人详情
 */

public class AgentDetailInfo implements Serializable {

    /**
     * agentAuth, deleteFlag, identity, realnameAuth, registerWay and type are plain ints whose
     * allowed values are not defined here; an unset one reads 0, which cannot be told apart from
     * an explicit 0. AgentInfo declares these same property names as Strings, so copying into it
     * needs String.valueOf(1), giving "1", and copying back needs Integer.parseInt.
     */
    private int agentAuth;
    private String agentId;
    private String brokerGrade;
    private String createTime;
    /**
     * currentPoint and gradeTunnage are doubles, so sums carry binary rounding, e.g. 0.1 + 0.2
     * reads back as 0.30000000000000004; round or format them before display or comparison.
     */
    private double currentPoint;
    /**
     * currentUserFocused is a String, not a boolean, so callers must compare its text, and null
     * means it was never assigned.
     */
    private String currentUserFocused;
    private int deleteFlag;
    /**
     * focusedCount, publishedCount and underwayPublishCount are not range-checked, so a negative
     * value passes through the setter unchanged, and incrementing 2147483647 wraps to -2147483648.
     */
    private int focusedCount;
    private String gradeImg;
    private double gradeTunnage;
    private String headImg;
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
     * serialNumber is an int while userSerialNumber is a String, so they are separate properties;
     * converting between them loses leading zeros, e.g. Integer.parseInt("0042") gives 42.
     */
    private int serialNumber;
    private int type;
    private int underwayPublishCount;
    private String userSerialNumber;
    private String username;

    /**
     * Getters for int and double fields return a copy of the primitive, while String getters
     * return the stored reference itself.
     */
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

    public String getCurrentUserFocused() {
        return currentUserFocused;
    }

    public void setCurrentUserFocused(String currentUserFocused) {
        this.currentUserFocused = currentUserFocused;
    }

    public int getDeleteFlag() {
        return deleteFlag;
    }

    public void setDeleteFlag(int deleteFlag) {
        this.deleteFlag = deleteFlag;
    }

    public int getFocusedCount() {
        return focusedCount;
    }

    public void setFocusedCount(int focusedCount) {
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

    public void setUsername(String username) {
        this.username = username;
    }
}
