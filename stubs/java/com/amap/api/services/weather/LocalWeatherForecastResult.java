// Stand-in for AMap's search SDK (com.amap.api.services.weather.LocalWeatherForecastResult): AMap's weather server can't be had here.
package com.amap.api.services.weather;

/** A forecast answer; the app asks only for live weather, so it carries nothing. */
public class LocalWeatherForecastResult {
}
