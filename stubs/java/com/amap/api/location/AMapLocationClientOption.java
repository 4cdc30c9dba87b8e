// Stand-in for AMap's location SDK (com.amap.api.location): the served jar gets no fix under Robolectric; the device is played by the host.
package com.amap.api.location;

/** How the client locates: mode, once or repeatedly, and whether the fix carries its city. */
public class AMapLocationClientOption {
    public enum AMapLocationMode {
        Battery_Saving, Device_Sensors, Hight_Accuracy
    }

    AMapLocationMode mode = AMapLocationMode.Hight_Accuracy;
    boolean needAddress = true;
    boolean once;
    boolean onceLatest;
    boolean cacheEnable = true;

    public AMapLocationClientOption setLocationMode(AMapLocationMode mode) {
        this.mode = mode;
        return this;
    }

    public AMapLocationClientOption setNeedAddress(boolean needAddress) {
        this.needAddress = needAddress;
        return this;
    }

    public AMapLocationClientOption setOnceLocation(boolean once) {
        this.once = once;
        return this;
    }

    public AMapLocationClientOption setOnceLocationLatest(boolean onceLatest) {
        this.onceLatest = onceLatest;
        return this;
    }

    public AMapLocationClientOption setLocationCacheEnable(boolean cacheEnable) {
        this.cacheEnable = cacheEnable;
        return this;
    }
}
