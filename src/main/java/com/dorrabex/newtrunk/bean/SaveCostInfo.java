/*
 * Holds a cost record: a boolean flag, an execute time as text, ids for the record and its goods,
 * and freight and reprice as doubles.
 */
package com.dorrabex.newtrunk.bean;

public class SaveCostInfo {
  /**
   * Defaults apply until set: bool is false and both doubles are 0.0. The boolean getter is named
   * isBool, so bean tools see a property called bool.
   */
  private boolean bool;
  private String executeTime;
  private double freight;
  private String goodsId;
  private String id;
  private double reprice;

  public boolean isBool() {
    return bool;
  }

  public void setBool(boolean bool) {
    this.bool = bool;
  }

  public String getExecuteTime() {
    return executeTime;
  }

  public void setExecuteTime(String executeTime) {
    this.executeTime = executeTime;
  }

  public double getFreight() {
    return freight;
  }

  public void setFreight(double freight) {
    this.freight = freight;
  }

  public String getGoodsId() {
    return goodsId;
  }

  public void setGoodsId(String goodsId) {
    this.goodsId = goodsId;
  }

  public String getId() {
    return id;
  }

  public void setId(String id) {
    this.id = id;
  }

  public double getReprice() {
    return reprice;
  }

  public void setReprice(double reprice) {
    this.reprice = reprice;
  }
}
