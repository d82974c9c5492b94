/*
 * The fence radius as text; parse it, for example "500" to 500 metres.
 */
package com.dorrabex.newtrunk.bean;

/**
 * Radius of the loading-place fence, in metres, as text.
 */
public class FenceRangeInfo {
    private String rangeSize;

    public String getRangeSize() {
        return rangeSize;
    }
}
