/*
 * Holds one page of order list results: pages is the total page count and records are the orders
 * on this page. Each record is read-only except orderState and evaluationState, which have setters
 * so a shown list can reflect an action without fetching the page again.
 */
package com.dorrabex.newtrunk.bean;

import java.util.List;

/**
 * One page of the driver's transport orders.
 */
public class DriverOrderListInfo {
    /**
     * An int, so it reads 0 when not set, the same as an empty result.
     */
    private int pages;
    /**
     * The getter returns this list itself, not a copy; it is null when no records were set.
     */
    private List<RecordsBean> records;

    public int getPages() {
        return pages;
    }

    public List<RecordsBean> getRecords() {
        return records;
    }

    /**
     * One transport order in a list. orderState and evaluationState are changed locally after an
     * action.
     */
    public static class RecordsBean {
        /**
         * As in the detail bean, all codes here are ints defaulting to 0, and money and times are
         * strings.
         */
        private int approvalStatus;
        private int autoPay;
        private int cashOutState;
        private int endPlaceAuto;
        private String endPlaceRemark;
        private int evaluationState;
        private int exclusive;
        private String goodsId;
        private String goodsName;
        /**
         * goodsPauseInfo and reason are free text and may be null.
         */
        private String goodsPauseInfo;
        private String headImg;
        private String id;
        private String orderNumber;
        private int orderState;
        private String orgName;
        private String pdyTime;
        private String reason;
        private String startPlaceRemark;
        private String tmNumber;
        private int tmSend;
        private int tmState;
        /**
         * Text like the detail bean's money fields; parse it before any arithmetic.
         */
        private String totalMoney;
        private String unloadingTime;
        private String vehicleNumber;

        public int getApprovalStatus() {
            return approvalStatus;
        }

        public int getAutoPay() {
            return autoPay;
        }

        public int getCashOutState() {
            return cashOutState;
        }

        public int getEndPlaceAuto() {
            return endPlaceAuto;
        }

        public String getEndPlaceRemark() {
            return endPlaceRemark;
        }

        public int getEvaluationState() {
            return evaluationState;
        }

        /**
         * Changes only this in-memory record; nothing here sends the new value anywhere, so a
         * reload brings back whatever the source holds.
         */
        public void setEvaluationState(int evaluationState) {
            this.evaluationState = evaluationState;
        }

        public int getExclusive() {
            return exclusive;
        }

        public String getGoodsId() {
            return goodsId;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public String getGoodsPauseInfo() {
            return goodsPauseInfo;
        }

        public String getHeadImg() {
            return headImg;
        }

        public String getId() {
            return id;
        }

        public String getOrderNumber() {
            return orderNumber;
        }

        public int getOrderState() {
            return orderState;
        }

        /**
         * Same as setEvaluationState: a local change that lasts until the record is replaced.
         */
        public void setOrderState(int orderState) {
            this.orderState = orderState;
        }

        public String getOrgName() {
            return orgName;
        }

        public String getPdyTime() {
            return pdyTime;
        }

        public String getReason() {
            return reason;
        }

        public String getStartPlaceRemark() {
            return startPlaceRemark;
        }

        public String getTmNumber() {
            return tmNumber;
        }

        public int getTmSend() {
            return tmSend;
        }

        public int getTmState() {
            return tmState;
        }

        public String getTotalMoney() {
            return totalMoney;
        }

        public String getUnloadingTime() {
            return unloadingTime;
        }

        public String getVehicleNumber() {
            return vehicleNumber;
        }
    }
}
