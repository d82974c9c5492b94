/*
 * Stand-in for the AMap geofence SDK (com.amap.api.fence.GeoFence): a round fence. The constants
 * are the keys and status values of the fence broadcast that GeoFenceClient sends.
 */
package com.amap.api.fence;

import com.amap.api.location.DPoint;

public class GeoFence {
    public static final String BUNDLE_KEY_CUSTOMID = "customId";
    public static final String BUNDLE_KEY_FENCEID = "fenceid";
    public static final String BUNDLE_KEY_FENCESTATUS = "event";
    public static final int STATUS_UNKNOWN = 0;
    public static final int STATUS_IN = 1;
    public static final int STATUS_OUT = 2;

    final String fenceId;
    final String customId;
    final DPoint center;
    final float radius;
    int status = STATUS_UNKNOWN;

    GeoFence(String fenceId, String customId, DPoint center, float radius) {
        this.fenceId = fenceId;
        this.customId = customId;
        this.center = center;
        this.radius = radius;
    }
}
