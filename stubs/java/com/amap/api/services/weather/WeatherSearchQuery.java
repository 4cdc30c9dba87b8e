// Stand-in for AMap's search SDK (com.amap.api.services.weather.WeatherSearchQuery): AMap's weather server can't be had here.
package com.amap.api.services.weather;

/** The city to ask the weather of, and whether live weather or a forecast. */
public class WeatherSearchQuery {
    public static final int WEATHER_TYPE_LIVE = 1;

    final String city;
    final int type;

    public WeatherSearchQuery(String city, int type) {
        this.city = city;
        this.type = type;
    }
}
