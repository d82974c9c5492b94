/* Stand-in for the AMap search SDK (com.amap.api.services.help.Tip): one input suggestion. */
package com.amap.api.services.help;

import com.amap.api.services.core.LatLonPoint;

public class Tip {
    String poiId;
    String name;
    String address;
    LatLonPoint point;

    public String getPoiID() {
        return poiId;
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public LatLonPoint getPoint() {
        return point;
    }
}
