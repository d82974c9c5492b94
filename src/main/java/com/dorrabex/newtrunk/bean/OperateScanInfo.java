/*
 * Read-only operator record, Serializable so it can go through Java serialization; coordinates
 * stay as text and state is an int code.
 */
package com.dorrabex.newtrunk.bean;

import java.io.Serializable;

/**
 * The operator found by scanning a code.
 */
public class OperateScanInfo implements Serializable {
    private String id;
    private String img;
    /**
     * Text, so a map needs Double.parseDouble first, which throws on null or non-numeric input.
     */
    private String latitude;
    private String longitude;
    private String realname;
    private int state;

    public String getId() {
        return id;
    }

    public String getImg() {
        return img;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getRealname() {
        return realname;
    }

    public int getState() {
        return state;
    }
}
