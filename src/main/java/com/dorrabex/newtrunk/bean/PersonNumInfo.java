/*
 * Holds three upper limits (consigneeMaxNum, pdyMaxNum, shipperMaxNum) as Strings; the sample
 * shows 10, 5 and 10. A limit can be compared against a count only after parsing, e.g.
 * Integer.parseInt("10"), and an unset one is null.
 */
package com.dorrabex.newtrunk.bean;

import java.io.Serializable;

public class PersonNumInfo implements Serializable {
  /**
   * consigneeMaxNum : 10 pdyMaxNum : 5 shipperMaxNum : 10
   */

  private String consigneeMaxNum;
  private String pdyMaxNum;
  private String shipperMaxNum;

  public String getConsigneeMaxNum() {
    return consigneeMaxNum;
  }

  public void setConsigneeMaxNum(String consigneeMaxNum) {
    this.consigneeMaxNum = consigneeMaxNum;
  }

  public String getPdyMaxNum() {
    return pdyMaxNum;
  }

  public void setPdyMaxNum(String pdyMaxNum) {
    this.pdyMaxNum = pdyMaxNum;
  }

  public String getShipperMaxNum() {
    return shipperMaxNum;
  }

  public void setShipperMaxNum(String shipperMaxNum) {
    this.shipperMaxNum = shipperMaxNum;
  }
}
