// Stand-in for AMap's 3D map SDK (com.amap.api.maps.CameraUpdateFactory): the served jar's map needs a renderer that doesn't load under Robolectric.
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;

public class CameraUpdateFactory {
    /** Keeps the centre, tilt and bearing; changes the zoom level. */
    public static CameraUpdate zoomTo(float zoom) {
        return new CameraUpdate(from -> new CameraPosition(from.target, zoom, from.tilt, from.bearing));
    }

    /** Moves the camera to the given position. */
    public static CameraUpdate newCameraPosition(CameraPosition position) {
        return new CameraUpdate(from -> position);
    }
}
