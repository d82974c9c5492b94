/*
 * Holds one flat record that combines order values (party names, goods, total weight, unit price,
 * loading times, state), scan values (places, weights, money amounts, vehicle, state, unit price),
 * a driver id and name, and several counters. Each field has one getter and one setter, and each
 * setter overwrites only its own field. Field types are mixed: int and double for some numbers,
 * String for others, and Object for many money, weight, time and state values, so for those the
 * declared type does not tell a caller what runtime class comes back. Nothing derives one field
 * from another, so related values stay in step only if callers set them together.
 */
package com.dorrabex.newtrunk.bean;

import java.io.Serializable;

public class AgentScanOrderInfo implements Serializable {

    private String goodsId;
    private String xcType;
    /**
     * bdUpload, oilFee and scanState are ints, so an unset value reads 0 and cannot be told apart
     * from an explicit 0.
     */
    private int bdUpload;
    private String driveId;
    private String driveName;
    private String hintMessage;
    private String id;
    /**
     * oilFee is an int while scanOilMoney is an Object, so a fractional amount such as 12.5 cannot
     * be stored in oilFee without the caller first choosing how to round or truncate it.
     */
    private int oilFee;
    private String orderFhdwName;
    private String orderGoodsName;
    private String orderId;
    /**
     * orderLoadingTime is an Object while orderloadingStartTime and orderloadingEndTime are
     * Strings; check the runtime class with instanceof before casting, because casting a Number to
     * String throws ClassCastException.
     */
    private Object orderLoadingTime;
    private String orderNumber;
    private Object orderPdyTime;
    private String orderShdwName;
    /**
     * Three separate state values exist, orderState as an Object, orderStateMessage as text and
     * scanState as an int, and setting one never updates the others.
     */
    private Object orderState;
    private String orderStateMessage;
    /**
     * orderTotalWeight and orderUnitPrice are doubles, so derived amounts pick up binary rounding,
     * e.g. 3 times 0.1 yields 0.30000000000000004; round them before showing or comparing money.
     */
    private double orderTotalWeight;
    private double orderUnitPrice;
    /**
     * The getter is getOrderloadingEndTime, so the JavaBeans property name is orderloadingEndTime
     * with a lowercase l, and any lookup by property name must use exactly that spelling; the same
     * applies to orderloadingStartTime.
     */
    private String orderloadingEndTime;
    private String orderloadingStartTime;
    private String scanEndPlaceFullName;
    private String scanEndPlaceName;
    /**
     * scanId, id and orderId are three independent identifiers, and each setter changes only its
     * own one.
     */
    private String scanId;
    /**
     * The Object-typed money fields scanInfoMoney, scanKouMoney, scanOilMoney, scanPayMoney and
     * scanServiceMoney start as null; arithmetic needs an instanceof Number check followed by
     * doubleValue(), otherwise a null value or a non-numeric value fails at run time.
     */
    private Object scanInfoMoney;
    private Object scanKouMoney;
    private Object scanOilMoney;
    private Object scanPayMoney;
    /**
     * Three scan weights are Objects while scanSendNetWeight is a String, so comparing net with
     * gross means parsing the String and unwrapping the Objects, e.g. "30.2" against a Number
     * holding 31.0.
     */
    private Object scanReceiveGrossWeight;
    private Object scanReceiveNetWeight;
    private Object scanSendGrossWeight;
    private String scanSendNetWeight;
    private Object scanServiceMoney;
    private String scanStartPlaceFullName;
    private String scanStartPlaceName;
    private int scanState;
    /**
     * scanTotalMoney is stored, not computed, so changing any other money field leaves it as it
     * was.
     */
    private Object scanTotalMoney;
    /**
     * scanUnitPrice is separate from orderUnitPrice, and neither setter copies its value into the
     * other.
     */
    private double scanUnitPrice;
    private String scanUpdateUserId;
    private String scanVehicleNumber;
    private String updateTime;
    /**
     * wpdNum, wxcNum, wzcNum and yysSum hold counts as text, so they must be parsed before
     * summing, and a null value makes Integer.parseInt throw.
     */
    private String wpdNum;
    private String wxcNum;
    private String wzcNum;
    private String yysSum;

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getXcType() {
        return xcType;
    }

    public void setXcType(String xcType) {
        this.xcType = xcType;
    }

    public int getBdUpload() {
        return bdUpload;
    }

    public void setBdUpload(int bdUpload) {
        this.bdUpload = bdUpload;
    }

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

    public int getOilFee() {
        return oilFee;
    }

    public void setOilFee(int oilFee) {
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

    /**
     * Object getters return the stored reference itself, so if the stored value is mutable,
     * changes made through the returned object are visible in this record.
     */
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

    public double getOrderTotalWeight() {
        return orderTotalWeight;
    }

    public void setOrderTotalWeight(double orderTotalWeight) {
        this.orderTotalWeight = orderTotalWeight;
    }

    public double getOrderUnitPrice() {
        return orderUnitPrice;
    }

    public void setOrderUnitPrice(double orderUnitPrice) {
        this.orderUnitPrice = orderUnitPrice;
    }

    public String getOrderloadingEndTime() {
        return orderloadingEndTime;
    }

    public void setOrderloadingEndTime(String orderloadingEndTime) {
        this.orderloadingEndTime = orderloadingEndTime;
    }

    public String getOrderloadingStartTime() {
        return orderloadingStartTime;
    }

    public void setOrderloadingStartTime(String orderloadingStartTime) {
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

    public String getScanSendNetWeight() {
        return scanSendNetWeight;
    }

    public void setScanSendNetWeight(String scanSendNetWeight) {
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

    public double getScanUnitPrice() {
        return scanUnitPrice;
    }

    public void setScanUnitPrice(double scanUnitPrice) {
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

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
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

    public void setYysSum(String yysSum) {
        this.yysSum = yysSum;
    }
}
