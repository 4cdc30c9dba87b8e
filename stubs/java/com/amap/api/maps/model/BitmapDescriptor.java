// Stand-in for AMap's 3D map SDK (com.amap.api.maps.model.BitmapDescriptor): the served jar's map needs a renderer that doesn't load under Robolectric.
package com.amap.api.maps.model;

/** An image for a map marker, named by its drawable resource. */
public class BitmapDescriptor {
    final int resourceId;

    BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }
}
