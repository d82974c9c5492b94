/*
 * Stand-in for the AMap location SDK (com.amap.api.location.AMapLocation): an android.location.Location
 * with an error code, a location type and address parts. The address parts come from the platform
 * fix's extras (keys "address", "province", "city", "district", "street", "streetNum", "floor"),
 * which a run may set on the Location it gives to Robolectric's ShadowLocationManager; missing parts
 * are "".
 */
package com.amap.api.location;

import android.location.Location;
import android.os.Bundle;

public class AMapLocation extends Location {
    static final int LOCATION_TYPE_GPS = 1;
    static final int LOCATION_TYPE_WIFI = 5;
    /** No permission to read the platform location. */
    static final int ERROR_CODE_FAILURE_LOCATION_PERMISSION = 12;
    /** Neither GPS nor network has a fix. */
    static final int ERROR_CODE_FAILURE_NOENOUGHSATELLITES = 13;

    private int errorCode;
    private int locationType;

    AMapLocation(Location fix, int locationType) {
        super(fix);
        this.locationType = locationType;
    }

    AMapLocation(int errorCode) {
        super("lbs");
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public int getLocationType() {
        return locationType;
    }

    private String part(String key) {
        Bundle extras = getExtras();
        String value = extras == null ? null : extras.getString(key);
        return value == null ? "" : value;
    }

    public String getAddress() {
        return part("address");
    }

    public String getProvince() {
        return part("province");
    }

    public String getCity() {
        return part("city");
    }

    public String getDistrict() {
        return part("district");
    }

    public String getStreet() {
        return part("street");
    }

    public String getStreetNum() {
        return part("streetNum");
    }

    public String getFloor() {
        return part("floor");
    }
}
