/*
 * Carries one order record as plain String properties: the parties and their contacts, the goods,
 * weights and counts, the fees and prices, the loading window and the order's states. No method
 * reads one field to set another or checks a value. Each getter hands back exactly what its setter
 * last stored, and null for anything never set. Amounts, weights and times stay as text, so any
 * parsing, arithmetic or comparison falls to the code that reads them.
 */
package com.dorrabex.newtrunk.bean;

/**
 * Only the implicit no-argument constructor exists, so an instance starts with every field null
 * and is filled entirely through the setters. A caller that skips a setter reads null back, not an
 * empty string or zero.
 */
public class WaitChargeDataInfo {
    /**
     * freightMoney and subsidyTotalMoney are held separately from freight, unitPrice and the fee
     * fields further down. The class keeps no sum of its own and never checks that these amounts
     * agree with one another.
     */
    private String freightMoney;

    private String subsidyTotalMoney;

    private String brokerId;//业务员ID
    private String brokerImgUrl;//业务员照片
    private String brokerName;//业务员姓名
    private String brokerNumber;//工号
    private String brokerPhone;


    /**
     * The consignee fields are independent of the shipper fields below, and nothing stops the same
     * id from appearing in both roles.
     */
    private String consigneeId;
    private String consigneeName;
    private String consigneePhone;

    /**
     * Stored as the text it arrived in with no format enforced, so comparing or sorting creation
     * times needs the caller to parse them first.
     */
    private String createTime;//订单生成时间

    /**
     * deductionsInfo and deductionsType are stored independently; setting one never clears or
     * updates the other.
     */
    private String deductionsInfo;//抵扣信息
    private String deductionsType;//来源
    private String endPlaceId;

    private String fhdwId;//发货单位id

    /**
     * fixedAmount, the weights and transportCount are all text. Nothing here ties surplusWeight to
     * totalWeight, so a surplus larger than the total, or a non-numeric value, is kept as given.
     */
    private String fixedAmount;//固定量

    private String freight;//运费
    private String goodsName;
    private String goodsNumber;
    private String goodsState;

    private String id;
    private String infoFee;//信息费

    /**
     * The loading window is two separate strings. No check keeps the end after the start, and
     * either may be null on its own.
     */
    private String loadingEndTime;//结束时间
    private String loadingStartTime;//开始时间

    /**
     * Held apart from totalWeight; the class never derives one from the other.
     */
    private String noDeductionsWeight;//非抵扣限重(原始称重)
    private String oilFee;//油费
    private String orgName;//组织名

    private String pdyId;//配单员id
    private String pdyName;//配单员
    private String pdyPhone;//配单员电话
    /**
     * rangeType is kept as opaque text; no set of allowed values is defined or validated here.
     */
    private String rangeType;//区间类型
    private String remarks;//备注

    private String shdwId;//收货单位id
    private String shipperId;//发货人
    private String shipperName;//发货人
    private String shipperPhone;//发货人电话
    private String startPlaceId;
    private String surplusWeight;//剩余量

    private String totalWeight;//总重量
    private String transportCount;//准运数量
    /**
     * transportState and goodsState are free text with no allowed set enforced here, so comparing
     * them against specific codes is up to readers.
     */
    private String transportState;//运输状态
    private String unitPrice;//单位运价
    /**
     * version is stored and returned unchanged; nothing in this class compares or increments it.
     */
    private String version;//版本号


    /**
     * Each getter returns the field reference directly, with no defaulting, trimming or parsing.
     */
    public String getFreightMoney() {
        return freightMoney;
    }

    /**
     * Each setter assigns its argument as given, including null or an empty string, and overwrites
     * any earlier value without notice.
     */
    public void setFreightMoney(String freightMoney) {
        this.freightMoney = freightMoney;
    }

    public String getSubsidyTotalMoney() {
        return subsidyTotalMoney;
    }

    public void setSubsidyTotalMoney(String subsidyTotalMoney) {
        this.subsidyTotalMoney = subsidyTotalMoney;
    }

    public String getBrokerId() {
        return brokerId;
    }

    public void setBrokerId(String brokerId) {
        this.brokerId = brokerId;
    }

    public String getBrokerImgUrl() {
        return brokerImgUrl;
    }

    public void setBrokerImgUrl(String brokerImgUrl) {
        this.brokerImgUrl = brokerImgUrl;
    }

    public String getBrokerName() {
        return brokerName;
    }

    public void setBrokerName(String brokerName) {
        this.brokerName = brokerName;
    }

    public String getBrokerNumber() {
        return brokerNumber;
    }

    public void setBrokerNumber(String brokerNumber) {
        this.brokerNumber = brokerNumber;
    }

    public String getBrokerPhone() {
        return brokerPhone;
    }

    public void setBrokerPhone(String brokerPhone) {
        this.brokerPhone = brokerPhone;
    }

    public String getConsigneeId() {
        return consigneeId;
    }

    public void setConsigneeId(String consigneeId) {
        this.consigneeId = consigneeId;
    }

    public String getConsigneeName() {
        return consigneeName;
    }

    public void setConsigneeName(String consigneeName) {
        this.consigneeName = consigneeName;
    }

    public String getConsigneePhone() {
        return consigneePhone;
    }

    public void setConsigneePhone(String consigneePhone) {
        this.consigneePhone = consigneePhone;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getDeductionsInfo() {
        return deductionsInfo;
    }

    public void setDeductionsInfo(String deductionsInfo) {
        this.deductionsInfo = deductionsInfo;
    }

    public String getDeductionsType() {
        return deductionsType;
    }

    public void setDeductionsType(String deductionsType) {
        this.deductionsType = deductionsType;
    }

    public String getEndPlaceId() {
        return endPlaceId;
    }

    public void setEndPlaceId(String endPlaceId) {
        this.endPlaceId = endPlaceId;
    }

    public String getFhdwId() {
        return fhdwId;
    }

    public void setFhdwId(String fhdwId) {
        this.fhdwId = fhdwId;
    }

    public String getFixedAmount() {
        return fixedAmount;
    }

    public void setFixedAmount(String fixedAmount) {
        this.fixedAmount = fixedAmount;
    }

    public String getFreight() {
        return freight;
    }

    public void setFreight(String freight) {
        this.freight = freight;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getGoodsNumber() {
        return goodsNumber;
    }

    public void setGoodsNumber(String goodsNumber) {
        this.goodsNumber = goodsNumber;
    }

    public String getGoodsState() {
        return goodsState;
    }

    public void setGoodsState(String goodsState) {
        this.goodsState = goodsState;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getInfoFee() {
        return infoFee;
    }

    public void setInfoFee(String infoFee) {
        this.infoFee = infoFee;
    }

    public String getLoadingEndTime() {
        return loadingEndTime;
    }

    public void setLoadingEndTime(String loadingEndTime) {
        this.loadingEndTime = loadingEndTime;
    }

    public String getLoadingStartTime() {
        return loadingStartTime;
    }

    public void setLoadingStartTime(String loadingStartTime) {
        this.loadingStartTime = loadingStartTime;
    }

    public String getNoDeductionsWeight() {
        return noDeductionsWeight;
    }

    public void setNoDeductionsWeight(String noDeductionsWeight) {
        this.noDeductionsWeight = noDeductionsWeight;
    }

    public String getOilFee() {
        return oilFee;
    }

    public void setOilFee(String oilFee) {
        this.oilFee = oilFee;
    }

    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public String getPdyId() {
        return pdyId;
    }

    public void setPdyId(String pdyId) {
        this.pdyId = pdyId;
    }

    public String getPdyName() {
        return pdyName;
    }

    public void setPdyName(String pdyName) {
        this.pdyName = pdyName;
    }

    public String getPdyPhone() {
        return pdyPhone;
    }

    public void setPdyPhone(String pdyPhone) {
        this.pdyPhone = pdyPhone;
    }

    public String getRangeType() {
        return rangeType;
    }

    public void setRangeType(String rangeType) {
        this.rangeType = rangeType;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getShdwId() {
        return shdwId;
    }

    public void setShdwId(String shdwId) {
        this.shdwId = shdwId;
    }

    public String getShipperId() {
        return shipperId;
    }

    public void setShipperId(String shipperId) {
        this.shipperId = shipperId;
    }

    public String getShipperName() {
        return shipperName;
    }

    public void setShipperName(String shipperName) {
        this.shipperName = shipperName;
    }

    public String getShipperPhone() {
        return shipperPhone;
    }

    public void setShipperPhone(String shipperPhone) {
        this.shipperPhone = shipperPhone;
    }

    public String getStartPlaceId() {
        return startPlaceId;
    }

    public void setStartPlaceId(String startPlaceId) {
        this.startPlaceId = startPlaceId;
    }

    public String getSurplusWeight() {
        return surplusWeight;
    }

    public void setSurplusWeight(String surplusWeight) {
        this.surplusWeight = surplusWeight;
    }

    public String getTotalWeight() {
        return totalWeight;
    }

    public void setTotalWeight(String totalWeight) {
        this.totalWeight = totalWeight;
    }

    public String getTransportCount() {
        return transportCount;
    }

    public void setTransportCount(String transportCount) {
        this.transportCount = transportCount;
    }

    public String getTransportState() {
        return transportState;
    }

    public void setTransportState(String transportState) {
        this.transportState = transportState;
    }

    public String getUnitPrice() {
        return unitPrice;
    }

    public void setUnitPrice(String unitPrice) {
        this.unitPrice = unitPrice;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
