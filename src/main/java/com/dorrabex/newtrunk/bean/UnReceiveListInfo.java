/*
 * Holds one page of unreceived-money records plus the total page count. Each record keeps its
 * amount, id, invalidTime and type as Strings. Only getters exist, so nothing in the shown code
 * fills these fields.
 */
package com.dorrabex.newtrunk.bean;

import java.util.List;

/**
 * One page of money not yet received.
 */
public class UnReceiveListInfo {
    /**
     * Total page count; an int, so it reads 0 when never assigned.
     */
    private int pages;
    private List<RecordsBean> records;

    public int getPages() {
        return pages;
    }

    public List<RecordsBean> getRecords() {
        return records;
    }

    public static class RecordsBean {
        /**
         * The amount stays a String, so a caller must parse it before doing any arithmetic.
         */
        private String amount;
        private String id;
        private String invalidTime;
        private String type;

        public String getAmount() {
            return amount;
        }

        public String getId() {
            return id;
        }

        public String getInvalidTime() {
            return invalidTime;
        }

        public String getType() {
            return type;
        }
    }
}
