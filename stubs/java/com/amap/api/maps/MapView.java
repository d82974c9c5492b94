/*
 * Stand-in for the AMap 3D map SDK (com.amap.api.maps.MapView): a plain FrameLayout holding an
 * in-memory AMap (see AMap). It draws no tiles: a plain light-green placeholder colour (unless the
 * layout gives a background) shows where the map sits on the screen. The lifecycle calls need no
 * work except onDestroy, which turns the map's location layer off.
 */
package com.amap.api.maps;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MapView extends FrameLayout {
    /** Placeholder colour of the map's area (light green, seen against white screens). */
    static final int PLACEHOLDER_COLOR = 0xFFCDE6C8;

    private AMap map;

    public MapView(Context context) {
        super(context);
        showPlace();
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        showPlace();
    }

    private void showPlace() {
        if (getBackground() == null) {
            setBackgroundColor(PLACEHOLDER_COLOR);
        }
    }

    public AMap getMap() {
        if (map == null) {
            map = new AMap();
        }
        return map;
    }

    /**
     * onCreate, onResume, onPause and onSaveInstanceState do nothing here, unlike AMap, where they
     * drive the map's drawing.
     */
    public void onCreate(Bundle savedInstanceState) {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    public void onDestroy() {
        if (map != null) {
            map.destroy();
        }
    }
}
