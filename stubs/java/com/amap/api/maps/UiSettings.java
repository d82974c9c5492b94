/* Stand-in for the AMap 3D map SDK (com.amap.api.maps.UiSettings): which controls the map shows. */
package com.amap.api.maps;

/**
 * Setters only store values that nothing reads, unlike AMap, where they show or hide controls.
 */
public final class UiSettings {
    private boolean myLocationButtonEnabled;
    private boolean tiltGesturesEnabled = true;
    private boolean scaleControlsEnabled;
    private boolean zoomControlsEnabled = true;
    private int logoPosition;
    private int logoLeftMargin;
    private int logoBottomMargin;

    UiSettings() {
    }

    public void setMyLocationButtonEnabled(boolean enabled) {
        myLocationButtonEnabled = enabled;
    }

    public void setTiltGesturesEnabled(boolean enabled) {
        tiltGesturesEnabled = enabled;
    }

    public void setScaleControlsEnabled(boolean enabled) {
        scaleControlsEnabled = enabled;
    }

    public void setZoomControlsEnabled(boolean enabled) {
        zoomControlsEnabled = enabled;
    }

    public void setLogoPosition(int position) {
        logoPosition = position;
    }

    public void setLogoLeftMargin(int margin) {
        logoLeftMargin = margin;
    }

    public void setLogoBottomMargin(int margin) {
        logoBottomMargin = margin;
    }
}
