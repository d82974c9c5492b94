/*
 * Models one page of listing results: four int page counters plus a list of RecordsBean entries.
 * Each entry is a flat set of listing fields, most of them strings, with nested lists of reprice
 * entries and user entries. Every class here implements Serializable, so a whole page or a single
 * record can go through Java serialization along with its nested lists. RecordsBean overrides
 * equals and hashCode on id and goodsName, so collections such as HashSet, or List.contains, treat
 * two records from different fetches as the same listing. Apart from that pair, each method only
 * reads or writes one field.
 */
package com.dorrabex.newtrunk.bean;

import java.io.Serializable;
import java.util.List;
import java.util.Objects;

public class HomeListInfo implements Serializable {

    /**
     * The four page counters default to 0 and are set independently. Nothing here ties them to
     * each other or to records, so a caller should not assume that total equals records.size() or
     * that pages is total divided by size.
     */
    private int current;
    private int pages;
    private int size;
    private int total;

    /**
     * Stays null until setRecords runs, so callers must check it before iterating. The list is
     * kept by reference, so adding to the list returned by getRecords changes this page's
     * contents.
     */
    private List<RecordsBean> records;

    public int getCurrent() {
        return current;
    }

    public void setCurrent(int current) {
        this.current = current;
    }

    public int getPages() {
        return pages;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<RecordsBean> getRecords() {
        return records;
    }

    /**
     * Stores the caller's list itself, not a copy, so the caller and this page share any later
     * change to it.
     */
    public void setRecords(List<RecordsBean> records) {
        this.records = records;
    }

    /**
     * A single listing entry. Apart from four int fields and three lists, every value is held as a
     * String, including prices, fees, weights, coordinates and times. Any arithmetic or ordering
     * therefore needs the caller to parse the text and cope with null or non-numeric values. Only
     * id and goodsName take part in matching records; the other fields are ignored by equals and
     * hashCode.
     */
    public static class RecordsBean implements Serializable {
        private String brokerId;
        private String brokerImgUrl;
        private String brokerName;
        private String brokerNumber;
        private String brokerPhone;
        /**
         * Times such as createTime, operationTime and rechargeTime stay unparsed strings, so
         * comparing or formatting them requires parsing by the caller.
         */
        private String createTime;
        private String deductionsInfo;
        private String deductionsType;
        private String endCity;
        private String endCounty;
        /**
         * An int, so it reads 0 when the source data leaves it out, which cannot be told apart
         * from an explicit 0.
         */
        private int endPlaceAuto;
        private String endPlaceFullName;
        private String endPlaceId;
        /**
         * Start and end coordinates are kept as text, separately from the numeric position list,
         * and nothing here keeps the two in step.
         */
        private String endPlaceLatitude;
        private String endPlaceLongitude;
        private String endPlaceName;
        private String endPlaceRemark;  //目的地备注
        private String endProvince;
        private String fhdwId;
        private String fhdwName;
        /**
         * Money amounts such as fixedAmount, freight, infoFee, oilFee and unitPrice are strings,
         * so a blank or malformed value only shows up when a caller parses it.
         */
        private String fixedAmount;
        private String freight;
        private String goodsName;
        private String goodsNumber;
        private String goodsState;
        /**
         * One of the two fields that decide equality and the hash code.
         */
        private String id;
        private String infoFee;
        /**
         * loadedWeight, surplusWeight and totalWeight are independent strings, and nothing here
         * derives one weight from the others.
         */
        private String loadedWeight;
        private String loadingEndTime;
        private String loadingStartTime;
        private String noDeductionsWeight;
        /**
         * noInfoFeeSign, noOilSign, priceUpSign and turnoverHighSign are string flags with no
         * conversion here, so callers decide which text counts as set.
         */
        private String noInfoFeeSign;
        private String noOilSign;
        private String oilFee;
        private String operationTime;
        private String orgName;
        private String pdyId;
        private String pdyName;
        private String pdyPhone;
        private String priceUpSign;
        private String rangeType;
        private String rechargeTime;
        private String remarks;
        private String shdwId;
        private String shdwName;
        private String shipperId;
        private String shipperName;
        private String shipperPhone;
        private String startCity;
        private String startCounty;
        private String startPlaceFullName;
        private String startPlaceId;
        private String startPlaceLatitude;
        private String startPlaceLongitude;
        private String startPlaceName;
        private String startPlaceRemark;
        private String startProvince;
        private String supplementFreight;
        private String supplementState;
        private String supplier;
        private String surplusWeight;
        private String totalWeight;
        /**
         * transportCount is text as well, so counting or incrementing needs a parse first.
         */
        private String transportCount;
        private String transportState;
        private String turnoverHighSign;
        private String unitPrice;
        /**
         * The three lists stay null until their setters run, so callers should check them before
         * iterating.
         */
        private List<GoodsRepriceVOListBean> goodsRepriceVOList;
        private List<GoodsUsersListBean> goodsUsersList;
        /**
         * Holds plain Double values; nothing here fixes how many there are or in what order they
         * come.
         */
        private List<Double> position;

        private int rewardFlag;//奖励

        /**
         * Equality uses only id and goodsName, and each field is compared with Objects.equals. A
         * listing whose name changes while its id stays the same is therefore no longer equal to
         * the earlier copy.
         */
        @Override
        public boolean equals(Object obj) {
            RecordsBean recordsBean = (RecordsBean) obj;
            // Objects.equals treats two nulls as equal. For example, a record with id null and
            // goodsName "coal" equals another record with id null and goodsName "coal".
            return Objects.equals(this.id, recordsBean.id) && Objects.equals(this.goodsName, recordsBean.goodsName);
        }

        /**
         * subsidy is an int while subsidyMoney is a String, and the two are set independently. A
         * nonzero subsidy does not guarantee that subsidyMoney holds a value.
         */
        private int subsidy;
        private String subsidyMoney;

        //路线模板id
        private String routeId;
        //独家分享
        private int exclusive;

        /**
         * Concatenates id and goodsName and hashes the resulting string, so records that are equal
         * under equals share a hash. A null part becomes the text "null": id null with goodsName
         * "coal" hashes "nullcoal". Different pairs can collide, as ("12","3x") and ("123","x")
         * both give "123x", and equals then tells them apart. Changing either field while the
         * record sits in a hash-based set or map changes its hash, so lookups would miss it.
         */
        @Override
        public int hashCode() {
            return (id + goodsName).hashCode();
        }

        public int getRewardFlag() {
            return rewardFlag;
        }

        public void setRewardFlag(int rewardFlag) {
            this.rewardFlag = rewardFlag;
        }

        /**
         * Returns the flag text exactly as stored, possibly null; no parsing to a boolean happens
         * here.
         */
        public String getNoInfoFeeSign() {
            return noInfoFeeSign;
        }

        public void setNoInfoFeeSign(String noInfoFeeSign) {
            this.noInfoFeeSign = noInfoFeeSign;
        }

        public String getNoOilSign() {
            return noOilSign;
        }

        public void setNoOilSign(String noOilSign) {
            this.noOilSign = noOilSign;
        }

        public String getPriceUpSign() {
            return priceUpSign;
        }

        public void setPriceUpSign(String priceUpSign) {
            this.priceUpSign = priceUpSign;
        }

        public String getTurnoverHighSign() {
            return turnoverHighSign;
        }

        public void setTurnoverHighSign(String turnoverHighSign) {
            this.turnoverHighSign = turnoverHighSign;
        }

        public String getEndPlaceRemark() {
            return endPlaceRemark;
        }

        public void setEndPlaceRemark(String endPlaceRemark) {
            this.endPlaceRemark = endPlaceRemark;
        }

        public String getStartPlaceRemark() {
            return startPlaceRemark;
        }

        public void setStartPlaceRemark(String startPlaceRemark) {
            this.startPlaceRemark = startPlaceRemark;
        }

        /**
         * Returns the int as stored, or 0 when it was never set; nothing here limits it to
         * particular values.
         */
        public int getExclusive() {
            return exclusive;
        }

        public void setExclusive(int exclusive) {
            this.exclusive = exclusive;
        }

        /**
         * routeId is a plain string with no link to startPlaceId or endPlaceId here.
         */
        public String getRouteId() {
            return routeId;
        }

        public void setRouteId(String routeId) {
            this.routeId = routeId;
        }

        public int getSubsidy() {
            return subsidy;
        }

        public void setSubsidy(int subsidy) {
            this.subsidy = subsidy;
        }

        /**
         * May return null even when getSubsidy is nonzero, since the two values are set apart.
         */
        public String getSubsidyMoney() {
            return subsidyMoney;
        }

        public void setSubsidyMoney(String subsidyMoney) {
            this.subsidyMoney = subsidyMoney;
        }


        public int getEndPlaceAuto() {
            return endPlaceAuto;
        }

        public void setEndPlaceAuto(int endPlaceAuto) {
            this.endPlaceAuto = endPlaceAuto;
        }

        public String getSupplier() {
            return supplier;
        }

        public void setSupplier(String supplier) {
            this.supplier = supplier;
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

        public String getEndCity() {
            return endCity;
        }

        public void setEndCity(String endCity) {
            this.endCity = endCity;
        }

        public String getEndCounty() {
            return endCounty;
        }

        public void setEndCounty(String endCounty) {
            this.endCounty = endCounty;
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

        public String getEndPlaceLatitude() {
            return endPlaceLatitude;
        }

        public void setEndPlaceLatitude(String endPlaceLatitude) {
            this.endPlaceLatitude = endPlaceLatitude;
        }

        public String getEndPlaceLongitude() {
            return endPlaceLongitude;
        }

        public void setEndPlaceLongitude(String endPlaceLongitude) {
            this.endPlaceLongitude = endPlaceLongitude;
        }

        public String getEndPlaceName() {
            return endPlaceName;
        }

        public void setEndPlaceName(String endPlaceName) {
            this.endPlaceName = endPlaceName;
        }

        public String getEndProvince() {
            return endProvince;
        }

        public void setEndProvince(String endProvince) {
            this.endProvince = endProvince;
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

        public String getFreight() {
            return freight;
        }

        public void setFreight(String freight) {
            this.freight = freight;
        }

        public String getGoodsName() {
            return goodsName;
        }

        /**
         * Changing goodsName alters both equals and hashCode. A record already stored in a
         * HashSet, or used as a HashMap key, would no longer be found after this call, so set it
         * before inserting.
         */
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

        /**
         * Returns the identifier used by equals and hashCode, possibly null.
         */
        public String getId() {
            return id;
        }

        /**
         * Like setGoodsName, this changes the record's hash, so it should run before the record
         * goes into a hash-based collection.
         */
        public void setId(String id) {
            this.id = id;
        }

        public String getInfoFee() {
            return infoFee;
        }

        public void setInfoFee(String infoFee) {
            this.infoFee = infoFee;
        }

        public String getLoadedWeight() {
            return loadedWeight;
        }

        public void setLoadedWeight(String loadedWeight) {
            this.loadedWeight = loadedWeight;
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

        public String getOperationTime() {
            return operationTime;
        }

        public void setOperationTime(String operationTime) {
            this.operationTime = operationTime;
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

        public String getRechargeTime() {
            return rechargeTime;
        }

        public void setRechargeTime(String rechargeTime) {
            this.rechargeTime = rechargeTime;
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

        public String getShdwName() {
            return shdwName;
        }

        public void setShdwName(String shdwName) {
            this.shdwName = shdwName;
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

        public String getStartCity() {
            return startCity;
        }

        public void setStartCity(String startCity) {
            this.startCity = startCity;
        }

        public String getStartCounty() {
            return startCounty;
        }

        public void setStartCounty(String startCounty) {
            this.startCounty = startCounty;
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

        public String getStartPlaceLatitude() {
            return startPlaceLatitude;
        }

        public void setStartPlaceLatitude(String startPlaceLatitude) {
            this.startPlaceLatitude = startPlaceLatitude;
        }

        public String getStartPlaceLongitude() {
            return startPlaceLongitude;
        }

        public void setStartPlaceLongitude(String startPlaceLongitude) {
            this.startPlaceLongitude = startPlaceLongitude;
        }

        public String getStartPlaceName() {
            return startPlaceName;
        }

        public void setStartPlaceName(String startPlaceName) {
            this.startPlaceName = startPlaceName;
        }

        public String getStartProvince() {
            return startProvince;
        }

        public void setStartProvince(String startProvince) {
            this.startProvince = startProvince;
        }

        public String getSupplementFreight() {
            return supplementFreight;
        }

        public void setSupplementFreight(String supplementFreight) {
            this.supplementFreight = supplementFreight;
        }

        public String getSupplementState() {
            return supplementState;
        }

        public void setSupplementState(String supplementState) {
            this.supplementState = supplementState;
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

        /**
         * Returns the stored list itself, or null if none was set.
         */
        public List<GoodsRepriceVOListBean> getGoodsRepriceVOList() {
            return goodsRepriceVOList;
        }

        public void setGoodsRepriceVOList(List<GoodsRepriceVOListBean> goodsRepriceVOList) {
            this.goodsRepriceVOList = goodsRepriceVOList;
        }

        public List<GoodsUsersListBean> getGoodsUsersList() {
            return goodsUsersList;
        }

        /**
         * Keeps the caller's list without copying, like the other list setters here.
         */
        public void setGoodsUsersList(List<GoodsUsersListBean> goodsUsersList) {
            this.goodsUsersList = goodsUsersList;
        }

        /**
         * Returns the stored list or null; what each index holds is left to callers.
         */
        public List<Double> getPosition() {
            return position;
        }

        public void setPosition(List<Double> position) {
            this.position = position;
        }

        /**
         * One repricing entry attached to a record. It does not override equals or hashCode, so
         * two entries with the same id are still distinct objects in collections. Its goodsId is
         * stored on its own and is not checked against the enclosing record's id.
         */
        public static class GoodsRepriceVOListBean implements Serializable {

            private String changeTime;
            private String executeTime;
            private String goodsId;
            private String id;
            /**
             * reprice stays a String, and changeTime and executeTime are unparsed text, so callers
             * parse them before any arithmetic or time ordering.
             */
            private String reprice;

            public String getChangeTime() {
                return changeTime;
            }

            public void setChangeTime(String changeTime) {
                this.changeTime = changeTime;
            }

            public String getExecuteTime() {
                return executeTime;
            }

            public void setExecuteTime(String executeTime) {
                this.executeTime = executeTime;
            }

            public String getGoodsId() {
                return goodsId;
            }

            public void setGoodsId(String goodsId) {
                this.goodsId = goodsId;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getReprice() {
                return reprice;
            }

            public void setReprice(String reprice) {
                this.reprice = reprice;
            }
        }

        /**
         * One user attached to a record, with its own id, the goodsId and the user fields. Like
         * the repricing entry, it keeps default object identity for equals and hashCode.
         */
        public static class GoodsUsersListBean implements Serializable {

            private String goodsId;
            private String id;
            /**
             * type is an int and reads 0 when unset; which values are meaningful is not defined
             * here.
             */
            private int type;
            private String userId;
            private String userName;
            private String userPhone;

            public String getGoodsId() {
                return goodsId;
            }

            public void setGoodsId(String goodsId) {
                this.goodsId = goodsId;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public String getUserId() {
                return userId;
            }

            public void setUserId(String userId) {
                this.userId = userId;
            }

            public String getUserName() {
                return userName;
            }

            public void setUserName(String userName) {
                this.userName = userName;
            }

            /**
             * Returns the phone text as stored, possibly null; no formatting happens here.
             */
            public String getUserPhone() {
                return userPhone;
            }

            public void setUserPhone(String userPhone) {
                this.userPhone = userPhone;
            }
        }
    }
}
