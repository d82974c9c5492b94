/*
 * Carries eleven String fields describing a goods order, its route and its vehicle, all read
 * through getters. It implements Serializable, so a whole instance can be written out and rebuilt
 * as one object, and every field is a String that may also be null.
 */
package com.dorrabex.newtrunk.bean;

import java.io.Serializable;

/**
 * Result of the loading scan, handed on to the result screen.
 */
public class UploadDataInfo implements Serializable {
    /**
     * No serialVersionUID is declared, so the JVM derives one from the class shape, and adding,
     * removing or renaming a field changes that value.
     */
    private String endPlaceName;
    private String goodsId;
    private String goodsName;
    private String khyNumber;
    private String orderId;
    private String startPlaceName;
    /**
     * Weight and price are kept as Strings, so parsing them and handling a null or empty value is
     * left to the caller.
     */
    private String surplusWeight;
    private String unitPrice;
    private String vehicleId;
    private String vehicleNumber;
    private String vehicleType;

    public String getEndPlaceName() {
        return endPlaceName;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getKhyNumber() {
        return khyNumber;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getStartPlaceName() {
        return startPlaceName;
    }

    public String getSurplusWeight() {
        return surplusWeight;
    }

    public String getUnitPrice() {
        return unitPrice;
    }

    public String getVehicleId() {
        return vehicleId;
    }

    public String getVehicleNumber() {
        return vehicleNumber;
    }

    public String getVehicleType() {
        return vehicleType;
    }
}
