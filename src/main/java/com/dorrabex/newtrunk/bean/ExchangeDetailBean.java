/*
 * Holds one exchange order detail entirely as text, including amount, price and count, so any
 * arithmetic or formatting is left to the reader of the bean.
 */
package com.dorrabex.newtrunk.bean;

/**
 * Detail of one mall exchange order. coordinate is "longitude,latitude" of the business.
 */
public class ExchangeDetailBean {
    private String amount;
    private String brokerName;
    private String businessName;
    private String businessUsername;
    /**
     * Split on the comma: "1.5,2.5".split(",") gives the longitude at index 0 and the latitude at
     * index 1. A null value, or one without a comma, gives no second part.
     */
    private String coordinate;
    private String createTime;
    /**
     * currentTime, createTime and invalidTime are plain strings; ordering them needs parsing into
     * one format first.
     */
    private String currentTime;
    private String description;
    private String exchangeItemTypeName;
    private String exchangeProductUnit;
    private String exchangeTypeName;
    private String invalidTime;
    /**
     * num and price are text, so a total needs both parsed, for example 2 × 3.50 = 7.00; amount is
     * not checked against that here.
     */
    private String num;
    private String orderNumber;
    private String price;
    private String productImg;
    private String uniqueMd5;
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

    public String getBusinessUsername() {
        return businessUsername;
    }

    public String getCoordinate() {
        return coordinate;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getCurrentTime() {
        return currentTime;
    }

    public String getDescription() {
        return description;
    }

    public String getExchangeItemTypeName() {
        return exchangeItemTypeName;
    }

    public String getExchangeProductUnit() {
        return exchangeProductUnit;
    }

    public String getExchangeTypeName() {
        return exchangeTypeName;
    }

    public String getInvalidTime() {
        return invalidTime;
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

    public String getProductImg() {
        return productImg;
    }

    public String getUniqueMd5() {
        return uniqueMd5;
    }

    public String getVehicleNumber() {
        return vehicleNumber;
    }
}
