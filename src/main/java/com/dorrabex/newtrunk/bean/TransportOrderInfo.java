/*
 * Carries one transport order's data (identifiers, route names, codes and coordinates, weights,
 * loading times, upload flags and display hints) as a Serializable bean whose fields are filled
 * and read through plain getters and setters. Only two accessors compute anything. getProvince
 * picks a platform tag from khyNumber, settleEnum and monitorPlatform. getShippingNoteNumber uses
 * that tag together with orderState to choose which stored number serves as the shipping note
 * number. Both are recomputed on every call, so changing any of those four fields changes their
 * results at once, with no cached state to refresh.
 */
package com.dorrabex.newtrunk.bean;

import android.text.TextUtils;

import java.io.Serializable;

/**
 * Implementing Serializable lets a whole order be written out as one object; every field is a
 * String, a primitive or a boxed Long, so all of them go along.
 */
public class TransportOrderInfo implements Serializable {
    private String orderId;        //订单编号
    private String orderNumber;        //订单号
    private String orderState;        //订单状态
    private String vehicleNumber;    //车辆牌号
    private String startPlaceName;    //开始地点   这里可能是城市的名字，也可能是非城市的名字 比如石家庄  石苛
    private String endPlaceName;    //终点地点     比如 济南  济阳
    private String startPlaceFullName;
    private String endPlaceFullName;
    private String goodsName;//货物名称
    private String supplier;
    /**
     * Weights are held as Strings and may be null, so any arithmetic on them needs parsing and a
     * null check by the caller.
     */
    private String sendGrossWeight;
    private String sendNetWeight;
    private int endPlaceAuto;
    private String khyNumber;
    /**
     * Place codes sit next to the place names as separate fields, and nothing here keeps a code
     * and its name in step.
     */
    private String startPlaceCode;
    private String endPlaceCode;
    private int tmSend;
    private int tmState;
    private String tmNumber;
    private String endPlaceUploadBdUrl;
    private int endPlaceUploadBdState;
    private int endPlaceUploadBd;
    private int sendCount;
    private int workState;
    private String remarks;
    /**
     * Boxed Long, so it stays null when no value was set, unlike the primitive fields around it
     * which read as 0; callers unboxing it must check for null first.
     */
    private Long expireSeconds;//到期时间
    private String province;
    private String driverName;//司机姓名
    /**
     * The four coordinates are primitive doubles, so an order without coordinates reads as 0.0,
     * 0.0 rather than null.
     */
    private double startLongitude;
    private double startLatitude;
    private double endLongitude;
    private double endLatitude;
    private String startLocationText;
    private String endLocationText;
    /**
     * Primitive long, so an unset interval reads as 0.
     */
    private long interval;//轨迹上传间隔
    private String unloadField;
    private String monitorPlatform;
    private int loadingUserType;
    private int unloadingUserType;
    private int entered;
    private int entry;
    /**
     * Loading times are plain Strings in whatever format the source supplies; nothing here parses
     * or checks them.
     */
    private String loadingStartTime;
    private String loadingEndTime;
    private String shdwName;
    private String fhdwName;
    /**
     * Kept as a String like the weights, so the value is passed on as text without numeric
     * parsing.
     */
    private String scanUnitPrice;//隐藏单价
    private String totalWeight;//隐藏重量
    private String settleEnum;
    /**
     * Distinct from remarks above; each has its own getter and setter, and changing one leaves the
     * other untouched.
     */
    private String remark;//作为提示货主问题的备注，如果需要展示在货主扫码时页面上的文字就赋值，否则就给个空

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getSettleEnum() {
        return settleEnum;
    }

    public void setSettleEnum(String settleEnum) {
        this.settleEnum = settleEnum;
    }

    public String getTotalWeight() {
        return totalWeight;
    }

    public void setTotalWeight(String totalWeight) {
        this.totalWeight = totalWeight;
    }

    public String getScanUnitPrice() {
        return scanUnitPrice;
    }

    public void setScanUnitPrice(String scanUnitPrice) {
        this.scanUnitPrice = scanUnitPrice;
    }

    public String getFhdwName() {
        return fhdwName;
    }

    public void setFhdwName(String fhdwName) {
        this.fhdwName = fhdwName;
    }

    public String getShdwName() {
        return shdwName;
    }

    public void setShdwName(String shdwName) {
        this.shdwName = shdwName;
    }

    public String getLoadingStartTime() {
        return loadingStartTime;
    }

    public void setLoadingStartTime(String loadingStartTime) {
        this.loadingStartTime = loadingStartTime;
    }

    public String getLoadingEndTime() {
        return loadingEndTime;
    }

    public void setLoadingEndTime(String loadingEndTime) {
        this.loadingEndTime = loadingEndTime;
    }

    public String getEndPlaceFullName() {
        return endPlaceFullName;
    }

    public void setEndPlaceFullName(String endPlaceFullName) {
        this.endPlaceFullName = endPlaceFullName;
    }

    public String getStartPlaceFullName() {
        return startPlaceFullName;
    }

    public void setStartPlaceFullName(String startPlaceFullName) {
        this.startPlaceFullName = startPlaceFullName;
    }

    public int getLoadingUserType() {
        return loadingUserType;
    }

    public void setLoadingUserType(int loadingUserType) {
        this.loadingUserType = loadingUserType;
    }

    public int getUnloadingUserType() {
        return unloadingUserType;
    }

    public void setUnloadingUserType(int unloadingUserType) {
        this.unloadingUserType = unloadingUserType;
    }

    public String getMonitorPlatform() {
        return monitorPlatform;
    }

    public void setMonitorPlatform(String monitorPlatform) {
        this.monitorPlatform = monitorPlatform;
    }

    public String getUnloadField() {
        return unloadField;
    }

    public void setUnloadField(String unloadField) {
        this.unloadField = unloadField;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public Long getExpireSeconds() {
        return expireSeconds;
    }

    public void setExpireSeconds(Long expireSeconds) {
        this.expireSeconds = expireSeconds;
    }

    public String getKhyNumber() {
        return khyNumber;
    }

    public void setKhyNumber(String khyNumber) {
        this.khyNumber = khyNumber;
    }

    public String getStartPlaceCode() {
        return startPlaceCode;
    }

    public void setStartPlaceCode(String startPlaceCode) {
        this.startPlaceCode = startPlaceCode;
    }

    public String getEndPlaceCode() {
        return endPlaceCode;
    }

    public void setEndPlaceCode(String endPlaceCode) {
        this.endPlaceCode = endPlaceCode;
    }

    public int getTmSend() {
        return tmSend;
    }

    public void setTmSend(int tmSend) {
        this.tmSend = tmSend;
    }

    public int getTmState() {
        return tmState;
    }

    public void setTmState(int tmState) {
        this.tmState = tmState;
    }

    public String getTmNumber() {
        return tmNumber;
    }

    public void setTmNumber(String tmNumber) {
        this.tmNumber = tmNumber;
    }

    public String getEndPlaceUploadBdUrl() {
        return endPlaceUploadBdUrl;
    }

    public void setEndPlaceUploadBdUrl(String endPlaceUploadBdUrl) {
        this.endPlaceUploadBdUrl = endPlaceUploadBdUrl;
    }

    public int getEndPlaceUploadBdState() {
        return endPlaceUploadBdState;
    }

    public void setEndPlaceUploadBdState(int endPlaceUploadBdState) {
        this.endPlaceUploadBdState = endPlaceUploadBdState;
    }

    public int getEndPlaceUploadBd() {
        return endPlaceUploadBd;
    }

    public void setEndPlaceUploadBd(int endPlaceUploadBd) {
        this.endPlaceUploadBd = endPlaceUploadBd;
    }

    public String getSupplier() {
        return supplier;
    }

    public void setSupplier(String supplier) {
        this.supplier = supplier;
    }

    public String getSendGrossWeight() {
        return sendGrossWeight;
    }

    public void setSendGrossWeight(String sendGrossWeight) {
        this.sendGrossWeight = sendGrossWeight;
    }

    public String getSendNetWeight() {
        return sendNetWeight;
    }

    public void setSendNetWeight(String sendNetWeight) {
        this.sendNetWeight = sendNetWeight;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public String getStartPlaceName() {
        return startPlaceName;
    }

    public void setStartPlaceName(String startPlaceName) {
        this.startPlaceName = startPlaceName;
    }

    public String getEndPlaceName() {
        return endPlaceName;
    }

    public void setEndPlaceName(String endPlaceName) {
        this.endPlaceName = endPlaceName;
    }

    public int getEndPlaceAuto() {
        return endPlaceAuto;
    }

    public void setEndPlaceAuto(int endPlaceAuto) {
        this.endPlaceAuto = endPlaceAuto;
    }

    public int getEntered() {
        return entered;
    }

    public void setEntered(int entered) {
        this.entered = entered;
    }

    public int getEntry() {
        return entry;
    }

    public void setEntry(int entry) {
        this.entry = entry;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getOrderState() {
        return orderState;
    }

    public void setOrderState(String orderState) {
        this.orderState = orderState;
    }

    public String getVehicleNumber() {
        return vehicleNumber;
    }

    public void setVehicleNumber(String vehicleNumber) {
        this.vehicleNumber = vehicleNumber;
    }

    public int getWorkState() {
        return workState;
    }

    public void setWorkState(int workState) {
        this.workState = workState;
    }

    /**
     * Derives its result from other fields rather than returning the province field. A non-empty
     * khyNumber, or settleEnum exactly "20001", gives "gz", and that check runs first, so an order
     * with khyNumber "K1" and monitorPlatform "SHANXI" still gets "gz". Otherwise monitorPlatform
     * equal to "SHANXI" (case-sensitive) gives "sx", and anything else, including all-null fields,
     * gives null.
     */
    public String getProvince() {
        // TextUtils.isEmpty is true for both null and "", so an empty khyNumber does not count.
        if (!TextUtils.isEmpty(khyNumber) || (!TextUtils.isEmpty(settleEnum) && settleEnum.equals("20001"))) {
            return "gz";
        } else if (!TextUtils.isEmpty(monitorPlatform) && monitorPlatform.equals("SHANXI")) {
            return "sx";
        }
        return null;
    }

    public String getDriverName() {
        return driverName;
    }

    public void setDriverName(String driverName) {
        this.driverName = driverName;
    }

    public double getStartLongitude() {
        return startLongitude;
    }

    public void setStartLongitude(double startLongitude) {
        this.startLongitude = startLongitude;
    }

    public double getStartLatitude() {
        return startLatitude;
    }

    public void setStartLatitude(double startLatitude) {
        this.startLatitude = startLatitude;
    }

    public double getEndLongitude() {
        return endLongitude;
    }

    public void setEndLongitude(double endLongitude) {
        this.endLongitude = endLongitude;
    }

    public double getEndLatitude() {
        return endLatitude;
    }

    public void setEndLatitude(double endLatitude) {
        this.endLatitude = endLatitude;
    }

    public String getStartLocationText() {
        return startLocationText;
    }

    public void setStartLocationText(String startLocationText) {
        this.startLocationText = startLocationText;
    }

    public String getEndLocationText() {
        return endLocationText;
    }

    public void setEndLocationText(String endLocationText) {
        this.endLocationText = endLocationText;
    }

    public long getInterval() {
        return interval;
    }

    /**
     * Chooses the number to report as the shipping note from the derived province: orderNumber for
     * "sx", khyNumber for "gz". A null province or a null orderState yields null before any choice
     * is made.
     */
    public String getShippingNoteNumber() {
        if (getProvince() == null || orderState == null) {
            return null;
        }
        // getProvince is evaluated again here and below; it only reads fields, so each call gives
        // the same value as long as no setter runs in between.
        if (getProvince().equals("sx")) {
            // orderNumber is returned as is and may itself be null.
            return orderNumber;
        } else if (getProvince().equals("gz")) {
            // A "gz" result can come from settleEnum "20001" alone, so khyNumber may still be null
            // or empty here; for example, settleEnum "20001" with no khyNumber returns null rather
            // than an empty string.
            if (TextUtils.isEmpty(khyNumber)) {
                return null;
            } else {
                return khyNumber;
            }
        }
        return null;
    }

    public void setInterval(long interval) {
        this.interval = interval;
    }

    public int getSendCount() {
        return sendCount;
    }

    public void setSendCount(int sendCount) {
        this.sendCount = sendCount;
    }

    public void setProvince(String province) {
        this.province = province;
    }
}
