/*
 * One page of transfers whose rows share one type with month header rows. The constructor sets
 * only itemType and months, so a header row has null amount, time, direction, status and bank
 * fields. A list mixes both kinds and tells them apart by itemType.
 */
package com.dorrabex.newtrunk.bean;

import java.util.List;

/**
 * One page of transfers.
 */
public class TransferRecodeInfo {
    private int pages;
    private List<RecordsBean> records;

    public int getPages() {
        return pages;
    }

    public List<RecordsBean> getRecords() {
        return records;
    }

    /**
     * One transfer. itemType 1 marks a month header row built by the list itself.
     */
    public static class RecordsBean {
        private int itemType;
        private String months;
        private String amount;
        private String createTime;
        /**
         * fundDirection and status are text codes and are compared as strings.
         */
        private String fundDirection;
        private String status;
        private String userBankName;
        /**
         * Returned exactly as held; nothing here formats or shortens the bank number.
         */
        private String userBankNumber;

        /**
         * This is the only constructor, so Java supplies no no-argument one. Ordinary rows are not
         * built through it, and their itemType stays 0 unless set elsewhere.
         */
        public RecordsBean(int itemType, String months) {
            this.itemType = itemType;
            this.months = months;
        }

        public int getItemType() {
            return itemType;
        }

        public String getMonths() {
            return months;
        }

        public String getAmount() {
            return amount;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getFundDirection() {
            return fundDirection;
        }

        public String getStatus() {
            return status;
        }

        public String getUserBankName() {
            return userBankName;
        }

        public String getUserBankNumber() {
            return userBankNumber;
        }
    }
}
