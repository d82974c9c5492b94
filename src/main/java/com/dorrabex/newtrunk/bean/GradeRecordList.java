/*
 * Holds one page of grade score records with the total page count; the records carry text only.
 */
package com.dorrabex.newtrunk.bean;

import java.util.List;

/**
 * One page of grade score records.
 */
public class GradeRecordList {
    /**
     * Reads 0 when not set, the same as no pages.
     */
    private int pages;
    private List<RecordsBean> records;

    public int getPages() {
        return pages;
    }

    public List<RecordsBean> getRecords() {
        return records;
    }

    /**
     * One score change. type work or audit names the cause when there is no order number.
     */
    public static class RecordsBean {
        private String createTime;
        private String name;
        private String numConcat;
        private String orderNumber;
        /**
         * The score is text; parse it, for example "-2" to -2, before summing.
         */
        private String score;
        /**
         * Read this when orderNumber is null or empty; compare it with equals against work or
         * audit.
         */
        private String type;

        public String getCreateTime() {
            return createTime;
        }

        public String getName() {
            return name;
        }

        public String getNumConcat() {
            return numConcat;
        }

        public String getOrderNumber() {
            return orderNumber;
        }

        public String getScore() {
            return score;
        }

        public String getType() {
            return type;
        }
    }
}
