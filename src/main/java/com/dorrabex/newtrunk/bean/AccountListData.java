/*
 * Holds the row type for pages of account detail records. RecordsBean is filled from JSON and only
 * read through getters, and one list can mix record rows and month headers by itemType.
 */
package com.dorrabex.newtrunk.bean;

/**
 * One page of account detail records.
 */
public class AccountListData {
    /**
     * One account movement. itemType 0 is a record row and 1 a month header row.
     */
    public static class RecordsBean {
        private String amount;
        /**
         * createTime and editTime are long values, unlike the money fields, which are all strings.
         */
        private long createTime;
        private long editTime;
        private String expend;
        private String fundDirection;
        private String historyNumber;
        private String income;
        /**
         * Values other than 0 and 1 match neither row kind.
         */
        private int itemType;
        private String months;
        private String remark;
        private int type;

        public String getAmount() {
            return amount;
        }

        public long getCreateTime() {
            return createTime;
        }

        public long getEditTime() {
            return editTime;
        }

        public String getExpend() {
            return expend;
        }

        public String getFundDirection() {
            return fundDirection;
        }

        public String getHistoryNumber() {
            return historyNumber;
        }

        public String getIncome() {
            return income;
        }

        public int getItemType() {
            return itemType;
        }

        public String getMonths() {
            return months;
        }

        public String getRemark() {
            return remark;
        }

        public int getType() {
            return type;
        }
    }
}
