/*
 * Read-only page of invite results: pages is the page count and records holds the invited friends,
 * each with the time of its real-name check, an identity code and a real name.
 */
package com.dorrabex.newtrunk.bean;

import java.util.List;

/**
 * One page of invited friends.
 */
public class InviteRecodeInfo {
    /**
     * Nothing in the class assigns pages or records, so until filled they read 0 and null.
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
     * friendIdentity: 1 driver, 2 broker, 3 operator.
     */
    public static class RecordsBean {
        private String authRealnameOptTime;
        /**
         * Kept as a String, so identity codes are compared as text such as "1", not as numbers.
         */
        private String friendIdentity;
        private String friendRealName;

        public String getAuthRealnameOptTime() {
            return authRealnameOptTime;
        }

        public String getFriendIdentity() {
            return friendIdentity;
        }

        public String getFriendRealName() {
            return friendRealName;
        }
    }
}
