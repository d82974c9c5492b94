/*
 * Holds one page of evaluations, with pages as the page count and records as the entries. Only the
 * orderState of a record can be changed after it is filled.
 */
package com.dorrabex.newtrunk.bean;

import java.util.List;

/**
 * One page of evaluations.
 */
public class EvaluateListInfo {
    private int pages;
    /**
     * Returned as is by the getter, so the caller shares it; null if no records were set.
     */
    private List<RecordsBean> records;

    public int getPages() {
        return pages;
    }

    public List<RecordsBean> getRecords() {
        return records;
    }

    /**
     * One evaluation. zhdf is the overall score, the other scores rate single topics.
     */
    public static class RecordsBean {
        private String brokerId;
        private String createTime;
        /**
         * Scores are doubles, 0.0 when not set, so an unrated topic cannot be told apart from a
         * real zero.
         */
        private double dhzq;
        private String endPlaceName;
        private double fwtd;
        private double fyhl;
        private String goodsName;
        private double hyzs;
        private double jssx;
        private String orderId;
        private int orderState;
        private String pdyTime;
        private String remarks;
        private String startPlaceName;
        /**
         * An overall score as a double. DriverOrderDetailInfo keeps zhdf as text, so one side must
         * be converted before comparing, for example Double.parseDouble("4.5") to compare with
         * 4.5.
         */
        private double zhdf;

        public String getBrokerId() {
            return brokerId;
        }

        public String getCreateTime() {
            return createTime;
        }

        public double getDhzq() {
            return dhzq;
        }

        public String getEndPlaceName() {
            return endPlaceName;
        }

        public double getFwtd() {
            return fwtd;
        }

        public double getFyhl() {
            return fyhl;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public double getHyzs() {
            return hyzs;
        }

        public double getJssx() {
            return jssx;
        }

        public String getOrderId() {
            return orderId;
        }

        public int getOrderState() {
            return orderState;
        }

        /**
         * The only setter; it lets a shown entry take a new order state without reloading, and the
         * change stays in memory.
         */
        public void setOrderState(int orderState) {
            this.orderState = orderState;
        }

        public String getPdyTime() {
            return pdyTime;
        }

        public String getRemarks() {
            return remarks;
        }

        public String getStartPlaceName() {
            return startPlaceName;
        }

        public double getZhdf() {
            return zhdf;
        }
    }
}
