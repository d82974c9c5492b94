/*
 * Holds what one driver scan returns about an order: identifiers, order state and message, loading
 * times, start and end places, sent and received weights, many money amounts, weighbridge upload
 * details, tm states, and the driver and vehicle. Fields are read and written through plain
 * getters and setters with no derived values and no validation, so totals, states and weights hold
 * only what a caller stored. Amounts and weights are spread across double, int and String fields,
 * so code combining them must convert each by its own type. With no serialVersionUID declared,
 * Java derives one from the class structure, so adding, removing or retyping a field breaks
 * deserializing older instances.
 */
package com.dorrabex.newtrunk.bean;

import java.io.Serializable;

/**
 * 司机扫描拟行接口采集数据的封装
 */

public class DriverCodeScanInfo implements Serializable {

    /**
     * scanId and id are separate fields with separate setters; setting one never changes the
     * other.
     */
    private String scanId;
    private String id;
    private String hintMessage;
    /**
     * orderState and orderStateMessage are stored independently, so nothing keeps the message text
     * in step with the number.
     */
    private int orderState;
    private String orderStateMessage;
    /**
     * An int, unlike the double scan weights below, so a total weight with a fractional part
     * cannot be held here.
     */
    private int orderTotalWeight;
    private double orderUnitPrice;
    private String orderloadingEndTime;
    private String orderloadingStartTime;
    private String orderFhdwName;
    /**
     * oilFee is an int while scanOilMoney is text; the two are separate fields and neither is
     * computed from the other.
     */
    private int oilFee;
    private String orderShdwName;
    private String scanEndPlaceFullName;
    private String scanEndPlaceName;
    /**
     * Amounts kept as primitive doubles start at 0.0, so an amount never set reads the same as a
     * zero amount. Being binary floating point, adding them can leave rounding error: for example,
     * 0.1 + 0.2 gives 0.30000000000000004.
     */
    private double scanInfoMoney;
    private double scanKouMoney;
    /**
     * Kept as text and null until set, so arithmetic on it needs parsing and handling of null or
     * non-numeric input.
     */
    private String scanOilMoney;
    private double scanPayMoney;
    private double scanReceiveGrossWeight;
    private double scanReceiveNetWeight;
    private double scanSendGrossWeight;
    private double scanSendNetWeight;
    private double scanServiceMoney;
    private String scanStartPlaceFullName;
    private String scanStartPlaceName;
    private int scanState;
    /**
     * Stored as set, not computed; nothing here checks that it equals the pay, service or other
     * amounts it may be made of.
     */
    private double scanTotalMoney;
    /**
     * scanUnitPrice is text while orderUnitPrice is a double; the two are stored separately and
     * never compared here.
     */
    private String scanUnitPrice;
    private String scanUpdateUserId;
    /**
     * 新增 运营商车辆编号
     */
    private String scanVehicleNumber;
    private String updateTime;
    private String wpdNum;
    private String wxcNum;
    private String wzcNum;
    private String yysSum;
    /**
     * scanSmallMoney, like scanUnloadingMoney and scanSubsidyMoney, is held as a String, unlike
     * the double amounts above.
     */
    private String scanSmallMoney;
    /**
     * 整车+短倒装卸货费用
     */
    private String scanUnloadingMoney;
    private String xcType;
    /**
     * 卸货地点是否需要进场卸货
     */
    private String unloadField;
    /**
     * 新增装卸货补贴
     */
    private String scanSubsidyMoney;

    /**
     * scanRoadMoney and scanOperationMoney are doubles starting at 0.0, apart from the String
     * amounts around them.
     */
    private double scanRoadMoney;
    private double scanOperationMoney;
    private String driveId;
    private String driveName;
    /**
     * 新增 采样地点
     */
    private String fjcSamplingArea;
    /**
     * 新增 卸货仓库号  fjcUnloadingWarehouse
     */
    private String fjcUnloadingWarehouse;
    /**
     * 客户单号
     */
    private String khyNumber;
    /**
     * 地磅数量上传的时间
     */
    private String endPlaceUploadBdTime;
    /**
     * The upload URL is text and the upload state is an int starting at 0; nothing ties them to
     * endPlaceUploadBdTime or to each other.
     */
    private String endPlaceUploadBdUrl;
    private int endPlaceUploadBdState;
    /**
     * 地磅上传是否上传
     */
    private int endPlaceUploadBd;
    /**
     * "司机装车方式1司机自动；2调度手动;3公司拒绝装车"
     */
    private int tmSend;
    /**
     * "司机领取防伪码的状态0（不需要） 1（未领）2（已领）"
     */
    private int tmState;
    private String tmNumber;
    /**
     * bdUpload is an int separate from endPlaceUploadBd and endPlaceUploadBdState; setting one
     * leaves the others unchanged.
     */
    private int bdUpload;
    /**
     * 新增装卸货 0（主动装卸） 1（调度装卸）   用于装卸货犯规的图片显示
     */
    private int unloadingUserType;
    /**
     * loadingUserType is kept apart from unloadingUserType; both start at 0 and take any int.
     */
    private int loadingUserType;
    /**
     * 新增  扣货量 kouNumber 提示用的
     */
    private double scanKouNumber;

    public String getKhyNumber() {
        return khyNumber;
    }

    public void setKhyNumber(String khyNumber) {
        this.khyNumber = khyNumber;
    }

    public int getTmSend() {
        return tmSend;
    }

    /**
     * Stores any int unchecked; a tmSend never set holds 0, which is outside the 1, 2 and 3 listed
     * in the field's comment.
     */
    public void setTmSend(int tmSend) {
        this.tmSend = tmSend;
    }

    public int getTmState() {
        return tmState;
    }

    /**
     * tmState starts at 0, which the field's comment gives as the not-needed state, so an object
     * never set reads as not needed.
     */
    public void setTmState(int tmState) {
        this.tmState = tmState;
    }

    public String getTmNumber() {
        return tmNumber;
    }

    public void setTmNumber(String tmNumber) {
        this.tmNumber = tmNumber;
    }

    public String getScanUnloadingMoney() {
        return scanUnloadingMoney;
    }

    public void setScanUnloadingMoney(String scanUnloadingMoney) {
        this.scanUnloadingMoney = scanUnloadingMoney;
    }

    public String getXcType() {
        return xcType;
    }

    public void setXcType(String xcType) {
        this.xcType = xcType;
    }

    public String getUnloadField() {
        return unloadField;
    }

    public void setUnloadField(String unloadField) {
        this.unloadField = unloadField;
    }

    public String getScanSubsidyMoney() {
        return scanSubsidyMoney;
    }

    public void setScanSubsidyMoney(String scanSubsidyMoney) {
        this.scanSubsidyMoney = scanSubsidyMoney;
    }

    public String getFjcSamplingArea() {
        return fjcSamplingArea;
    }

    public void setFjcSamplingArea(String fjcSamplingArea) {
        this.fjcSamplingArea = fjcSamplingArea;
    }

    public String getFjcUnloadingWarehouse() {
        return fjcUnloadingWarehouse;
    }

    public void setFjcUnloadingWarehouse(String fjcUnloadingWarehouse) {
        this.fjcUnloadingWarehouse = fjcUnloadingWarehouse;
    }

    public int getEndPlaceUploadBd() {
        return endPlaceUploadBd;
    }

    public void setEndPlaceUploadBd(int endPlaceUploadBd) {
        this.endPlaceUploadBd = endPlaceUploadBd;
    }

    public int getEndPlaceUploadBdState() {
        return endPlaceUploadBdState;
    }

    public void setEndPlaceUploadBdState(int endPlaceUploadBdState) {
        this.endPlaceUploadBdState = endPlaceUploadBdState;
    }

    public String getEndPlaceUploadBdUrl() {
        return endPlaceUploadBdUrl;
    }

    public void setEndPlaceUploadBdUrl(String endPlaceUploadBdUrl) {
        this.endPlaceUploadBdUrl = endPlaceUploadBdUrl;
    }

    public String getEndPlaceUploadBdTime() {
        return endPlaceUploadBdTime;
    }

    public void setEndPlaceUploadBdTime(String endPlaceUploadBdTime) {
        this.endPlaceUploadBdTime = endPlaceUploadBdTime;
    }

    public String getScanSmallMoney() {
        return scanSmallMoney;
    }

    public void setScanSmallMoney(String scanSmallMoney) {
        this.scanSmallMoney = scanSmallMoney;
    }

    public double getScanKouNumber() {
        return scanKouNumber;
    }

    /**
     * scanKouNumber is a double kept apart from scanKouMoney; setting one does not change the
     * other.
     */
    public void setScanKouNumber(double scanKouNumber) {
        this.scanKouNumber = scanKouNumber;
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

    /**
     * unloadingUserType starts at 0, the first of the two values in the field's comment, so an
     * object never set reads as that value.
     */
    public void setUnloadingUserType(int unloadingUserType) {
        this.unloadingUserType = unloadingUserType;
    }

    public int getBdUpload() {
        return bdUpload;
    }

    public void setBdUpload(int bdUpload) {
        this.bdUpload = bdUpload;
    }

    public double getScanRoadMoney() {
        return scanRoadMoney;
    }

    public void setScanRoadMoney(double scanRoadMoney) {
        this.scanRoadMoney = scanRoadMoney;
    }

    public double getScanOperationMoney() {
        return scanOperationMoney;
    }

    public void setScanOperationMoney(double scanOperationMoney) {
        this.scanOperationMoney = scanOperationMoney;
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

    /**
     * Declared after the accessors that use it; where a field sits in the class does not change
     * how methods reach it, and it starts null like the other Strings.
     */
    private String orderGoodsName;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getOrderLoadingTime() {
        return orderLoadingTime;
    }

    public void setOrderLoadingTime(String orderLoadingTime) {
        this.orderLoadingTime = orderLoadingTime;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    /**
     * orderId, orderLoadingTime and orderNumber sit between methods but behave as any other field,
     * starting null until their setters run.
     */
    private String orderId;
    private String orderLoadingTime;
    private String orderNumber;

    public String getOrderPdyTime() {
        return orderPdyTime;
    }

    public void setOrderPdyTime(String orderPdyTime) {
        this.orderPdyTime = orderPdyTime;
    }

    private String orderPdyTime;

    public String getOrderShdwName() {
        return orderShdwName;
    }

    public void setOrderShdwName(String orderShdwName) {
        this.orderShdwName = orderShdwName;
    }

    public int getOrderState() {
        return orderState;
    }

    public void setOrderState(int orderState) {
        this.orderState = orderState;
    }

    public String getOrderStateMessage() {
        return orderStateMessage;
    }

    public void setOrderStateMessage(String orderStateMessage) {
        this.orderStateMessage = orderStateMessage;
    }

    public int getOrderTotalWeight() {
        return orderTotalWeight;
    }

    public void setOrderTotalWeight(int orderTotalWeight) {
        this.orderTotalWeight = orderTotalWeight;
    }

    public double getOrderUnitPrice() {
        return orderUnitPrice;
    }

    public void setOrderUnitPrice(int orderUnitPrice) {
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

    public double getScanInfoMoney() {
        return scanInfoMoney;
    }

    public void setScanInfoMoney(double scanInfoMoney) {
        this.scanInfoMoney = scanInfoMoney;
    }

    public double getScanKouMoney() {
        return scanKouMoney;
    }

    public void setScanKouMoney(double scanKouMoney) {
        this.scanKouMoney = scanKouMoney;
    }

    public String getScanOilMoney() {
        return scanOilMoney;
    }

    public void setScanOilMoney(String scanOilMoney) {
        this.scanOilMoney = scanOilMoney;
    }

    public double getScanPayMoney() {
        return scanPayMoney;
    }

    public void setScanPayMoney(double scanPayMoney) {
        this.scanPayMoney = scanPayMoney;
    }

    /**
     * Returns the primitive field boxed as a Double, so the result is never null.
     */
    public Double getScanReceiveGrossWeight() {
        return scanReceiveGrossWeight;
    }

    /**
     * The Double argument is unboxed into a primitive field, so it must not be null: null throws
     * NullPointerException. The same holds for the two setters below that take Double.
     */
    public void setScanReceiveGrossWeight(Double scanReceiveGrossWeight) {
        this.scanReceiveGrossWeight = scanReceiveGrossWeight;
    }

    public Double getScanReceiveNetWeight() {
        return scanReceiveNetWeight;
    }

    public void setScanReceiveNetWeight(Double scanReceiveNetWeight) {
        this.scanReceiveNetWeight = scanReceiveNetWeight;
    }

    public Double getScanSendGrossWeight() {
        return scanSendGrossWeight;
    }

    public void setScanSendGrossWeight(Double scanSendGrossWeight) {
        this.scanSendGrossWeight = scanSendGrossWeight;
    }

    /**
     * scanSendNetWeight uses a primitive double in both getter and setter, unlike the three boxed
     * weight accessors above.
     */
    public double getScanSendNetWeight() {
        return scanSendNetWeight;
    }

    public void setScanSendNetWeight(double scanSendNetWeight) {
        this.scanSendNetWeight = scanSendNetWeight;
    }

    public double getScanServiceMoney() {
        return scanServiceMoney;
    }

    public void setScanServiceMoney(double scanServiceMoney) {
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

    /**
     * Any int is stored; scanState starts at 0, and no setter restricts it to a set of values.
     */
    public void setScanState(int scanState) {
        this.scanState = scanState;
    }

    public double getScanTotalMoney() {
        return scanTotalMoney;
    }

    public void setScanTotalMoney(double scanTotalMoney) {
        this.scanTotalMoney = scanTotalMoney;
    }

    public String getScanUnitPrice() {
        return scanUnitPrice;
    }

    public void setScanUnitPrice(String scanUnitPrice) {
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

    /**
     * The vehicle number is text stored exactly as given, with no trimming or format check.
     */
    public void setScanVehicleNumber(String scanVehicleNumber) {
        this.scanVehicleNumber = scanVehicleNumber;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    /**
     * wpdNum, wxcNum, wzcNum and yysSum are Strings, null until set; counting or summing them
     * requires parsing first.
     */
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
