// Stand-in for AMap's search SDK (com.amap.api.services.weather.LocalWeatherLive): AMap's weather server can't be had here.
package com.amap.api.services.weather;

/** A city's weather as last reported. */
public class LocalWeatherLive {
    private final String city;
    private final String weather;
    private final String temperature;
    private final String reportTime;

    LocalWeatherLive(String city, String weather, String temperature, String reportTime) {
        this.city = city;
        this.weather = weather;
        this.temperature = temperature;
        this.reportTime = reportTime;
    }

    public String getCity() {
        return city;
    }

    public String getWeather() {
        return weather;
    }

    public String getTemperature() {
        return temperature;
    }

    public String getReportTime() {
        return reportTime;
    }
}
