/*
 * Holds one scan record: broker, driver, user name and phone, the uniqueMd5 code, a scanFlag
 * string and an int scanCode, each read and written unchanged through its accessors.
 */
package com.dorrabex.newtrunk.bean;

import java.io.Serializable;

public class ScanOilBean implements Serializable {
  private String brokerId;
  /**
   * scanCode is an int that reads 0 until set, while scanFlag beside it is a String. It matches
   * ProductExchangeCodeInfo's int app_scan_code only in form, and nothing here links the two
   * classes.
   */
  private int scanCode;
  private String scanFlag;
  private String driverId;
  private String uniqueMd5;
  private String username;
  private String phone;

  public String getBrokerId() {
    return brokerId;
  }

  public void setBrokerId(String brokerId) {
    this.brokerId = brokerId;
  }

  public int getScanCode() {
    return scanCode;
  }

  public void setScanCode(int scanCode) {
    this.scanCode = scanCode;
  }

  public String getScanFlag() {
    return scanFlag;
  }

  public void setScanFlag(String scanFlag) {
    this.scanFlag = scanFlag;
  }

  public String getDriverId() {
    return driverId;
  }

  public void setDriverId(String driverId) {
    this.driverId = driverId;
  }

  public String getUniqueMd5() {
    return uniqueMd5;
  }

  public void setUniqueMd5(String uniqueMd5) {
    this.uniqueMd5 = uniqueMd5;
  }

  public String getUsername() {
    return username;
  }

  public void setUsername(String username) {
    this.username = username;
  }

  public String getPhone() {
    return phone;
  }

  public void setPhone(String phone) {
    this.phone = phone;
  }
}
