// Stand-in for AMap's search SDK (com.amap.api.services.geocoder.GeocodeSearch): AMap's geocoding server can't be had here.
package com.amap.api.services.geocoder;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;

import org.json.JSONArray;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

/**
 * Geocodes a city name against the cities of the data file (stubs/amap/cities.json, or
 * -Damap.cities): each city whose name is the query, or starts with it ("北京" finds "北京市"), gives
 * its centre and area code. The answer reaches the listener on the main thread.
 */
public class GeocodeSearch {

    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int rCode);

        void onGeocodeSearched(GeocodeResult result, int rCode);
    }

    private OnGeocodeSearchListener listener;

    public GeocodeSearch(Context context) {
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        this.listener = listener;
    }

    public void getFromLocationNameAsyn(GeocodeQuery query) {
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            List<GeocodeAddress> found = new ArrayList<>();
            try {
                JSONArray cities = new JSONArray(new String(Files.readAllBytes(Paths.get(System.getProperty("amap.cities", "stubs/amap/cities.json"))),
                        StandardCharsets.UTF_8));
                for (int i = 0; i < cities.length(); i++) {
                    JSONObject c = cities.getJSONObject(i);
                    if (!query.locationName.isEmpty() && c.getString("name").startsWith(query.locationName)) {
                        found.add(new GeocodeAddress(new LatLonPoint(c.getDouble("lat"), c.getDouble("lng")), c.optString("adcode")));
                    }
                }
            } catch (Exception e) {
                found = null;
            }
            GeocodeResult result = found == null ? null : new GeocodeResult(found);
            main.post(() -> {
                if (listener != null) {
                    listener.onGeocodeSearched(result, AMapException.CODE_AMAP_SUCCESS);
                }
            });
        }, "amap-geocode").start();
    }
}
