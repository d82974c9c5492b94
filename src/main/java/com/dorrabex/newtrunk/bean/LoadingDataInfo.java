/*
 * Carries one loading record as nine String fields covering the order, vehicle, mine, destination
 * and sent weights. Each field is read and written through a plain getter and setter. The class is
 * Serializable, so a record can be passed whole through Java serialization.
 */
package com.dorrabex.newtrunk.bean;

import java.io.Serializable;

public class LoadingDataInfo implements Serializable {

    private String coalType;
    private String coalmineName;
    private String endPlaceName;
    private String orderNumber;
    /**
     * orderState is raw text, with no mapping to named states here.
     */
    private String orderState;
    private String plateNumber;
    private String platformNumber;
    /**
     * Both weights are text, so any sum or net-versus-gross comparison needs parsing by the
     * caller, and nothing here checks that net stays at or below gross.
     */
    private String sendGrossWeight;
    private String sendNetWeight;

    public String getCoalType() {
        return coalType;
    }

    public void setCoalType(String coalType) {
        this.coalType = coalType;
    }

    public String getCoalmineName() {
        return coalmineName;
    }

    public void setCoalmineName(String coalmineName) {
        this.coalmineName = coalmineName;
    }

    public String getEndPlaceName() {
        return endPlaceName;
    }

    public void setEndPlaceName(String endPlaceName) {
        this.endPlaceName = endPlaceName;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public String getOrderState() {
        return orderState;
    }

    public void setOrderState(String orderState) {
        this.orderState = orderState;
    }

    public String getPlateNumber() {
        return plateNumber;
    }

    public void setPlateNumber(String plateNumber) {
        this.plateNumber = plateNumber;
    }

    public String getPlatformNumber() {
        return platformNumber;
    }

    public void setPlatformNumber(String platformNumber) {
        this.platformNumber = platformNumber;
    }

    public String getSendGrossWeight() {
        return sendGrossWeight;
    }

    public void setSendGrossWeight(String sendGrossWeight) {
        this.sendGrossWeight = sendGrossWeight;
    }

    /**
     * Returns the stored text, which is null when it was never set.
     */
    public String getSendNetWeight() {
        return sendNetWeight;
    }

    public void setSendNetWeight(String sendNetWeight) {
        this.sendNetWeight = sendNetWeight;
    }
}
