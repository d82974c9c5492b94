/*
 * Groups counts (cancelNum, compNum, tranNum, takenNum) and money amounts (effectiveMoney through
 * savingsMoney, plus subsidyMoney) for an order's goods. All are Strings that pass through their
 * accessors unchanged, so a count of "3" or a sum of "120.50" stays text until the caller parses
 * it.
 */
package com.dorrabex.newtrunk.bean;

import java.io.Serializable;

public class OrderGoodsDetailInfo implements Serializable {
  /**
   * The count fields are text, so comparing them as Strings puts "10" before "9"; parse them with
   * Integer.parseInt before ordering or adding.
   */
  private String cancelNum;
  private String compNum;
  /**
   * No accessor relates the money fields to one another; for example, payMoney is not computed
   * here from oilMoney or any other amount.
   */
  private String effectiveMoney;
  private String infoMoney;
  private String kouMoney;
  private String oilMoney;
  private String payMoney;
  private String returnMoney;
  private String savingsMoney;
  private String tranNum;
  private String takenNum;
  //补贴信息单费/提货费
  private String subsidyMoney;

  public String getSubsidyMoney() {
    return subsidyMoney;
  }

  public void setSubsidyMoney(String subsidyMoney) {
    this.subsidyMoney = subsidyMoney;
  }

  public String getTakenNum() {
    return takenNum;
  }

  public void setTakenNum(String takenNum) {
    this.takenNum = takenNum;
  }

  public String getCancelNum() {
    return cancelNum;
  }

  public void setCancelNum(String cancelNum) {
    this.cancelNum = cancelNum;
  }

  public String getCompNum() {
    return compNum;
  }

  public void setCompNum(String compNum) {
    this.compNum = compNum;
  }

  public String getEffectiveMoney() {
    return effectiveMoney;
  }

  public void setEffectiveMoney(String effectiveMoney) {
    this.effectiveMoney = effectiveMoney;
  }

  public String getInfoMoney() {
    return infoMoney;
  }

  public void setInfoMoney(String infoMoney) {
    this.infoMoney = infoMoney;
  }

  public String getKouMoney() {
    return kouMoney;
  }

  public void setKouMoney(String kouMoney) {
    this.kouMoney = kouMoney;
  }

  public String getOilMoney() {
    return oilMoney;
  }

  public void setOilMoney(String oilMoney) {
    this.oilMoney = oilMoney;
  }

  public String getPayMoney() {
    return payMoney;
  }

  public void setPayMoney(String payMoney) {
    this.payMoney = payMoney;
  }

  public String getReturnMoney() {
    return returnMoney;
  }

  public void setReturnMoney(String returnMoney) {
    this.returnMoney = returnMoney;
  }

  public String getSavingsMoney() {
    return savingsMoney;
  }

  public void setSavingsMoney(String savingsMoney) {
    this.savingsMoney = savingsMoney;
  }

  public String getTranNum() {
    return tranNum;
  }

  public void setTranNum(String tranNum) {
    this.tranNum = tranNum;
  }
}
