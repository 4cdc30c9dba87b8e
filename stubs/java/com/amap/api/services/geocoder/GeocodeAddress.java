// Stand-in for AMap's search SDK (com.amap.api.services.geocoder.GeocodeAddress): AMap's geocoding server can't be had here.
package com.amap.api.services.geocoder;

import com.amap.api.services.core.LatLonPoint;

/** A place a name geocodes to: its point and area code. */
public class GeocodeAddress {
    private final LatLonPoint latLonPoint;
    private final String adcode;

    GeocodeAddress(LatLonPoint latLonPoint, String adcode) {
        this.latLonPoint = latLonPoint;
        this.adcode = adcode;
    }

    public LatLonPoint getLatLonPoint() {
        return latLonPoint;
    }

    public String getAdcode() {
        return adcode;
    }
}
