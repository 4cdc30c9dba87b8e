// Stand-in for AMap's location SDK (com.amap.api.location): the served jar gets no fix under Robolectric; the device is played by the host.
package com.amap.api.location;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONArray;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

/**
 * Locates the device once per {@link #startLocation()}: the latest fix the device's location
 * service holds (GPS, else network; Sensors mode only GPS), with its city when the option asks
 * for an address. The result reaches the listener on the main
 * thread; error 12 when the app lacks the location permission, 13 when the device has no fix.
 */
public class AMapLocationClient {
    private final Context context;
    private final Handler main = new Handler(Looper.getMainLooper());
    private AMapLocationListener listener;
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private volatile boolean started;

    public AMapLocationClient(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void startLocation() {
        started = true;
        new Thread(() -> {
            AMapLocation result = locate();
            main.post(() -> {
                if (started && listener != null) {
                    listener.onLocationChanged(result);
                }
            });
        }, "amap-location").start();
    }

    public void stopLocation() {
        started = false;
    }

    public void onDestroy() {
        started = false;
        listener = null;
    }

    private AMapLocation locate() {
        if (context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && context.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return new AMapLocation(12, "缺少定位权限", 0, 0, null);
        }
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location fix = manager == null ? null : manager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
        if (fix == null && manager != null && option.mode != AMapLocationClientOption.AMapLocationMode.Device_Sensors) {
            fix = manager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
        }
        if (fix == null) {
            return new AMapLocation(13, "定位失败，没有可用的定位", 0, 0, null);
        }
        return new AMapLocation(0, "success", fix.getLatitude(), fix.getLongitude(),
                option.needAddress ? nearestCity(fix.getLatitude(), fix.getLongitude()) : null);
    }

    /**
     * AMap's reverse geocoding is a server that can't be had: the city is the one whose centre in
     * the data file (stubs/amap/cities.json, or -Damap.cities) lies nearest the fix.
     */
    private static String nearestCity(double lat, double lng) {
        try {
            String text = new String(Files.readAllBytes(Paths.get(System.getProperty("amap.cities", "stubs/amap/cities.json"))),
                    StandardCharsets.UTF_8);
            JSONArray cities = new JSONArray(text);
            String best = null;
            double bestDistance = Double.MAX_VALUE;
            for (int i = 0; i < cities.length(); i++) {
                JSONObject c = cities.getJSONObject(i);
                double d = Math.pow(c.getDouble("lat") - lat, 2) + Math.pow((c.getDouble("lng") - lng) * Math.cos(Math.toRadians(lat)), 2);
                if (d < bestDistance) {
                    bestDistance = d;
                    best = c.getString("name");
                }
            }
            return best;
        } catch (Exception e) {
            return null;
        }
    }
}
