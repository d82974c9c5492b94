/*
 * Carries one page of a list of sources: four int counters plus a list of RecordsBean rows, each a
 * flat bean with the same field names as SourceDetailInfo. The outer class and the nested row
 * class both implement Serializable. Like SourceDetailInfo, they only store and return what their
 * setters receive, with no paging arithmetic or checks. A reader takes total, size, current and
 * pages as given and walks getRecords for the rows.
 */
package com.dorrabex.newtrunk.model;

import java.io.Serializable;
import java.util.List;

/**
 * 描述：货源列表
 */
public class SourceListInfo implements Serializable {

    /**
     * total, size, current and pages are independent ints. Nothing recomputes pages from total and
     * size or bounds current by pages, so a caller that sets total to 45 and size to 10 still
     * reads pages as 0 until it sets that field too.
     */
    private int total;
    private int size;
    private int current;
    private int pages;
    /**
     * Stays null until setRecords is called, so a page built without rows yields null from
     * getRecords rather than an empty list, and iterating that result throws NullPointerException.
     */
    private List<RecordsBean> records;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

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

    /**
     * Returns the stored list itself, not a copy, so adding or removing rows through the result
     * changes this page.
     */
    public List<RecordsBean> getRecords() {
        return records;
    }

    /**
     * Keeps the caller's list reference, so later changes to that list show up here. Java
     * serialization of this object succeeds only if the concrete list and every row in it are
     * serializable; otherwise it throws NotSerializableException.
     */
    public void setRecords(List<RecordsBean> records) {
        this.records = records;
    }

    /**
     * Static nested, so a row holds no reference to an enclosing SourceListInfo and can be built
     * or serialized on its own. Neither this class nor the outer one declares serialVersionUID, so
     * the JVM derives one from the class shape. Adding, removing or retyping a field changes that
     * value, and data serialized before the change then fails to read with InvalidClassException.
     */
    public static class RecordsBean implements Serializable {

        private String shipperId;
        private String startPlaceFullName;
        private String shdwId;
        private String startPlaceId;
        /**
         * infoFee, unitPrice and totalWeight stay doubles, as in SourceDetailInfo, so those three
         * copy across without conversion; when unset they read 0.0.
         */
        private double infoFee;
        private String endPlaceFullName;
        private String consigneeName;
        /**
         * goodsState, transportState, rangeType and oilFee are Strings here but ints in
         * SourceDetailInfo. Values pass through untouched, so text such as "1" and "01" stays
         * distinct. A null has no int counterpart, so converting a row to SourceDetailInfo forces
         * the caller to pick one.
         */
        private String goodsState;
        private String transportState;
        private String fhdwName;
        private String shdwName;
        private String goodsNumber;
        private String pdyId;
        private String consigneePhone;
        private String endPlaceName;
        /**
         * id is a plain String with no uniqueness check, so a records list may hold two rows with
         * the same id and nothing here rejects the duplicate.
         */
        private String id;
        private String pdyName;
        private String goodsName;
        private String consigneeId;
        private double unitPrice;
        private String brokerId;
        private String brokerNumber;
        private String rangeType;
        private String fhdwId;
        private String loadingStartTime;
        private String shipperName;
        private String pdyPhone;
        private String shipperPhone;
        /**
         * createTime and the loading times are unparsed Strings, so sorting rows by them compares
         * characters. That matches time order only if every value uses the same zero-padded
         * layout.
         */
        private String createTime;
        private String oilFee;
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

        public String getGoodsState() {
            return goodsState;
        }

        public void setGoodsState(String goodsState) {
            this.goodsState = goodsState;
        }

        public String getTransportState() {
            return transportState;
        }

        public void setTransportState(String transportState) {
            this.transportState = transportState;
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

        public String getRangeType() {
            return rangeType;
        }

        public void setRangeType(String rangeType) {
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
         * Returns the String as stored, possibly null, so code that does arithmetic on it must
         * parse it first. For example, Double.parseDouble("12.5") gives 12.5, whereas
         * Integer.parseInt("12.5") throws NumberFormatException.
         */
        public String getOilFee() {
            return oilFee;
        }

        public void setOilFee(String oilFee) {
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
    }
}
