// Stand-in for AMap's 3D map SDK (com.amap.api.maps.AMap): the served jar's map needs a renderer that doesn't load under Robolectric.
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MyLocationStyle;

/**
 * The map behind a {@link MapView}: keeps the camera position, moves it by camera updates and by
 * the user's drags (Web Mercator, 256-pixel tiles), and tells the camera listener of each change
 * and of the end of each move.
 */
public class AMap {

    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition position);

        void onCameraChangeFinish(CameraPosition position);
    }

    private CameraPosition camera = new CameraPosition(new LatLng(39.90923, 116.397428), 10, 0, 0);
    private OnCameraChangeListener cameraListener;
    private final UiSettings uiSettings = new UiSettings();
    private MyLocationStyle myLocationStyle;
    private boolean myLocationEnabled;

    AMap() {
    }

    public void moveCamera(CameraUpdate update) {
        camera = update.change.apply(camera);
        if (cameraListener != null) {
            cameraListener.onCameraChange(camera);
            cameraListener.onCameraChangeFinish(camera);
        }
    }

    public void setOnCameraChangeListener(OnCameraChangeListener listener) {
        this.cameraListener = listener;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void setMyLocationStyle(MyLocationStyle style) {
        this.myLocationStyle = style;
    }

    public void setMyLocationEnabled(boolean enabled) {
        this.myLocationEnabled = enabled;
    }

    /** The content follows the finger: the centre moves by (-dx, -dy) screen pixels. */
    void drag(float dx, float dy) {
        double size = 256 * Math.pow(2, camera.zoom);
        double lat = Math.toRadians(camera.target.latitude);
        double x = (camera.target.longitude + 180) / 360 * size - dx;
        double y = (1 - Math.log(Math.tan(lat) + 1 / Math.cos(lat)) / Math.PI) / 2 * size - dy;
        double longitude = x / size * 360 - 180;
        double latitude = Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * y / size))));
        camera = new CameraPosition(new LatLng(latitude, longitude), camera.zoom, camera.tilt, camera.bearing);
        if (cameraListener != null) {
            cameraListener.onCameraChange(camera);
        }
    }

    /** The finger left the map: the move has ended. */
    void dragEnded() {
        if (cameraListener != null) {
            cameraListener.onCameraChangeFinish(camera);
        }
    }
}
