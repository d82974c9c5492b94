/*
 * Holds the archive number from the licence back; because it is Serializable, it can be passed
 * whole through Java serialization.
 */
package com.dorrabex.newtrunk.bean;

import java.io.Serializable;

/**
 * Back side of the driving licence read by OCR.
 */
public class DriverBackBean implements Serializable {
    private String archive_no;

    public String getArchive_no() {
        return archive_no;
    }
}
