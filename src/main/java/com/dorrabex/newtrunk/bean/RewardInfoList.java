/*
 * Holds one month and an amount as Strings; because the field is named getMonth, its accessors are
 * getGetMonth and setGetMonth.
 */
package com.dorrabex.newtrunk.bean;

import java.io.Serializable;

public class RewardInfoList implements Serializable {
  private String monthAmount;
  private String getMonth;

  public String getMonthAmount() {
    return monthAmount;
  }

  public void setMonthAmount(String monthAmount) {
    this.monthAmount = monthAmount;
  }

  public String getGetMonth() {
    return getMonth;
  }

  public void setGetMonth(String getMonth) {
    this.getMonth = getMonth;
  }
}
