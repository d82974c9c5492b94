/*
 * One page of received rewards whose rows share one type with month summary rows. The constructor
 * sets only itemType, monthAmount and getMonth, so a summary row has null amount and getTime and a
 * type of 0. A list mixes the two kinds and tells them apart by itemType.
 */
package com.dorrabex.newtrunk.bean;

import java.util.List;

/**
 * One page of received rewards.
 */
public class RewardListInfo {
    private int pages;
    private List<RecordsBean> records;

    public int getPages() {
        return pages;
    }

    public List<RecordsBean> getRecords() {
        return records;
    }

    /**
     * One received reward. itemType 1 marks a month summary row built by the list itself.
     */
    public static class RecordsBean {
        private int itemType;
        private String monthAmount;
        /**
         * getMonth and getTime are field names, so their getters read getGetMonth and getGetTime.
         */
        private String getMonth;
        private String amount;
        private String getTime;
        private int type;

        /**
         * This is the only constructor, so Java supplies no no-argument one. Ordinary rows are not
         * built through it, and their itemType stays 0 unless it is set from outside.
         */
        public RecordsBean(int itemType, String monthAmount, String getMonth) {
            this.itemType = itemType;
            this.monthAmount = monthAmount;
            this.getMonth = getMonth;
        }

        public int getItemType() {
            return itemType;
        }

        public String getMonthAmount() {
            return monthAmount;
        }

        public String getGetMonth() {
            return getMonth;
        }

        public String getAmount() {
            return amount;
        }

        public String getGetTime() {
            return getTime;
        }

        public int getType() {
            return type;
        }
    }
}
