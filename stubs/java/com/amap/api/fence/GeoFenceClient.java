/*
 * Stand-in for the AMap geofence SDK (com.amap.api.fence.GeoFenceClient). Round fences only. The
 * client follows the position that the AMapLocationClient stand-in reports (the platform
 * LocationManager's last fix, every 2 s) and measures the real distance to each fence centre;
 * when a fence's state turns to inside, or from inside to outside, it sends the broadcast of
 * createPendingIntent's action with the extras "event" (1 in, 2 out), "customId" and "fenceid".
 */
package com.amap.api.fence;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.location.DPoint;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class GeoFenceClient {
    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<GeoFence> fences = new ArrayList<>();
    private PendingIntent pendingIntent;
    private GeoFenceListener listener;
    private AMapLocationClient locationClient;
    private int nextId;

    private final AMapLocationListener positionListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation location) {
            if (location.getErrorCode() == 0) {
                check(location);
            }
        }
    };

    public GeoFenceClient(Context context) {
        this.context = context;
    }

    public PendingIntent createPendingIntent(String action) {
        Intent intent = new Intent(action).setPackage(context.getPackageName());
        pendingIntent = PendingIntent.getBroadcast(context, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);
        return pendingIntent;
    }

    public void setGeoFenceListener(GeoFenceListener listener) {
        this.listener = listener;
    }

    public void addGeoFence(DPoint center, float radius, final String customId) {
        // The create callback always reports error code 0 here, where the SDK reports a non-zero
        // code when a fence cannot be added.
        final GeoFence fence = new GeoFence(String.valueOf(++nextId), customId, center, radius);
        fences.add(fence);
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onGeoFenceCreateFinished(Collections.singletonList(fence), 0, customId);
                }
            }
        });
        if (locationClient == null) {
            try {
                locationClient = new AMapLocationClient(context);
            } catch (Exception e) {
                return;
            }
            locationClient.setLocationListener(positionListener);
            locationClient.startLocation();
        }
    }

    public void removeGeoFence() {
        fences.clear();
        if (locationClient != null) {
            locationClient.onDestroy();
            locationClient = null;
        }
    }

    private void check(Location position) {
        float[] distance = new float[1];
        for (GeoFence fence : new ArrayList<>(fences)) {
            Location.distanceBetween(position.getLatitude(), position.getLongitude(),
                    fence.center.getLatitude(), fence.center.getLongitude(), distance);
            int status = distance[0] <= fence.radius ? GeoFence.STATUS_IN : GeoFence.STATUS_OUT;
            boolean report = status == GeoFence.STATUS_IN
                    ? fence.status != GeoFence.STATUS_IN : fence.status == GeoFence.STATUS_IN;
            fence.status = status;
            if (report && pendingIntent != null) {
                Intent extras = new Intent()
                        .putExtra(GeoFence.BUNDLE_KEY_FENCESTATUS, status)
                        .putExtra(GeoFence.BUNDLE_KEY_CUSTOMID, fence.customId)
                        .putExtra(GeoFence.BUNDLE_KEY_FENCEID, fence.fenceId);
                try {
                    pendingIntent.send(context, 0, extras);
                } catch (PendingIntent.CanceledException ignored) {
                    // The app cancelled its intent: nobody is listening any more.
                }
            }
        }
    }
}
