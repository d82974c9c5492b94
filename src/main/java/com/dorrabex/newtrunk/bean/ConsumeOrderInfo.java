/*
 * Parsed response for the exchange order list. page holds the page count and this page's records.
 * Each record describes one exchanged product with its business, type names, quantity, unit,
 * price, amount, image, end time and sysTime, all read through getters.
 */
package com.dorrabex.newtrunk.bean;

import java.util.List;

/**
 * The driver's mall exchange orders, one page.
 */
public class ConsumeOrderInfo {
    private PageBean page;

    public PageBean getPage() {
        return page;
    }

    public static class PageBean {
        private int pages;
        /**
         * Nothing here gives records a default, so it stays null if the JSON has no records.
         */
        private List<RecordBean> records;

        public int getPages() {
            return pages;
        }

        public List<RecordBean> getRecords() {
            return records;
        }

        /**
         * One exchange order. timerClick tells whether the row may still be opened.
         */
        public static class RecordBean {
            private String amount;
            private String businessName;
            private String description;
            /**
             * exchangeEndTime and sysTime are both strings, so they must be parsed into one time
             * format before they can be compared.
             */
            private String exchangeEndTime;
            private String exchangeItemTypeName;
            private String exchangeProductUnit;
            private String exchangeTypeName;
            private String id;
            /**
             * num, price and amount are all text, so parse them before doing any arithmetic.
             */
            private String num;
            private String price;
            private String productImg;
            private String sysTime;
            /**
             * Read with getTimerClick, not the usual is-prefix form.
             */
            private boolean timerClick;

            public String getAmount() {
                return amount;
            }

            public String getBusinessName() {
                return businessName;
            }

            public String getDescription() {
                return description;
            }

            public String getExchangeEndTime() {
                return exchangeEndTime;
            }

            public String getExchangeItemTypeName() {
                return exchangeItemTypeName;
            }

            public String getExchangeProductUnit() {
                return exchangeProductUnit;
            }

            public String getExchangeTypeName() {
                return exchangeTypeName;
            }

            public String getId() {
                return id;
            }

            public String getNum() {
                return num;
            }

            public String getPrice() {
                return price;
            }

            public String getProductImg() {
                return productImg;
            }

            public String getSysTime() {
                return sysTime;
            }

            public boolean getTimerClick() {
                return timerClick;
            }
        }
    }
}
