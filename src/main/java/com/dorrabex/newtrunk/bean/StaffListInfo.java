/*
 * One page of staff, each with an id, a name, a username, a head image, a note and a selectType
 * code; selectType can change, and everything else is read-only.
 */
package com.dorrabex.newtrunk.bean;

import java.util.List;

/**
 * One page of staff.
 */
public class StaffListInfo {
    private int pages;
    private List<RecordsBean> records;

    public int getPages() {
        return pages;
    }

    public List<RecordsBean> getRecords() {
        return records;
    }

    /**
     * One staff member. selectType marks whether the row is picked.
     */
    public static class RecordsBean {
        private String headImg;
        private String id;
        private String note;
        private String realname;
        /**
         * An int, not a boolean, so values other than picked and unpicked are possible.
         * setSelectType accepts any int without checks, and an unset value reads 0.
         */
        private int selectType;
        private String username;

        public String getHeadImg() {
            return headImg;
        }

        public String getId() {
            return id;
        }

        public String getNote() {
            return note;
        }

        public String getRealname() {
            return realname;
        }

        public int getSelectType() {
            return selectType;
        }

        public void setSelectType(int selectType) {
            this.selectType = selectType;
        }

        public String getUsername() {
            return username;
        }
    }
}
