/*
 * Holds a flat record that combines order fields, scan fields such as start and end places,
 * weights and money, and a few count strings, all as mutable, serializable state. Every accessor
 * only reads or writes its own field, so no total, net weight or state text is derived here. Many
 * numeric and time values are typed Object, which fixes no runtime type, so each reader must check
 * the actual class before using one. Only scanState is a primitive, defaulting to 0.
 */
package com.dorrabex.newtrunk.bean;

import java.io.Serializable;

/**
 * 司机预约扫码信息
 */
public class DriverOrderCheckCodeInfo implements Serializable {

    private String driveId;
    private String driveName;
    private String hintMessage;
    /**
     * id, scanId and orderId are three separate strings; no accessor copies one into another.
     */
    private String id;
    /**
     * Typed Object like the other money, weight and time fields; whatever instance is assigned is
     * returned as is, e.g. an Integer 300 stays an Integer and the string "300" stays a String, so
     * a cast to Double would fail on either.
     */
    private Object oilFee;
    private String orderFhdwName;
    private String orderGoodsName;
    private String orderId;
    /**
     * For the whole bean to serialize, every Object field set here must hold a Serializable value
     * such as a String or a boxed number; any other type makes writeObject throw
     * NotSerializableException.
     */
    private Object orderLoadingTime;
    private String orderNumber;
    private Object orderPdyTime;
    private String orderShdwName;
    private Object orderState;
    private String orderStateMessage;
    private Object orderTotalWeight;
    private Object orderUnitPrice;
    /**
     * The lowercase l in orderloading carries into the accessor names getOrderloadingEndTime and
     * setOrderloadingEndTime, so bean tools that derive property names from accessors see
     * orderloadingEndTime, not orderLoadingEndTime.
     */
    private Object orderloadingEndTime;
    private Object orderloadingStartTime;
    private String scanEndPlaceFullName;
    private String scanEndPlaceName;
    private String scanId;
    /**
     * scanTotalMoney is not computed from scanInfoMoney, scanKouMoney, scanOilMoney,
     * scanServiceMoney or scanPayMoney; each money field holds only what its setter was given.
     */
    private Object scanInfoMoney;
    private Object scanKouMoney;
    private Object scanOilMoney;
    private Object scanPayMoney;
    /**
     * The four weight fields, send and receive, gross and net, are stored independently; no net
     * value is computed from a gross one, so each must be set on its own.
     */
    private Object scanReceiveGrossWeight;
    private Object scanReceiveNetWeight;
    private Object scanSendGrossWeight;
    private Object scanSendNetWeight;
    private Object scanServiceMoney;
    private String scanStartPlaceFullName;
    private String scanStartPlaceName;
    /**
     * The only primitive field: a new instance reads 0 until setScanState runs, unlike the Object
     * fields, which read null.
     */
    private int scanState;
    private Object scanTotalMoney;
    private Object scanUnitPrice;
    private String scanUpdateUserId;
    private String scanVehicleNumber;
    private Object updateTime;
    /**
     * The count fields wpdNum, wxcNum, wzcNum and yysSum are strings, so a value like "12" needs
     * parsing before any arithmetic.
     */
    private String wpdNum;
    private String wxcNum;
    private String wzcNum;
    private String yysSum;

    public String getDriveId() {
        return driveId;
    }

    public void setDriveId(String driveId) {
        this.driveId = driveId;
    }

    public String getDriveName() {
        return driveName;
    }

    public void setDriveName(String driveName) {
        this.driveName = driveName;
    }

    public String getHintMessage() {
        return hintMessage;
    }

    public void setHintMessage(String hintMessage) {
        this.hintMessage = hintMessage;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public Object getOilFee() {
        return oilFee;
    }

    /**
     * Accepts any object, including null, with no type check, so a wrong type surfaces only when a
     * caller casts the value read back.
     */
    public void setOilFee(Object oilFee) {
        this.oilFee = oilFee;
    }

    public String getOrderFhdwName() {
        return orderFhdwName;
    }

    public void setOrderFhdwName(String orderFhdwName) {
        this.orderFhdwName = orderFhdwName;
    }

    public String getOrderGoodsName() {
        return orderGoodsName;
    }

    public void setOrderGoodsName(String orderGoodsName) {
        this.orderGoodsName = orderGoodsName;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public Object getOrderLoadingTime() {
        return orderLoadingTime;
    }

    public void setOrderLoadingTime(Object orderLoadingTime) {
        this.orderLoadingTime = orderLoadingTime;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public Object getOrderPdyTime() {
        return orderPdyTime;
    }

    public void setOrderPdyTime(Object orderPdyTime) {
        this.orderPdyTime = orderPdyTime;
    }

    public String getOrderShdwName() {
        return orderShdwName;
    }

    public void setOrderShdwName(String orderShdwName) {
        this.orderShdwName = orderShdwName;
    }

    /**
     * Callers get the raw Object and must test its class, e.g. with instanceof Number, before
     * treating it as a number.
     */
    public Object getOrderState() {
        return orderState;
    }

    public void setOrderState(Object orderState) {
        this.orderState = orderState;
    }

    public String getOrderStateMessage() {
        return orderStateMessage;
    }

    public void setOrderStateMessage(String orderStateMessage) {
        this.orderStateMessage = orderStateMessage;
    }

    public Object getOrderTotalWeight() {
        return orderTotalWeight;
    }

    public void setOrderTotalWeight(Object orderTotalWeight) {
        this.orderTotalWeight = orderTotalWeight;
    }

    public Object getOrderUnitPrice() {
        return orderUnitPrice;
    }

    public void setOrderUnitPrice(Object orderUnitPrice) {
        this.orderUnitPrice = orderUnitPrice;
    }

    public Object getOrderloadingEndTime() {
        return orderloadingEndTime;
    }

    public void setOrderloadingEndTime(Object orderloadingEndTime) {
        this.orderloadingEndTime = orderloadingEndTime;
    }

    public Object getOrderloadingStartTime() {
        return orderloadingStartTime;
    }

    public void setOrderloadingStartTime(Object orderloadingStartTime) {
        this.orderloadingStartTime = orderloadingStartTime;
    }

    public String getScanEndPlaceFullName() {
        return scanEndPlaceFullName;
    }

    public void setScanEndPlaceFullName(String scanEndPlaceFullName) {
        this.scanEndPlaceFullName = scanEndPlaceFullName;
    }

    public String getScanEndPlaceName() {
        return scanEndPlaceName;
    }

    public void setScanEndPlaceName(String scanEndPlaceName) {
        this.scanEndPlaceName = scanEndPlaceName;
    }

    public String getScanId() {
        return scanId;
    }

    public void setScanId(String scanId) {
        this.scanId = scanId;
    }

    public Object getScanInfoMoney() {
        return scanInfoMoney;
    }

    public void setScanInfoMoney(Object scanInfoMoney) {
        this.scanInfoMoney = scanInfoMoney;
    }

    public Object getScanKouMoney() {
        return scanKouMoney;
    }

    public void setScanKouMoney(Object scanKouMoney) {
        this.scanKouMoney = scanKouMoney;
    }

    public Object getScanOilMoney() {
        return scanOilMoney;
    }

    public void setScanOilMoney(Object scanOilMoney) {
        this.scanOilMoney = scanOilMoney;
    }

    public Object getScanPayMoney() {
        return scanPayMoney;
    }

    public void setScanPayMoney(Object scanPayMoney) {
        this.scanPayMoney = scanPayMoney;
    }

    /**
     * Returns null until the setter runs, as with every Object and String field of this class.
     */
    public Object getScanReceiveGrossWeight() {
        return scanReceiveGrossWeight;
    }

    public void setScanReceiveGrossWeight(Object scanReceiveGrossWeight) {
        this.scanReceiveGrossWeight = scanReceiveGrossWeight;
    }

    public Object getScanReceiveNetWeight() {
        return scanReceiveNetWeight;
    }

    public void setScanReceiveNetWeight(Object scanReceiveNetWeight) {
        this.scanReceiveNetWeight = scanReceiveNetWeight;
    }

    public Object getScanSendGrossWeight() {
        return scanSendGrossWeight;
    }

    public void setScanSendGrossWeight(Object scanSendGrossWeight) {
        this.scanSendGrossWeight = scanSendGrossWeight;
    }

    public Object getScanSendNetWeight() {
        return scanSendNetWeight;
    }

    public void setScanSendNetWeight(Object scanSendNetWeight) {
        this.scanSendNetWeight = scanSendNetWeight;
    }

    public Object getScanServiceMoney() {
        return scanServiceMoney;
    }

    public void setScanServiceMoney(Object scanServiceMoney) {
        this.scanServiceMoney = scanServiceMoney;
    }

    public String getScanStartPlaceFullName() {
        return scanStartPlaceFullName;
    }

    public void setScanStartPlaceFullName(String scanStartPlaceFullName) {
        this.scanStartPlaceFullName = scanStartPlaceFullName;
    }

    public String getScanStartPlaceName() {
        return scanStartPlaceName;
    }

    public void setScanStartPlaceName(String scanStartPlaceName) {
        this.scanStartPlaceName = scanStartPlaceName;
    }

    /**
     * Returns 0 for a fresh instance, so an unset scan state cannot be told apart from a stored 0.
     */
    public int getScanState() {
        return scanState;
    }

    public void setScanState(int scanState) {
        this.scanState = scanState;
    }

    public Object getScanTotalMoney() {
        return scanTotalMoney;
    }

    public void setScanTotalMoney(Object scanTotalMoney) {
        this.scanTotalMoney = scanTotalMoney;
    }

    public Object getScanUnitPrice() {
        return scanUnitPrice;
    }

    public void setScanUnitPrice(Object scanUnitPrice) {
        this.scanUnitPrice = scanUnitPrice;
    }

    public String getScanUpdateUserId() {
        return scanUpdateUserId;
    }

    public void setScanUpdateUserId(String scanUpdateUserId) {
        this.scanUpdateUserId = scanUpdateUserId;
    }

    public String getScanVehicleNumber() {
        return scanVehicleNumber;
    }

    public void setScanVehicleNumber(String scanVehicleNumber) {
        this.scanVehicleNumber = scanVehicleNumber;
    }

    public Object getUpdateTime() {
        return updateTime;
    }

    /**
     * updateTime is an Object rather than a date type, so its format depends entirely on what the
     * caller assigns.
     */
    public void setUpdateTime(Object updateTime) {
        this.updateTime = updateTime;
    }

    public String getWpdNum() {
        return wpdNum;
    }

    public void setWpdNum(String wpdNum) {
        this.wpdNum = wpdNum;
    }

    public String getWxcNum() {
        return wxcNum;
    }

    public void setWxcNum(String wxcNum) {
        this.wxcNum = wxcNum;
    }

    public String getWzcNum() {
        return wzcNum;
    }

    public void setWzcNum(String wzcNum) {
        this.wzcNum = wzcNum;
    }

    public String getYysSum() {
        return yysSum;
    }

    /**
     * Like the rest, this setter only replaces the reference, and the class has no toString, so
     * printing an instance shows the default class-and-hash text rather than these values.
     */
    public void setYysSum(String yysSum) {
        this.yysSum = yysSum;
    }
}
