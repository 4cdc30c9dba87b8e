// Stand-in for AMap's 3D map SDK (com.amap.api.maps.model.BitmapDescriptorFactory): the served jar's map needs a renderer that doesn't load under Robolectric.
package com.amap.api.maps.model;

public class BitmapDescriptorFactory {
    public static BitmapDescriptor fromResource(int resourceId) {
        return new BitmapDescriptor(resourceId);
    }
}
