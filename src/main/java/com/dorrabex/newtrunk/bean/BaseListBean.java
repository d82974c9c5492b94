/*
 * Holds a page count and untyped records, which callers convert to their own row type.
 */
package com.dorrabex.newtrunk.bean;

import java.util.List;

/**
 * 分页数据（记录按调用方再解析）
 */
public class BaseListBean {
    private int pages;
    private List<Object> records;

    public int getPages() {
        return pages;
    }

    public List<Object> getRecords() {
        return records;
    }
}
