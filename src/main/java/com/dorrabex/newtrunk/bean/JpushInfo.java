/*
 * Wraps the extras of a push message in one nested JpushBean that is reached through getJpush;
 * everything is read-only and nothing is parsed here.
 */
package com.dorrabex.newtrunk.bean;

/**
 * The extras of a push message.
 */
public class JpushInfo {
    /**
     * Null until filled from outside, so check it before reading msgType.
     */
    private JpushBean jpush;

    public JpushBean getJpush() {
        return jpush;
    }

    /**
     * msgType picks the screen; params is a JSON string; operationId is the record to open.
     */
    public static class JpushBean {
        private int msgType;
        private String operationId;
        /**
         * Left as raw text; any JSON inside must be parsed by the reader.
         */
        private String params;

        public int getMsgType() {
            return msgType;
        }

        public String getOperationId() {
            return operationId;
        }

        public String getParams() {
            return params;
        }
    }
}
