/*
 * Carries thirteen String values for a start place and an end place (short and full names), goods,
 * organisation, two named parties, three pending counts and two weights. Each private field has
 * one getter and one setter that store or return it unchanged, with no logic linking any two
 * fields.
 */
package com.dorrabex.newtrunk.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java computes one from the class's members; adding, removing
 * or retyping a field changes it, and instances serialized before the change then fail to
 * deserialize.
 */
public class AgentChangeInfo implements Serializable{
    private String endPlaceFullName;
    private String endPlaceName;
    private String fhdwName;
    private String goodsName;
    private String noLoadingNum;
    /**
     * The three counts are held as text, so callers must parse them before doing arithmetic; an
     * unset count is null rather than 0, and Integer.parseInt throws on null or on an empty
     * string.
     */
    private String noPdNum;
    private String noUnloadingNum;
    private String orgName;
    private String shdwName;
    private String startPlaceFullName;
    private String startPlaceName;
    /**
     * surplusWeight and totalWeight are also strings, and nothing here relates them or checks that
     * either is numeric, so any comparison must parse both first, e.g. "12.5" and "30" become 12.5
     * and 30.0.
     */
    private String surplusWeight;
    private String totalWeight;


    /**
     * Setters keep the exact reference they are given, with no trimming or validation, so null and
     * an empty string stay distinct states for every field.
     */
    public String getEndPlaceFullName() {
        return endPlaceFullName;
    }

    public void setEndPlaceFullName(String endPlaceFullName) {
        this.endPlaceFullName = endPlaceFullName;
    }

    public String getEndPlaceName() {
        return endPlaceName;
    }

    public void setEndPlaceName(String endPlaceName) {
        this.endPlaceName = endPlaceName;
    }

    public String getFhdwName() {
        return fhdwName;
    }

    public void setFhdwName(String fhdwName) {
        this.fhdwName = fhdwName;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getNoLoadingNum() {
        return noLoadingNum;
    }

    public void setNoLoadingNum(String noLoadingNum) {
        this.noLoadingNum = noLoadingNum;
    }

    public String getNoPdNum() {
        return noPdNum;
    }

    public void setNoPdNum(String noPdNum) {
        this.noPdNum = noPdNum;
    }

    public String getNoUnloadingNum() {
        return noUnloadingNum;
    }

    public void setNoUnloadingNum(String noUnloadingNum) {
        this.noUnloadingNum = noUnloadingNum;
    }

    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public String getShdwName() {
        return shdwName;
    }

    public void setShdwName(String shdwName) {
        this.shdwName = shdwName;
    }

    public String getStartPlaceFullName() {
        return startPlaceFullName;
    }

    public void setStartPlaceFullName(String startPlaceFullName) {
        this.startPlaceFullName = startPlaceFullName;
    }

    public String getStartPlaceName() {
        return startPlaceName;
    }

    public void setStartPlaceName(String startPlaceName) {
        this.startPlaceName = startPlaceName;
    }

    public String getSurplusWeight() {
        return surplusWeight;
    }

    public void setSurplusWeight(String surplusWeight) {
        this.surplusWeight = surplusWeight;
    }

    public String getTotalWeight() {
        return totalWeight;
    }

    public void setTotalWeight(String totalWeight) {
        this.totalWeight = totalWeight;
    }
}
