/*
 * Holds a list of records that each carry only a name; there are getters and no setters, so the
 * shown code never assigns records or name.
 */
package com.dorrabex.newtrunk.bean;

import java.util.List;

/**
 * Coal types to choose from.
 */
public class TypeBean {
    private List<RecordsBean> records;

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
