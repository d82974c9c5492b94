/*
 * Holds one evaluation record: appraisal, order, goods, driver and broker identifiers and names,
 * start and end place names, times as text, remarks, five int fields, an int state and a double
 * zhdf. Each value is stored and returned unchanged by its own setter and getter, with no range
 * checks and no derived values.
 */
package com.dorrabex.newtrunk.bean;

import java.io.Serializable;

/**
 * 查询基础评价
 */
public class CheckEvaluateInfo implements Serializable {

    /**
     * appraisesId and id are separate fields with separate setters; setting one never changes the
     * other.
     */
    private String appraisesId;
    private String broker;
    private String brokerId;
    /**
     * brokerLevel is text, not a number, so ordering or comparing levels needs parsing first.
     */
    private String brokerLevel;
    /**
     * Times such as createTime and pdyTime are plain text in whatever form was set; nothing here
     * parses or compares them.
     */
    private String createTime;
    /**
     * dhzq, fwtd, fyhl, hyzs and jssx are primitive ints, so a value never set reads as 0 and
     * cannot be told apart from a stored 0.
     */
    private int dhzq;
    private String driverId;
    private String driverName;
    private String endPlaceName;
    private int fwtd;
    private int fyhl;
    /**
     * goodsId, goodsName and goodsNumber are set independently; nothing keeps them consistent with
     * each other.
     */
    private String goodsId;
    private String goodsName;
    private String goodsNumber;
    private int hyzs;
    private String id;
    private int jssx;
    /**
     * orderId and orderNumber are separate Strings; either may be null while the other is set.
     */
    private String orderId;
    private String orderNumber;
    private String pdyTime;
    private String remarks;
    private String startPlaceName;
    /**
     * state is an int that starts at 0; setState accepts any int without checking it.
     */
    private int state;
    /**
     * zhdf is the only double field; it starts at 0.0, and setZhdf stores any double unchanged,
     * including negative values or NaN.
     */
    private double zhdf;

    public String getAppraisesId() {
        return appraisesId;
    }

    public void setAppraisesId(String appraisesId) {
        this.appraisesId = appraisesId;
    }

    public String getBroker() {
        return broker;
    }

    public void setBroker(String broker) {
        this.broker = broker;
    }

    public String getBrokerId() {
        return brokerId;
    }

    public void setBrokerId(String brokerId) {
        this.brokerId = brokerId;
    }

    public String getBrokerLevel() {
        return brokerLevel;
    }

    public void setBrokerLevel(String brokerLevel) {
        this.brokerLevel = brokerLevel;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public int getDhzq() {
        return dhzq;
    }

    public void setDhzq(int dhzq) {
        this.dhzq = dhzq;
    }

    public String getDriverId() {
        return driverId;
    }

    public void setDriverId(String driverId) {
        this.driverId = driverId;
    }

    public String getDriverName() {
        return driverName;
    }

    public void setDriverName(String driverName) {
        this.driverName = driverName;
    }

    public String getEndPlaceName() {
        return endPlaceName;
    }

    public void setEndPlaceName(String endPlaceName) {
        this.endPlaceName = endPlaceName;
    }

    public int getFwtd() {
        return fwtd;
    }

    public void setFwtd(int fwtd) {
        this.fwtd = fwtd;
    }

    public int getFyhl() {
        return fyhl;
    }

    public void setFyhl(int fyhl) {
        this.fyhl = fyhl;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getGoodsNumber() {
        return goodsNumber;
    }

    public void setGoodsNumber(String goodsNumber) {
        this.goodsNumber = goodsNumber;
    }

    public int getHyzs() {
        return hyzs;
    }

    public void setHyzs(int hyzs) {
        this.hyzs = hyzs;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getJssx() {
        return jssx;
    }

    public void setJssx(int jssx) {
        this.jssx = jssx;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public String getPdyTime() {
        return pdyTime;
    }

    public void setPdyTime(String pdyTime) {
        this.pdyTime = pdyTime;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getStartPlaceName() {
        return startPlaceName;
    }

    public void setStartPlaceName(String startPlaceName) {
        this.startPlaceName = startPlaceName;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public double getZhdf() {
        return zhdf;
    }

    public void setZhdf(double zhdf) {
        this.zhdf = zhdf;
    }
}
