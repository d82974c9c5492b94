/*
 * Describes one route by start and end place names, a routeId and a transCount, each passed
 * through plain accessors.
 */
package com.dorrabex.newtrunk.bean;

import java.io.Serializable;

public class RecommendedRouteBean implements Serializable {
  /**
   * endPlaceName : 合肥 routeId : 25320 startPlaceName : 杭州
   */

  private String endPlaceName;
  /**
   * routeId is text even though the sample shows 25320, so compare ids with equals. transCount is
   * an int and reads 0 until set.
   */
  private String routeId;
  private String startPlaceName;
  private int transCount;

  public int getTransCount() {
    return transCount;
  }

  public void setTransCount(int transCount) {
    this.transCount = transCount;
  }

  public String getEndPlaceName() {
    return endPlaceName;
  }

  public void setEndPlaceName(String endPlaceName) {
    this.endPlaceName = endPlaceName;
  }

  public String getRouteId() {
    return routeId;
  }

  public void setRouteId(String routeId) {
    this.routeId = routeId;
  }

  public String getStartPlaceName() {
    return startPlaceName;
  }

  public void setStartPlaceName(String startPlaceName) {
    this.startPlaceName = startPlaceName;
  }
}
