// Stand-in for AMap's search SDK (com.amap.api.services.geocoder.RegeocodeResult): AMap's geocoding server can't be had here.
package com.amap.api.services.geocoder;

/** A reverse geocoding answer; the app asks for none, so it carries nothing. */
public class RegeocodeResult {
}
