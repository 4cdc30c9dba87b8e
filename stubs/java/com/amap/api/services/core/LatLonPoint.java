// Stand-in for AMap's search SDK (com.amap.api.services.core.LatLonPoint): AMap's search servers can't be had here.
package com.amap.api.services.core;

/** A point as the search SDK gives and takes it, in degrees. */
public class LatLonPoint {
    private final double latitude;
    private final double longitude;

    public LatLonPoint(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
