/*
 * Read-only detail of one points record: an amount with an int amountType, broker and business
 * names, waybill and order numbers, the vehicle, the energy type, exchange names, unit and time, a
 * price and a quantity. Every value except amountType is text, so any figure must be parsed before
 * use.
 */
package com.dorrabex.newtrunk.bean;

/**
 * Detail of one points record.
 */
public class ScoreDetailInfo {
    private String amount;
    /**
     * The only int field; it reads 0 when unset, so screens that branch on it must handle that
     * case.
     */
    private int amountType;
    private String brokerName;
    private String businessName;
    private String createTime;
    private String energyType;
    private String exchangeItemTypeName;
    private String exchangeProductUnit;
    private String exchangeTime;
    private String exchangeTypeName;
    /**
     * num and price are text, so a total such as price times num needs both parsed; for example,
     * "2" and "7.50" give 15.00.
     */
    private String num;
    private String orderNumber;
    private String price;
    private String vehicleNumber;
    private String waybillNumber;

    public String getAmount() {
        return amount;
    }

    public int getAmountType() {
        return amountType;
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

    public String getEnergyType() {
        return energyType;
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

    public String getWaybillNumber() {
        return waybillNumber;
    }
}
