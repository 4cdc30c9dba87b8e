// Stand-in for AMap's 3D map SDK (com.amap.api.maps.model.MyLocationStyle): the served jar's map needs a renderer that doesn't load under Robolectric.
package com.amap.api.maps.model;

/** How the map shows the device's own position: mode, circle colours and icon. */
public class MyLocationStyle {
    int type;
    int strokeColor;
    int radiusFillColor;
    BitmapDescriptor icon;

    public MyLocationStyle myLocationType(int type) {
        this.type = type;
        return this;
    }

    public MyLocationStyle strokeColor(int color) {
        this.strokeColor = color;
        return this;
    }

    public MyLocationStyle radiusFillColor(int color) {
        this.radiusFillColor = color;
        return this;
    }

    public MyLocationStyle myLocationIcon(BitmapDescriptor icon) {
        this.icon = icon;
        return this;
    }
}
