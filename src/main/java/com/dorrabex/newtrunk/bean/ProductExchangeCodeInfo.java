/*
 * Holds a mall order id, the uniqueMd5 code, app_flag and an int scan result, with a toString that
 * prints all four.
 */
package com.dorrabex.newtrunk.bean;

public class ProductExchangeCodeInfo {
  /**
   * mallOrderId : 订单id uniqueMd5 : 加密后的二维码 app_flag : 专属标识 app_scan_code : 扫码结果
   */

  private String mallOrderId;
  private String uniqueMd5;
  private String app_flag;
  private int app_scan_code;

  public String getMallOrderId() {
    return mallOrderId;
  }

  public void setMallOrderId(String mallOrderId) {
    this.mallOrderId = mallOrderId;
  }

  public String getUniqueMd5() {
    return uniqueMd5;
  }

  public void setUniqueMd5(String uniqueMd5) {
    this.uniqueMd5 = uniqueMd5;
  }

  public String getApp_flag() {
    return app_flag;
  }

  public void setApp_flag(String app_flag) {
    this.app_flag = app_flag;
  }

  public int getApp_scan_code() {
    return app_scan_code;
  }

  public void setApp_scan_code(int app_scan_code) {
    this.app_scan_code = app_scan_code;
  }

  @Override
  public String toString() {
    // Every value is wrapped in single quotes, the int included, and a null String prints as the
    // text null. For example, mallOrderId "A1", uniqueMd5 null, app_flag "x" and app_scan_code 3
    // give ProductExchangeCodeInfo{mallOrderId='A1', uniqueMd5='null', app_flag='x',
    // app_scan_code='3'}.
    return "ProductExchangeCodeInfo{" +
            "mallOrderId='" + mallOrderId + '\'' +
            ", uniqueMd5='" + uniqueMd5 + '\'' +
            ", app_flag='" + app_flag + '\'' +
            ", app_scan_code='" + app_scan_code + '\'' +
            '}';
  }
}
