// Stand-in for AMap's 3D map SDK (com.amap.api.maps.UiSettings): the served jar's map needs a renderer that doesn't load under Robolectric.
package com.amap.api.maps;

/** Which of the map's own controls show. */
public class UiSettings {
    boolean myLocationButtonEnabled;
    boolean zoomControlsEnabled = true;
    int logoBottomMargin;

    public void setMyLocationButtonEnabled(boolean enabled) {
        this.myLocationButtonEnabled = enabled;
    }

    public void setZoomControlsEnabled(boolean enabled) {
        this.zoomControlsEnabled = enabled;
    }

    public void setLogoBottomMargin(int margin) {
        this.logoBottomMargin = margin;
    }
}
