// Stand-in for AMap's search SDK (com.amap.api.services.weather.WeatherSearch): AMap's weather server can't be had here.
package com.amap.api.services.weather;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;

import org.json.JSONArray;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

/**
 * Answers live weather from the "weather" of the city in the data file (stubs/amap/cities.json,
 * or -Damap.cities) whose name is the query or starts with it. A city the file doesn't know, or
 * knows no weather of, gets no live result (code {@link #NO_DATA}). The answer reaches the
 * listener on the main thread.
 */
public class WeatherSearch {
    /** The stand-in's code for a city without weather data. */
    static final int NO_DATA = -1;

    public interface OnWeatherSearchListener {
        void onWeatherLiveSearched(LocalWeatherLiveResult result, int rCode);

        void onWeatherForecastSearched(LocalWeatherForecastResult result, int rCode);
    }

    private OnWeatherSearchListener listener;
    private WeatherSearchQuery query;

    public WeatherSearch(Context context) {
    }

    public void setOnWeatherSearchListener(OnWeatherSearchListener listener) {
        this.listener = listener;
    }

    public void setQuery(WeatherSearchQuery query) {
        this.query = query;
    }

    public void searchWeatherAsyn() {
        Handler main = new Handler(Looper.getMainLooper());
        WeatherSearchQuery q = query;
        new Thread(() -> {
            LocalWeatherLive live = q == null || q.type != WeatherSearchQuery.WEATHER_TYPE_LIVE ? null : live(q.city);
            main.post(() -> {
                if (listener == null) {
                    return;
                }
                if (q != null && q.type != WeatherSearchQuery.WEATHER_TYPE_LIVE) {
                    listener.onWeatherForecastSearched(null, NO_DATA);
                } else {
                    listener.onWeatherLiveSearched(live == null ? null : new LocalWeatherLiveResult(live),
                            live == null ? NO_DATA : AMapException.CODE_AMAP_SUCCESS);
                }
            });
        }, "amap-weather").start();
    }

    private static LocalWeatherLive live(String city) {
        if (city == null || city.trim().isEmpty()) {
            return null;
        }
        try {
            JSONArray cities = new JSONArray(new String(Files.readAllBytes(Paths.get(System.getProperty("amap.cities", "stubs/amap/cities.json"))),
                    StandardCharsets.UTF_8));
            for (int i = 0; i < cities.length(); i++) {
                JSONObject c = cities.getJSONObject(i);
                JSONObject w = c.optJSONObject("weather");
                if (w != null && c.getString("name").startsWith(city.trim())) {
                    return new LocalWeatherLive(c.getString("name"), w.getString("weather"), w.getString("temperature"),
                            w.getString("reportTime"));
                }
            }
        } catch (Exception e) {
            return null;
        }
        return null;
    }
}
