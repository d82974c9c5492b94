/*
 * Read-only title and link text; url is not checked here and may be null or empty.
 */
package com.dorrabex.newtrunk.bean;

/**
 * A notice shown in the goods hall; url is the page it opens.
 */
public class NotifyBean {
    private String title;
    private String url;

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }
}
