/* Stand-in for the AMap 3D map SDK (com.amap.api.maps.CameraUpdateFactory). */
package com.amap.api.maps;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;

public final class CameraUpdateFactory {
    private CameraUpdateFactory() {
    }

    /**
     * Only the center moves here and the zoom is kept, as AMap also does.
     */
    public static CameraUpdate changeLatLng(LatLng target) {
        return new CameraUpdate(target, null);
    }

    public static CameraUpdate zoomTo(float zoom) {
        return new CameraUpdate(null, zoom);
    }

    /** Centres on the bounds; the zoom is the level at which the larger span fills about one 256 px tile. */
    public static CameraUpdate newLatLngBounds(LatLngBounds bounds, int padding) {
        // padding is ignored here, unlike AMap, which keeps the bounds that many pixels inside the
        // view.
        LatLng sw = bounds.southwest;
        LatLng ne = bounds.northeast;
        double span = Math.max(ne.latitude - sw.latitude, ne.longitude - sw.longitude);
        float zoom = span <= 0 ? 19f : (float) Math.max(3, Math.min(19, Math.log(360 / span) / Math.log(2)));
        return new CameraUpdate(new LatLng((sw.latitude + ne.latitude) / 2, (sw.longitude + ne.longitude) / 2), zoom);
    }
}
