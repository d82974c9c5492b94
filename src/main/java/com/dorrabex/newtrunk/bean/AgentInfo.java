/*
 * Holds a profile record in which all twenty-one fields are Strings, including agentAuth,
 * currentPoint, deleteFlag, gradeTunnage, identity, realnameAuth, registerWay, serialNumber and
 * type, which AgentDetailInfo types as int or double. Each field has one getter and one setter
 * that pass the value through with no conversion or checking. Because no number is parsed on the
 * way in, malformed or empty text is stored as given, and any parse failure only surfaces when a
 * caller converts it.
 */
package com.dorrabex.newtrunk.bean;

import java.io.Serializable;

/**
 * 经纪人详情
 */

public class AgentInfo implements Serializable {

    private String realname;
    private String brokerGrade;
    private String gradeImg;
    private String headImg;
    /**
     * gradeTunnage and currentPoint must be parsed with Double.parseDouble before arithmetic;
     * "12.50" and "12.5" are unequal as strings but equal once parsed, and a null or empty value
     * makes parsing throw.
     */
    private String gradeTunnage;
    private String currentPoint;
    /**
     * Flag and code fields such as agentAuth must be compared with equals, not ==, which compares
     * references; writing "1".equals(getAgentAuth()) also returns false instead of throwing when
     * the field is null.
     */
    private String agentAuth;
    /**
     * serialNumber is text here but an int in AgentDetailInfo, so mapping between the two must
     * parse or format it, and text such as "A12" has no int form.
     */
    private String serialNumber;
    private String agentId;
    private String createTime;
    private String deleteFlag;
    private String id;
    private String identity;
    private String identityLevel;
    private String parentId;
    private String realnameAuth;
    private String registerWay;
    private String type;
    private String userSerialNumber;
    private String username;
    private String orgName;


    /**
     * Accessors are declared in a different order from the fields, but each getter and setter pair
     * touches only its own field, so the order has no effect.
     */
    public String getGradeTunnage() {
        return gradeTunnage;
    }

    public void setGradeTunnage(String gradeTunnage) {
        this.gradeTunnage = gradeTunnage;
    }

    public String getCurrentPoint() {
        return currentPoint;
    }

    public void setCurrentPoint(String currentPoint) {
        this.currentPoint = currentPoint;
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    public String getGradeImg() {
        return gradeImg;
    }

    public void setGradeImg(String gradeImg) {
        this.gradeImg = gradeImg;
    }

    public String getBrokerGrade() {
        return brokerGrade;
    }

    public void setBrokerGrade(String brokerGrade) {
        this.brokerGrade = brokerGrade;
    }

    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public String getAgentAuth() {
        return agentAuth;
    }

    public void setAgentAuth(String agentAuth) {
        this.agentAuth = agentAuth;
    }

    public String getAgentId() {
        return agentId;
    }

    public void setAgentId(String agentId) {
        this.agentId = agentId;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getDeleteFlag() {
        return deleteFlag;
    }

    public void setDeleteFlag(String deleteFlag) {
        this.deleteFlag = deleteFlag;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getIdentity() {
        return identity;
    }

    public void setIdentity(String identity) {
        this.identity = identity;
    }

    public String getIdentityLevel() {
        return identityLevel;
    }

    public void setIdentityLevel(String identityLevel) {
        this.identityLevel = identityLevel;
    }

    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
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

    public String getRegisterWay() {
        return registerWay;
    }

    public void setRegisterWay(String registerWay) {
        this.registerWay = registerWay;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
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
}
