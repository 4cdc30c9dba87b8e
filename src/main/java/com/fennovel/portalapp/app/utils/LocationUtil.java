/*
 * Wraps an AMap location client set up for a single high-accuracy fix with address, plus a fresh
 * AMap weather search for each live-weather request. The constructor builds the client and an
 * inner listener that drops failed fixes before passing good ones on. setListener is the call that
 * starts locating, so the caller's listener is in place before any fix arrives. getWeather works
 * on its own and reports to whatever weather listener is set when the answer comes back. destroy
 * stops and frees the client and clears both listeners, so answers that arrive afterwards reach no
 * caller.
 */
package com.fennovel.portalapp.app.utils;

import android.content.Context;
import android.util.Log;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.weather.LocalWeatherForecastResult;
import com.amap.api.services.weather.LocalWeatherLive;
import com.amap.api.services.weather.LocalWeatherLiveResult;
import com.amap.api.services.weather.WeatherSearch;
import com.amap.api.services.weather.WeatherSearchQuery;

/**
 * One-shot AMap location followed, on request, by the live weather of a city.
 * <p>
 * Usage: construct, set the weather listener, then setListener(...) which starts locating; the
 * location listener hears only successful fixes (with address), and getWeather(city) reports the
 * city's live weather to the weather listener. destroy() releases the location client.
 */
public class LocationUtil {

    private static final String TAG = "LocationUtil";

    public interface WeatherListener {
        void getWeather(LocalWeatherLive weatherlive);
    }

    private final Context context;
    private AMapLocationClient locationClient;
    private AMapLocationListener listener;
    private WeatherListener weatherListener;

    public LocationUtil(Context context) {
        // Keeping the application context means neither the client nor later weather searches hold
        // on to the caller's activity.
        this.context = context.getApplicationContext();
        try {
            locationClient = new AMapLocationClient(this.context);
            AMapLocationClientOption option = new AMapLocationClientOption();
            option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            // One fix per start; each further setListener call starts locating again.
            option.setOnceLocation(true);
            option.setNeedAddress(true);
            locationClient.setLocationOption(option);
            locationClient.setLocationListener(new AMapLocationListener() {
                @Override
                public void onLocationChanged(AMapLocation location) {
                    // Error code 0 means success in the location SDK. Any other code, or a null
                    // result, is only logged, and the caller's listener hears nothing.
                    if (location == null || location.getErrorCode() != 0) {
                        Log.w(TAG, "location failed: " + (location == null ? "no result" : location.getErrorInfo()));
                        return;
                    }
                    if (listener != null) {
                        listener.onLocationChanged(location);
                    }
                }
            });
        } catch (Exception e) {
            Log.w(TAG, "location client unavailable", e);
            // With a null client, setListener stores the listener but never starts locating, and
            // destroy has nothing to release, so the caller simply gets no location.
            locationClient = null;
        }
    }

    /**
     * Sets who hears the location and starts locating.
     */
    public void setListener(AMapLocationListener listener) {
        this.listener = listener;
        if (locationClient != null) {
            locationClient.startLocation();
        }
    }

    public void setWeatherListener(WeatherListener weatherListener) {
        this.weatherListener = weatherListener;
    }

    /**
     * Asks AMap for the live weather of city; the weather listener hears a successful answer.
     */
    public void getWeather(String city) {
        // Each call builds its own search object, so overlapping requests each keep their own
        // callback.
        WeatherSearch weatherSearch = new WeatherSearch(context);
        weatherSearch.setOnWeatherSearchListener(new WeatherSearch.OnWeatherSearchListener() {
            @Override
            public void onWeatherLiveSearched(LocalWeatherLiveResult result, int rCode) {
                // Only a success code with a live result reaches the weather listener. A missing
                // listener also falls through to the failure log, even when the search succeeded.
                if (rCode == AMapException.CODE_AMAP_SUCCESS && result != null
                        && result.getLiveResult() != null && weatherListener != null) {
                    weatherListener.getWeather(result.getLiveResult());
                } else {
                    Log.w(TAG, "weather search failed: " + rCode);
                }
            }

            // The query below asks only for live weather, so the forecast callback has nothing to
            // handle.
            @Override
            public void onWeatherForecastSearched(LocalWeatherForecastResult result, int rCode) {
            }
        });
        weatherSearch.setQuery(new WeatherSearchQuery(city, WeatherSearchQuery.WEATHER_TYPE_LIVE));
        // The answer comes later, in the listener above, not as a return value of this method.
        weatherSearch.searchWeatherAsyn();
    }

    public void destroy() {
        if (locationClient != null) {
            locationClient.stopLocation();
            locationClient.onDestroy();
            // Nulling the client turns a second destroy into a no-op, and a setListener call after
            // destroy starts nothing.
            locationClient = null;
        }
        listener = null;
        weatherListener = null;
    }
}
