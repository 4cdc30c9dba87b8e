// Stand-in for AMap's search SDK (com.amap.api.services.geocoder.GeocodeQuery): AMap's geocoding server can't be had here.
package com.amap.api.services.geocoder;

/** A name to geocode, and the city to look in. */
public class GeocodeQuery {
    final String locationName;
    final String city;

    public GeocodeQuery(String locationName, String city) {
        this.locationName = locationName;
        this.city = city;
    }
}
