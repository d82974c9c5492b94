/* Stand-in for the AMap search SDK (com.amap.api.services.core.PoiItem): a place with its entrance and exit points. */
package com.amap.api.services.core;

public class PoiItem {
    private final String poiId;
    private final String title;
    private final LatLonPoint enter;
    private final LatLonPoint exit;

    public PoiItem(String poiId, String title, LatLonPoint enter, LatLonPoint exit) {
        this.poiId = poiId;
        this.title = title;
        this.enter = enter;
        this.exit = exit;
    }

    public LatLonPoint getEnter() {
        return enter;
    }

    public LatLonPoint getExit() {
        return exit;
    }
}
