/*
 * Generic page wrapper: total counts all records, pages counts pages and records holds this page's
 * items of type T; nothing here sets them.
 */
package com.dorrabex.newtrunk.bean;

import java.util.List;

/**
 * 分页数据
 */
public class PageBaseBean<T> {
    private int total;
    private int pages;
    private List<T> records;

    public int getTotal() {
        return total;
    }

    public int getPages() {
        return pages;
    }

    public List<T> getRecords() {
        return records;
    }
}
