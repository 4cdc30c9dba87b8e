// Stand-in for AMap's location SDK (com.amap.api.location): the served jar gets no fix under Robolectric; the device is played by the host.
package com.amap.api.location;

/** Hears each result of an {@link AMapLocationClient}. */
public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
