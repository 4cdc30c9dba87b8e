// Stand-in for AMap's 3D map SDK (com.amap.api.maps.CameraUpdate): the served jar's map needs a renderer that doesn't load under Robolectric.
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;

/** A change of the camera, applied to the camera's current position. */
public class CameraUpdate {
    interface Change {
        CameraPosition apply(CameraPosition from);
    }

    final Change change;

    CameraUpdate(Change change) {
        this.change = change;
    }
}
