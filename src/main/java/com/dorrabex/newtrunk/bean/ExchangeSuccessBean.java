/*
 * Holds the result of one exchange as strings; because it is Serializable, it can be handed whole
 * to another screen.
 */
package com.dorrabex.newtrunk.bean;

import java.io.Serializable;

/**
 * Result of a mall exchange, handed to the success screen.
 */
public class ExchangeSuccessBean implements Serializable {
    /**
     * No serialVersionUID is declared, so Java computes one from the class shape. Adding or
     * renaming a field changes it, and older serialized copies then fail to read back.
     */
    private String amount;
    private String brokerName;
    private String businessName;
    private String createTime;
    private String exchangeItemTypeName;
    private String exchangeProductUnit;
    /**
     * createTime and exchangeTime are separate strings; nothing here relates one to the other.
     */
    private String exchangeTime;
    private String exchangeTypeName;
    private String num;
    private String orderNumber;
    private String price;
    private String vehicleNumber;

    public String getAmount() {
        return amount;
    }

    public String getBrokerName() {
        return brokerName;
    }

    public String getBusinessName() {
        return businessName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getExchangeItemTypeName() {
        return exchangeItemTypeName;
    }

    public String getExchangeProductUnit() {
        return exchangeProductUnit;
    }

    public String getExchangeTime() {
        return exchangeTime;
    }

    public String getExchangeTypeName() {
        return exchangeTypeName;
    }

    public String getNum() {
        return num;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public String getPrice() {
        return price;
    }

    public String getVehicleNumber() {
        return vehicleNumber;
    }
}
