/*
 * Holds the details of one waybill as plain strings with getters and setters: origin, destination,
 * driver, vehicle, cargo, weights, several timestamps and state. Nothing is parsed or checked, so
 * times, weights and state go in and come out as text, and any comparison or arithmetic must
 * happen in the caller. Each field is independent, and any field never set stays null.
 */
package com.dorrabex.newtrunk.bean;

public class FjcCodeBean {
    private String coalmineName;//产出地
    private String driverName;//司机姓名
    private String driverPhone;//司机手机号
    private String receiveCompany;//收货单位
    /**
     * The three timestamps for receiving, release and slip printing are separate strings, and
     * nothing enforces that one comes before another.
     */
    private String receiveTime;//收货时间
    private String pdyTime;//派单员放行时间
    private String loadingTime;//磅单打印时间
    private String endPlaceName;//目的地
    /**
     * Completion is not decided here, so whoever reads this string must compare it against the
     * state values it expects.
     */
    private String orderState;//运单状态：用以判断运单是是否已完成
    private String plateNumber;//车牌号码
    private String coalType;//货物名称
    /**
     * Gross and net weights are strings, so subtracting or summing them means parsing first, and
     * either may be null when unset.
     */
    private String sendGrossWeight;//发货毛重
    private String sendNetWeight;//发货数量
    private String orderNumber;//订单号
    /**
     * Has no description and is stored and returned exactly as given, like every other field in
     * this class.
     */
    private String platformNumber;


    public String getPlatformNumber() {
        return platformNumber;
    }

    public void setPlatformNumber(String platformNumber) {
        this.platformNumber = platformNumber;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public String getPlateNumber() {
        return plateNumber;
    }

    public void setPlateNumber(String plateNumber) {
        this.plateNumber = plateNumber;
    }

    public String getCoalType() {
        return coalType;
    }

    public void setCoalType(String coalType) {
        this.coalType = coalType;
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

    public String getCoalmineName() {
        return coalmineName;
    }

    public void setCoalmineName(String coalmineName) {
        this.coalmineName = coalmineName;
    }

    public String getDriverPhone() {
        return driverPhone;
    }

    public void setDriverPhone(String driverPhone) {
        this.driverPhone = driverPhone;
    }

    public String getDriverName() {
        return driverName;
    }

    public void setDriverName(String driverName) {
        this.driverName = driverName;
    }

    public String getReceiveCompany() {
        return receiveCompany;
    }

    public void setReceiveCompany(String receiveCompany) {
        this.receiveCompany = receiveCompany;
    }

    public String getReceiveTime() {
        return receiveTime;
    }

    public void setReceiveTime(String receiveTime) {
        this.receiveTime = receiveTime;
    }

    public String getPdyTime() {
        return pdyTime;
    }

    public void setPdyTime(String pdyTime) {
        this.pdyTime = pdyTime;
    }

    public String getLoadingTime() {
        return loadingTime;
    }

    public void setLoadingTime(String loadingTime) {
        this.loadingTime = loadingTime;
    }

    public String getEndPlaceName() {
        return endPlaceName;
    }

    public void setEndPlaceName(String endPlaceName) {
        this.endPlaceName = endPlaceName;
    }

    public String getOrderState() {
        return orderState;
    }

    /**
     * Like the other setters, this stores the value as given, including null or an empty string.
     */
    public void setOrderState(String orderState) {
        this.orderState = orderState;
    }
}
