/*
 * Holds a page of feedback entries; the list is null when none were set.
 */
package com.dorrabex.newtrunk.bean;

import java.util.List;

/**
 * One page of feedback.
 */
public class FeedbackListBean {
    private List<FeedbackBean> records;

    public List<FeedbackBean> getRecords() {
        return records;
    }
}
