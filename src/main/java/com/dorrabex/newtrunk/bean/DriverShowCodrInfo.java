/*
 * Holds one order record as a flat set of values, each read through a getter and replaced through
 * a setter, with no logic between them: no field is computed from another, checked, or changed on
 * the way in or out. Most values are Strings, including times, amounts and several weights, while
 * a few states and types are int and two weights are double, so code that reads them must handle
 * each type as declared. Because the class is Serializable and declares no serialVersionUID, the
 * JVM derives one from the class's shape, so adding, removing or retyping a field changes it and
 * stops earlier serialized copies from loading.
 */
package com.dorrabex.newtrunk.bean;

import java.io.Serializable;

/**
 * A fresh instance has every String field null, every int field 0 and every double field 0.0;
 * nothing in the class sets defaults, so a caller that reads before any setter runs sees exactly
 * these values.
 */
public class DriverShowCodrInfo implements Serializable {

    /**
     * Each field is paired with a getter and setter whose names follow the JavaBeans pattern, so
     * the property name equals the field name; renaming a field without renaming its accessors, or
     * the other way round, splits one property into two for anything that binds by property name.
     */
    private String brokerId;
    private String brokerName;
    private String brokerNumber;
    private String cancelReason;
    private String cancelUserId;
    private String cancelUserName;
    /**
     * Primitive int, so an unset state reads as 0 and cannot be told apart from a state explicitly
     * set to 0; nothing here limits the range of values it may take.
     */
    private int changeShiftState;
    private String changeShiftsId;
    /**
     * Times are held as plain Strings with no parsing or format check, so ordering or comparing
     * them depends on whatever text the setter was given; for example, a String comparison puts
     * "9" after "10".
     */
    private String createTime;
    private String createUserId;
    private String createUserName;
    private String deductionsInfo;
    /**
     * Like changeShiftState, an int that defaults to 0 when never set; deductionsInfo beside it is
     * a separate String and nothing keeps the two in step.
     */
    private int deductionsType;
    private String driverId;
    private String driverName;
    private String driverPhone;
    private String endPlaceFullName;
    private String endPlaceId;
    private String endPlaceName;
    private String evaluationState;
    private String fhdwId;
    private String fhdwName;
    /**
     * Money values such as this one, oilFee, unitPrice and reduction are Strings, so any
     * arithmetic on them needs parsing first, and a null or non-numeric value fails at that point,
     * not when it is set here.
     */
    private String fixedAmount;
    private String goodsCreateTime;
    private String goodsId;
    private String goodsName;
    private String goodsNumber;
    /**
     * The id is a String set from outside; equals and hashCode are not overridden, so two
     * instances holding the same id still compare as different objects and hash separately in sets
     * and maps.
     */
    private String id;
    private String loadingEndTime;
    private String loadingStartTime;
    private String loadingTime;
    private String loadingUserId;
    private String loadingUserName;
    private String loadingUserPhone;
    /**
     * Stored exactly as given; the class does not derive it from any other field, so setting other
     * fields leaves it unchanged.
     */
    private String md5Unique;
    /**
     * A double, unlike the String weights around it, so it defaults to 0.0 and can carry binary
     * rounding; for example, storing 0.1 + 0.2 computed by a caller reads back as
     * 0.30000000000000004.
     */
    private double noDeductionsWeight;
    private String oilFee;
    private String orderId;
    private String orderNumber;
    /**
     * Primitive int like the other state fields, so a record that never had its state set reports
     * 0.
     */
    private int orderState;
    private String orgName;
    private String pdyId;
    private String pdyName;
    private String pdyPhone;
    private String pdyTime;
    private String receiveDriverId;
    private String receiveDriverName;
    private String receiveDriverPhone;
    /**
     * The three receive weights are all Strings, while on the send side only gross and tare are
     * Strings and the net is a double; working across the two sides needs a parse on one and not
     * the other.
     */
    private String receiveGrossWeight;
    private String receiveNetWeight;
    private String receiveTare;
    private String receiveTime;
    private String reduction;
    private String sendGrossWeight;
    /**
     * A double, so a value such as 12.5 set here comes back as 12.5, but a value never set comes
     * back as 0.0, not null, unlike sendGrossWeight and sendTare, which come back null.
     */
    private double sendNetWeight;
    private String sendTare;
    private String shdwId;
    private String shdwName;
    private String startPlaceFullName;
    private String startPlaceId;
    private String startPlaceName;
    private String totalWeight;
    /**
     * The transport and receive driver fields are stored separately from driverId, driverName and
     * driverPhone, and no setter copies one group into another.
     */
    private String transportDriverId;
    private String transportDriverName;
    private String transportDriverPhone;
    private String unitPrice;
    private String unloadingTime;
    private String unloadingUserId;
    private String unloadingUserName;
    private String unloadingUserPhone;
    private String updateTime;
    private String updateUserId;
    private String updateUserName;
    private String vehicleId;
    private String vehicleNumber;
    private String vehicleType;

    /**
     * Getters return the stored reference directly; Strings are immutable, so a caller cannot
     * change the record through what it gets back.
     */
    public String getBrokerId() {
        return brokerId;
    }

    /**
     * Setters store the argument with no null check, trimming or validation, and each one touches
     * only its own field.
     */
    public void setBrokerId(String brokerId) {
        this.brokerId = brokerId;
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

    public String getCancelReason() {
        return cancelReason;
    }

    public void setCancelReason(String cancelReason) {
        this.cancelReason = cancelReason;
    }

    public String getCancelUserId() {
        return cancelUserId;
    }

    public void setCancelUserId(String cancelUserId) {
        this.cancelUserId = cancelUserId;
    }

    public String getCancelUserName() {
        return cancelUserName;
    }

    public void setCancelUserName(String cancelUserName) {
        this.cancelUserName = cancelUserName;
    }

    /**
     * Returns the primitive value, never null; a caller cannot use this getter to learn whether
     * the state was ever set.
     */
    public int getChangeShiftState() {
        return changeShiftState;
    }

    /**
     * Takes an int, so a caller holding the state as a String must convert it before calling.
     */
    public void setChangeShiftState(int changeShiftState) {
        this.changeShiftState = changeShiftState;
    }

    public String getChangeShiftsId() {
        return changeShiftsId;
    }

    public void setChangeShiftsId(String changeShiftsId) {
        this.changeShiftsId = changeShiftsId;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getCreateUserId() {
        return createUserId;
    }

    public void setCreateUserId(String createUserId) {
        this.createUserId = createUserId;
    }

    public String getCreateUserName() {
        return createUserName;
    }

    public void setCreateUserName(String createUserName) {
        this.createUserName = createUserName;
    }

    public String getDeductionsInfo() {
        return deductionsInfo;
    }

    public void setDeductionsInfo(String deductionsInfo) {
        this.deductionsInfo = deductionsInfo;
    }

    public int getDeductionsType() {
        return deductionsType;
    }

    public void setDeductionsType(int deductionsType) {
        this.deductionsType = deductionsType;
    }

    public String getDriverId() {
        return driverId;
    }

    public void setDriverId(String driverId) {
        this.driverId = driverId;
    }

    public String getDriverName() {
        return driverName;
    }

    public void setDriverName(String driverName) {
        this.driverName = driverName;
    }

    public String getDriverPhone() {
        return driverPhone;
    }

    public void setDriverPhone(String driverPhone) {
        this.driverPhone = driverPhone;
    }

    public String getEndPlaceFullName() {
        return endPlaceFullName;
    }

    public void setEndPlaceFullName(String endPlaceFullName) {
        this.endPlaceFullName = endPlaceFullName;
    }

    public String getEndPlaceId() {
        return endPlaceId;
    }

    public void setEndPlaceId(String endPlaceId) {
        this.endPlaceId = endPlaceId;
    }

    public String getEndPlaceName() {
        return endPlaceName;
    }

    public void setEndPlaceName(String endPlaceName) {
        this.endPlaceName = endPlaceName;
    }

    public String getEvaluationState() {
        return evaluationState;
    }

    public void setEvaluationState(String evaluationState) {
        this.evaluationState = evaluationState;
    }

    public String getFhdwId() {
        return fhdwId;
    }

    public void setFhdwId(String fhdwId) {
        this.fhdwId = fhdwId;
    }

    public String getFhdwName() {
        return fhdwName;
    }

    public void setFhdwName(String fhdwName) {
        this.fhdwName = fhdwName;
    }

    public String getFixedAmount() {
        return fixedAmount;
    }

    public void setFixedAmount(String fixedAmount) {
        this.fixedAmount = fixedAmount;
    }

    public String getGoodsCreateTime() {
        return goodsCreateTime;
    }

    public void setGoodsCreateTime(String goodsCreateTime) {
        this.goodsCreateTime = goodsCreateTime;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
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

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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

    public String getLoadingTime() {
        return loadingTime;
    }

    public void setLoadingTime(String loadingTime) {
        this.loadingTime = loadingTime;
    }

    public String getLoadingUserId() {
        return loadingUserId;
    }

    public void setLoadingUserId(String loadingUserId) {
        this.loadingUserId = loadingUserId;
    }

    public String getLoadingUserName() {
        return loadingUserName;
    }

    public void setLoadingUserName(String loadingUserName) {
        this.loadingUserName = loadingUserName;
    }

    public String getLoadingUserPhone() {
        return loadingUserPhone;
    }

    public void setLoadingUserPhone(String loadingUserPhone) {
        this.loadingUserPhone = loadingUserPhone;
    }

    public String getMd5Unique() {
        return md5Unique;
    }

    public void setMd5Unique(String md5Unique) {
        this.md5Unique = md5Unique;
    }

    /**
     * Returns the double as stored, with no rounding; formatting for display is left to the
     * caller.
     */
    public double getNoDeductionsWeight() {
        return noDeductionsWeight;
    }

    public void setNoDeductionsWeight(double noDeductionsWeight) {
        this.noDeductionsWeight = noDeductionsWeight;
    }

    public String getOilFee() {
        return oilFee;
    }

    public void setOilFee(String oilFee) {
        this.oilFee = oilFee;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public int getOrderState() {
        return orderState;
    }

    /**
     * Stores the int as given; no transition between states is enforced, so any value may follow
     * any other.
     */
    public void setOrderState(int orderState) {
        this.orderState = orderState;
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

    public String getPdyTime() {
        return pdyTime;
    }

    public void setPdyTime(String pdyTime) {
        this.pdyTime = pdyTime;
    }

    public String getReceiveDriverId() {
        return receiveDriverId;
    }

    public void setReceiveDriverId(String receiveDriverId) {
        this.receiveDriverId = receiveDriverId;
    }

    public String getReceiveDriverName() {
        return receiveDriverName;
    }

    public void setReceiveDriverName(String receiveDriverName) {
        this.receiveDriverName = receiveDriverName;
    }

    public String getReceiveDriverPhone() {
        return receiveDriverPhone;
    }

    public void setReceiveDriverPhone(String receiveDriverPhone) {
        this.receiveDriverPhone = receiveDriverPhone;
    }

    public String getReceiveGrossWeight() {
        return receiveGrossWeight;
    }

    public void setReceiveGrossWeight(String receiveGrossWeight) {
        this.receiveGrossWeight = receiveGrossWeight;
    }

    public String getReceiveNetWeight() {
        return receiveNetWeight;
    }

    public void setReceiveNetWeight(String receiveNetWeight) {
        this.receiveNetWeight = receiveNetWeight;
    }

    public String getReceiveTare() {
        return receiveTare;
    }

    public void setReceiveTare(String receiveTare) {
        this.receiveTare = receiveTare;
    }

    public String getReceiveTime() {
        return receiveTime;
    }

    public void setReceiveTime(String receiveTime) {
        this.receiveTime = receiveTime;
    }

    public String getReduction() {
        return reduction;
    }

    public void setReduction(String reduction) {
        this.reduction = reduction;
    }

    public String getSendGrossWeight() {
        return sendGrossWeight;
    }

    public void setSendGrossWeight(String sendGrossWeight) {
        this.sendGrossWeight = sendGrossWeight;
    }

    public double getSendNetWeight() {
        return sendNetWeight;
    }

    /**
     * Accepts any double, including negative values, NaN and infinity, since nothing here checks
     * the range.
     */
    public void setSendNetWeight(double sendNetWeight) {
        this.sendNetWeight = sendNetWeight;
    }

    public String getSendTare() {
        return sendTare;
    }

    public void setSendTare(String sendTare) {
        this.sendTare = sendTare;
    }

    public String getShdwId() {
        return shdwId;
    }

    public void setShdwId(String shdwId) {
        this.shdwId = shdwId;
    }

    public String getShdwName() {
        return shdwName;
    }

    public void setShdwName(String shdwName) {
        this.shdwName = shdwName;
    }

    public String getStartPlaceFullName() {
        return startPlaceFullName;
    }

    public void setStartPlaceFullName(String startPlaceFullName) {
        this.startPlaceFullName = startPlaceFullName;
    }

    public String getStartPlaceId() {
        return startPlaceId;
    }

    public void setStartPlaceId(String startPlaceId) {
        this.startPlaceId = startPlaceId;
    }

    public String getStartPlaceName() {
        return startPlaceName;
    }

    public void setStartPlaceName(String startPlaceName) {
        this.startPlaceName = startPlaceName;
    }

    public String getTotalWeight() {
        return totalWeight;
    }

    /**
     * totalWeight is a String and is not computed from the send or receive weights, so it can
     * disagree with them.
     */
    public void setTotalWeight(String totalWeight) {
        this.totalWeight = totalWeight;
    }

    public String getTransportDriverId() {
        return transportDriverId;
    }

    public void setTransportDriverId(String transportDriverId) {
        this.transportDriverId = transportDriverId;
    }

    public String getTransportDriverName() {
        return transportDriverName;
    }

    public void setTransportDriverName(String transportDriverName) {
        this.transportDriverName = transportDriverName;
    }

    public String getTransportDriverPhone() {
        return transportDriverPhone;
    }

    public void setTransportDriverPhone(String transportDriverPhone) {
        this.transportDriverPhone = transportDriverPhone;
    }

    public String getUnitPrice() {
        return unitPrice;
    }

    public void setUnitPrice(String unitPrice) {
        this.unitPrice = unitPrice;
    }

    public String getUnloadingTime() {
        return unloadingTime;
    }

    public void setUnloadingTime(String unloadingTime) {
        this.unloadingTime = unloadingTime;
    }

    public String getUnloadingUserId() {
        return unloadingUserId;
    }

    public void setUnloadingUserId(String unloadingUserId) {
        this.unloadingUserId = unloadingUserId;
    }

    public String getUnloadingUserName() {
        return unloadingUserName;
    }

    public void setUnloadingUserName(String unloadingUserName) {
        this.unloadingUserName = unloadingUserName;
    }

    public String getUnloadingUserPhone() {
        return unloadingUserPhone;
    }

    public void setUnloadingUserPhone(String unloadingUserPhone) {
        this.unloadingUserPhone = unloadingUserPhone;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getUpdateUserId() {
        return updateUserId;
    }

    public void setUpdateUserId(String updateUserId) {
        this.updateUserId = updateUserId;
    }

    public String getUpdateUserName() {
        return updateUserName;
    }

    public void setUpdateUserName(String updateUserName) {
        this.updateUserName = updateUserName;
    }

    public String getVehicleId() {
        return vehicleId;
    }

    public void setVehicleId(String vehicleId) {
        this.vehicleId = vehicleId;
    }

    public String getVehicleNumber() {
        return vehicleNumber;
    }

    public void setVehicleNumber(String vehicleNumber) {
        this.vehicleNumber = vehicleNumber;
    }

    public String getVehicleType() {
        return vehicleType;
    }

    /**
     * Like every other setter, this one is independent of call order: setters may run in any
     * sequence and none reads another field.
     */
    public void setVehicleType(String vehicleType) {
        this.vehicleType = vehicleType;
    }
}
