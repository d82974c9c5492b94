/*
 * Read-only snapshot of one confirmed order: parties, route, goods, vehicle, driver, organisation,
 * pdy phone and time, unit price and four weights. Every field is text and none is assigned in the
 * class, so unset ones stay null. Callers must guard them before display or arithmetic.
 */
package com.dorrabex.newtrunk.bean;

/**
 * Detail of a confirmed order for the result screen. Weights and price arrive as text.
 */
public class OrderRecordDetailInfo {
    private String driverName;
    private String driverPhone;
    private String endPlaceName;
    private String fhdwName;
    private String goodsName;
    private String orderNumber;
    private String orgName;
    /**
     * pdyPhone and pdyTime are unparsed text like the rest.
     */
    private String pdyPhone;
    private String pdyTime;
    /**
     * The receive-side weights pair with the send-side ones below, and all four are strings, so
     * any difference needs both sides parsed. For example, send net "30.5" minus receive net
     * "30.2" gives 0.3.
     */
    private String receiveGrossWeight;
    private String receiveNetWeight;
    private String sendGrossWeight;
    private String sendNetWeight;
    private String shdwName;
    private String startPlaceName;
    /**
     * Text like the weights, so a price times net weight must be computed after parsing both;
     * BigDecimal keeps money free of binary rounding.
     */
    private String unitPrice;
    private String vehicleNumber;

    public String getDriverName() {
        return driverName;
    }

    public String getDriverPhone() {
        return driverPhone;
    }

    public String getEndPlaceName() {
        return endPlaceName;
    }

    public String getFhdwName() {
        return fhdwName;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public String getOrgName() {
        return orgName;
    }

    public String getPdyPhone() {
        return pdyPhone;
    }

    public String getPdyTime() {
        return pdyTime;
    }

    public String getReceiveGrossWeight() {
        return receiveGrossWeight;
    }

    public String getReceiveNetWeight() {
        return receiveNetWeight;
    }

    public String getSendGrossWeight() {
        return sendGrossWeight;
    }

    public String getSendNetWeight() {
        return sendNetWeight;
    }

    public String getShdwName() {
        return shdwName;
    }

    public String getStartPlaceName() {
        return startPlaceName;
    }

    public String getUnitPrice() {
        return unitPrice;
    }

    public String getVehicleNumber() {
        return vehicleNumber;
    }
}
