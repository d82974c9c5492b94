/* Stand-in for the AMap 3D map SDK (com.amap.api.maps.model.Marker): a marker on the map, built from a copy of its options. */
package com.amap.api.maps.model;

public final class Marker {
    private LatLng position;
    private final String title;
    private boolean visible;
    private boolean infoWindowShown;

    public Marker(MarkerOptions options) {
        position = options.position;
        title = options.title;
        visible = options.visible;
    }

    public LatLng getPosition() {
        return position;
    }

    public void setPosition(LatLng position) {
        this.position = position;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Only stores the flag, unlike AMap, which hides or shows the drawn marker.
     */
    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    /** Marks the info window as shown; the adapter's view is built by whoever asks the adapter. */
    public void showInfoWindow() {
        infoWindowShown = true;
    }
}
