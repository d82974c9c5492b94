/*
 * Holds the details of one source record as a flat, mutable bean. Every field is private and is
 * reached only through a plain getter and setter pair. There is no constructor logic, validation,
 * derived value or equality rule. Values go in exactly as given and come back unchanged. Any check
 * on ranges, formats or consistency between fields, such as between a start place and an end
 * place, must happen in the code that fills or reads the bean.
 */
package com.dorrabex.newtrunk.model;

/**
 * Only the implicit no-argument constructor exists, so a new instance starts with every String
 * field null and every int and double field 0. The class does not implement Serializable and
 * defines no equals or hashCode, so two beans holding the same values still compare unequal and
 * hash differently.
 */
public class SourceDetailInfo {

    /**
     * The shipper, consignee and broker fields, like the shdw, fhdw and pdy groups, are separate
     * Strings with nothing keeping them in step. Changing an id leaves the matching name and phone
     * as they were.
     */
    private String shipperId;
    private String startPlaceFullName;
    private String shdwId;
    private String startPlaceId;
    /**
     * Fees, price and weight are doubles, so fractional amounts are kept, with the usual binary
     * rounding: a caller that adds 0.1 and 0.2 before setting reads back 0.30000000000000004.
     */
    private double infoFee;
    private String endPlaceFullName;
    private String consigneeName;
    /**
     * goodsState, transportState and rangeType are ints here but Strings in
     * SourceListInfo.RecordsBean. Copying a list record into this bean therefore needs a
     * conversion, and Integer.parseInt throws NumberFormatException on null or non-numeric text.
     */
    private int goodsState;
    private int transportState;
    private String fhdwName;
    private String shdwName;
    private String goodsNumber;
    private String pdyId;
    private String consigneePhone;
    private String endPlaceName;
    private String id;
    private String pdyName;
    private String goodsName;
    private String consigneeId;
    private double unitPrice;
    private String brokerId;
    private String brokerNumber;
    private int rangeType;
    private String fhdwId;
    /**
     * The loading times and createTime are kept as raw Strings. Nothing here parses them or checks
     * that loadingStartTime comes before loadingEndTime.
     */
    private String loadingStartTime;
    private String shipperName;
    private String pdyPhone;
    private String shipperPhone;
    private String createTime;
    /**
     * oilFee is an int while infoFee is a double, so a fractional oil fee cannot be held: casting
     * 12.5 to int before setting stores 12.
     */
    private int oilFee;
    private double totalWeight;
    private String endPlaceId;
    private String loadingEndTime;
    private String remarks;
    private String deductionsInfo;
    private String startPlaceName;

    public String getStartPlaceName() {
        return startPlaceName;
    }

    public void setStartPlaceName(String startPlaceName) {
        this.startPlaceName = startPlaceName;
    }

    public String getShipperId() {
        return shipperId;
    }

    public void setShipperId(String shipperId) {
        this.shipperId = shipperId;
    }

    public String getStartPlaceFullName() {
        return startPlaceFullName;
    }

    public void setStartPlaceFullName(String startPlaceFullName) {
        this.startPlaceFullName = startPlaceFullName;
    }

    public String getShdwId() {
        return shdwId;
    }

    public void setShdwId(String shdwId) {
        this.shdwId = shdwId;
    }

    public String getStartPlaceId() {
        return startPlaceId;
    }

    public void setStartPlaceId(String startPlaceId) {
        this.startPlaceId = startPlaceId;
    }

    public double getInfoFee() {
        return infoFee;
    }

    public void setInfoFee(double infoFee) {
        this.infoFee = infoFee;
    }

    public String getEndPlaceFullName() {
        return endPlaceFullName;
    }

    public void setEndPlaceFullName(String endPlaceFullName) {
        this.endPlaceFullName = endPlaceFullName;
    }

    public String getConsigneeName() {
        return consigneeName;
    }

    public void setConsigneeName(String consigneeName) {
        this.consigneeName = consigneeName;
    }

    public int getGoodsState() {
        return goodsState;
    }

    public void setGoodsState(int goodsState) {
        this.goodsState = goodsState;
    }

    public int getTransportState() {
        return transportState;
    }

    public void setTransportState(int transportState) {
        this.transportState = transportState;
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

    public String getGoodsNumber() {
        return goodsNumber;
    }

    public void setGoodsNumber(String goodsNumber) {
        this.goodsNumber = goodsNumber;
    }

    public String getPdyId() {
        return pdyId;
    }

    public void setPdyId(String pdyId) {
        this.pdyId = pdyId;
    }

    public String getConsigneePhone() {
        return consigneePhone;
    }

    public void setConsigneePhone(String consigneePhone) {
        this.consigneePhone = consigneePhone;
    }

    public String getEndPlaceName() {
        return endPlaceName;
    }

    public void setEndPlaceName(String endPlaceName) {
        this.endPlaceName = endPlaceName;
    }

    /**
     * Returns whatever id was last set, or null if none was set. The bean neither generates nor
     * checks it.
     */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPdyName() {
        return pdyName;
    }

    public void setPdyName(String pdyName) {
        this.pdyName = pdyName;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getConsigneeId() {
        return consigneeId;
    }

    public void setConsigneeId(String consigneeId) {
        this.consigneeId = consigneeId;
    }

    public double getUnitPrice() {
        return unitPrice;
    }

    public void setUnitPrice(double unitPrice) {
        this.unitPrice = unitPrice;
    }

    public String getBrokerId() {
        return brokerId;
    }

    public void setBrokerId(String brokerId) {
        this.brokerId = brokerId;
    }

    public String getBrokerNumber() {
        return brokerNumber;
    }

    public void setBrokerNumber(String brokerNumber) {
        this.brokerNumber = brokerNumber;
    }

    public int getRangeType() {
        return rangeType;
    }

    public void setRangeType(int rangeType) {
        this.rangeType = rangeType;
    }

    public String getFhdwId() {
        return fhdwId;
    }

    public void setFhdwId(String fhdwId) {
        this.fhdwId = fhdwId;
    }

    public String getLoadingStartTime() {
        return loadingStartTime;
    }

    public void setLoadingStartTime(String loadingStartTime) {
        this.loadingStartTime = loadingStartTime;
    }

    public String getShipperName() {
        return shipperName;
    }

    public void setShipperName(String shipperName) {
        this.shipperName = shipperName;
    }

    public String getPdyPhone() {
        return pdyPhone;
    }

    public void setPdyPhone(String pdyPhone) {
        this.pdyPhone = pdyPhone;
    }

    public String getShipperPhone() {
        return shipperPhone;
    }

    public void setShipperPhone(String shipperPhone) {
        this.shipperPhone = shipperPhone;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    /**
     * Returns 0 both when no fee was ever set and when 0 was set explicitly. The same holds for
     * every numeric getter here, so callers cannot tell a missing value from zero.
     */
    public int getOilFee() {
        return oilFee;
    }

    public void setOilFee(int oilFee) {
        this.oilFee = oilFee;
    }

    public double getTotalWeight() {
        return totalWeight;
    }

    public void setTotalWeight(double totalWeight) {
        this.totalWeight = totalWeight;
    }

    public String getEndPlaceId() {
        return endPlaceId;
    }

    public void setEndPlaceId(String endPlaceId) {
        this.endPlaceId = endPlaceId;
    }

    public String getLoadingEndTime() {
        return loadingEndTime;
    }

    public void setLoadingEndTime(String loadingEndTime) {
        this.loadingEndTime = loadingEndTime;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getDeductionsInfo() {
        return deductionsInfo;
    }

    public void setDeductionsInfo(String deductionsInfo) {
        this.deductionsInfo = deductionsInfo;
    }
}
