/*
 * Stand-in for the AMap location SDK (com.amap.api.location.AMapLocationClient). startLocation
 * reports, on the main thread, the last location the platform LocationManager holds (GPS_PROVIDER
 * first, then NETWORK_PROVIDER); a run sets it with Robolectric's
 * shadowOf(locationManager).setLastKnownLocation(...). Without a fix the listener gets an
 * AMapLocation with a non-zero error code. Unless the option asks for a single fix, the report
 * repeats every option interval (default 2 s) until stopLocation.
 */
package com.amap.api.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * Posts one shared report runnable on the main thread, which reads the platform's last known fix
 * and reposts itself until stopLocation. The AMap SDK computes its own fix and reports it in
 * GCJ-02 coordinates; this stub passes platform coordinates through unchanged.
 */
public class AMapLocationClient {
    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<AMapLocationListener> listeners = new ArrayList<>();
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private boolean started;

    private final Runnable report = new Runnable() {
        @Override
        public void run() {
            AMapLocation location = locate();
            for (AMapLocationListener listener : new ArrayList<>(listeners)) {
                listener.onLocationChanged(location);
            }
            if (started && !option.once()) {
                handler.postDelayed(this, option.interval());
            } else {
                started = false;
            }
        }
    };

    /**
     * Only a null context is refused here, unlike the AMap SDK, which throws when privacy consent
     * has not been given first.
     */
    public AMapLocationClient(Context context) throws Exception {
        if (context == null) {
            throw new IllegalArgumentException("Context参数不能为null");
        }
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option == null ? new AMapLocationClientOption() : option;
    }

    public void setLocationListener(AMapLocationListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void unRegisterLocationListener(AMapLocationListener listener) {
        listeners.remove(listener);
    }

    public void startLocation() {
        handler.removeCallbacks(report);
        started = true;
        handler.post(report);
    }

    public void stopLocation() {
        started = false;
        handler.removeCallbacks(report);
    }

    public void onDestroy() {
        stopLocation();
        listeners.clear();
    }

    private AMapLocation locate() {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        try {
            Location fix = manager == null ? null : manager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            if (fix != null) {
                return new AMapLocation(fix, AMapLocation.LOCATION_TYPE_GPS);
            }
            fix = manager == null ? null : manager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
            if (fix != null) {
                return new AMapLocation(fix, AMapLocation.LOCATION_TYPE_WIFI);
            }
        } catch (SecurityException e) {
            return new AMapLocation(AMapLocation.ERROR_CODE_FAILURE_LOCATION_PERMISSION);
        }
        return new AMapLocation(AMapLocation.ERROR_CODE_FAILURE_NOENOUGHSATELLITES);
    }
}
