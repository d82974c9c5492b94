/*
 * Wraps the OCR answer; the certificate number is reached through getItems().getTransportNo(), and
 * getItems() returns null when no items were set.
 */
package com.dorrabex.newtrunk.bean;

/**
 * Answer of the custom-template OCR (road transport certificate).
 */
public class CustomTemplateBean {
    private ItemsBean items;

    public ItemsBean getItems() {
        return items;
    }

    public static class ItemsBean {
        private String transportNo;

        public String getTransportNo() {
            return transportNo;
        }
    }
}
