/* Stand-in for the AMap location SDK (com.amap.api.location.AMapLocationClientOption). */
package com.amap.api.location;

public class AMapLocationClientOption {
    private AMapLocationMode locationMode = AMapLocationMode.Hight_Accuracy;
    private long interval = 2000;
    private boolean onceLocation;
    private boolean onceLocationLatest;
    private boolean locationCacheEnable = true;

    /**
     * The mode is only stored. locate always tries GPS, then network, where the SDK picks its
     * sources by this mode.
     */
    public AMapLocationClientOption setLocationMode(AMapLocationMode mode) {
        this.locationMode = mode;
        return this;
    }

    public AMapLocationClientOption setInterval(long interval) {
        // The SDK does not go below one second.
        this.interval = Math.max(1000, interval);
        return this;
    }

    public AMapLocationClientOption setOnceLocation(boolean once) {
        this.onceLocation = once;
        return this;
    }

    public AMapLocationClientOption setOnceLocationLatest(boolean latest) {
        this.onceLocationLatest = latest;
        return this;
    }

    public AMapLocationClientOption setLocationCacheEnable(boolean enable) {
        this.locationCacheEnable = enable;
        return this;
    }

    long interval() {
        return interval;
    }

    /** Either "once" switch ends the run after the first report. */
    boolean once() {
        return onceLocation || onceLocationLatest;
    }

    public enum AMapLocationMode {
        Battery_Saving, Hight_Accuracy
    }
}
