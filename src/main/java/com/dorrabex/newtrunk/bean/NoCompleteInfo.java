/*
 * Holds two verification flags, driverLicenseAuth and vehicleAuth, as Strings that are read and
 * written unchanged and are null until set; driverLicenseAuth has the same field name as in
 * MyUserInfo.
 */
package com.dorrabex.newtrunk.bean;

import java.io.Serializable;

public class NoCompleteInfo implements Serializable {
  private String  driverLicenseAuth;
  private String vehicleAuth;

  public String getDriverLicenseAuth() {
    return driverLicenseAuth;
  }

  public void setDriverLicenseAuth(String driverLicenseAuth) {
    this.driverLicenseAuth = driverLicenseAuth;
  }

  public String getVehicleAuth() {
    return vehicleAuth;
  }

  public void setVehicleAuth(String vehicleAuth) {
    this.vehicleAuth = vehicleAuth;
  }
}
