/*
 * One page of messages: pages is the page count and records holds the rows, each with a title,
 * content, send time, a sendType code and the id of a linked record.
 */
package com.dorrabex.newtrunk.bean;

import java.util.List;

/**
 * One page of messages.
 */
public class MsgListInfo {
    private int pages;
    private List<RecordsBean> records;

    public int getPages() {
        return pages;
    }

    public List<RecordsBean> getRecords() {
        return records;
    }

    /**
     * One message. sendType picks the icon and where a tap leads.
     */
    public static class RecordsBean {
        private String content;
        /**
         * Kept as text even when it holds a number, so it is passed on as it stands.
         */
        private String operationId;
        /**
         * Text, not a parsed time, so sorting by it compares strings.
         */
        private String sendTime;
        /**
         * An int, unlike the other fields, so it can be switched on directly; it reads 0 when
         * unset.
         */
        private int sendType;
        private String title;

        public String getContent() {
            return content;
        }

        public String getOperationId() {
            return operationId;
        }

        public String getSendTime() {
            return sendTime;
        }

        public int getSendType() {
            return sendType;
        }

        public String getTitle() {
            return title;
        }
    }
}
