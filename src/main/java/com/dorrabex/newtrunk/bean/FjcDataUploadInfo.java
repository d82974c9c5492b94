/*
 * Holds one page of enterprise names, with pages as the page count; each record carries only a
 * name string.
 */
package com.dorrabex.newtrunk.bean;

import java.util.List;

/**
 * One page of enterprises to choose from.
 */
public class FjcDataUploadInfo {
    private int pages;
    private List<RecordsBean> records;

    public int getPages() {
        return pages;
    }

    public List<RecordsBean> getRecords() {
        return records;
    }

    public static class RecordsBean {
        private String name;

        public String getName() {
            return name;
        }
    }
}
