/*
 * Carries one order's data: the broker and goods ids, start and end place names, the freight
 * amounts (deposit, payable, supplement), three weights, and a user name with a verification code.
 * Every field is a String that its getter and setter pass through unchanged. Weights and freights,
 * such as the sample's transportWeight of 400, therefore arrive as text and must be parsed before
 * any sum.
 */
package com.dorrabex.newtrunk.bean;

import java.io.Serializable;

public class NoAccountOrderInfo implements Serializable {
  /**
   * brokerId depositFreight : 0 endPlaceName : 杭州市 goodsId : 7c65b015cf6f4e7da8619719b0c3a0f3
   * goodsNumber : 宝货0305208 payableFreight : 0 startPlaceName : 宁波市 supplementFreight : 0 surplusWeight : 0
   * transportWeight : 400 userName verCode
   */

  private String brokerId;
  /**
   * The three freight fields are separate Strings. Nothing here derives payableFreight from the
   * others, so any total is for the caller to compute.
   */
  private String depositFreight;
  private String endPlaceName;
  private String goodsId;
  private String goodsNumber;
  private String payableFreight;
  private String startPlaceName;
  private String supplementFreight;
  private String surplusWeight;
  /**
   * totalWeight has no sample in the note above. Like surplusWeight and transportWeight it is kept
   * as text, and an unset one is null.
   */
  private String totalWeight;
  private String transportWeight;
  private String userName;
  /**
   * verCode is stored as given, and the setter applies no length or format rule.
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
