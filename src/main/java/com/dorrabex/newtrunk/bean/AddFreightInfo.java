/*
 * Groups route place names, goods and broker ids, weights, freight amounts, a user name and a
 * verification code in one Serializable object. Every field is a String with no parsing or checks,
 * so callers convert and validate the values themselves.
 */
package com.dorrabex.newtrunk.bean;

import java.io.Serializable;

/**
 * Serializable lets the whole object travel through Intent extras or a Bundle; every field is a
 * String, which is itself Serializable.
 */
public class AddFreightInfo implements Serializable {
    private String brokerId;
    /**
     * Freight amounts are text, so arithmetic needs parsing first: Double.parseDouble throws
     * NumberFormatException on an empty string and NullPointerException on null.
     */
    private String depositFreight;
    private String endPlaceName;
    private String goodsId;
    private String goodsNumber;
    private String payableFreight;
    private String startPlaceName;
    private String supplementFreight;
    /**
     * Weights are text as well, and nothing keeps surplusWeight, totalWeight and transportWeight
     * consistent with one another.
     */
    private String surplusWeight;
    private String totalWeight;
    private String transportWeight;
    private String userName;
    /**
     * Stored like any other field, so it is part of the serialized form whenever the object is put
     * into a Bundle.
     */
    private String verCode;

    public String getBrokerId() {
        return brokerId;
    }

    public void setBrokerId(String brokerId) {
        this.brokerId = brokerId;
    }

    public String getDepositFreight() {
        return depositFreight;
    }

    public void setDepositFreight(String depositFreight) {
        this.depositFreight = depositFreight;
    }

    public String getEndPlaceName() {
        return endPlaceName;
    }

    public void setEndPlaceName(String endPlaceName) {
        this.endPlaceName = endPlaceName;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getGoodsNumber() {
        return goodsNumber;
    }

    public void setGoodsNumber(String goodsNumber) {
        this.goodsNumber = goodsNumber;
    }

    public String getPayableFreight() {
        return payableFreight;
    }

    public void setPayableFreight(String payableFreight) {
        this.payableFreight = payableFreight;
    }

    public String getStartPlaceName() {
        return startPlaceName;
    }

    public void setStartPlaceName(String startPlaceName) {
        this.startPlaceName = startPlaceName;
    }

    public String getSupplementFreight() {
        return supplementFreight;
    }

    public void setSupplementFreight(String supplementFreight) {
        this.supplementFreight = supplementFreight;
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

    public String getTransportWeight() {
        return transportWeight;
    }

    public void setTransportWeight(String transportWeight) {
        this.transportWeight = transportWeight;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getVerCode() {
        return verCode;
    }

    public void setVerCode(String verCode) {
        this.verCode = verCode;
    }

}
