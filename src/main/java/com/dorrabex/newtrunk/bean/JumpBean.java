/*
 * Read-only pair of strings; value is text, so callers compare it to "true" rather than reading a
 * boolean.
 */
package com.dorrabex.newtrunk.bean;

/**
 * Answer of the check endpoints: value is "true" or "false", comment explains it.
 */
public class JumpBean {
    private String comment;
    private String value;

    public String getComment() {
        return comment;
    }

    public String getValue() {
        return value;
    }
}
