// Stand-in for AMap's 3D map SDK (com.amap.api.maps.model.LatLng): the served jar's map needs a renderer that doesn't load under Robolectric.
package com.amap.api.maps.model;

/** A point on the map, in degrees. */
public class LatLng {
    public final double latitude;
    public final double longitude;

    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
